/*
 * First step of changing the login phone number: it shows the current mobile from the cached user
 * info and sends the user on to AlterMobileTwoActivity. The back arrow closes it, and so does the
 * ALTER_MOBILE_FINISH string that AlterMobileThreeActivity posts after a successful bind, so the
 * whole flow unwinds once the new number is saved.
 */
package com.torriro.workshop.view.activity.myinfo;

import android.os.Bundle;
import android.view.View;

import androidx.databinding.DataBindingUtil;

import com.torriro.workshop.R;
import com.torriro.workshop.databinding.ActivityAlterMobileOneBinding;
import com.torriro.workshop.tool.base.UntilUser;
import com.torriro.workshop.view.base.BaseActivity;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 更改手机号第一页
 */
public class AlterMobileActivity extends BaseActivity {

    private ActivityAlterMobileOneBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_alter_mobile_one);
        initTitleBar();
        onClick();
    }

    /**
     * 设置tag
     */
    @Override
    public void setTag() {
        tag = "alterMobile";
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
        binding.titleBar.setCenterText("登录手机号");
    }

    private void onClick() {
        binding.btnAlter.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                StartActivity(AlterMobileTwoActivity.class);
            }
        });
        // Reads the cached user from UntilUser, so the number shown is whatever MyInfoActivity
        // last stored there. It is set once in onCreate and not refreshed while this screen stays
        // open.
        binding.tvMobile.setText(UntilUser.getInfo().getUserInfo().getMobile());
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onGetEventStatus(String msg) {
        // The isFinishing check skips a second finish when this activity is already closing, for
        // example after the back arrow.
        if (msg.equals("ALTER_MOBILE_FINISH")) {
            if (!isFinishing()) {
                finish();
            }
        }
    }
}
