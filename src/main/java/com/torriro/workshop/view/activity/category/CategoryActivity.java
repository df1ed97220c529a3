/*
 * Shows one category's products in a two-column grid with pull-to-refresh and load-more. Both
 * gestures end in getProductList, and the page field is the shared cursor: refresh resets it to 1,
 * each non-empty reply advances it, and an empty reply marks the end of data. autoRefresh at the
 * end of onCreate triggers the first load through the refresh listener.
 */
package com.torriro.workshop.view.activity.category;

import android.os.Bundle;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.GridLayoutManager;

import com.google.gson.Gson;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.torriro.workshop.R;
import com.torriro.workshop.adapter.recycleview.ProductTwoAdapter;
import com.torriro.workshop.constant.ConstanUrl;
import com.torriro.workshop.databinding.ActivityCategoryBinding;
import com.torriro.workshop.entity.LikeProductListEntity;
import com.torriro.workshop.entity.ProductListEntity;
import com.torriro.workshop.tool.FormatUtils;
import com.torriro.workshop.tool.base.UntilHttp;
import com.torriro.workshop.view.base.BaseActivity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 分类商品列表: the products of one category (extras categoryId, categoryName), ten a page.
 */
public class CategoryActivity extends BaseActivity {

    private ActivityCategoryBinding binding;
    private final List<ProductListEntity> list = new ArrayList<>();
    private ProductTwoAdapter adapter;
    private String categoryId;
    /**
     * Next page to request; it starts at 1 and advances only on a reply that brought items.
     */
    private int page = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_category);
        categoryId = getIntent().getStringExtra("categoryId");
        binding.titleBar.setOnLeftClickListener(v -> finish());
        binding.titleBar.setCenterText(FormatUtils.getObject(getIntent().getStringExtra("categoryName")));
        adapter = new ProductTwoAdapter(list);
        // Rows open CommodityDetailsActivity with the product id under the extra "id".
        adapter.setOnItemClickListener((a, view, position) ->
                StartActivity(CommodityDetailsActivity.class, "id", list.get(position).getProductId()));
        binding.rvList.setLayoutManager(new GridLayoutManager(this, 2));
        binding.rvList.setAdapter(adapter);
        binding.swipe.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                page = 1;
                getProductList();
            }
        });
        binding.swipe.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // Leaves page untouched, so it asks for the page after the last one loaded; after
                // the first load, page is 2.
                getProductList();
            }
        });
        binding.swipe.autoRefresh();
    }

    @Override
    public void setTag() {
        tag = "category";
    }

    private void getProductList() {
        Map<String, String> map = new HashMap<>();
        map.put("categoryId", categoryId);
        map.put("page", page + "");
        HttpPost(ConstanUrl.categoryProductList, map, new UntilHttp.CallBack() {
            @Override
            public void onResponse(String result, String wholeJson) {
                // Both are finished because the callback cannot tell which gesture started the
                // request.
                binding.swipe.finishRefresh();
                binding.swipe.finishLoadMore();
                LikeProductListEntity entity = new Gson().fromJson(wholeJson, LikeProductListEntity.class);
                // A page-1 reply replaces the list, so a refresh drops the old rows only once new
                // data arrives.
                if (page == 1) list.clear();
                if (entity.getResult() == null || entity.getResult().isEmpty()) {
                    // An empty or missing result stops load-more and leaves page unchanged.
                    binding.swipe.setNoMoreData(true);
                } else {
                    list.addAll(entity.getResult());
                    page++;
                    binding.swipe.setNoMoreData(false);
                }
                adapter.setNewData(list);
            }

            @Override
            public void onError(String message, String code) {
                // On error, page is unchanged, so the next gesture asks for the same page again.
                binding.swipe.finishRefresh();
                binding.swipe.finishLoadMore();
                Toast(message);
            }
        });
    }
}
