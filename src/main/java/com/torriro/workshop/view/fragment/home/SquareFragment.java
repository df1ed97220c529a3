/*
 * Shows a social square page: a header banner over a tab strip, and a pager with one
 * SquareDetailFragment per category returned by friendIndex. getHomeData fetches the data, fills
 * the banner and calls initTab, which rebuilds the pages while keeping one adapter.
 * Pull-to-refresh and the LOGIN bus event call getHomeData again. Load-more is passed to the page
 * on screen, and the layout's load state is ended by that page or by the SQUARE_LOAD_FINISH event.
 */
package com.torriro.workshop.view.fragment.home;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;

import com.torriro.workshop.R;
import com.torriro.workshop.adapter.viewpager.NewMainViewPagerAdapter;
import com.torriro.workshop.constant.ConstanUrl;
import com.torriro.workshop.databinding.FragmentSquareBinding;
import com.torriro.workshop.entity.SquareTabEntity;
import com.torriro.workshop.helper.ImageHelper;
import com.torriro.workshop.helper.JumpHelper;
import com.torriro.workshop.tool.FormatUtils;
import com.torriro.workshop.tool.base.UntilHttp;
import com.torriro.workshop.tool.base.UntilScreen;
import com.torriro.workshop.view.base.BaseFragment;
import com.torriro.workshop.view.custom.MyBanner;
import com.torriro.workshop.view.fragment.SquareDetailFragment;
import com.google.gson.Gson;
import com.scwang.smartrefresh.layout.api.RefreshFooter;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.SimpleMultiPurposeListener;

