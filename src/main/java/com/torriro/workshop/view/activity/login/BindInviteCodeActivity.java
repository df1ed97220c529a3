/*
 * Collects an invite code and completes sign-up for a phone or third-party account, then logs the
 * user in. The text watcher enables the submit button while the trimmed code is non-empty and
 * disables it otherwise, and a tap also needs the agreement box ticked. register() posts the
 * phone, the yzmCode value, the invite code and any third-party details taken from the launching
 * intent. On success getUserInfo() fetches and stores the profile, marks the user logged in, opens
 * the home screen and posts a "LOGIN" event, and onGetEventStatus closes this screen when such an
 * event arrives.
 */
package com.torriro.workshop.view.activity.login;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;

import androidx.databinding.DataBindingUtil;

import com.torriro.workshop.R;
import com.torriro.workshop.constant.ConstanUrl;
import com.torriro.workshop.databinding.ActivityBindInviteCodeBinding;
import com.torriro.workshop.entity.UserEntity;
import com.torriro.workshop.helper.HxKefuHelper;
import com.torriro.workshop.tool.InputMethodUtils;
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
 * 输入优惠码
 */
public class BindInviteCodeActivity extends BaseActivity {
    /**
     * Assigned in onCreate before initView, because the click listener and the text watcher reach
     * every view through it.
     */
    private ActivityBindInviteCodeBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(context, R.layout.activity_bind_invite_code);
        initView();
    }

    @Override
    public void setTag() {
        tag = "bindInviteCode";
    }

    /**
     * 初始化页面
     */
    private void initView() {
        binding.titleBar.setCenterText("绑定优惠码");
        binding.titleBar.setOnLeftClickListener(v -> finish());
        binding.etInvite.addTextChangedListener(textWatcher);

        // Each tap hides the keyboard, then sends the sign-up only if the agreement box is ticked;
        // otherwise it shows a toast and sends nothing.
        binding.btnLogin.setOnClickListener(view -> {
            InputMethodUtils.hintKeyBoard(this);
            if (binding.cb.isChecked()) {
                register();
            } else {
                Toast("请先勾选同意《用户服务协议》和《隐私政策》");
            }
        });
    }

    /**
     * 注册
     */
    private void register() {
        // The phone number and code come from the previous screen's extras. The invite code is
        // sent as typed, untrimmed.
        Map<String, String> head = new HashMap<>();
        head.put("mobile", getIntent().getStringExtra("mobile"));
        head.put("yzmCode", getIntent().getStringExtra("yzmCode"));
        head.put("fxParentCode", binding.etInvite.getText().toString());
        // An authId extra marks a third-party sign-up, sent as registerType 2 with access token,
        // nickname and avatar; without it this is a phone sign-up, sent as registerType 1.
        if (!TextUtils.isEmpty(getIntent().getStringExtra("authId"))) {
            head.put("authId", getIntent().getStringExtra("authId"));
            head.put("accessToken", getIntent().getStringExtra("accessToken"));
            head.put("nickName", getIntent().getStringExtra("nickName"));
            head.put("headImg", getIntent().getStringExtra("headImg"));
            head.put("registerType", "2");
        } else {
            head.put("registerType", "1");
        }
        head.put("registerSource", "1");
        // The register response body is not read; success goes on to getUserInfo(). An error shows
        // the server message and leaves the screen open for another try.
        HttpPost(ConstanUrl.register, head, new UntilHttp.CallBack() {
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
                // The whole JSON reply is parsed into UserEntity and stored before
                // UntilUser.Login(), so the profile is in place by the time the home screen opens.
                UserEntity entity = new Gson().fromJson(wholeJson, UserEntity.class);
                UntilUser.setInfo(entity);
                Toast("登录成功");
                UntilUser.Login();
                HxKefuHelper.register(context);
                StartActivity(HomeMainActivity.class);
                // Other login screens that handle this string in onGetEventStatus close
                // themselves, e.g. LoginMainActivity, which stays open while a third-party account
                // is registered.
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
        // Any other string event is a no-op; isFinishing() skips a screen that is already closing.
        if (action.equals("LOGIN")) {
            if (!isFinishing()) {
                finish();
            }
        }
    }

    /**
     * Built with the object, before onCreate, but it touches binding only when text changes, which
     * cannot happen before initView attaches it. It rereads etInvite instead of using s. For
     * example, "  AB12 " trims to non-empty and enables the button, and it is then sent with its
     * spaces.
     */
    private TextWatcher textWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            if (TextUtils.isEmpty(binding.etInvite.getText().toString().trim())) {
                binding.btnLogin.setEnabled(false);
            } else {
                binding.btnLogin.setEnabled(true);
            }
        }

        @Override
        public void afterTextChanged(Editable s) {

        }
    };
}
