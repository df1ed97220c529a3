/*
 * Second step of the phone change: the user proves control of a number by receiving and entering
 * an SMS code. sendCode validates the number and asks get_yzm_code for a code, starting a
 * countdown on success. Confirm sends the number and code to checkSMS and, on success, opens
 * AlterMobileThreeActivity while this screen stays on the back stack. The ALTER_MOBILE_FINISH
 * event closes it once step three has bound the new number.
 */
package com.torriro.workshop.view.activity.myinfo;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;

import androidx.databinding.DataBindingUtil;

import com.torriro.workshop.R;
import com.torriro.workshop.constant.ConstanUrl;
import com.torriro.workshop.databinding.ActivityAlterMobileTwoBinding;
import com.torriro.workshop.tool.CountTimer;
import com.torriro.workshop.tool.base.UntilFormat;
import com.torriro.workshop.tool.base.UntilHttp;
import com.torriro.workshop.view.base.BaseActivity;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 更改手机号第二页
 */
public class AlterMobileTwoActivity extends BaseActivity {

    private ActivityAlterMobileTwoBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_alter_mobile_two);
        initView();
    }

    /**
     * 设置tag
     */
    @Override
    public void setTag() {
        tag = "alterMobielTwo";
    }

    private void initView() {
        binding.titleBar.setCenterText("验证手机号");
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
        // Both fields share one watcher, so an edit to either recomputes the confirm button state.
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
        // Invalid numbers stop here with a toast. This happens before the button is disabled, so
        // it stays clickable.
        if (!UntilFormat.isPhone(binding.etPhone.getText().toString().trim())) {
            Toast("请输入正确的手机号码");
            return;
        }
        // Disabled while the request is in flight to avoid duplicate sends. It is re-enabled in
        // both callbacks.
        binding.btnCode.setEnabled(false);
        Map<String, String> map = new HashMap<>();
        map.put("mobile", binding.etPhone.getText().toString().trim());
        map.put("type", "5");
        HttpPost(ConstanUrl.get_yzm_code, map, new UntilHttp.CallBack() {
            @Override
            public void onResponse(String result, String wholeJson) {
                binding.btnCode.setEnabled(true);
                // Each successful send builds a fresh CountTimer on the code button. Its display
                // options are set before start.
                CountTimer timer = new CountTimer(context, binding.btnCode);
                timer.isShowBg(false);
                timer.isShowFlg(true, AlterMobileTwoActivity.this);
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
     * 判断验证码是否正确
     */
    private void checkCode() {
        // Both values are trimmed, and the checkSMS reply alone decides whether the flow advances.
        // An error only shows the server message and leaves the inputs as they are.
        Map<String, String> map = new HashMap<>();
        map.put("mobile", binding.etPhone.getText().toString().trim());
        map.put("code", binding.etCode1.getText().toString().trim());
        HttpPost(ConstanUrl.checkSMS, map, new UntilHttp.CallBack() {
            @Override
            public void onResponse(String result, String wholeJson) {
                // This activity does not finish here, so pressing back in step three returns to
                // it. It is closed later by the event handler below.
                Intent intent = new Intent(AlterMobileTwoActivity.this,
                        AlterMobileThreeActivity.class);
                startActivity(intent);
            }

            @Override
            public void onError(String message, String code) {
                Toast(message);
            }
        });
    }

    /**
     * Confirm is enabled only when neither trimmed field is empty. A field holding only spaces
     * counts as empty.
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

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onGetEventStatus(String msg) {
        // Matches the string AlterMobileThreeActivity posts after a successful bind. The
        // isFinishing guard avoids finishing an activity that is already closing.
        if (msg.equals("ALTER_MOBILE_FINISH")) {
            if (!isFinishing()) {
                finish();
            }
        }
    }
}