import java.util.ArrayList;
import java.util.HashMap;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class SquareFragment extends BaseFragment {

    public FragmentSquareBinding binding;
    /**
     * Holds the last parsed response. initTab reads its categories after each fetch.
     */
    SquareTabEntity squareTabEntity;
    NewMainViewPagerAdapter viewPagerAdapter;
    /**
     * Titles and pages are kept at matching indexes. initTab clears and refills these same list
     * objects on every rebuild.
     */
    private ArrayList<String> titls = new ArrayList<>();
    private ArrayList<Fragment> fragments = new ArrayList<>();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_square, container, false);
        return binding.getRoot();
    }


    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The views and listeners are set up before the first fetch, because the response handler
        // writes to the banner and the pager.
        initTop();
        initView();
        getHomeData();
    }


    public void initTop() {
        LinearLayout.LayoutParams ll = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, UntilScreen.getStatusHeight());
        binding.viewTop.setLayoutParams(ll);
    }

    private void initView() {
        // The footer takes no height of its own. Its drag offset is passed instead to
        // scrollerLayout's sticky offset by the listener below.
        binding.refreshLayout.setFooterHeight(0);
        binding.refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // With no pages the load is finished at once. Otherwise the visible page gets the
                // refresh layout and loads its own next batch.
                if (fragments.size() > 0) {
                    SquareDetailFragment fragment = (SquareDetailFragment) viewPagerAdapter.getItem(binding.viewPager.getCurrentItem());
                    fragment.onLoadMore(binding.refreshLayout);
                } else {
                    binding.refreshLayout.finishLoadMore();
                }
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                getHomeData();
            }
        });
        binding.refreshLayout.setOnMultiPurposeListener(new SimpleMultiPurposeListener() {
            @Override
            public void onFooterMoving(RefreshFooter footer, boolean isDragging, float percent, int offset, int footerHeight, int extendHeight) {
                binding.scrollerLayout.setStickyOffset(offset);
            }
        });

        binding.viewSearch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });


        // Banner items arrive as FriendBannerBean objects, and only their image URL is used to
        // draw them.
        binding.bannerHeader.setImageLoadCallback(new MyBanner.ImageLoadCallback() {
            @Override
            public void loadViewWithData(View item, Object data) {
                ImageHelper.loadImage(context, ((SquareTabEntity.ResultBean.FriendBannerBean) data).getImgUrl(), (ImageView) item);
            }
        });

        // A banner tap passes its type, jump parameter and name to JumpHelper under
        // JUMP_HOME_BANNER.
        binding.bannerHeader.setOnBannerClickListener(new MyBanner.OnBannerClickListener() {
            @Override
            public void onClick(View view, Object data, int position) {
                SquareTabEntity.ResultBean.FriendBannerBean bean = (SquareTabEntity.ResultBean.FriendBannerBean) data;
                JumpHelper.jumpActivity(context, JumpHelper.JUMP_HOME_BANNER, bean.getBtype(), bean.getParameterJump(), bean.getBannerName());
            }
        });
    }


    /**
     * Posts an empty parameter map to friendIndex. On failure it stops the spinner and shows the
     * error text through FormatUtils.
     */
    private void getHomeData() {
        HashMap<String, String> map = new HashMap<>();
        HttpPost(ConstanUrl.friendIndex, map, new UntilHttp.CallBack() {
            @Override
            public void onResponse(String code, String response) {
                binding.refreshLayout.finishRefresh();
                squareTabEntity = new Gson().fromJson(response, SquareTabEntity.class);
                // The banner is hidden when the result is missing or has no banner entries.
                // Otherwise it is shown and given the new list.
                if (squareTabEntity.getResult() == null || squareTabEntity.getResult().getFriendBanner() == null || squareTabEntity.getResult().getFriendBanner().size() == 0) {
                    binding.bannerHeader.setVisibility(View.GONE);
                } else {
                    binding.bannerHeader.setVisibility(View.VISIBLE);
                    binding.bannerHeader.updateList((ArrayList<SquareTabEntity.ResultBean.FriendBannerBean>) squareTabEntity.getResult().getFriendBanner());
                }
                // Tabs are rebuilt even when the banner is hidden, so a result with no categories
                // clears the pager.
                initTab();
            }

            @Override
            public void onError(String message, String code) {
                binding.refreshLayout.finishRefresh();
                Toast(FormatUtils.getObject(message));
            }
        });
    }


    /**
     * Builds one SquareDetailFragment per category, from its id and its child list, with the
     * category name as the title.
     */
    public void initTab() {
        fragments.clear();
        titls.clear();
        if (squareTabEntity != null && squareTabEntity.getResult() != null && squareTabEntity.getResult().getFriendVOS() != null) {
            for (int i = 0; i < squareTabEntity.getResult().getFriendVOS().size(); i++) {
                fragments.add(SquareDetailFragment.newInstance(squareTabEntity.getResult().getFriendVOS().get(i).getId(), (ArrayList<SquareTabEntity.ResultBean.FriendVOSBean>) squareTabEntity.getResult().getFriendVOS().get(i).getFriendChildVOS()));
                titls.add(squareTabEntity.getResult().getFriendVOS().get(i).getName());

            }
        }

        // The first call creates the adapter and links the pager and the tab strip. Later calls
        // reuse them and just announce the new lists.
        if (viewPagerAdapter == null) {
            viewPagerAdapter = new NewMainViewPagerAdapter(getChildFragmentManager());
            viewPagerAdapter.setData(fragments, titls);
            binding.viewPager.setAdapter(viewPagerAdapter);
            // Keeps up to three pages on each side of the current one alive while swiping.
            binding.viewPager.setOffscreenPageLimit(3);
            binding.tabLayout.setViewPager(binding.viewPager);
        } else {
            viewPagerAdapter.setData(fragments, titls);
            viewPagerAdapter.notifyDataSetChanged();
            binding.tabLayout.notifyDataSetChanged();
        }

        // After every rebuild the pager returns to the first tab, if one exists.
        if (fragments.size() > 0) {
            binding.viewPager.setCurrentItem(0);
        }
    }

    /**
     * Delivered on the main thread. A LOGIN event refetches the page, and SQUARE_LOAD_FINISH ends
     * a load started by onLoadMore.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onGetEventStatus(String msg) {
        if (msg.equals("LOGIN")) {
            getHomeData();
        } else if (msg.equals("SQUARE_LOAD_FINISH")) {
            binding.refreshLayout.finishLoadMore();
        }
    }
}
