/*
 * Binds each service entry of a product to a row that shows its title and content text, both
 * passed through FormatUtils.getObject before display.
 */
package com.torriro.workshop.adapter.recycleview;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.torriro.workshop.R;
import com.torriro.workshop.entity.CommodityDetailsEntity;
import com.torriro.workshop.tool.FormatUtils;

import java.util.List;

public class ProductServeAdapter extends BaseQuickAdapter<CommodityDetailsEntity.ResultBean.ProductServeListModel, BaseViewHolder> {
    public ProductServeAdapter(@Nullable List<CommodityDetailsEntity.ResultBean.ProductServeListModel> data) {
        super(R.layout.item_product_serve, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, CommodityDetailsEntity.ResultBean.ProductServeListModel item) {
       // The adapter keeps no state of its own, and every bind rewrites both text views, so
       // recycled rows do not keep an earlier entry's text.
       helper.setText(R.id.tv_title, FormatUtils.getObject(item.getTitle()));
       helper.setText(R.id.tv_content,FormatUtils.getObject(item.getContent()));
    }
}
