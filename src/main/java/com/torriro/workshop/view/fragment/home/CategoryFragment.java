/*
 * Shows a two-pane category browser: a left list of top-level categories and a right list of
 * sub-categories for the selected one. Once the activity is created, the view is set up and the
 * left list is requested with id "0" and type "0". Its reply fills the list, checks the first
 * entry, shows that entry's banner and requests its sub-list with type "1". Tapping a left entry
 * moves the check mark, swaps the banner and requests that entry's sub-list the same way.
 * Pull-to-refresh reruns the whole chain starting from the left list.
 */
package com.torriro.workshop.view.fragment.home;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.torriro.workshop.R;
import com.torriro.workshop.adapter.recycleview.CategoryOneAdapter;
import com.torriro.workshop.adapter.recycleview.CategoryTwoAdapter;
import com.torriro.workshop.constant.ConstanUrl;
import com.torriro.workshop.databinding.FragmentCategoryBinding;
import com.torriro.workshop.entity.CategoryEntity;
import com.torriro.workshop.entity.CategoryResultEntity;
import com.torriro.workshop.tool.FormatUtils;
import com.torriro.workshop.tool.base.UntilHttp;
import com.torriro.workshop.tool.base.UntilScreen;
import com.torriro.workshop.view.activity.category.SearchProductActivity;
import com.torriro.workshop.view.base.BaseFragment;
import com.google.gson.Gson;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

/**
 * HttpPost, Toast and the context field passed to Glide are inherited, not declared here.
 */
public class CategoryFragment extends BaseFragment {

