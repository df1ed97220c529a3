/*
 * Logs a user in with a phone number and an SMS code, registering the number first when the server
 * asks for it. The code button checks the number, requests a code and then hands the button to a
 * CountTimer. The confirm button is enabled only while both fields hold text, and it needs the
 * agreement checkbox ticked. Login, then register if needed, then user info run as chained
 * HttpPost callbacks. Third-party sign-in extras switch login and register to their other type
 * values. On success the user is stored, the home screen opens and a "LOGIN" string is posted on
 * EventBus, which this screen's own subscriber also handles.
 */
package com.torriro.workshop.view.activity.login;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;

import androidx.databinding.DataBindingUtil;

import com.torriro.workshop.R;
import com.torriro.workshop.constant.ConstanUrl;
import com.torriro.workshop.databinding.ActivityPhoneLoginBinding;
import com.torriro.workshop.entity.BaseResultEntity;
import com.torriro.workshop.entity.UserEntity;
import com.torriro.workshop.helper.HxKefuHelper;
import com.torriro.workshop.helper.LoginHelper;
import com.torriro.workshop.tool.CountTimer;
import com.torriro.workshop.tool.InputMethodUtils;
import com.torriro.workshop.tool.base.UntilFormat;
import com.torriro.workshop.tool.base.UntilHttp;
import com.torriro.workshop.tool.base.UntilUser;
import com.torriro.workshop.view.activity.HomeMainActivity;
import com.torriro.workshop.view.base.BaseActivity;
import com.google.gson.Gson;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 手机验证码登录
 */
