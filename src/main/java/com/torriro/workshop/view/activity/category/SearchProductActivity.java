/*
 * Runs a product search with live suggestions. Typing calls getWords for each changed, non-empty
 * text, and the suggestion list replaces the results while it has entries. Choosing a suggestion,
 * the search button and the keyboard's search action all go through search(), which fixes keyword,
 * hides the suggestions and loads page 1. keyword and page are the shared state: paging follows
 * the same rules as the category list, and replies whose text or keyword no longer match the
 * current one are ignored.
 */
package com.torriro.workshop.view.activity.category;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.inputmethod.EditorInfo;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.google.gson.Gson;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.torriro.workshop.R;
import com.torriro.workshop.adapter.recycleview.ProductTwoAdapter;
import com.torriro.workshop.adapter.recycleview.SearchKeyWordAdapter;
import com.torriro.workshop.constant.ConstanUrl;
import com.torriro.workshop.databinding.ActivitySearchProductBinding;
import com.torriro.workshop.entity.LikeProductListEntity;
import com.torriro.workshop.entity.ProductListEntity;
import com.torriro.workshop.entity.SearchWordsEntity;
import com.torriro.workshop.tool.InputMethodUtils;
import com.torriro.workshop.tool.base.UntilHttp;
import com.torriro.workshop.view.base.BaseActivity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 搜索商品: suggestions while typing, then the matching products ten a page. The extra
 * searchKey (from the H5 "search" page) fills the field and searches at once.
 */
public class SearchProductActivity extends BaseActivity {

