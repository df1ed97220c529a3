/*
 * Checks a phone number with an SMS code before the user goes on to set or change the login
 * password. If the user is logged in, the phone field is filled from the cached user info and
 * locked. sendCode validates the number, requests a code and starts a countdown on the code
 * button. checkCode sends the number and the code. On success it opens AlterLoginPassWordActivity
 * with that number and the same "type" extra. This screen stays open until that step posts
 * "PASSWORD_OPERATE_FINISH", which onGetEventStatus handles by finishing.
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
import com.torriro.workshop.databinding.ActivityLoginPasswordCheckCodeBinding;
import com.torriro.workshop.tool.CountTimer;
import com.torriro.workshop.tool.FormatUtils;
import com.torriro.workshop.tool.base.UntilFormat;
import com.torriro.workshop.tool.base.UntilHttp;
import com.torriro.workshop.tool.base.UntilUser;
import com.torriro.workshop.view.base.BaseActivity;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class LoginPasswordCheckCodeActivity extends BaseActivity {

    private ActivityLoginPasswordCheckCodeBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(context, R.layout.activity_login_password_check_code);
        initView();
    }

    @Override
    public void setTag() {
        tag = "loginPasswordCheckCode";
    }

    private void initView() {
        binding.titleBar.setCenterText("验证手机号");
        binding.titleBar.setOnLeftClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        binding.btnCode.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                sendCode();
            }
        });
        // Both fields share one watcher, so the confirm button depends on the phone number and the
        // code together.
        binding.etPhone.addTextChangedListener(textWatcher);
        binding.etCode1.addTextChangedListener(textWatcher);
        binding.btnSure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                checkCode();
            }
        });

        // Only type 0 is labelled as setting the password. Types 1 and 2 both show the modify
        // label.
        if (getIntent().getIntExtra("type", 0) == 0) {
            binding.btnSure.setText("去设置登录密码");
        } else {
            binding.btnSure.setText("去修改登录密码");
        }

        if (UntilUser.isLogin(this, false)) {
            binding.etPhone.setEnabled(false);
            binding.etPhone.setText(FormatUtils.getObject(UntilUser.getInfo().getUserInfo().getMobile()));
        } else {
            binding.etPhone.setEnabled(true);
        }
    }

    private void sendCode() {
        // An invalid number stops here with a toast, before the button is disabled or any request
        // is sent.
        if (!UntilFormat.isPhone(binding.etPhone.getText().toString().trim())) {
            Toast("请输入正确的手机号码");
            return;
        }
        // The button is disabled while the request runs and turned back on in both callbacks. On
        // success the button is then handed to CountTimer along with this activity.
        binding.btnCode.setEnabled(false);
        Map<String, String> map = new HashMap<>();
        map.put("mobile", binding.etPhone.getText().toString().trim());
        map.put("type", "3");
        HttpPost(ConstanUrl.get_yzm_code, map, new UntilHttp.CallBack() {
            @Override
            public void onResponse(String result, String wholeJson) {
                binding.btnCode.setEnabled(true);
                CountTimer timer = new CountTimer(context, binding.btnCode);
                timer.isShowBg(false);
                timer.isShowFlg(true, LoginPasswordCheckCodeActivity.this);
                timer.start();
            }

            @Override
            public void onError(String message, String code) {
                binding.btnCode.setEnabled(true);
                Toast(message);
            }
        });
    }

    private void checkCode() {
        Map<String, String> map = new HashMap<>();
        map.put("mobile", binding.etPhone.getText().toString().trim());
        // The code is not checked here beyond the watcher's non-empty rule. The server decides
        // whether the code is valid.
        map.put("code", binding.etCode1.getText().toString().trim());
        HttpPost(ConstanUrl.checkSMS, map, new UntilHttp.CallBack() {
            @Override
            public void onResponse(String result, String wholeJson) {
                Intent intent = new Intent(LoginPasswordCheckCodeActivity.this, AlterLoginPassWordActivity.class);
                // The caller's type is passed through unchanged, and the mobile becomes the
                // "mobile" extra that AlterLoginPassWordActivity posts.
                intent.putExtra("type", getIntent().getIntExtra("type", 0));
                intent.putExtra("mobile", binding.etPhone.getText().toString());
                startActivity(intent);
            }

            @Override
            public void onError(String message, String code) {
                Toast(message);
            }
        });

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onGetEventStatus(String event) {
        // Only this exact string closes the screen; other string events are ignored. The
        // isFinishing check avoids calling finish a second time.
        if (event.equals("PASSWORD_OPERATE_FINISH")) {
            if (!isFinishing()) {
                finish();
            }
        }
    }

    private TextWatcher textWatcher = new TextWatcher() {
        @Override
        public void onTextChanged(CharSequence s, int i, int i1, int i2) {
            // The button is enabled only when both trimmed fields are non-empty. Clearing either
            // field disables it again.
            if (TextUtils.isEmpty(binding.etPhone.getText().toString().trim()) || TextUtils.isEmpty(binding.etCode1.getText().toString().trim())) {
                binding.btnSure.setEnabled(false);
            } else {
                binding.btnSure.setEnabled(true);
            }
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void afterTextChanged(Editable s) {

        }

    };
}
