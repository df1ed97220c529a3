/*
 * Fills a product card for each entry of a home-page section. It shows the price formatted by
 * MoneyHelper.showMoney, a struck-through list price formatted by FormatUtils.getMoney, the
 * product name and a thumbnail loaded through ImageHelper. Both prices are prefixed with a yuan
 * sign.
 */
package com.torriro.workshop.adapter.recycleview;

import android.graphics.Paint;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.torriro.workshop.R;
import com.torriro.workshop.entity.MainDataEntity;
import com.torriro.workshop.helper.ImageHelper;
import com.torriro.workshop.helper.MoneyHelper;
import com.torriro.workshop.tool.FormatUtils;

import java.util.List;

public class HomeModelProductListChildAdapter extends BaseQuickAdapter<MainDataEntity.ResultBean.BktjBean.HomePageBktjListVOListBean, BaseViewHolder> {

    public HomeModelProductListChildAdapter(List<MainDataEntity.ResultBean.BktjBean.HomePageBktjListVOListBean> data) {
        super(R.layout.item_home_model_product_child, data);
    }

    @Override
    protected void convert(BaseViewHolder holder, MainDataEntity.ResultBean.BktjBean.HomePageBktjListVOListBean item) {
        holder.setText(R.id.tv_price, "￥" + MoneyHelper.showMoney(item.getYhPrice()));
        // The list price comes from getUnderlinedPrice and goes through FormatUtils.getMoney,
        // unlike the main price, which is formatted by MoneyHelper.
        holder.setText(R.id.tv_line_price, "￥" + FormatUtils.getMoney(item.getUnderlinedPrice()));
        TextView textView = holder.getView(R.id.tv_line_price);
        // Strike-through is added to the paint's other flags (such as anti-aliasing), which stay.
        textView.getPaint().setFlags(textView.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
        holder.setText(R.id.tv_title, FormatUtils.getObject(item.getProductName()));
        ImageHelper.loadImage(mContext,item.getThumbUrl(), (ImageView) holder.getView(R.id.iv_product));
    }
}
