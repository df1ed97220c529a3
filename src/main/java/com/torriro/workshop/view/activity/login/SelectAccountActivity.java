/*
 * Loads the accounts tied to the "mobile" intent extra into a shared list shown in a two-column
 * grid. Tapping an item moves the selected flag to it and remembers it. The confirm button needs
 * both a chosen account and the ticked agreement checkbox before login runs. login sends the
 * extras with the chosen account's id. On a result other than the two NEED_REGISTER values,
 * getUserInfo stores the user, opens the home screen, posts "LOGIN" and closes this screen.
 */
package com.torriro.workshop.view.activity.login;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.GridLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.torriro.workshop.R;
import com.torriro.workshop.adapter.recycleview.AccountAdapter;
import com.torriro.workshop.constant.ConstanUrl;
import com.torriro.workshop.databinding.ActivitySelectAccountBinding;
import com.torriro.workshop.entity.AccountListEntity;
import com.torriro.workshop.entity.BaseResultEntity;
import com.torriro.workshop.entity.UserEntity;
import com.torriro.workshop.helper.HxKefuHelper;
import com.torriro.workshop.helper.LoginHelper;
import com.torriro.workshop.tool.FormatUtils;
import com.torriro.workshop.tool.base.UntilHttp;
import com.torriro.workshop.tool.base.UntilUser;
import com.torriro.workshop.view.activity.HomeMainActivity;
import com.torriro.workshop.view.base.BaseActivity;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

/**
 * Shows the accounts returned for a phone number and logs in once one is chosen, forwarding a
 * third-party authId and its access token when the intent has one.
 */
public class SelectAccountActivity extends BaseActivity {
    ActivitySelectAccountBinding binding;
    AccountAdapter adapter;
    /**
     * Currently chosen account, null until the first tap. The confirm handler relies on that null
     * to block login without a selection.
     */
    AccountListEntity.ResultBean accountListEntity;
    /**
     * Backing list handed to the adapter; getList clears and refills this same instance.
     */
    ArrayList<AccountListEntity.ResultBean> list = new ArrayList<>();
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_select_account);
        LoginHelper.setAgreementLogin(this,binding.tvTip);
        initView();
        getList();
    }

    private void initView() {
        binding.titleBar.setCenterText("选择账户");
        binding.titleBar.setOnLeftClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        adapter = new AccountAdapter(list);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The previous choice's flag is cleared first, so at most one item carries the
                // selected flag.
                if (accountListEntity != null) {
                    accountListEntity.setSelect(false);
                }
                list.get(position).setSelect(true);
                accountListEntity = list.get(position);
                adapter.notifyItemChanged(position);
            }
        });
        // Accounts are laid out two per row.
        GridLayoutManager layoutManager = new GridLayoutManager(this, 2);
        binding.rvResult.setLayoutManager(layoutManager);
        binding.rvResult.setAdapter(adapter);
        binding.btnSure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Guards login(), which dereferences the chosen account's id.
                if (accountListEntity == null) {
                    Toast("请选择账户");
                    return;
                }
                if (binding.cb.isChecked()) {
                    login();
                } else {
                    Toast("请先勾选同意《用户服务协议》和《隐私政策》");
                }
            }
        });
    }

    private void getList() {
        Map<String, String> params = new HashMap<>();
        params.put("mobile", getIntent().getStringExtra("mobile"));
        HttpPost(ConstanUrl.getAccountList, params, new UntilHttp.CallBack() {
            @Override
            public void onResponse(String result, String wholeJson) {
                AccountListEntity accountListEntity = new Gson().fromJson(wholeJson, AccountListEntity.class);
                // Cleared before adding, so a repeated load does not duplicate entries; a null or
                // empty result leaves the list empty and the grid shows nothing.
                list.clear();
                if (accountListEntity.getResult() != null && accountListEntity.getResult().size() > 0) {
                    list.addAll(accountListEntity.getResult());
                }
                adapter.setNewData(list);
            }

            @Override
            public void onError(String message, String code) {
                // Unlike the other error handlers here, the message passes through
                // FormatUtils.getObject before it is shown.
                Toast(FormatUtils.getObject(message));
            }
        });
    }

    private void login() {
        Map<String, String> params = new HashMap<>();
        // Sends the "mobile" and "yzmCode" intent extras, as BindInviteCodeActivity does, with the
        // chosen account's id. loginType is "1" with an authId and "0" without, as on the
        // phone-login screen.
        params.put("mobile", getIntent().getStringExtra("mobile"));
        params.put("yzmCode", getIntent().getStringExtra("yzmCode"));
        // Non-null here because the confirm handler returns early when nothing is selected.
        params.put("userId", accountListEntity.getId());
        if (!TextUtils.isEmpty(getIntent().getStringExtra("authId"))) {
            params.put("authId", getIntent().getStringExtra("authId"));
            params.put("accessToken", getIntent().getStringExtra("accessToken"));
            params.put("nickName", getIntent().getStringExtra("nickName"));
            params.put("headImg", getIntent().getStringExtra("headImg"));
            params.put("loginType", "1");
        } else {
            params.put("loginType", "0");
        }
        HttpPost(ConstanUrl.login, params, new UntilHttp.CallBack() {
            @Override
            public void onResponse(String result, String wholeJson) {
                BaseResultEntity baseResultEntity=new Gson().fromJson(wholeJson,BaseResultEntity.class);
                // Only a result other than both NEED_REGISTER values continues; on either of them
                // this callback does nothing further and the screen stays open.
                if(!"NEED_REGISTER".equals(baseResultEntity.getResult())&&!"NEED_REGISTER_WECHAT".equals(baseResultEntity.getResult())){
                    getUserInfo();
                }
            }

            @Override
            public void onError(String message, String code) {
                Toast(message);
            }
        });
    }

    /**
     * Same sequence as the phone-login screen: it saves the parsed user, marks the session logged
     * in, calls HxKefuHelper.register, opens HomeMainActivity, posts "LOGIN" and finishes.
     */
    public void getUserInfo() {
        HttpPost(ConstanUrl.user_info, new HashMap<>(), new UntilHttp.CallBack() {
            @Override
            public void onResponse(String result, String wholeJson) {
                UserEntity userEntity = new Gson().fromJson(wholeJson, UserEntity.class);
                UntilUser.setInfo(userEntity);
                Toast("登录成功");
                UntilUser.Login();
                HxKefuHelper.register(context);
                StartActivity(HomeMainActivity.class);
                // PhoneLoginActivity's subscriber finishes on this string, so a phone-login screen
                // still registered on EventBus closes too.
                EventBus.getDefault().post("LOGIN");
                finish();
            }

            @Override
            public void onError(String message, String code) {
                Toast(message);
            }
        });
    }
}
