/*
 * Settings screen. It shows the app version and the image cache size, and on every resume it
 * refreshes two sets of server data that drive the red-dot hints. Cache size is read on a worker
 * thread and handed to the main thread through a Handler message with what = 1. The user info
 * response is saved through UntilUser.setInfo, which the pay-password code screen later reads for
 * its prefilled phone number. The settings response is kept in the entity field and decides which
 * pay-password screen the pay settings row opens. One click handler serves every row: web pages,
 * profile screens, cache clearing, logout, version check and account cancellation.
 */
package com.torriro.workshop.view.activity.setting;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;

import androidx.databinding.DataBindingUtil;

import com.torriro.workshop.MyApplication;
import com.torriro.workshop.R;
import com.torriro.workshop.constant.ConstanUrl;
import com.torriro.workshop.databinding.ActivitySettingBinding;
import com.torriro.workshop.entity.EditionEntity;
import com.torriro.workshop.entity.SettingEntity;
import com.torriro.workshop.entity.UserEntity;
import com.torriro.workshop.helper.JumpHelper;
import com.torriro.workshop.tool.GlideCacheUtil;
import com.torriro.workshop.tool.base.UntilHttp;
import com.torriro.workshop.tool.base.UntilPackage;
import com.torriro.workshop.tool.base.UntilUser;
import com.torriro.workshop.view.activity.login.LoginMainActivity;
import com.torriro.workshop.view.activity.myinfo.MyInfoActivity;
import com.torriro.workshop.view.activity.myinfo.WxCodeActivity;
import com.torriro.workshop.view.activity.myinfo.WxNumberActivity;
import com.torriro.workshop.view.activity.password.PayPasswordCheckCodeActivity;
import com.torriro.workshop.view.activity.password.PayPasswordOperateActivity;
import com.torriro.workshop.view.base.BaseActivity;
import com.torriro.workshop.view.dialog.DialogDefault;
import com.torriro.workshop.view.dialog.DialogNewVersion;
import com.google.gson.Gson;

import java.util.HashMap;
import java.util.Map;

/**
 * 描述 : 设置页面
 */
public class SettingActivity extends BaseActivity implements View.OnClickListener {
    private ActivitySettingBinding binding;

    /**
     * Stays null until the first setting_info response arrives.
     */
    SettingEntity.ResultBean entity;

