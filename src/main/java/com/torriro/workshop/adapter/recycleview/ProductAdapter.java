/*
 * Binds product cards with a price, a struck-through list price, a title, a rounded image and up
 * to two tag labels. The image URL comes from getImgUrl, or from getProductUrl when that is empty,
 * and the image is drawn with a corner value of 15. When setNeedShowTopDivide(true) has been
 * called, only the first two positions show a top divider; otherwise every divider is hidden.
 */
package com.torriro.workshop.adapter.recycleview;

import android.graphics.Paint;
import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.torriro.workshop.R;
import com.torriro.workshop.entity.ProductListEntity;
import com.torriro.workshop.helper.ImageHelper;
import com.torriro.workshop.helper.MoneyHelper;
import com.torriro.workshop.tool.FormatUtils;

import java.util.List;

public class ProductAdapter extends BaseQuickAdapter<ProductListEntity, BaseViewHolder> {
    /**
     * The flag is read at bind time, so changing it affects only rows bound afterwards unless the
     * list is refreshed.
     */
    boolean needShowTopDivide;

    public void setNeedShowTopDivide(boolean needShowTopDivide) {
        this.needShowTopDivide = needShowTopDivide;
    }

    public ProductAdapter(List<ProductListEntity> data) {
        super(R.layout.item_product, data);
    }

    @Override
    protected void convert(BaseViewHolder holder, ProductListEntity item) {
        if (needShowTopDivide) {
            // Layout positions 0 and 1 show the divider and every later row hides it; both
            // branches are set so a recycled view loses a divider it showed before.
            if (holder.getLayoutPosition() == 0 || holder.getLayoutPosition() == 1) {
                holder.setVisible(R.id.iv_top_divide, true);
            } else {
                holder.setVisible(R.id.iv_top_divide, false);
            }
        } else {
            holder.setVisible(R.id.iv_top_divide, false);
        }
        holder.setText(R.id.tv_price, "￥" + MoneyHelper.showMoney(item.getYhPrice()));
        holder.setText(R.id.tv_line_price, "￥" + FormatUtils.getObject(item.getUnderlinedPrice()));
        holder.setText(R.id.tv_title, FormatUtils.getObject(item.getTitle()));
        if (TextUtils.isEmpty(item.getImgUrl())) {
            ImageHelper.loadImageWithRound(mContext,15, item.getProductUrl(), (ImageView) holder.getView(R.id.iv_product));
        } else {
            ImageHelper.loadImageWithRound(mContext,15, item.getImgUrl(), (ImageView) holder.getView(R.id.iv_product));
        }
        TextView textView = holder.getView(R.id.tv_line_price);
        textView.getPaint().setFlags(textView.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
        //标签
        if (item.getTags() == null || item.getTags().size() == 0) {
            holder.setVisible(R.id.tv_tag_1, false);
            holder.setVisible(R.id.tv_tag_2, false);
        } else if (item.getTags().size() == 1) {
            holder.setVisible(R.id.tv_tag_1, true);
            holder.setVisible(R.id.tv_tag_2, false);
            holder.setText(R.id.tv_tag_1, item.getTags().get(0));
        } else {
            holder.setVisible(R.id.tv_tag_1, true);
            holder.setVisible(R.id.tv_tag_2, true);
            holder.setText(R.id.tv_tag_1, item.getTags().get(0));
            holder.setText(R.id.tv_tag_2, item.getTags().get(1));
        }
    }
}
