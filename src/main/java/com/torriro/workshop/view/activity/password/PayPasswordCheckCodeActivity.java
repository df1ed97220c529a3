/*
 * Runs the SMS check that comes before setting, changing or resetting the pay password. An int
 * "type" extra (0 set, 1 change, anything else forget) picks the title and is passed on unchanged
 * to AlterPayPasswordActivity once the server accepts the code. The phone field is prefilled from
 * the stored user info, and one shared TextWatcher enables the confirm button only while both
 * fields hold text. Sending a code starts a countdown on the code button. The screen stays open
 * after moving on and closes only when the "PAY_PASSWORD_OPERATE_FINISH" string event arrives.
 */
package com.torriro.workshop.view.activity.password;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;

import androidx.databinding.DataBindingUtil;

import com.torriro.workshop.R;
import com.torriro.workshop.constant.ConstanUrl;
import com.torriro.workshop.databinding.ActivityPayPasswordCheckCodeBinding;
import com.torriro.workshop.tool.CountTimer;
import com.torriro.workshop.tool.base.UntilFormat;
import com.torriro.workshop.tool.base.UntilHttp;
import com.torriro.workshop.tool.base.UntilUser;
import com.torriro.workshop.view.base.BaseActivity;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * @Description 支付密码短信验证
 */
public class PayPasswordCheckCodeActivity extends BaseActivity {

    private ActivityPayPasswordCheckCodeBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        binding = DataBindingUtil.setContentView(this, R.layout.activity_pay_password_check_code);

        initView();
    }


    /**
     * 初始化界面
     */
    private void initView() {
        // The same key is read again in checkCode, so both the title here and the type forwarded
        // later come from this one extra, defaulting to 0 (set).
        int type = getIntent().getIntExtra("type", 0);
        if (type == 0) {
            binding.titleBar.setCenterText("设置支付密码");
        } else if (type == 1) {
            binding.titleBar.setCenterText("修改支付密码");
        } else {
            binding.titleBar.setCenterText("忘记支付密码");
        }
        binding.titleBar.setOnLeftClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        binding.btnCode.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                sendCode();
            }
        });

        // Both fields share one watcher, which rechecks both fields on any change. The textWatcher
        // field is assigned by its initializer when the object is built, so it is already set when
        // onCreate calls initView.
        binding.etPhone.addTextChangedListener(textWatcher);
        binding.etCode1.addTextChangedListener(textWatcher);

        binding.btnSure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                checkCode();
            }
        });

        // setText fires the watcher, so the confirm button's state is worked out once here; with
        // the code field still empty it stays disabled.
        binding.etPhone.setText(UntilUser.getInfo().getUserInfo().getMobile());
    }

    @Override
    public void setTag() {
        tag = "payPasswordCheckCode";
    }

    /**
     * 发送短信验证码
     */
    private void sendCode() {
        // Stops before any request when the trimmed number fails the format check.
        if (!UntilFormat.isPhone(binding.etPhone.getText().toString().trim())) {
            Toast("请输入正确的手机号码");
            return;
        }
        // Disabled while the request is pending so repeat taps cannot send several SMS requests;
        // both callbacks enable it again.
        binding.btnCode.setEnabled(false);

        Map<String, String> map = new HashMap<>();
        map.put("mobile", binding.etPhone.getText().toString().trim());
        // A fixed "type" value of "4" is sent with every code request from this screen.
        map.put("type", "4");
        HttpPost(ConstanUrl.get_yzm_code, map, new UntilHttp.CallBack() {
            @Override
            public void onResponse(String result, String wholeJson) {
                binding.btnCode.setEnabled(true);
                // The countdown takes over the enabled button, and isShowFlg receives this
                // activity.
                CountTimer countTimer = new CountTimer(context, binding.btnCode);
                countTimer.isShowBg(false);
                countTimer.isShowFlg(true, PayPasswordCheckCodeActivity.this);
                countTimer.start();
            }

            @Override
            public void onError(String message, String code) {
                binding.btnCode.setEnabled(true);
                Toast(message);
            }
        });
    }

    /**
     * 验证短信验证码
     */
    private void checkCode() {
        // No local checks here; the button that calls this is only enabled while both trimmed
        // fields are non-empty.
        Map<String, String> map = new HashMap<>();
        map.put("mobile", binding.etPhone.getText().toString().trim());
        map.put("code", binding.etCode1.getText().toString().trim());
        HttpPost(ConstanUrl.checkSMS, map, new UntilHttp.CallBack() {
            @Override
            public void onResponse(String result, String wholeJson) {
                Intent intent = new Intent(PayPasswordCheckCodeActivity.this, AlterPayPasswordActivity.class);
                // The activity is not finished after starting the next screen; it waits for the
                // finish event.
                intent.putExtra("type", getIntent().getIntExtra("type", 0));
                startActivity(intent);
            }

            @Override
            public void onError(String message, String code) {
                Toast(message);
            }
        });
    }

    /**
     * 监听文本框输入
     */
    private TextWatcher textWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            // Both fields are read directly instead of the changed text s, because one watcher
            // serves two fields.
            if (!TextUtils.isEmpty(binding.etPhone.getText().toString().trim()) &&
                    !TextUtils.isEmpty(binding.etCode1.getText().toString().trim())) {
                binding.btnSure.setEnabled(true);
            } else {
                binding.btnSure.setEnabled(false);
            }
        }

        @Override
        public void afterTextChanged(Editable s) {

        }
    };


    /**
     * 监听支付密码操作完成消息
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onGetEventStatus(String eventName) {
        if (eventName.equals("PAY_PASSWORD_OPERATE_FINISH")) {
            // The isFinishing check skips a second finish call if the activity is already closing.
            if (!isFinishing()) {
                finish();
            }
        }
    }
}
