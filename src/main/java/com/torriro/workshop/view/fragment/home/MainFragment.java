/*
 * Builds the home screen and refreshes it from the server on first display, on pull-to-refresh, on
 * the retry view and on a "LOGIN" event. getHomeData parses the home payload into the shared icon,
 * model and banner lists, rebuilds the banner and header/floating buttons, then chains
 * getProductList, whose reply fills the recommendation grid and ends the refresh animation.
 * EventBus "LOCATION" signals drive getDistance, which stores the nearest shop's position in
 * latLng for the distance label and map screen. Scroll callbacks accumulate direction-consistent
 * movement in scrollDis to slide the floating button between its rest position and a right offset.
 */
package com.torriro.workshop.view.fragment.home;

import android.animation.ObjectAnimator;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.baidu.location.BDLocation;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.utils.DistanceUtil;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.torriro.workshop.MyApplication;
import com.torriro.workshop.R;
import com.torriro.workshop.adapter.recycleview.HomeIconAdapter;
import com.torriro.workshop.adapter.recycleview.HomeModelAdapter;
import com.torriro.workshop.adapter.recycleview.ProductAdapter;
import com.torriro.workshop.constant.ConstanUrl;
import com.torriro.workshop.databinding.FragmentMainBinding;
import com.torriro.workshop.entity.DistanceEntity;
import com.torriro.workshop.entity.LikeProductListEntity;
import com.torriro.workshop.entity.MainDataEntity;
import com.torriro.workshop.entity.ProductListEntity;
import com.torriro.workshop.helper.JumpHelper;
import com.torriro.workshop.tool.FormatUtils;
import com.torriro.workshop.tool.GlideImageLoader;
import com.torriro.workshop.tool.base.UntilHttp;
import com.torriro.workshop.tool.base.UntilScreen;
import com.torriro.workshop.tool.base.UntilUser;
import com.torriro.workshop.view.activity.BaiduMapActivity;
import com.torriro.workshop.view.activity.category.CommodityDetailsActivity;
import com.torriro.workshop.view.activity.category.SearchProductActivity;
import com.torriro.workshop.view.base.BaseFragment;
import com.torriro.workshop.view.custom.LowNestScrollView;
import com.google.gson.Gson;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.youth.banner.BannerConfig;
import com.youth.banner.Transformer;
import com.youth.banner.listener.OnBannerListener;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/*
 * 首页
 */
public class MainFragment extends BaseFragment {

    public FragmentMainBinding binding;
    /**
     * These list instances are created once and only cleared and refilled, so the adapters and
     * click listeners built in initView keep seeing current contents by position.
     */
    private ArrayList<MainDataEntity.ResultBean.HomePageIconBean> iconList = new ArrayList<>();
    private ArrayList<MainDataEntity.ResultBean.BktjBean> modelList = new ArrayList<>();
    private ArrayList<MainDataEntity.ResultBean.HomePageBannerBean> bannerList = new ArrayList<>();
    private ArrayList<ProductListEntity> likeList = new ArrayList<>();
    HomeIconAdapter iconAdapter;
    HomeModelAdapter modelAdapter;
    ProductAdapter likeAdapter;
    /**
     * Last parsed home payload; set only in getHomeData's response and read at click time by the
     * floating and header buttons.
     */
    MainDataEntity mainDataEntity;

