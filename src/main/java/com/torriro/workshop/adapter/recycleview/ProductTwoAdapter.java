/*
 * Binds product list entries to rows showing a price, a struck-through line price, a title, an
 * image and up to two tags. The image comes from the image URL when one is set, otherwise from the
 * product URL. Tag views are shown or hidden on every bind so recycled rows do not keep an earlier
 * item's tags.
 */
package com.torriro.workshop.adapter.recycleview;

import android.graphics.Paint;
import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.torriro.workshop.R;
import com.torriro.workshop.entity.ProductListEntity;
import com.torriro.workshop.helper.ImageHelper;
import com.torriro.workshop.helper.MoneyHelper;
import com.torriro.workshop.tool.FormatUtils;

import java.util.List;

public class ProductTwoAdapter extends BaseQuickAdapter<ProductListEntity, BaseViewHolder> {
    public ProductTwoAdapter(@Nullable List<ProductListEntity> data) {
        super(R.layout.item_product_two, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ProductListEntity item) {
        // The selling price is formatted by MoneyHelper and the line price by
        // FormatUtils.getObject. Both get a ￥ prefix.
        helper.setText(R.id.tv_price, "￥" + MoneyHelper.showMoney(item.getYhPrice()));
        helper.setText(R.id.tv_line_price, "￥" + FormatUtils.getObject(item.getUnderlinedPrice()));
        helper.setText(R.id.tv_title, FormatUtils.getObject(item.getTitle()));
        if (TextUtils.isEmpty(item.getImgUrl())) {
            ImageHelper.loadImage(mContext, item.getProductUrl(), (ImageView) helper.getView(R.id.iv_product));
        } else {
            ImageHelper.loadImage(mContext, item.getImgUrl(), (ImageView) helper.getView(R.id.iv_product));
        }
        TextView tvLinePrice = helper.getView(R.id.tv_line_price);
        // OR-ing the strike-through flag keeps the paint's other flags. Setting it again on a
        // reused view leaves the bit on.
        tvLinePrice.getPaint().setFlags(tvLinePrice.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
        // A null or empty tag list hides both tag views. With three or more tags, only the first
        // two are shown.
        if (item.getTags() == null || item.getTags().size() == 0) {
            helper.setVisible(R.id.tv_tag_1, false);
            helper.setVisible(R.id.tv_tag_2, false);
        } else if (item.getTags().size() == 1) {
            helper.setVisible(R.id.tv_tag_1, true);
            helper.setVisible(R.id.tv_tag_2, false);
            helper.setText(R.id.tv_tag_1, item.getTags().get(0));
        } else {
            helper.setVisible(R.id.tv_tag_1, true);
            helper.setVisible(R.id.tv_tag_2, true);
            helper.setText(R.id.tv_tag_1, item.getTags().get(0));
            helper.setText(R.id.tv_tag_2, item.getTags().get(1));
        }
    }
}
