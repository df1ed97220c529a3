/*
 * Logs in with a phone number and password. One text watcher on both fields enables the confirm
 * button while both trimmed values are non-empty and disables it otherwise; a tap also needs the
 * agreement box ticked before login() sends them with loginType 2. A successful login is followed
 * by getUserInfo(), which fetches and stores the profile, marks the user logged in, opens the home
 * screen and posts a "LOGIN" event that onGetEventStatus handles by closing this screen. The eye
 * icon keeps its masked or shown state in its view tag.
 */
package com.torriro.workshop.view.activity.login;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputType;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;

import androidx.databinding.DataBindingUtil;

import com.torriro.workshop.R;
import com.torriro.workshop.constant.ConstanUrl;
import com.torriro.workshop.databinding.ActivityPasswordLoginBinding;
import com.torriro.workshop.entity.UserEntity;
import com.torriro.workshop.helper.HxKefuHelper;
import com.torriro.workshop.helper.LoginHelper;
import com.torriro.workshop.tool.InputMethodUtils;
import com.torriro.workshop.tool.base.UntilHttp;
import com.torriro.workshop.tool.base.UntilUser;
import com.torriro.workshop.view.activity.HomeMainActivity;
import com.torriro.workshop.view.activity.password.LoginPasswordCheckCodeActivity;
import com.torriro.workshop.view.base.BaseActivity;
import com.google.gson.Gson;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 账号密码登录页面
 */
public class PasswordLoginActivity extends BaseActivity {
    private ActivityPasswordLoginBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(context, R.layout.activity_password_login);
        initView();
    }

    @Override
    public void setTag() {
        tag = "passwordLogin";
    }

    /**
     * 初始化页面
     */
    private void initView() {
        LoginHelper.setAgreementLogin(this, binding.tvTip);

        binding.ivClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        binding.etPhone.addTextChangedListener(textWatcher);
        binding.etPassword.addTextChangedListener(textWatcher);
        //登录
        binding.btnSure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                InputMethodUtils.hintKeyBoard(context);
                // The keyboard is hidden on every tap, whether or not the box is ticked; without
                // the tick no request is sent.
                if (binding.cb.isChecked()) {
                    login();
                } else {
                    Toast("请先勾选同意《用户服务协议》和《隐私政策》");
                }
            }
        });

        binding.tvForgetPass.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(PasswordLoginActivity.this, LoginPasswordCheckCodeActivity.class);
                // Passed as the int 2 under "type"; LoginPasswordCheckCodeActivity decides what it
                // means.
                intent.putExtra("type", 2);
                startActivity(intent);
            }
        });
        binding.ivHidePassword.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The tag holds 0 while the password is masked and 1 while it is shown; each tap
                // flips the tag, the input type and the icon together.
                if ((int) binding.ivHidePassword.getTag() == 0) {
                    binding.ivHidePassword.setTag(1);
                    // A variation takes effect only when combined with TYPE_CLASS_TEXT; the
                    // visible-password variation shows the characters.
                    binding.etPassword.setInputType(InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD | InputType.TYPE_CLASS_TEXT);

                    binding.ivHidePassword.setImageResource(R.mipmap.lw_login_eye_show);
                } else {
                    binding.ivHidePassword.setTag(0);
                    binding.etPassword.setInputType(InputType.TYPE_TEXT_VARIATION_PASSWORD | InputType.TYPE_CLASS_TEXT);
                    binding.ivHidePassword.setImageResource(R.mipmap.lw_eye_hide);
                }
            }
        });
        // Sets the starting state to masked. Without it the tag is null and the (int) cast on the
        // first tap throws.
        binding.ivHidePassword.setTag(0);
        binding.etPassword.setInputType(InputType.TYPE_TEXT_VARIATION_PASSWORD | InputType.TYPE_CLASS_TEXT);
    }

    /**
     * 登录
     */
    private void login() {
        Map<String, String> map = new HashMap<>();
        // Both values are trimmed, matching the watcher's check, so a password typed as " 123456 "
        // is sent as "123456".
        map.put("loginPassWord", binding.etPassword.getText().toString().trim());
        map.put("mobile", binding.etPhone.getText().toString().trim());
        map.put("loginType", "2");
        // The login reply is not read; any success goes straight to getUserInfo(). An error shows
        // the server message and keeps the fields as typed.
        HttpPost(ConstanUrl.login, map, new UntilHttp.CallBack() {
            @Override
            public void onResponse(String result, String wholeJson) {
                getUserInfo();
            }

            @Override
            public void onError(String message, String code) {
                Toast(message);
            }
        });
    }

    /**
     * 获取个人信息
     */
    public void getUserInfo() {
        HttpPost(ConstanUrl.user_info, new HashMap<>(), new UntilHttp.CallBack() {
            @Override
            public void onResponse(String result, String wholeJson) {
                // The profile is stored before UntilUser.Login(), and HxKefuHelper is registered
                // before the home screen opens. The LOGIN post then closes other login screens,
                // such as the LoginMainActivity left underneath.
                UserEntity entity = new Gson().fromJson(wholeJson, UserEntity.class);
                UntilUser.setInfo(entity);
                Toast("登录成功");
                UntilUser.Login();
                HxKefuHelper.register(context);
                StartActivity(HomeMainActivity.class);
                EventBus.getDefault().post("LOGIN");
                finish();
            }

            @Override
            public void onError(String message, String code) {
                Toast(message);
            }
        });
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onGetEventStatus(String action) {
        // A "LOGIN" posted by any screen of the flow closes this one; isFinishing() stops a screen
        // that is already closing from calling finish() again.
        if (action.equals("LOGIN")) {
            if (!isFinishing()) {
                finish();
            }
        }
    }

    /**
     * One watcher serves both fields, so it ignores s and rereads both. For example, a phone of "
     * " with any password keeps the button disabled.
     */
    private TextWatcher textWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            if (TextUtils.isEmpty(binding.etPhone.getText().toString().trim()) || TextUtils.isEmpty(binding.etPassword.getText().toString().trim())) {
                binding.btnSure.setEnabled(false);
            } else {
                binding.btnSure.setEnabled(true);
            }
        }

        @Override
        public void afterTextChanged(Editable s) {

        }
    };
}
