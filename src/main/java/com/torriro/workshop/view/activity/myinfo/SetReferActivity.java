/*
 * Lets the user type a referrer id and submit it. A text watcher keeps the clear icon and the
 * confirm button in step with whether the trimmed input is blank. The confirm handler checks the
 * input again before calling alter, which posts the trimmed id as parentId. On success a refresh
 * string is posted on the default EventBus and the screen closes. On error the message is toasted
 * and the screen stays open.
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
import com.torriro.workshop.databinding.ActivitySetReferBinding;
import com.torriro.workshop.tool.base.UntilHttp;
import com.torriro.workshop.view.base.BaseActivity;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

/*
    设置推荐人
 */
public class SetReferActivity extends BaseActivity {
    private ActivitySetReferBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // This class passes this to setContentView, while the sibling screens pass the inherited
        // context.
        binding = DataBindingUtil.setContentView(this, R.layout.activity_set_refer);
        initTitleBar();
        // Despite its name, onClick() is a private method that wires up all the listeners; it is
        // not a view callback.
        onClick();
    }

    @Override
    public void setTag() {
        tag = "setRefer";
    }

    private void initTitleBar(){
        binding.titleBar.setOnLeftClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        binding.titleBar.setCenterText("推荐人");

    }

    private void onClick(){
        binding.btnSure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The watcher only runs after the text changes, so this check also covers a tap
                // before any typing. Input made only of spaces counts as empty, and in that case a
                // toast is shown instead of a request.
                if (TextUtils.isEmpty(binding.etText.getText().toString().trim())){
                    Toast("推荐人ID");
                }else {
                    alter();
                }
            }
        });

        binding.ivClear.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Setting empty text fires afterTextChanged, which then hides this icon and
                // disables the confirm button.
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

            @Override
            public void afterTextChanged(Editable s) {
                // The input is trimmed before its length is tested, so text such as "   " hides
                // the clear icon and disables the button, just as empty text does.
                if (s.toString().trim().length() <= 0){
                    binding.ivClear.setVisibility(View.GONE);
                    binding.btnSure.setEnabled(false);
                }else {
                    binding.ivClear.setVisibility(View.VISIBLE);
                    binding.btnSure.setEnabled(true);
                }
            }
        });
    }


    public void alter() {
        Map<String,String> map = new HashMap<>();
        // The value sent is the same trimmed text that was checked, e.g. "  42 " is sent as "42".
        map.put("parentId",binding.etText.getText().toString().trim());
        HttpPost(ConstanUrl.setRefer, map, new UntilHttp.CallBack() {
            @Override
            public void onResponse(String result, String wholeJson) {
                Toast("修改成功");
                // Any EventBus subscriber that accepts a String receives this exact value. It is
                // posted before finish so that listeners can reload user data.
                EventBus.getDefault().post("REFRESH_USER_INFO");
                finish();
            }

            @Override
            public void onError(String errorContent, String errorCode) {
                Toast(errorContent);
            }
        });
    }
}
