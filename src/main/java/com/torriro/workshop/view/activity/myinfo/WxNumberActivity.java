/*
 * Lets the user edit their WeChat number and save it to the server. onCreate sets up the back
 * button and the confirm button, then prefills the field from the cached user info. The prefill
 * comes after the text watcher is attached, so it also sets the confirm button's enabled state. A
 * successful save shows a toast and closes the screen. A failed save shows the server's message
 * and keeps the screen open.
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
import com.torriro.workshop.databinding.ActivityWxNumberBinding;
import com.torriro.workshop.tool.base.UntilHttp;
import com.torriro.workshop.tool.base.UntilUser;
import com.torriro.workshop.view.base.BaseActivity;

import java.util.HashMap;
import java.util.Map;

public class WxNumberActivity extends BaseActivity {


    private ActivityWxNumberBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_wx_number);

        initTitleBar();
        onClick();
    }
    @Override
    public void setTag() {
        tag = "wxNumber";
    }
    private void initTitleBar() {
        binding.titleBar.setOnLeftClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        binding.titleBar.setCenterText("微信号");
    }

    private void onClick(){
        binding.btnSure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The field is trimmed before the check, so input made only of spaces, such as "
                // ", counts as empty and shows the prompt instead of posting.
                if(TextUtils.isEmpty(binding.etText.getText().toString().trim())){
                    Toast("请输入微信号");
                }else {
                    alterWx();
                }
            }
        });
        binding.etText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // The confirm button is enabled only while the trimmed text is non-empty, which
                // matches the check the click handler makes.
                if(editable.toString().trim().length() <= 0){
                    binding.btnSure.setEnabled(false);
                }else {
                    binding.btnSure.setEnabled(true);
                }
            }
        });
        // setText fires the watcher attached above, so the button already matches the prefilled
        // value before the user types.
        binding.etText.setText(UntilUser.getInfo().getUserInfo().getWxNumber());
    }
    public void alterWx(){
        Map<String, String> map = new HashMap<>();
        // The value is sent trimmed, under the key "wechatNumber".
        map.put("wechatNumber", binding.etText.getText().toString().trim());
        HttpPost(ConstanUrl.SET_WECHAT_NUMBER, map, new UntilHttp.CallBack() {
            @Override
            public void onResponse(String result, String wholeJson) {
                Toast("设置成功");
                finish();
            }

            @Override
            public void onError(String message, String code) {
                Toast(message);
            }
        });
    }
}
