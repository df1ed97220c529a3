/*
 * Account cancellation screen. A reason must be picked in a radio group before the confirm button
 * opens a dialog. Confirming posts the destroy request. On success it logs the user out locally,
 * runs the application exit and opens the login screen.
 */
package com.torriro.workshop.view.activity.setting;

import android.content.DialogInterface;
import android.os.Bundle;

import androidx.databinding.DataBindingUtil;

import com.torriro.workshop.MyApplication;
import com.torriro.workshop.R;
import com.torriro.workshop.constant.ConstanUrl;
import com.torriro.workshop.databinding.ActivityDestroyInfoBinding;
import com.torriro.workshop.tool.base.UntilHttp;
import com.torriro.workshop.tool.base.UntilUser;
import com.torriro.workshop.view.activity.login.LoginMainActivity;
import com.torriro.workshop.view.base.BaseActivity;
import com.torriro.workshop.view.dialog.DialogDefault;

import java.util.HashMap;

/**
 * @Description 注销账户
 */
public class DestroyInfoActivity extends BaseActivity {

    ActivityDestroyInfoBinding binding;
    /**
     * Holds the id of the selected reason button. Only whether it is still -1 is checked; the id
     * itself is never sent.
     */
    int checkedId = -1; //默认未选择注销原因

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(context, R.layout.activity_destroy_info);
        binding.viewReason.setOnCheckedChangeListener((group, checkedId) -> {
            // The lambda parameter hides the field with the same name, so this is needed to store
            // it.
            this.checkedId = checkedId;
        });
        binding.btnSure.setOnClickListener(view -> {
            if (checkedId == -1) {
                Toast("请选择注销原因");
                return;
            }

            new DialogDefault.Builder(context)
                    .setTitle("提示")
                    .setMessage("确定要注销账户吗？")
                    .setRightButton("确定", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            // The request body is an empty map; the chosen reason is not included.
                            HttpPost(ConstanUrl.destroy, new HashMap<>(), new UntilHttp.CallBack() {
                                @Override
                                public void onResponse(String result, String wholeJson) {
                                    Toast("注销账户成功");
                                    // Local user data is cleared and the application exit runs
                                    // before the login screen starts.
                                    UntilUser.Logout();
                                    MyApplication.getInstance().exit();
                                    StartActivity(LoginMainActivity.class);
                                }

                                @Override
                                public void onError(String message, String code) {
                                    Toast(message);
                                }
                            });
                            // The dialog closes at once, while the request is still pending.
                            dialog.dismiss();
                        }
                    })
                    .setLeftButton("取消", (dialog, which) -> dialog.dismiss())
                    .create().show();
        });
    }
}
