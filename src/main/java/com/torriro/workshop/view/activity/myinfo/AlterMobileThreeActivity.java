/*
 * Final step of the phone change: the user enters a new number, requests an SMS code for it, and
 * confirms. Confirm calls checkSMS, and only a successful reply leads to bindMobile, so binding
 * runs only after the code has been verified. A successful bind posts ALTER_MOBILE_FINISH so that
 * the two earlier steps close, and then this screen finishes. One TextWatcher is shared by both
 * fields and keeps the confirm button enabled only while both are non-blank.
 */
package com.torriro.workshop.view.activity.myinfo;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;

import androidx.databinding.DataBindingUtil;

import com.torriro.workshop.R;
import com.torriro.workshop.constant.ConstanUrl;
import com.torriro.workshop.databinding.ActivityAlterMobileThreeBinding;
import com.torriro.workshop.tool.CountTimer;
import com.torriro.workshop.tool.base.UntilFormat;
import com.torriro.workshop.tool.base.UntilHttp;
import com.torriro.workshop.view.base.BaseActivity;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

public class AlterMobileThreeActivity extends BaseActivity {

    private ActivityAlterMobileThreeBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(context, R.layout.activity_alter_mobile_three);
        initView();
    }

    /**
     * 设置tag
     */
    @Override
    public void setTag() {
        tag = "alterMobileThree";
    }

    private void initView() {
        binding.titleBar.setCenterText("绑定新手机号");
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
        binding.etCode1.addTextChangedListener(textWatcher);
        binding.etPhone.addTextChangedListener(textWatcher);
        binding.btnSure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                checkCode();
            }
        });
    }

    /**
     * 发送验证码
     */
    private void sendCode() {
        // The number is validated before any request. An invalid one only shows a toast, and
        // because the button has not been disabled yet it stays clickable.
        if (!UntilFormat.isPhone(binding.etPhone.getText().toString().trim())) {
            Toast("请输入正确的手机号码");
            return;
        }
        // Disabling the button while the request is in flight stops repeated taps from sending
        // several codes. Both callbacks turn it back on.
        binding.btnCode.setEnabled(false);
        Map<String, String> map = new HashMap<>();
        map.put("mobile", binding.etPhone.getText().toString().trim());
        map.put("type", "5");
        HttpPost(ConstanUrl.get_yzm_code, map, new UntilHttp.CallBack() {
            @Override
            public void onResponse(String result, String wholeJson) {
                binding.btnCode.setEnabled(true);
                // A new CountTimer is built on the code button for each successful send. isShowBg
                // and isShowFlg configure it before start, and it is also given this activity.
                CountTimer timer = new CountTimer(context, binding.btnCode);
                timer.isShowBg(false);
                timer.isShowFlg(true, AlterMobileThreeActivity.this);
                timer.start();
            }

            @Override
            public void onError(String message, String code) {
                binding.btnCode.setEnabled(true);
                Toast(message);
            }
        });
    }

    /**
     * Sends the new number and code to bindMobile. It is reached only from a successful checkCode
     * and reads both fields again at that moment, so the code goes to the server twice: once to
     * verify and once to bind.
     */
    private void bindMobile() {
        Map<String, String> map = new HashMap<>();
        map.put("mobile", binding.etPhone.getText().toString().trim());
        map.put("code", binding.etCode1.getText().toString().trim());
        HttpPost(ConstanUrl.bindMobile, map, new UntilHttp.CallBack() {
            @Override
            public void onResponse(String result, String wholeJson) {
                Toast("手机号修改成功");
                // Posting before finish lets AlterMobileActivity and AlterMobileTwoActivity, whose
                // subscriber methods match this string, close as well, so the user returns past
                // the whole flow.
                EventBus.getDefault().post("ALTER_MOBILE_FINISH");
                finish();
            }

            @Override
            public void onError(String message, String code) {
                Toast(message);
            }
        });
    }

    /**
     * 验证验证码
     */
    private void checkCode() {
        // There is no format check here. The watcher enables confirm only when both fields are
        // non-blank, so the checkSMS reply alone decides whether the number and code are accepted.
        Map<String, String> map = new HashMap<>();
        map.put("mobile", binding.etPhone.getText().toString().trim());
        map.put("code", binding.etCode1.getText().toString().trim());
        HttpPost(ConstanUrl.checkSMS, map, new UntilHttp.CallBack() {
            @Override
            public void onResponse(String result, String wholeJson) {
                bindMobile();
            }

            @Override
            public void onError(String message, String code) {
                Toast(message);
            }
        });
    }

    /**
     * Attached to both etPhone and etCode1. Whichever field changes, both are re-read, so the
     * button state always reflects the pair. Example: with a phone filled in and a code of two
     * spaces, the code trims to empty and confirm stays disabled; typing a digit into the code
     * enables it.
     */
    private TextWatcher textWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            if (TextUtils.isEmpty(binding.etPhone.getText().toString().trim())
                    || TextUtils.isEmpty(binding.etCode1.getText().toString().trim())) {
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