    /**
     * Receives the cache size text from the worker thread and writes it to the label on the main
     * thread. Messages with any other what value are ignored.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == 1) {
                String cacheSize = msg.obj.toString();
                binding.tvCe.setText(cacheSize);
            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        binding = DataBindingUtil.setContentView(context, R.layout.activity_setting);

        binding.tvVersion.setText("v" + UntilPackage.getVersionName(context));
        //读取并显示缓存大小
        new Thread(new Runnable() {
            @Override
            public void run() {
                // Stays as the default text if getCacheSize throws, because the exception is
                // caught and ignored.
                String cacheSize = "暂无缓存";
                try {
                    cacheSize = GlideCacheUtil.getInstance().getCacheSize(context);
                } catch (Exception e) {
                }
                Message message = new Message();
                message.what = 1;
                message.obj = cacheSize;
                handler.sendMessage(message);
            }
        }).start();

        initClick();
    }

    @Override
    public void setTag() {
        tag = "setting";
    }

    @Override
    protected void onResume() {
        super.onResume();

        // Refreshing in onResume rather than once in onCreate updates the red dots after returning
        // from screens that set a password, QR code or WeChat number.
        getData();
    }

    private void initClick() {
        binding.rlInfo.setOnClickListener(this);
        binding.rlAccountSetting.setOnClickListener(this);
        binding.rlWxNumber.setOnClickListener(this);
        binding.rlCode.setOnClickListener(this);
        binding.rlClearCe.setOnClickListener(this);
        binding.rlAboutUs.setOnClickListener(this);
        binding.rlVersion.setOnClickListener(this);
        binding.rlUserService.setOnClickListener(this);
        binding.rlPrivacy.setOnClickListener(this);
        binding.tvOutLogin.setOnClickListener(this);
        binding.rlDestroy.setOnClickListener(this);
    }

    /**
     * 请求数据
     */
    private void getData() {

        // One empty map serves as the body of both requests.
        HashMap<String, String> map = new HashMap<>();
        HttpPost(ConstanUrl.setting_info, map, new UntilHttp.CallBack() {
            @Override
            public void onResponse(String result, String wholeJson) {
                Gson gson = new Gson();
                // entity is only assigned here. The pay-settings click relies on it, so that click
                // does nothing until this response has arrived.
                entity = gson.fromJson(wholeJson, SettingEntity.class).getResult();
                // A red dot marks each missing item: the login password here and the pay password
                // below. An empty or null value shows the dot, a filled one hides it.
                if (TextUtils.isEmpty(entity.getUserInfo().getLoginPassWord())) {
                    binding.ivInfoPoint.setVisibility(View.VISIBLE);
                } else {
                    binding.ivInfoPoint.setVisibility(View.GONE);
                }
                if (TextUtils.isEmpty(entity.getPayInfo().getPayPassWord())) {
                    binding.ivAccountPoint.setVisibility(View.VISIBLE);
                } else {
                    binding.ivAccountPoint.setVisibility(View.GONE);
                }
            }

            @Override
            public void onError(String message, String code) {
                Toast(message);
            }
        });

        HttpPost(ConstanUrl.user_info, map, new UntilHttp.CallBack() {
            @Override
            public void onResponse(String result, String wholeJson) {
                UserEntity userEntity = new Gson().fromJson(wholeJson, UserEntity.class);
                // Stored globally as well as used here, so other screens read the refreshed
                // profile.
                UntilUser.setInfo(userEntity);

                if (TextUtils.isEmpty(userEntity.getResult().getUserInfo().getWxEwm())) {
                    binding.ivWxCodePoint.setVisibility(View.VISIBLE);
                } else {
                    binding.ivWxCodePoint.setVisibility(View.GONE);
                }
                if (TextUtils.isEmpty(userEntity.getResult().getUserInfo().getWxNumber())) {
                    binding.ivWxNumberPoint.setVisibility(View.VISIBLE);
                } else {
                    binding.ivWxNumberPoint.setVisibility(View.GONE);
                }
            }

            @Override
            public void onError(String message, String code) {
                Toast(message);
            }
        });
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.rl_user_service: //用户服务协议
                JumpHelper.startWebViewActivity(this, "https://h5.example/index.html#/about/service");
                break;
            case R.id.rl_privacy: //隐私协议
                JumpHelper.startWebViewActivity(this, "https://h5.example/index.html#/about/privacy");
                break;
            // Clears the image cache only after the user confirms in the dialog.
            case R.id.rl_clearCe:// 清除缓存
                new DialogDefault.Builder(context)
                        .setMessage("是否确认清除缓存？")
                        .setRightButton("确定", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                try {
                                    GlideCacheUtil.getInstance().clearImageAllCache(context);
                                    binding.tvCe.setText(GlideCacheUtil.getInstance().getCacheSize(context));
                                } catch (Exception e) {
                                    Log(e.getMessage());
                                }
                                // Runs after the try, whether the cache read succeeded or threw,
                                // so the label always ends on the no-cache text.
                                binding.tvCe.setText("暂无缓存");
                                dialog.dismiss();
                            }
                        })
                        .setLeftButton("取消", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                            }
                        })
                        .setTitle("温馨提示").create().show();
                break;
            case R.id.rl_wx_number: //微信号
                StartActivity(WxNumberActivity.class);
                break;
            case R.id.rl_code: //二维码
                StartActivity(WxCodeActivity.class);
                break;
            // Same flow as account cancellation, but it posts to the logout endpoint.
            case R.id.tv_outLogin: //退出登录
                new DialogDefault.Builder(context)
                        .setTitle("提示")
                        .setMessage("确定退出登录？")
                        .setRightButton("确定", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                HttpPost(ConstanUrl.logout, new HashMap<>(), new UntilHttp.CallBack() {
                                    @Override
                                    public void onResponse(String result, String wholeJson) {
                                        Toast("退出登录成功");
                                        UntilUser.Logout();
                                        MyApplication.getInstance().exit();
                                        StartActivity(LoginMainActivity.class);
                                    }

                                    @Override
                                    public void onError(String message, String code) {
                                        Toast(message);
                                    }
                                });
                                // Dismissed straight away, without waiting for the logout
                                // response.
                                dialog.dismiss();
                            }
                        })
                        .setLeftButton("取消", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                            }
                        }).create().show();
                break;
            case R.id.rl_version: //检测版本
                Map<String, String> map = new HashMap<>();
                // The platform is sent so the server answers with the Android release.
                map.put("device", "ANDROID");
                HttpPost(ConstanUrl.check_version, map, new UntilHttp.CallBack() {
                    @Override
                    public void onResponse(String result, String wholeJson) {
                        Gson gson = new Gson();
                        EditionEntity entity = gson.fromJson(wholeJson, EditionEntity.class);
                        // Both versions are compared part by part as numbers
                        // (UntilPackage.compareVersion), so "1.10.0" is newer than "1.9.9".
                        String versionName = UntilPackage.getVersionName(context);

                        String newEdition = entity.getResult().getNewEdition();
                        // The update dialog opens only when the server's newEdition is strictly
                        // newer than the installed version.
                        if (UntilPackage.compareVersion(newEdition, versionName) > 0) {
                            new DialogNewVersion.Builder(context).create(entity).show();
                        } else
                            Toast("版本已是最新");
                    }

                    @Override
                    public void onError(String message, String code) {
                        Toast(message);
                    }
                });
                break;
            case R.id.rl_about_us://关于我们
                JumpHelper.startWebViewActivity(this, "https://h5.example/index.html#/about/about");
                break;
            case R.id.rl_info://基本信息设置
                StartActivity(MyInfoActivity.class);
                break;

            case R.id.rl_account_setting://支付设置
                // Taps before the settings response has arrived are ignored.
                if (entity == null) break;
                // With no pay password yet, the code screen opens with type 0 (set); otherwise the
                // menu for changing or resetting it opens.
                if (TextUtils.isEmpty(entity.getPayInfo().getPayPassWord())) {
                    Intent intent = new Intent(this, PayPasswordCheckCodeActivity.class);
                    intent.putExtra("type", 0);
                    startActivity(intent);
                } else {
                    StartActivity(PayPasswordOperateActivity.class);
                }
                break;

            case R.id.rl_destroy: //注销账户
                // The reason choice and confirmation happen in DestroyInfoActivity.
                StartActivity(DestroyInfoActivity.class);
                break;
        }
    }
}
