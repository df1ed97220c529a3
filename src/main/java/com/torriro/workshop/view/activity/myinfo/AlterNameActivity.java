/*
 * Edits the user's displayed name. The field starts with the cached realname, and a clear icon and
 * the confirm button follow whether the trimmed text is empty. Confirm posts the text to
 * changeNickName and closes the screen on success. The profile shows the new value because
 * MyInfoActivity reloads user info in onResume.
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
import com.torriro.workshop.databinding.ActivityAlterNameBinding;
import com.torriro.workshop.tool.base.UntilHttp;
import com.torriro.workshop.tool.base.UntilUser;
import com.torriro.workshop.view.base.BaseActivity;

import java.util.HashMap;
import java.util.Map;

/**
 * 修改名字
 */
public class AlterNameActivity extends BaseActivity {

    private ActivityAlterNameBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_alter_name);
        initTitleBar();
        onClick();
    }

    /**
     * 设置tag
     */
    @Override
    public void setTag() {
        tag = "alterName";
    }

    /**
     * 设置titleBar
     */
    private void initTitleBar() {
        binding.titleBar.setOnLeftClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        binding.titleBar.setCenterText("设置姓名");
    }

    private void onClick() {
        binding.btnSure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Blank or whitespace-only names are rejected with a toast before any request is
                // made.
                if (TextUtils.isEmpty(binding.etText.getText().toString().trim())){
                    Toast("请输入昵称");
                    return;
                }
                alterName();
            }
        });
        binding.ivClear.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clearing the text triggers the watcher, which hides this icon and disables
                // confirm.
                binding.etText.setText("");
            }
        });
        binding.etText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            // Runs after every edit, including the programmatic setText at the end of this method,
            // so the initial icon and button state match the prefilled name.
            @Override
            public void afterTextChanged(Editable s) {
                // 输入为空时隐藏清除按钮并禁用确认
                if (s.toString().trim().length() <= 0) {
                    binding.ivClear.setVisibility(View.GONE);
                    binding.btnSure.setEnabled(false);
                } else {
                    binding.ivClear.setVisibility(View.VISIBLE);
                    binding.btnSure.setEnabled(true);
                }
            }
        });
        // Set after the watcher is attached so the watcher sets the icon and button state for the
        // initial value. An empty realname leaves confirm disabled.
        binding.etText.setText(UntilUser.getInfo().getUserInfo().getRealname());
    }

    /**
     * Sends the trimmed text and closes the screen on success. No local cache is updated here; the
     * new name appears through MyInfoActivity's fetch in onResume.
     */
    public void alterName() {
        Map<String, String> map = new HashMap<>();
        map.put("nickName", binding.etText.getText().toString().trim());
        HttpPost(ConstanUrl.changeNickName, map, new UntilHttp.CallBack() {
            @Override
            public void onResponse(String result, String wholeJson) {
                Toast("修改成功");
                finish();
            }

            @Override
            public void onError(String message, String code) {
                Toast(message);
            }
        });
    }
}
