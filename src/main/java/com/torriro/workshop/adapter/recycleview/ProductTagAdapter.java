/*
 * Shows each product tag string in its own row, with the string passed through
 * FormatUtils.getObject before display.
 */
package com.torriro.workshop.adapter.recycleview;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.torriro.workshop.R;
import com.torriro.workshop.tool.FormatUtils;

import java.util.List;

public class ProductTagAdapter extends BaseQuickAdapter<String, BaseViewHolder> {
    public ProductTagAdapter(@Nullable List<String> data) {
        super(R.layout.item_product_tag, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
       // Each bind sets the text anew, so a reused row shows its current tag.
       helper.setText(R.id.tv_tag_content, FormatUtils.getObject(item));
    }

}