    private FragmentCategoryBinding binding;
    /**
     * The adapters are built around these same list objects, so responses clear and refill them
     * instead of assigning new lists.
     */
    private ArrayList<CategoryEntity> categoryOneList = new ArrayList<>();
    private ArrayList<CategoryEntity> categoryTwoList = new ArrayList<>();
    CategoryOneAdapter categoryOneAdapter;
    CategoryTwoAdapter categoryTwoAdapter;
    // The left category whose sub-list was asked for last; replies for any other are dropped.
    private String categoryTwoId;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned root to the
        // container itself.
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_category, container, false);
        return binding.getRoot();
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // initView must run before getCategoryOne, because the response callback uses
        // categoryOneAdapter and binding.swipe, which are only set up in initView.
        initView();
        getCategoryOne();
    }

    private void initView() {
        //设置有状态栏高度
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, UntilScreen.getStatusHeight());
        binding.viewTop.setLayoutParams(layoutParams);

        //设置刷新
        binding.swipe.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                getCategoryOne();
            }
        });
        //是否启用加载更多
        binding.swipe.setEnableLoadMore(false);
        //设置左边的列表
        categoryOneAdapter = new CategoryOneAdapter(categoryOneList);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        binding.rvOne.setLayoutManager(linearLayoutManager);//布局管理器
        binding.rvOne.setAdapter(categoryOneAdapter);
        binding.rvOne.setHasFixedSize(true);
        binding.rvOne.setNestedScrollingEnabled(false);

        //设置右边的列表
        categoryTwoAdapter = new CategoryTwoAdapter(getActivity(), categoryTwoList);
        linearLayoutManager = new LinearLayoutManager(getActivity());
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        binding.rvTwo.setLayoutManager(linearLayoutManager);//布局管理器
        binding.rvTwo.setAdapter(categoryTwoAdapter);
        binding.rvTwo.setHasFixedSize(true);
        binding.rvTwo.setNestedScrollingEnabled(false);

        //左边item的点击事件
        categoryOneAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Every entry's check flag is rewritten, and only the tapped position gets true.
                // For example, tapping position 2 of 4 unchecks entries 0, 1 and 3, checks entry
                // 2, and sends one sub-list request with entry 2's id.
                for (int i = 0; i < categoryOneList.size(); i++) {
                    if (i == position) {
                        categoryOneList.get(i).setCheck(true);
                        // A null or empty banner hides the image view, so the banner of the
                        // previously selected category does not stay on screen.
                        if (!TextUtils.isEmpty(categoryOneList.get(position).getBannerImg())) {
                            binding.ivFirstTitle.setVisibility(View.VISIBLE);
                            Glide.with(context).load(categoryOneList.get(position).getBannerImg()).into(binding.ivFirstTitle);
                        } else {
                            binding.ivFirstTitle.setVisibility(View.GONE);
                        }
                        getCategoryTwo(categoryOneList.get(i).getId());
                    } else {
                        categoryOneList.get(i).setCheck(false);
                    }
                    categoryOneAdapter.setNewData(categoryOneList);
                }
            }
        });
        //跳转搜索
        binding.viewSearch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getActivity(), SearchProductActivity.class);
                startActivity(intent);
            }
        });
    }
    //获取左边列表
    private void getCategoryOne() {
        Map<String, String> map = new HashMap<>();
        map.put("id", "0");
        map.put("type", "0");
        HttpPost(ConstanUrl.categoryList, map, new UntilHttp.CallBack() {
            @Override
            public void onResponse(String url, String Json) {
                // The refresh animation is stopped before parsing, so it ends whether or not the
                // result has rows.
                binding.swipe.finishRefresh();//结束刷新的动画
                categoryOneList.clear();
                Gson gson = new Gson();
                CategoryResultEntity categoryResultEntity = gson.fromJson(Json, CategoryResultEntity.class);
                // If the result is null or empty, the left list stays empty and no sub-list
                // request is sent.
                if (categoryResultEntity.getResult() != null && categoryResultEntity.getResult().size() > 0) {
                    categoryOneList.addAll(categoryResultEntity.getResult());
                }
                categoryOneAdapter.setNewData(categoryOneList);

                if (categoryOneList.size() > 0) {
                    // After every load, including a pull-to-refresh, the selection goes back to
                    // index 0 whatever entry was checked before.
                    categoryOneList.get(0).setCheck(true);
                    if (!TextUtils.isEmpty(categoryOneList.get(0).getBannerImg())) {
                        binding.ivFirstTitle.setVisibility(View.VISIBLE);
                        Glide.with(context).load(categoryOneList.get(0).getBannerImg()).into(binding.ivFirstTitle);
                    } else {
                        binding.ivFirstTitle.setVisibility(View.GONE);
                    }
                    getCategoryTwo(categoryOneList.get(0).getId());
                }
            }

            @Override
            public void onError(String message, String code) {
                binding.swipe.finishRefresh();//结束刷新的动画
                // On error the left list is not cleared, so the rows from the last successful load
                // stay visible.
                Toast(FormatUtils.getObject(message));
            }
        });
    }
    // 获取右边的CategoryList
    private void getCategoryTwo(String categoryId) {

        Map<String, String> map = new HashMap<>();
        map.put("id", categoryId);
        map.put("type", "1");
        // This is set before the request is sent so that the newest tap wins. If the user taps A
        // and then B, categoryTwoId becomes B before either reply arrives.
        categoryTwoId = categoryId;
        HttpPost(ConstanUrl.categoryList, map, new UntilHttp.CallBack() {
            @Override
            public void onResponse(String url, String Json) {
                // Continuing the example: if A's reply arrives after B was tapped, categoryId is A
                // while categoryTwoId is B, so the reply returns here without touching the right
                // list.
                if (!TextUtils.equals(categoryId, categoryTwoId)) return;
                categoryTwoList.clear();
                Gson gson = new Gson();
                CategoryResultEntity categoryResultEntity = gson.fromJson(Json, CategoryResultEntity.class);
                if (categoryResultEntity.getResult() != null && categoryResultEntity.getResult().size() > 0) {
                    categoryTwoList.addAll(categoryResultEntity.getResult());
                }
                categoryTwoAdapter.setNewDatas(categoryTwoList);
            }

            @Override
            public void onError(String message, String code) {
                // A failed sub-list request leaves the right list showing whatever it held before.
                Toast(FormatUtils.getObject(message));
            }
        });
    }
}
