/*
 * Entry screen of the login flow: it offers WeChat authorization and links to the password and
 * phone login screens. A WeChat tap, once the agreement box is ticked, runs OtherLogin, whose
 * Umeng authorization result feeds wxLogin, which posts the uid and access token to the login
 * endpoint. If the server asks for registration, the WeChat details go to PhoneLoginActivity and
 * this screen stays open; any other result goes on to getUserInfo, which loads and stores the
 * profile and opens the home screen. A "LOGIN" event closes this screen.
 */
package com.torriro.workshop.view.activity.login;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import androidx.databinding.DataBindingUtil;

import com.torriro.workshop.R;
import com.torriro.workshop.constant.ConstanUrl;
import com.torriro.workshop.databinding.ActivityLoginMainBinding;
import com.torriro.workshop.entity.BaseResultEntity;
import com.torriro.workshop.entity.UserEntity;
import com.torriro.workshop.helper.HxKefuHelper;
import com.torriro.workshop.helper.LoginHelper;
import com.torriro.workshop.tool.base.UntilHttp;
import com.torriro.workshop.tool.base.UntilUser;
import com.torriro.workshop.view.activity.HomeMainActivity;
import com.torriro.workshop.view.base.BaseActivity;
import com.torriro.workshop.wxapi.WXEntryActivity;
import com.google.gson.Gson;
import com.umeng.socialize.UMAuthListener;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 登录页面
 */
public class LoginMainActivity extends BaseActivity {
    private ActivityLoginMainBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(context, R.layout.activity_login_main);
        initView();
    }

    @Override
    public void setTag() {
        tag = "loginMain";
    }

    /**
     * 初始化页面
     */
    private void initView() {
        binding.ivClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // Only the WeChat button checks the agreement box here. The account and phone buttons open
        // their screens without it, and PasswordLoginActivity checks its own box before logging
        // in.
        binding.ivWx.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (binding.cb.isChecked()) {
                    OtherLogin(SHARE_MEDIA.WEIXIN);
                } else {
                    Toast("请先勾选同意《用户服务协议》和《隐私政策》");
                }
            }
        });
        binding.btnAccount.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                StartActivity(PasswordLoginActivity.class);
            }
        });
        binding.btnPhone.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                StartActivity(PhoneLoginActivity.class);
            }
        });
        LoginHelper.setAgreementLogin(this, binding.tvTip);
    }

    /**
     * 授权登陆
     */
    private void OtherLogin(final SHARE_MEDIA platform) {
        WXEntryActivity.setType(0);
        // getPlatformInfo both authorizes and returns the user's profile map. onComplete receives
        // it with the keys wxLogin reads: uid, accessToken, name and iconurl.
        UMShareAPI.get(context).getPlatformInfo(context, platform, new UMAuthListener() {
            @Override
            public void onStart(SHARE_MEDIA share_media) {

            }

            @Override
            public void onComplete(SHARE_MEDIA share_media, int i, Map<String, String> map) {
                wxLogin(map, share_media);
                // The map has already been handed to wxLogin, so the stored authorization is
                // deleted at once. Every deleteOauth callback is empty, so its outcome is ignored.
                UMShareAPI.get(context).deleteOauth(context, share_media, new UMAuthListener() {
                    @Override
                    public void onStart(SHARE_MEDIA share_media) {

                    }

                    @Override
                    public void onComplete(SHARE_MEDIA share_media, int i, Map<String, String> map) {

                    }

                    @Override
                    public void onError(SHARE_MEDIA share_media, int i, Throwable throwable) {

                    }

                    @Override
                    public void onCancel(SHARE_MEDIA share_media, int i) {

                    }
                });
            }

            @Override
            public void onError(SHARE_MEDIA share_media, int i, Throwable throwable) {
                // Failure and cancel only show a toast built from the application context. No
                // login request is sent and the screen stays.
                Toast.makeText(getApplicationContext(), "授权失败", Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onCancel(SHARE_MEDIA share_media, int i) {
                Toast.makeText(getApplicationContext(), "授权取消", Toast.LENGTH_SHORT).show();
            }
        });
    }

    /***
     * 第三方授权
     */
    public void wxLogin(Map<String, String> map, SHARE_MEDIA platform) {
        Map<String, String> head = new HashMap<>();
        // The platform "uid" goes with the authorization's "accessToken", which the server checks
        // it against. loginType 1 marks a third-party login, while PasswordLoginActivity uses 2.
        head.put("authId", map.get("uid"));
        head.put("accessToken", map.get("accessToken"));
        head.put("loginType", "1");
        HttpPost(ConstanUrl.login, head, new UntilHttp.CallBack() {
            @Override
            public void onResponse(String result, String wholeJson) {
                // Only the result field is read. A null or different result fails the equals check
                // and falls to getUserInfo().
                BaseResultEntity entity = new Gson().fromJson(wholeJson, BaseResultEntity.class);
                // An unknown WeChat account must be registered first. Its uid, access token, name
                // and avatar are passed on under authId, accessToken, nickName and headImg. These
                // are the extra names BindInviteCodeActivity reads to choose registerType 2. This
                // screen stays open in that branch.
                if ("NEED_REGISTER_WECHAT".equals(entity.getResult())) {
                    Intent intent = new Intent(context, PhoneLoginActivity.class);
                    intent.putExtra("authId", map.get("uid"));
                    intent.putExtra("accessToken", map.get("accessToken"));
                    intent.putExtra("nickName", map.get("name"));
                    intent.putExtra("headImg", map.get("iconurl"));
                    startActivity(intent);
                } else {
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
     * 获取个人信息
     */
    public void getUserInfo() {
        HttpPost(ConstanUrl.user_info, new HashMap<>(), new UntilHttp.CallBack() {
            @Override
            public void onResponse(String result, String wholeJson) {
                // Follows the same sequence as the other login screens, except that the LOGIN
                // event is posted before the home screen is started.
                UserEntity entity = new Gson().fromJson(wholeJson, UserEntity.class);
                UntilUser.setInfo(entity);
                Toast("登录成功");
                UntilUser.Login();
                EventBus.getDefault().post("LOGIN");
                HxKefuHelper.register(context);
                StartActivity(HomeMainActivity.class);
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
        // Reached when another screen of the flow posts LOGIN, such as BindInviteCodeActivity
        // after registering. This screen then closes, so going back does not return to it.
        if (action.equals("LOGIN")) {
            if (!isFinishing()) {
                finish();
            }
        }
    }
}
