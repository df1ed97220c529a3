/*
 * Shows the signed-in user's profile page: avatar, name, ID, two badge icons, order counters, a
 * grid of tool shortcuts and an optional grid of business products. onActivityCreated sets up the
 * views, adapters and click listeners first, so that later renders can fill them. onResume,
 * pull-to-refresh and the LOGIN and REFRESH_USER_INFO bus events all call getData. getData fetches
 * the profile, caches it through UntilUser, stores it in entity and redraws everything through
 * convertData. Most taps open web pages or activities, and nearly all of them are gated on a login
 * check.
 */
package com.torriro.workshop.view.fragment.home;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.GridLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.torriro.workshop.R;
import com.torriro.workshop.adapter.recycleview.BusinessProductToolAdapter;
import com.torriro.workshop.adapter.recycleview.MyToolAdapter;
import com.torriro.workshop.constant.ConstanUrl;
import com.torriro.workshop.databinding.FragmentMyBinding;
import com.torriro.workshop.entity.UserEntity;
import com.torriro.workshop.helper.HxKefuHelper;
import com.torriro.workshop.helper.JumpHelper;
import com.torriro.workshop.tool.base.UntilHttp;
import com.torriro.workshop.tool.base.UntilScreen;
import com.torriro.workshop.tool.base.UntilUser;
import com.torriro.workshop.view.activity.myinfo.MyInfoActivity;
import com.torriro.workshop.view.activity.myinfo.MyReferActivity;
import com.torriro.workshop.view.activity.myinfo.SetReferActivity;
import com.torriro.workshop.view.activity.myinfo.UserUpgradeActivity;
import com.torriro.workshop.view.activity.setting.SettingActivity;
import com.torriro.workshop.view.base.BaseFragment;
import com.google.gson.Gson;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.HashMap;

