/*
 * Lists search keyword suggestions, one row per result, showing each result's suggestion text with
 * no extra formatting.
 */
package com.torriro.workshop.adapter.recycleview;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.torriro.workshop.R;
import com.torriro.workshop.entity.SearchWordsEntity;

import java.util.List;

/**
 * Description:搜索关键字提示
 */
public class SearchKeyWordAdapter extends BaseQuickAdapter<SearchWordsEntity.ResultBean, BaseViewHolder> {
    public SearchKeyWordAdapter(@Nullable List<SearchWordsEntity.ResultBean> data) {
        super(R.layout.item_search_key_word, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, SearchWordsEntity.ResultBean item) {
        // Nothing else in the row changes, so the text is the only per-item state a recycled row
        // must reset.
        helper.setText(R.id.tv_content, item.getSuggestion());
    }
}