    private ActivitySearchProductBinding binding;
    private final List<ProductListEntity> list = new ArrayList<>();
    /**
     * Suggestions from the last accepted getWords reply; the list is cleared and refilled on each.
     */
    private final List<SearchWordsEntity.ResultBean> words = new ArrayList<>();
    private ProductTwoAdapter productAdapter;
    private SearchKeyWordAdapter wordAdapter;
    // The keyword of the shown results; typing it again asks for no suggestions.
    private String keyword = "";
    private int page = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_search_product);
        binding.titleBar.setOnLeftClickListener(v -> finish());
        binding.titleBar.setCenterText("搜索");
        initView();
        String searchKey = getIntent().getStringExtra("searchKey");
        // initView runs first because search() uses the bindings and adapters it sets up. A padded
        // extra such as " tea " is searched as "tea".
        if (!TextUtils.isEmpty(searchKey)) search(searchKey.trim());
    }

    @Override
    public void setTag() {
        tag = "searchProduct";
    }

    private void initView() {
        wordAdapter = new SearchKeyWordAdapter(words);
        // Picking a suggestion searches it directly and writes it into the field.
        wordAdapter.setOnItemClickListener((a, view, position) -> search(words.get(position).getSuggestion()));
        binding.rvWords.setLayoutManager(new LinearLayoutManager(this));
        binding.rvWords.setAdapter(wordAdapter);

        productAdapter = new ProductTwoAdapter(list);
        productAdapter.setOnItemClickListener((a, view, position) ->
                StartActivity(CommodityDetailsActivity.class, "id", list.get(position).getProductId()));
        binding.rvList.setLayoutManager(new GridLayoutManager(this, 2));
        binding.rvList.setAdapter(productAdapter);
        binding.swipe.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Before any search there is nothing to reload, so the pull just ends.
                if (TextUtils.isEmpty(keyword)) {
                    binding.swipe.finishRefresh();
                    return;
                }
                page = 1;
                getProductList();
            }
        });
        binding.swipe.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // Load-more keeps page and keyword as they are, fetching the next page of the
                // current search.
                getProductList();
            }
        });

        binding.tvSearch.setOnClickListener(v -> search(binding.etSearch.getText().toString().trim()));
        binding.etSearch.setOnEditorActionListener((v, actionId, event) -> {
            if (actionId != EditorInfo.IME_ACTION_SEARCH) return false;
            search(binding.etSearch.getText().toString().trim());
            return true;
        });
        binding.etSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                String word = s.toString().trim();
                // Clearing the field also switches back to the results view without making a
                // request.
                if (word.isEmpty() || word.equals(keyword)) {
                    showWords(false);
                } else {
                    getWords(word);
                }
            }
        });
    }

    private void search(String word) {
        if (TextUtils.isEmpty(word)) {
            Toast("请输入搜索内容");
            return;
        }
        // keyword is set before setText, so the text watcher, which fires on that change, sees the
        // keyword and asks for no suggestions.
        keyword = word;
        // The field is rewritten only when it differs, so a search started from the field keeps
        // the cursor where the user left it.
        if (!word.equals(binding.etSearch.getText().toString().trim())) {
            binding.etSearch.setText(word);
            binding.etSearch.setSelection(word.length());
        }
        showWords(false);
        InputMethodUtils.closeSoftKeyboard(this);
        // A new search always restarts paging, and the page-1 reply then replaces the old rows.
        page = 1;
        getProductList();
    }

    /**
     * Suggestions and results share the same space, and exactly one of the two is visible.
     */
    private void showWords(boolean show) {
        binding.rvWords.setVisibility(show ? View.VISIBLE : View.GONE);
        binding.swipe.setVisibility(show ? View.GONE : View.VISIBLE);
    }

    private void getWords(String word) {
        Map<String, String> map = new HashMap<>();
        map.put("keyword", word);
        HttpPost(ConstanUrl.searchWords, map, new UntilHttp.CallBack() {
            @Override
            public void onResponse(String result, String wholeJson) {
                // A reply for text that has since changed, or been searched, is dropped.
                if (!word.equals(binding.etSearch.getText().toString().trim()) || word.equals(keyword)) return;
                SearchWordsEntity entity = new Gson().fromJson(wholeJson, SearchWordsEntity.class);
                words.clear();
                if (entity.getResult() != null) words.addAll(entity.getResult());
                wordAdapter.setNewData(words);
                // An empty suggestion list falls back to showing the results.
                showWords(!words.isEmpty());
            }

            // Failures are ignored without a message; words and the visible view stay as they
            // were.
            @Override
            public void onError(String message, String code) {
            }
        });
    }

    private void getProductList() {
        // The keyword is captured for each request so that a reply for an older search is dropped.
        // For example, after searching "tea" and then "milk", a late "tea" reply changes nothing.
        String key = keyword;
        Map<String, String> map = new HashMap<>();
        map.put("keyword", key);
        map.put("page", page + "");
        HttpPost(ConstanUrl.searchProduct, map, new UntilHttp.CallBack() {
            @Override
            public void onResponse(String result, String wholeJson) {
                // A dropped reply also leaves the refresh and load-more indicators to the newer
                // request.
                if (!key.equals(keyword)) return;
                binding.swipe.finishRefresh();
                binding.swipe.finishLoadMore();
                LikeProductListEntity entity = new Gson().fromJson(wholeJson, LikeProductListEntity.class);
                // Page 1 replaces the list, a non-empty page appends and advances page, and an
                // empty page ends load-more.
                if (page == 1) list.clear();
                if (entity.getResult() == null || entity.getResult().isEmpty()) {
                    binding.swipe.setNoMoreData(true);
                } else {
                    list.addAll(entity.getResult());
                    page++;
                    binding.swipe.setNoMoreData(false);
                }
                productAdapter.setNewData(list);
                // The notice fires whenever the whole list is empty after a reply, including an
                // empty page 1.
                if (list.isEmpty()) Toast("没有找到相关商品");
            }

            @Override
            public void onError(String message, String code) {
                if (!key.equals(keyword)) return;
                binding.swipe.finishRefresh();
                binding.swipe.finishLoadMore();
                Toast(message);
            }
        });
    }
}