import kr.co.namee.permissiongen.PermissionFail;
import kr.co.namee.permissiongen.PermissionGen;
import kr.co.namee.permissiongen.PermissionSuccess;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MyFragment extends BaseFragment implements View.OnClickListener {

    /**
     * Inflated once in onCreateView. Every other method reaches the views through it, so none of
     * them may run before onCreateView.
     */
    private FragmentMyBinding binding;
    /**
     * The stored profile from onResume until getData first succeeds. It is replaced on every
     * successful response, and the click handlers and convertData read it directly.
     */
    private UserEntity.ResultBean entity;

    /**
     * attachToRoot is false because the fragment framework adds the returned root view to the
     * container itself.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_my, container, false);
        return binding.getRoot();
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // initView must run before the first onResume. That onResume can reach convertData, which
        // fills homeIconAdapter and businessProductToolAdapter.
        initTop();
        initClick();
        initView();
    }

    /**
     * These adapters start with no data. Each successful getData response refills them through
     * setNewData in convertData.
     */
    MyToolAdapter homeIconAdapter;
    BusinessProductToolAdapter businessProductToolAdapter;

    /**
     * Builds the two four-column grids. The item handlers cast each clicked row back to the bean
     * type that convertData put into that adapter.
     */
    private void initView() {
        homeIconAdapter = new MyToolAdapter(null);
        homeIconAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                UserEntity.ResultBean.UserToolBean bean = (UserEntity.ResultBean.UserToolBean) adapter.getData().get(position);
                // Tool type 1 starts HxKefuHelper's normal conversation and type 4 opens
                // UserUpgradeActivity. Type 11 opens the same activity with the extra "dwjTag" set
                // to 1. Any other type loads the row's toolUrl in the web view.
                if (bean.getToolType() == 1) {
                    HxKefuHelper.startNormalConversation(getActivity());
                } else if (bean.getToolType() == 4) {
                    StartActivity(UserUpgradeActivity.class);
                } else if (bean.getToolType() == 11) {
                    StartActivity(UserUpgradeActivity.class, "dwjTag", 1);
                } else {
                    JumpHelper.startWebViewActivity(context, bean.getToolUrl());
                }
            }
        });
        // Both grids have nested scrolling off, so they lay out inside the refreshable page and
        // scroll with it rather than on their own.
        binding.rvTool.setLayoutManager(new GridLayoutManager(getActivity(), 4));
        binding.rvTool.setAdapter(homeIconAdapter);
        binding.rvTool.setHasFixedSize(true);
        binding.rvTool.setNestedScrollingEnabled(false);

        // Product rows carry their own jumpUrl, so every product click opens that address with no
        // type switch.
        businessProductToolAdapter = new BusinessProductToolAdapter(null);
        businessProductToolAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                UserEntity.ResultBean.BusinessProductBean bean = (UserEntity.ResultBean.BusinessProductBean) adapter.getData().get(position);
                JumpHelper.startWebViewActivity(context, bean.getJumpUrl());
            }
        });
        binding.rvBusinessProduct.setLayoutManager(new GridLayoutManager(getActivity(), 4));
        binding.rvBusinessProduct.setAdapter(businessProductToolAdapter);
        binding.rvBusinessProduct.setHasFixedSize(true);
        binding.rvBusinessProduct.setNestedScrollingEnabled(false);
    }

    /**
     * Sets the spacer's height to the status bar height so the page content starts below the
     * system bar.
     */
    public void initTop() {
        LinearLayout.LayoutParams ll = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, UntilScreen.getStatusHeight());
        binding.viewTop.setLayoutParams(ll);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Logged-out users skip both the cached profile and the request. This call passes false,
        // while the click handlers pass true.
        if (!UntilUser.isLogin(context, false)) {
            return;
        }
        // The cached profile is loaded before the request goes out, so handlers that read entity
        // have data while getData is still in flight.
        entity = UntilUser.getInfo();
        getData();
    }

    private void initClick() {
        // Load-more is disabled, so this layout only refreshes. A refresh reuses the same request
        // as onResume.
        binding.swp.setEnableLoadMore(false);
        binding.swp.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                getData();
            }
        });

        // The avatar and the name both open MyInfoActivity, behind the same login check.
        binding.imgHeader.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!UntilUser.isLogin(context, true)) {
                    return;
                }
                StartActivity(MyInfoActivity.class);
            }
        });
        binding.tvUserName.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!UntilUser.isLogin(context, true)) {
                    return;
                }
                StartActivity(MyInfoActivity.class);
            }
        });
        binding.tvId.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!UntilUser.isLogin(context, true)) {
                    return;
                }
                // Copies only the numeric ID. The label "ID:… 复制" shown by convertData is not
                // copied, then a toast confirms the copy.
                ClipboardManager cmb = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
                ClipData clipData = ClipData.newPlainText("text", "" + entity.getUserInfo().getId());
                cmb.setPrimaryClip(clipData);
                Toast("用户编号已复制");
            }
        });
        binding.ivSetting.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!UntilUser.isLogin(context, true)) {
                    return;
                }
                StartActivity(SettingActivity.class);
            }
        });
        binding.ivMsg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!UntilUser.isLogin(context, true)) {
                    return;
                }
                JumpHelper.startWebViewActivity(context, "https://web.workshop.example/index.html#/notice/home");
            }
        });
        binding.ivRefre.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!UntilUser.isLogin(context, true)) {
                    return;
                }
                // Opens SetReferActivity when the user has vipType 0 and no referrerId, or when
                // referrerId is exactly "0" or "100000". All other cases open MyReferActivity. For
                // example, vipType 2 with referrerId "0" goes to SetReferActivity, while vipType 0
                // with "123" goes to MyReferActivity.
                if ((entity.getUserInfo().getVipType() == 0 && TextUtils.isEmpty(entity.getUserInfo().getReferrerId())) || "0".equals(entity.getUserInfo().getReferrerId()) || "100000".equals(entity.getUserInfo().getReferrerId())) {
                    StartActivity(SetReferActivity.class);
                } else {
                    StartActivity(MyReferActivity.class);
                }
            }
        });
        // These views share the fragment's own onClick, which tells them apart by view ID.
        binding.tvLookMore.setOnClickListener(this);
        binding.viewDfk.setOnClickListener(this);
        binding.viewDfh.setOnClickListener(this);
        binding.viewDsh.setOnClickListener(this);
        binding.viewYwc.setOnClickListener(this);
        binding.viewSh.setOnClickListener(this);
        binding.viewIncomeManage.setOnClickListener(this); //收益管理
        binding.viewPlatformMoney.setOnClickListener(this);
        binding.viewMyIncome.setOnClickListener(this);
        binding.viewCoupon.setOnClickListener(this); //优惠券
    }

    /**
     * Posts an empty parameter map to user_info. The response is parsed as a UserEntity.
     */
    private void getData() {
        HashMap<String, String> map = new HashMap<>();
        HttpPost(ConstanUrl.user_info, map, new UntilHttp.CallBack() {
            @Override
            public void onResponse(String code, String response) {
                // The refresh spinner is stopped before parsing, so it stops on a success and,
                // through onError, on a failure too.
                binding.swp.finishRefresh();
                UserEntity bean = new Gson().fromJson(response, UserEntity.class);
                // The whole response is stored through UntilUser. The next onResume reads it back
                // through UntilUser.getInfo, so the page can show it before its own request
                // returns.
                UntilUser.setInfo(bean);
                entity = bean.getResult();
                convertData(true);
            }

            @Override
            public void onError(String code, String response) {
                // On failure, entity and the views keep their previous contents.
                binding.swp.finishRefresh();
            }
        });
    }

    /**
     * Renders entity into the views. Callers must set entity first, and the badge counts, tools
     * and products are redrawn whatever the value of isLogin.
     */
    public void convertData(boolean isLogin) {
        if (isLogin) {
            // A missing avatar falls back to the bundled default image. Otherwise the URL is
            // loaded with rounded corners.
            if (entity.getUserInfo().getAvatarImg() == null) {
                binding.imgHeader.setImageResource(R.mipmap.lw_head_default);
            } else {
                LoadImageRadius(binding.imgHeader, entity.getUserInfo().getAvatarImg());
            }
            binding.tvId.setText("ID:" + entity.getUserInfo().getId() + "  复制");
            binding.tvUserName.setText(entity.getUserInfo().getRealname());
            // dwjVipType 1, 2 and 4 each get their own badge. Any other value hides the badge.
            if (entity.getUserInfo().getDwjVipType() == 1) {
                binding.ivVipIdentify.setVisibility(View.VISIBLE);
                binding.ivVipIdentify.setImageResource(R.mipmap.icon_grade_dwj_vip_two);
            } else if (entity.getUserInfo().getDwjVipType() == 2) {
                binding.ivVipIdentify.setVisibility(View.VISIBLE);
                binding.ivVipIdentify.setImageResource(R.mipmap.icon_grade_dwj_vip);
            } else if (entity.getUserInfo().getDwjVipType() == 4) {
                binding.ivVipIdentify.setVisibility(View.VISIBLE);
                binding.ivVipIdentify.setImageResource(R.mipmap.icon_grade_dwj_vip_three);
            } else {
                binding.ivVipIdentify.setVisibility(View.GONE);
            }
            // Made visible first so that a badge hidden by an earlier render comes back. Only
            // vipType values 0 to 6 keep it shown, each with its own image.
            binding.ivIdentify.setVisibility(View.VISIBLE);
            if (entity.getUserInfo().getVipType() == 0) {
                binding.ivIdentify.setImageResource(R.mipmap.icon_grade_zero);
            } else if (entity.getUserInfo().getVipType() == 1) {
                binding.ivIdentify.setImageResource(R.mipmap.icon_grade_one);
            } else if (entity.getUserInfo().getVipType() == 2) {
                binding.ivIdentify.setImageResource(R.mipmap.icon_grade_two);
            } else if (entity.getUserInfo().getVipType() == 3) {
                binding.ivIdentify.setImageResource(R.mipmap.icon_grade_three);
            } else if (entity.getUserInfo().getVipType() == 4) {
                binding.ivIdentify.setImageResource(R.mipmap.icon_grade_four);
            } else if (entity.getUserInfo().getVipType() == 5) {
                binding.ivIdentify.setImageResource(R.mipmap.icon_grade_five);
            } else if (entity.getUserInfo().getVipType() == 6) {
                binding.ivIdentify.setImageResource(R.mipmap.icon_grade_six);
            } else {
                binding.ivIdentify.setVisibility(View.GONE);
            }
        } else {
            binding.imgHeader.setImageResource(R.mipmap.lw_head_default);
            binding.tvUserName.setText("登录/注册");
        }
        // The message count is turned into text by concatenation. A count of 0 becomes "0", and
        // setMessageNum hides that.
        setMessageNum(binding.tvMsgNum, "" + entity.getUserMessageNum());
        setMessageNum(binding.tvDfk, entity.getUserOrderNum().getOrderDzfNum());
        setMessageNum(binding.tvDfh, entity.getUserOrderNum().getOrderDfhNum());
        setMessageNum(binding.tvDsh, entity.getUserOrderNum().getOrderDshNum());
        setMessageNum(binding.tvYwc, entity.getUserOrderNum().getOrderYwcNum());
        setMessageNum(binding.tvSh, entity.getUserOrderNum().getOrderShzNum());

        homeIconAdapter.setNewData(entity.getUserTools());

        // A null or empty product list hides the whole section and leaves the adapter's earlier
        // rows in place. Any other list replaces the rows and shows the section.
        if (entity.getBusinessProductScope() == null || entity.getBusinessProductScope().size() == 0) {
            binding.viewBusinessProduct.setVisibility(View.GONE);
        } else {
            binding.viewBusinessProduct.setVisibility(View.VISIBLE);
            businessProductToolAdapter.setNewData(entity.getBusinessProductScope());
        }
    }

    /**
     * Only null or the exact text "0" hides the badge. Any other string is shown as it is, for
     * example "12".
     */
    public void setMessageNum(TextView view, String content) {
        if (content != null && !content.equals("0")) {
            view.setVisibility(View.VISIBLE);
            view.setText("" + content);
        } else {
            view.setVisibility(View.GONE);
        }
    }

    /**
     * The "look more" link opens the order list with type 0. The four order tiles, in the order
     * they were registered, open it with type 1 to 4. The remaining IDs open fixed web pages.
     */
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_look_more:
                JumpHelper.startWebViewActivity(context, "https://web.workshop.example/index.html#/orders/orderList?type=0");
                break;
            case R.id.view_dfk:
                JumpHelper.startWebViewActivity(context, "https://web.workshop.example/index.html#/orders/orderList?type=1");
                break;
            case R.id.view_dfh:
                JumpHelper.startWebViewActivity(context, "https://web.workshop.example/index.html#/orders/orderList?type=2");
                break;
            case R.id.view_dsh:
                JumpHelper.startWebViewActivity(context, "https://web.workshop.example/index.html#/orders/orderList?type=3");
                break;
            case R.id.view_ywc:
                JumpHelper.startWebViewActivity(context, "https://web.workshop.example/index.html#/orders/orderList?type=4");
                break;
            case R.id.view_sh:
                JumpHelper.startWebViewActivity(context, "https://web.workshop.example/index.html#/afterSales/afterSalesList?isHideHead=1");
                break;
            case R.id.view_income_manage:
                JumpHelper.startWebViewActivity(context, "https://web.workshop.example/index.html#/workbench/finance?isHideHead=2");
                break;
            case R.id.view_my_income:
                JumpHelper.startWebViewActivity(context, "https://web.workshop.example/index.html#/workbench/gold?isHideHead=1");
                break;
            case R.id.view_platform_money:
                JumpHelper.startWebViewActivity(context, "https://web.workshop.example/index.html#/workbench/cubeMoney?isHideHead=1");
                break;
            case R.id.view_coupon:
                JumpHelper.startWebViewActivity(context, "https://web.workshop.example/index.html#/coupon/couponList");
                break;
            case R.id.iv_msg:
                JumpHelper.startWebViewActivity(context, "https://web.workshop.example/index.html#/notice/home");
                break;
        }
    }

    /**
     * The bus delivers this on the main thread, which getData's view updates rely on. Strings
     * other than these two are ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onGetEventStatus(String msg) {
        if (msg.equals("LOGIN")) {
            getData();
        } else if (msg.equals("REFRESH_USER_INFO")) {
            getData();
        }
    }

    /**
     * Hands the result to PermissionGen, which calls the method annotated with the matching
     * request code, here 8.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        PermissionGen.onRequestPermissionsResult(this, requestCode, permissions, grantResults);
    }

    @PermissionSuccess(requestCode = 8)
    private void PermissionSuccess_LOCATION() {

    }

    /**
     * Runs when request code 8 is refused and shows a short toast.
     */
    @PermissionFail(requestCode = 8)
    private void PermissionFail_LOCATION() {
        Toast("未获取权限");
    }

}
