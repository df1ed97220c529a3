/*
 * Sets the login password for the mobile number that the caller passes in the "mobile" extra. The
 * password field starts hidden, and an eye icon switches it between hidden and visible, with the
 * icon's view tag recording the state. Confirm hides the keyboard, disables itself and posts the
 * trimmed password. On success it posts the "PASSWORD_OPERATE_FINISH" string on EventBus and
 * finishes. LoginPasswordCheckCodeActivity subscribes to that string, so the verification screen
 * behind this one closes too.
 */
package com.torriro.workshop.view.activity.password;

import android.content.Context;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputType;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import androidx.databinding.DataBindingUtil;

import com.torriro.workshop.R;
import com.torriro.workshop.constant.ConstanUrl;
import com.torriro.workshop.databinding.ActivityAlterLoginPasswordBinding;
import com.torriro.workshop.tool.base.UntilHttp;
import com.torriro.workshop.view.base.BaseActivity;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

public class AlterLoginPassWordActivity extends BaseActivity {

    private ActivityAlterLoginPasswordBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_alter_login_password);
        binding.titleBar.setCenterText("设置登录密码");
        binding.titleBar.setOnLeftClickListener(view -> finish());
        binding.etPassword.addTextChangedListener(textWatcher);
        binding.btnSure.setOnClickListener(view -> {
            closeKeyboard();
            // Disabling the button before the request stops a second tap from sending the password
            // twice. Only onError turns it back on, because success closes the screen.
            binding.btnSure.setEnabled(false);
            Map<String, String> map = new HashMap<>();
            map.put("loginPassWord", binding.etPassword.getText().toString().trim());
            // The mobile comes from the intent, not from any field on this screen. If the extra is
            // absent, the map holds null for it.
            map.put("mobile", getIntent().getStringExtra("mobile"));
            HttpPost(ConstanUrl.setPassword, map, new UntilHttp.CallBack() {
                @Override
                public void onResponse(String result, String wholeJson) {
                    Toast("登录密码设置成功");
                    EventBus.getDefault().post("PASSWORD_OPERATE_FINISH");
                    finish();
                }

                @Override
                public void onError(String message, String code) {
                    Toast(message);
                    binding.btnSure.setEnabled(true);
                }
            });
        });
        binding.ivHidePassword.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The unboxing cast needs the tag to hold an Integer, which the end of onCreate
                // sets. Tag 0 means the password is hidden and tag 1 means it is shown.
                if ((int) binding.ivHidePassword.getTag() == 0) {
                    binding.ivHidePassword.setTag(1);
                    //显示密码
                    binding.etPassword.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
                    binding.ivHidePassword.setImageResource(R.mipmap.lw_login_eye_show);

                } else {
                    binding.ivHidePassword.setTag(0);
                    //隐藏密码
                    binding.etPassword.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
                    binding.ivHidePassword.setImageResource(R.mipmap.lw_eye_hide);
                }
            }
        });
        // The tag and the input type start out matching each other: tag 0 and a password input
        // type, so the field starts hidden.
        binding.ivHidePassword.setTag(0);
        binding.etPassword.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
    }

    @Override
    public void setTag() {
        tag = "alterLoginPassword";
    }

    private TextWatcher textWatcher = new TextWatcher() {
        @Override
        public void onTextChanged(CharSequence s, int i, int i1, int i2) {
            // The watcher reads the field itself, not the CharSequence it is given. Text made only
            // of spaces therefore keeps the button disabled.
            if (TextUtils.isEmpty(binding.etPassword.getText().toString().trim())) {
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

    private void closeKeyboard() {
        //关闭键盘
        View view = getWindow().peekDecorView();
        // peekDecorView returns null if the window's decor view has not been created yet. In that
        // case there is no window token, and nothing is hidden.
        if (view != null) {
            InputMethodManager inputmanger = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
            inputmanger.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }
}
