/*
 * Shows the pay settings menu for users who already have a pay password. Change and forget both
 * open PayPasswordCheckCodeActivity, with type 1 and type 2. It closes on the same
 * "PAY_PASSWORD_OPERATE_FINISH" event as that screen, so one event clears both from the back
 * stack.
 */
package com.torriro.workshop.view.activity.password;

import android.content.Intent;
import android.os.Bundle;

import androidx.databinding.DataBindingUtil;

import com.torriro.workshop.R;
import com.torriro.workshop.databinding.ActivityPayPasswordOperateBinding;
import com.torriro.workshop.view.base.BaseActivity;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * @Description 支付设置：修改、忘记支付密码
 */
public class PayPasswordOperateActivity extends BaseActivity {

    private ActivityPayPasswordOperateBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_pay_password_operate);

        binding.titleBar.setCenterText("支付设置");
        binding.titleBar.setOnLeftClickListener(view -> {
            finish();
        });

        binding.tvAlterPassword.setOnClickListener(v -> {
            Intent intent = new Intent(this, PayPasswordCheckCodeActivity.class);
            // Type 1 makes the code screen show the change title, and it is forwarded to the
            // password screen.
            intent.putExtra("type", 1);
            startActivity(intent);
        });

        binding.tvForgetPassword.setOnClickListener(v -> {
            Intent intent = new Intent(this, PayPasswordCheckCodeActivity.class);
            // Type 2 falls into the code screen's else branch, the forget-password title.
            intent.putExtra("type", 2);
            startActivity(intent);
        });
    }

    @Override
    public void setTag() {
        tag = "payPasswordOperate";
    }

    /**
     * 监听支付密码操作完成消息
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onGetEventStatus(String eventName) {
        if (eventName.equals("PAY_PASSWORD_OPERATE_FINISH")) {
            if (!isFinishing()) {
                finish();
            }
        }
    }
}
