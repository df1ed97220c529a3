/*
 * Shows the current user's referrer. The layout and title bar are set up once in onCreate. Each
 * onResume then posts a request with no parameters and fills the name, id, mobile and time fields
 * from the parsed reply. The data is fetched again every time the screen returns to the
 * foreground. A failed request only shows a toast and leaves the fields with their previous text.
 */
package com.torriro.workshop.view.activity.myinfo;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.databinding.DataBindingUtil;

import com.torriro.workshop.R;
import com.torriro.workshop.constant.ConstanUrl;
import com.torriro.workshop.databinding.ActivityMyReferBinding;
import com.torriro.workshop.entity.MyReferInfoEntity;
import com.torriro.workshop.tool.DateUtil;
import com.torriro.workshop.tool.FormatUtils;
import com.torriro.workshop.tool.base.UntilHttp;
import com.torriro.workshop.view.base.BaseActivity;
import com.google.gson.Gson;

import java.util.HashMap;

/*
    我的推荐人
 */
public class MyReferActivity extends BaseActivity {
    private ActivityMyReferBinding binding;

    @Override
    public void setTag() {
        // Sets the tag field inherited from BaseActivity; how that value is used is decided there.
        tag = "refer";
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(context, R.layout.activity_my_refer);
        binding.titleBar.setCenterText("推荐人");
        binding.titleBar.removeRight();
        binding.titleBar.setOnLeftClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        // Fetching here rather than in onCreate repeats the request each time the activity
        // resumes, so returning from another screen redraws the fields.
        getData();
    }

    private void getData(){
        // The map is empty, so the request adds no parameters of its own.
        HashMap<String,String> map = new HashMap<>();
        HttpPost(ConstanUrl.GET_TJRUSER_INFO, map, new UntilHttp.CallBack() {
            @Override
            public void onResponse(String result, String wholeJson) {
                // The whole reply body is parsed, and every field below is read from its result
                // object.
                MyReferInfoEntity entity = new Gson().fromJson(wholeJson,MyReferInfoEntity.class);
                binding.tvReferName.setText(FormatUtils.getObject(entity.getResult().getUserName()));
                binding.tvReferId.setText(FormatUtils.getObject(entity.getResult().getId()));
                binding.tvReferMobile.setText(FormatUtils.getObject(entity.getResult().getUserMobile()));
                // A null or empty time shows "无" (none). Otherwise the text is parsed with the
                // dash pattern and written back with slashes and two spaces between the date and
                // the time.
                if (TextUtils.isEmpty(entity.getResult().getUserTime())){
                    binding.tvReferTime.setText("无");
                }else {
                    binding.tvReferTime.setText(DateUtil.getTimeByFromat(DateUtil.parseDateStr(entity.getResult().getUserTime(),"yyyy-MM-dd HH:mm:ss"),"yyyy/MM/dd  HH:mm:ss"));
                }

            }

            @Override
            public void onError(String errorContent, String errorCode) {
                Toast(errorContent);
            }
        });
    }

}