    /**
     * Signed running scroll distance in the current direction: positive while scrollY grows,
     * negative while it shrinks, restarted whenever direction flips.
     */
    int scrollDis = 0;
    /**
     * Number of "LOCATION" signals that still force a distance request; it counts down to 0 and is
     * reset to 3 by onResume and by a failed distance request.
     */
    int countGetLocation = 3;
    /**
     * Shop coordinates from the last successful distance reply; null means none yet, a failed
     * request, or a reset in onResume.
     */
    LatLng latLng;
    /**
     * Starts at -1 so the first animation request of either direction always runs.
     */
    int isFloatMoveDic = -1; // 0 复位  1 向右偏移

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned root view to the
        // container itself.
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_main, container, false);
        return binding.getRoot();
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // initView creates the adapters that getHomeData's response writes into, so it must run
        // before the request is sent.
        initTop();
        initView();
        getHomeData();
        setBarColor();
        setMessageNum();
    }

    //初始化几个状态栏高度
    public void initTop() {
        // Sizes the top spacer to the status bar height, because setBarColor lays the window out
        // behind the status bar and content would otherwise start under it.
        RelativeLayout.LayoutParams params1 = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, UntilScreen.getStatusHeight());
        binding.viewTopBg.setLayoutParams(params1);
    }

    private void initView() {
        binding.againGet.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                getHomeData();
            }
        });
        binding.swipe.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                getHomeData();
            }
        });
        // Only pull-to-refresh is used; the recommendation grid is loaded in one request without
        // paging.
        binding.swipe.setEnableLoadMore(false); //不支持加载更多
        binding.scrollView.setOnLowScrollChanged(new LowNestScrollView.OnLowScrollChanged() {
            @Override
            public void onScroll(int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                UntilScreen.dip2px(100);
                setBarColor();
                // The delta is positive when scrollY increases; a zero delta falls into the else
                // branch and resets a non-negative scrollDis to 0.
                int currentScrollDis = scrollY - oldScrollY;
                if (currentScrollDis > 0) {
                    //向上滑动
                    if (scrollDis >= 0) {
                        scrollDis = scrollDis + scrollY - oldScrollY;
                    } else {
                        scrollDis = currentScrollDis;
                    }
                } else {
                    //向下滑动
                    if (scrollDis >= 0) {
                        scrollDis = currentScrollDis;
                    } else {
                        scrollDis = scrollDis + scrollY - oldScrollY;
                    }
                }
                // Example: deltas of 12, 10 and 15 give scrollDis 12, 22, 37, and only the third
                // exceeds 30 and returns the button to 0; a later delta of -8 restarts at -8, so
                // the button shifts right only after over 30 px of reverse scrolling.
                if (Math.abs(scrollDis) > 30) {
                    if (scrollDis > 0) {
                        initFloatButtonAnimal(0);
                    } else {
                        initFloatButtonAnimal(1);
                    }
                }
            }
        });

        iconAdapter = new HomeIconAdapter(iconList);
        iconAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Icon taps are routed through JumpHelper with the icon's jump type, parameter and
                // name, so targets come from the server data rather than from this screen.
                JumpHelper.jumpActivity(context, JumpHelper.JUMP_ICON, iconList.get(position).getBtype(), iconList.get(position).getParameterJump(), iconList.get(position).getIconName());
            }
        });
        // Four icons per row.
        GridLayoutManager manager = new GridLayoutManager(getActivity(), 4);
        binding.rvIcon.setLayoutManager(manager);
        binding.rvIcon.setAdapter(iconAdapter);
        binding.rvIcon.setHasFixedSize(true);
        // With nested scrolling off, the grid does not scroll on its own and the outer scroll view
        // moves the whole page.
        binding.rvIcon.setNestedScrollingEnabled(false);

        modelAdapter = new HomeModelAdapter(getActivity(), modelList);
        LinearLayoutManager manager2 = new LinearLayoutManager(getActivity());
        manager2.setOrientation(LinearLayoutManager.VERTICAL);
        binding.rvModel.setLayoutManager(manager2);
        binding.rvModel.setAdapter(modelAdapter);
        binding.rvModel.setHasFixedSize(true);
        binding.rvModel.setNestedScrollingEnabled(false);

        likeAdapter = new ProductAdapter(likeList);
        likeAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The product id is passed as a string extra named "id".
                StartActivity(CommodityDetailsActivity.class, "id", "" + likeList.get(position).getProductId());
            }
        });
        likeAdapter.setNeedShowTopDivide(false);
        GridLayoutManager manager3 = new GridLayoutManager(getActivity(), 2);
        binding.rvLike.setLayoutManager(manager3);
        binding.rvLike.setAdapter(likeAdapter);
        binding.rvLike.setHasFixedSize(true);
        binding.rvLike.setNestedScrollingEnabled(false);

        binding.viewSearch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getActivity(), SearchProductActivity.class);
                startActivity(intent);
            }
        });
        binding.ivMsg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                JumpHelper.startWebViewActivity(context, "http://h5.example/index.html#/notice/home");
            }
        });
        binding.ivFloat.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Reads mainDataEntity when tapped; initButton shows this button only after a home
                // response that carries a hover-button image.
                JumpHelper.jumpActivity(context, JumpHelper.JUMP_ICON, mainDataEntity.getResult().getIndexHoverButton().getBtype(), mainDataEntity.getResult().getIndexHoverButton().getParameterJump(), mainDataEntity.getResult().getIndexHoverButton().getIconName());
            }
        });
        binding.ivHeaderTwo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                JumpHelper.jumpActivity(context, JumpHelper.JUMP_ICON, mainDataEntity.getResult().getIndexTagInfo().getBtype(), mainDataEntity.getResult().getIndexTagInfo().getParameterJump(), mainDataEntity.getResult().getIndexTagInfo().getIconName());
            }
        });
        binding.tvShopDis.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Without a shop position there is nothing to show on the map, so the tap is
                // ignored.
                if (latLng == null) {
                    return;
                } else {
                    Intent intent = new Intent();
                    intent.putExtra("latLng", latLng);
                    intent.setClass(context, BaiduMapActivity.class);
                    startActivity(intent);
                }

            }
        });
    }

    public void initFloatButtonAnimal(int dicFlag) {
        // When the direction changes, any view Animation still attached to the button is cancelled
        // first.
        if (isFloatMoveDic != dicFlag&&binding.ivFloat.getAnimation() != null) {
            binding.ivFloat.getAnimation().cancel();
        }
        // Repeated scroll events in the same direction return here, so a running 300 ms slide is
        // not restarted on every callback.
        if (isFloatMoveDic == dicFlag) {
            return;
        }
        ObjectAnimator animal;
        if (dicFlag == 0) {
            animal = ObjectAnimator.ofFloat(binding.ivFloat, "translationX", 0);
            isFloatMoveDic = 0;
        } else {
            // The right offset is the dp_40 dimension converted to pixels for the current screen
            // density.
            float dis = getResources().getDimension(R.dimen.dp_40);

            animal = ObjectAnimator.ofFloat(binding.ivFloat, "translationX", dis);
            isFloatMoveDic = 1;
        }
        animal.setDuration(300);
        animal.start();
    }

    private void getHomeData() {
        Map<String, String> map = new HashMap<>();
        // The home request sends no parameters.
        HttpPost(ConstanUrl.homePageData, map, new UntilHttp.CallBack() {
            @Override
            public void onResponse(String date_url, String returnData) {
                // The payload's result object is dereferenced directly, so a reply without it
                // throws here; only the individual lists inside it are null-checked.
                mainDataEntity = new Gson().fromJson(returnData, MainDataEntity.class);

                modelList.clear();
                if (mainDataEntity.getResult().getBktj() != null) {
                    modelList.addAll(mainDataEntity.getResult().getBktj());
                }
                // The model adapter takes the list through setNewDatas while the icon and product
                // adapters use setNewData.
                modelAdapter.setNewDatas(modelList);

                iconList.clear();
                if (mainDataEntity.getResult().getIcon() != null) {
                    iconList.addAll(mainDataEntity.getResult().getIcon());
                }
                iconAdapter.setNewData(iconList);

                bannerList.clear();
                if (mainDataEntity.getResult().getBanner() != null) {
                    bannerList.addAll(mainDataEntity.getResult().getBanner());
                }
                // Banner and buttons are rebuilt before the product list is requested, so they
                // update even if that second request fails.
                initBanner();
                initButton();
                // The refresh indicator stays active until getProductList's reply or error ends
                // it, since a successful home reply does not call finishRefresh.
                getProductList();
            }

            @Override
            public void onError(String message, String code) {
                // An error on the first request ends the refresh here because the product list is
                // never requested.
                binding.swipe.finishRefresh();
                Toast(FormatUtils.getObject(message));
            }
        });
    }

    private void getDistance() {
        Map<String, String> map = new HashMap<>();
        // Uses the location service's last known position; getDistance is invoked from "LOCATION"
        // events.
        BDLocation bdLocation = MyApplication.getInstance().locationService.getLastKnownLocation();
        map.put("longitude", "" + bdLocation.getLongitude());
        map.put("latitude", "" + bdLocation.getLatitude());

        HttpPost(ConstanUrl.getDistance, map, new UntilHttp.CallBack() {
            @Override
            public void onResponse(String date_url, String returnData) {
                DistanceEntity distanceEntity = new Gson().fromJson(returnData, DistanceEntity.class);
                binding.viewLocation.setVisibility(View.VISIBLE);
                binding.tvShopName.setText(FormatUtils.getObject(distanceEntity.getResult().getBusinessName()));
                // latLng is the shop's position from the reply, not the user's.
                latLng = new LatLng(distanceEntity.getResult().getLatitude(), distanceEntity.getResult().getLongitude());
                BDLocation myLocation = MyApplication.getInstance().locationService.getLastKnownLocation();
                // DistanceUtil returns metres; example: 2345.6 m moved three decimal places left
                // gives 2.3456, which FormatUtils.getMoney formats before "km" is appended.
                BigDecimal dis = BigDecimal.valueOf(DistanceUtil.getDistance(latLng, new LatLng(myLocation.getLatitude(), myLocation.getLongitude())));
                binding.tvShopDis.setText("距离：" + FormatUtils.getMoney(dis.movePointLeft(3).doubleValue()) + "km");
            }

            @Override
            public void onError(String message, String date_url) {
                // On failure the location row is hidden and the counter is restored to 3, so the
                // next three "LOCATION" signals each retry.
                binding.viewLocation.setVisibility(View.GONE);
                latLng = null;
                countGetLocation = 3;
            }
        });
    }

    public void initButton() {
        // Each button is shown only when its data exists and has a non-empty image URL; otherwise
        // it is removed from layout with GONE.
        if (mainDataEntity.getResult().getIndexTagInfo() != null && !TextUtils.isEmpty(mainDataEntity.getResult().getIndexTagInfo().getIconImg())) {
            binding.ivHeaderTwo.setVisibility(View.VISIBLE);
            LoadImage(binding.ivHeaderTwo, mainDataEntity.getResult().getIndexTagInfo().getIconImg());
        } else {
            binding.ivHeaderTwo.setVisibility(View.GONE);
        }
        if (mainDataEntity.getResult().getIndexHoverButton() != null && !TextUtils.isEmpty(mainDataEntity.getResult().getIndexHoverButton().getIconImg())) {
            binding.ivFloat.setVisibility(View.VISIBLE);
            LoadImage(binding.ivFloat, mainDataEntity.getResult().getIndexHoverButton().getIconImg());
        } else {
            binding.ivFloat.setVisibility(View.GONE);
        }

    }

    private void getProductList() {
        Map<String, String> map = new HashMap<>();
        map.put("type", "1");
        HttpPost(ConstanUrl.otherProductList, map, new UntilHttp.CallBack() {
            @Override
            public void onResponse(String date_url, String returnData) {
                // Ending the refresh here closes the pull-to-refresh started by getHomeData's
                // chain.
                binding.swipe.finishRefresh();
                LikeProductListEntity productListEntity = new Gson().fromJson(returnData, LikeProductListEntity.class);

                modelList.clear();
                likeList.clear();
                if (productListEntity.getResult() != null) {
                    likeList.addAll(productListEntity.getResult());
                }
                // The whole recommendation section is hidden when the reply has no products.
                if (likeList.size() == 0) {
                    binding.viewLike.setVisibility(View.GONE);
                } else {
                    binding.viewLike.setVisibility(View.VISIBLE);
                }
                likeAdapter.setNewData(likeList);
            }

            @Override
            public void onError(String message, String code) {
                binding.swipe.finishRefresh();
                Toast(FormatUtils.getObject(message));
            }
        });
    }

    public void initBanner() {
        List<String> images = new ArrayList<>();
        for (int i = 0; i < bannerList.size(); i++) {
            images.add(bannerList.get(i).getImgUrl());
        }

        // The view tag marks that the banner has been configured; the first call sets the listener
        // and options and starts it, later calls only swap images.
        if (binding.bannerHeader.getTag() == null) {
            binding.bannerHeader.setOnBannerListener(new OnBannerListener() {
                @Override
                public void OnBannerClick(int position) {
                    // The listener indexes bannerList at tap time, so after an update it resolves
                    // positions against the refreshed list.
                    JumpHelper.jumpActivity(context, JumpHelper.JUMP_HOME_BANNER, bannerList.get(position).getBtype(), bannerList.get(position).getParameterJump(), bannerList.get(position).getCategoryName());
                }
            });
            binding.bannerHeader.setIndicatorGravity(BannerConfig.CENTER);
            //设置banner样式
            binding.bannerHeader.setBannerStyle(BannerConfig.CIRCLE_INDICATOR);
            //设置图片加载器
            binding.bannerHeader.setImageLoader(new GlideImageLoader());
            //设置图片集合
            binding.bannerHeader.setImages(images);
            //设置banner动画效果
            binding.bannerHeader.setBannerAnimation(Transformer.Default);
            //设置自动轮播
            binding.bannerHeader.isAutoPlay(true);
            //设置轮播时间
            binding.bannerHeader.setDelayTime(3600);
            //设置指示器位置（当banner模式中有指示器时）
            binding.bannerHeader.setIndicatorGravity(BannerConfig.CENTER);
            //banner设置方法全部调用完毕时最后调用
            binding.bannerHeader.start();
        } else {
            // Gives the already running banner the new image URLs built from the refreshed
            // bannerList.
            binding.bannerHeader.update(images);
        }
        // Any non-null tag selects the update path on the next call; the value 0 itself is not
        // read.
        binding.bannerHeader.setTag(0);
    }

    private void setBarColor() {
        // This runs on every scroll event, re-applying the same window flags each time.
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.KITKAT) {
            context.getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.LOLLIPOP) {
                Window window = context.getWindow();
                window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
                // Layout-fullscreen with layout-stable draws content behind the status bar while
                // keeping system insets stable; initTop's spacer fills that area.
                window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
                window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
                window.setStatusBarColor(Color.WHITE);
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Clearing latLng and restoring the counter makes the next three "LOCATION" signals
        // request the distance again after the screen returns.
        latLng = null;
        countGetLocation = 3;

    }

    public void setMessageNum() {
        // When logged in, the badge shows the stored unread count; otherwise it is reset to "0"
        // and hidden.
        if (UntilUser.isLogin(getActivity(), false)) {
            binding.tvMsgNum.setText(UntilUser.getInfo().getUserMessageNum() + "");
            // Counts of zero or below hide the badge even though the text was already set.
            if (UntilUser.getInfo().getUserMessageNum() <= 0) {
                binding.tvMsgNum.setVisibility(View.GONE);
            } else {
                binding.tvMsgNum.setVisibility(View.VISIBLE);
            }
        } else {
            binding.tvMsgNum.setText("0");
            binding.tvMsgNum.setVisibility(View.GONE);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onGetEventStatus(String signal) {
        // Signals are matched by substring, so any string containing "LOGIN" reloads the page and
        // badge.
        if (signal.contains("LOGIN")) {
            getHomeData();
            setMessageNum();
        } else if (signal.contains("LOCATION")) {
            // Example: after a reset the counter is 3, so signals one to three each request and
            // bring it to 0; from the fourth on, a request is sent only while latLng is still
            // null.
            if (countGetLocation == 0) {
                if (latLng == null) {
                    getDistance();
                }
            } else {
                countGetLocation--;
                getDistance();
            }
        }
    }
}