public class PhoneLoginActivity extends BaseActivity {
    /**
     * Assigned in onCreate; every click handler and the text watcher read their views through it.
     */
    private ActivityPhoneLoginBinding binding;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout is bound before initView, because initView dereferences binding for every
        // listener it installs.
        binding = DataBindingUtil.setContentView(context, R.layout.activity_phone_login);
        initView();

    }
    @Override
    public void setTag() {
        tag = "phoneLogin";
    }
    private void initView() {
        LoginHelper.setAgreementLogin(this,binding.tvTip);
        binding.btnCode.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                sendCode();
            }
        });
        // One watcher on both fields, so editing either one re-evaluates whether the confirm
        // button is enabled.
        binding.etPhone.addTextChangedListener(textWatcher);
        binding.etCode1.addTextChangedListener(textWatcher);
        binding.btnSure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The keyboard is hidden before the checkbox test, so it closes even when the tap
                // only produces the agreement toast.
                InputMethodUtils.hintKeyBoard(context);
                if(binding.cb.isChecked()){
                    login();
                }else {
                    Toast("请先勾选同意《用户服务协议》和《隐私政策》");
                }
            }
        });
        binding.ivClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }
    private void sendCode() {
        // The number is validated before any request, and on failure the button stays enabled and
        // nothing is sent.
        if(!UntilFormat.isPhone(binding.etPhone.getText().toString().trim())){
            Toast("请输入正确的手机号码");
            return;
        }
        // Disabled while the request is in flight so repeated taps cannot send duplicate code
        // requests; both callbacks enable it again.
        binding.btnCode.setEnabled(false);
        Map<String, String> params = new HashMap<>();
        params.put("mobile", binding.etPhone.getText().toString().trim());
        params.put("type",  "2");
        HttpPost(ConstanUrl.get_yzm_code, params, new UntilHttp.CallBack() {
            @Override
            public void onResponse(String result, String wholeJson) {
                binding.btnCode.setEnabled(true);
                CountTimer countTimer = new CountTimer(context, binding.btnCode);
                countTimer.isShowBg(false);
                countTimer.isShowFlg(true, PhoneLoginActivity.this);
                countTimer.start();


            }

            @Override
            public void onError(String message, String code) {
                // On failure no countdown starts, so the user can retry at once.
                binding.btnCode.setEnabled(true);
                Toast(message);
            }
        });
    }
    /**
     * A NEED_REGISTER or NEED_REGISTER_WECHAT result sends the same input to register; any other
     * successful result goes straight to loading the user.
     */
    private void login() {
        Map<String, String> params = new HashMap<>();
        params.put("mobile", binding.etPhone.getText().toString().trim());
        params.put("yzmCode", binding.etCode1.getText().toString().trim());
        // A non-empty authId switches to loginType "1" and forwards the access token, nickname and
        // avatar extras; otherwise this is a plain phone login with loginType "0".
        if(!TextUtils.isEmpty(getIntent().getStringExtra("authId"))){
            params.put("authId", getIntent().getStringExtra("authId"));
            params.put("accessToken", getIntent().getStringExtra("accessToken"));
            params.put("nickName", getIntent().getStringExtra("nickName"));
            params.put("headImg", getIntent().getStringExtra("headImg"));
            params.put("loginType", "1");
        }else {
            params.put("loginType", "0");
        }
        HttpPost(ConstanUrl.login, params, new UntilHttp.CallBack() {
            @Override
            public void onResponse(String result, String wholeJson) {
                // The full response is parsed only to read its result string; a null result fails
                // both equals checks and so goes to getUserInfo.
                BaseResultEntity baseResultEntity=new Gson().fromJson(wholeJson,BaseResultEntity.class);
                if("NEED_REGISTER".equals(baseResultEntity.getResult())||"NEED_REGISTER_WECHAT".equals(baseResultEntity.getResult())){
                    register();
                }else {
                    getUserInfo();
                }
            }

            @Override
            public void onError(String message, String code) {
                Toast(message);
            }
        });
    }
    /**
     * Mirrors login's parameters. registerType is "2" with an authId and "1" without, and
     * registerSource is always "1". On success it loads the user directly without a second login
     * call.
     */
    private void register() {
        Map<String, String> params = new HashMap<>();
        params.put("mobile", binding.etPhone.getText().toString().trim());
        params.put("yzmCode", binding.etCode1.getText().toString().trim());
        if(!TextUtils.isEmpty(getIntent().getStringExtra("authId"))){
            params.put("authId", getIntent().getStringExtra("authId"));
            params.put("accessToken", getIntent().getStringExtra("accessToken"));
            params.put("nickName", getIntent().getStringExtra("nickName"));
            params.put("headImg", getIntent().getStringExtra("headImg"));
            params.put("registerType", "2");
        }else {
            params.put("registerType", "1");
        }
        params.put("registerSource", "1");
        HttpPost(ConstanUrl.register, params, new UntilHttp.CallBack() {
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
     * Posts an empty parameter map. On success it saves the parsed user, marks the session logged
     * in, calls HxKefuHelper.register, opens HomeMainActivity, posts "LOGIN" and closes this
     * screen.
     */
    public void getUserInfo() {
        HttpPost(ConstanUrl.user_info, new HashMap<>(), new UntilHttp.CallBack() {
            @Override
            public void onResponse(String result, String wholeJson) {
                UserEntity userEntity = new Gson().fromJson(wholeJson, UserEntity.class);
                UntilUser.setInfo(userEntity);
                Toast("登录成功");
                UntilUser.Login();
                HxKefuHelper.register(context);
                StartActivity(HomeMainActivity.class);
                // The event is posted before finish(); the subscriber below closes this screen
                // only if it is not already finishing.
                EventBus.getDefault().post("LOGIN");
                finish();
            }

            @Override
            public void onError(String message, String code) {
                Toast(message);
            }
        });
    }
    /**
     * Only onTextChanged acts, and it reads both fields rather than the changed text, so either
     * field's watcher gives the same result.
     */
    private TextWatcher textWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            // Both values are trimmed first, so a phone field holding only spaces counts as empty
            // and keeps the button disabled.
            if (!TextUtils.isEmpty(binding.etPhone.getText().toString().trim()) && !TextUtils.isEmpty(binding.etCode1.getText().toString().trim())) {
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
     * Closes this screen when a "LOGIN" string arrives on the main thread; any other string is
     * ignored, and the isFinishing check avoids calling finish twice.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onGetEventStatus(String flg) {
        switch (flg){
            case "LOGIN":
                if(!isFinishing())
                finish();
                break;
        }
    }
}
