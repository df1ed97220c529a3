/*
 * Offers two login-password actions. Both open LoginPasswordCheckCodeActivity and differ only in
 * the "type" extra: 1 for changing the password and 2 for a forgotten one. That screen passes the
 * type on to AlterLoginPassWordActivity.
 */
package com.torriro.workshop.view.activity.password;

import android.content.Intent;
import android.os.Bundle;

import androidx.databinding.DataBindingUtil;

import com.torriro.workshop.R;
import com.torriro.workshop.databinding.ActivityLoginPasswordOperateBinding;
import com.torriro.workshop.view.base.BaseActivity;

public class LoginPasswordOperateActivity extends BaseActivity {

    private ActivityLoginPasswordOperateBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_login_password_operate);
        binding.titleBar.setCenterText("登录密码");
        binding.titleBar.setOnLeftClickListener(view -> finish());
        binding.tvAlterPassword.setOnClickListener(view -> {
            Intent intent = new Intent(this, LoginPasswordCheckCodeActivity.class);
            // On the verification screen, types 1 and 2 both show the modify label. Type 0, the
            // set label, is not sent from this screen.
            intent.putExtra("type", 1);
            startActivity(intent);
        });
        binding.tvForgetPassword.setOnClickListener(view -> {
            Intent intent = new Intent(this, LoginPasswordCheckCodeActivity.class);
            intent.putExtra("type", 2);
            startActivity(intent);
        });
    }

    @Override
    public void setTag() {
        tag = "loginPasswordOperate";
    }
}
