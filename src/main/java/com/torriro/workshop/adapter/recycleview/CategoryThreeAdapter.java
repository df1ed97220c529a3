/*
 * Fills each third-level category cell in item_category_three with its name, passed through
 * FormatUtils.getObject, and its image loaded into iv_pic. CategoryTwoAdapter nests it inside each
 * of its rows as a three-column grid and handles its clicks.
 */
package com.torriro.workshop.adapter.recycleview;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.torriro.workshop.R;
import com.torriro.workshop.entity.CategoryEntity;
import com.torriro.workshop.helper.ImageHelper;
import com.torriro.workshop.tool.FormatUtils;

import java.util.List;

public class CategoryThreeAdapter extends BaseQuickAdapter<CategoryEntity, BaseViewHolder> {

    public CategoryThreeAdapter(List<CategoryEntity> data) {
        super(R.layout.item_category_three, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, CategoryEntity item) {
        helper.setText(R.id.tv_name, FormatUtils.getObject(item.getName()));
        ImageHelper.loadImage(mContext,item.getImg(), (ImageView) helper.getView(R.id.iv_pic));
    }
}
