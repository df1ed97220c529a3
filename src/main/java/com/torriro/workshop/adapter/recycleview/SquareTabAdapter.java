/*
 * Shows each tab entry's name and colors both the text and the iv_select indicator by the entry's
 * isSelelct flag.
 */
package com.torriro.workshop.adapter.recycleview;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.torriro.workshop.R;
import com.torriro.workshop.entity.SquareTabEntity;

import java.util.List;

public class SquareTabAdapter extends BaseQuickAdapter<SquareTabEntity.ResultBean.FriendVOSBean, BaseViewHolder> {
    public SquareTabAdapter(@Nullable List<SquareTabEntity.ResultBean.FriendVOSBean> data) {
        super(R.layout.item_square_tab, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, SquareTabEntity.ResultBean.FriendVOSBean item) {
        helper.setText(R.id.tv_tab, item.getName());
        // Selected tabs use gold for the text and indicator, and other tabs use dark grey. Both
        // branches set both colors, so a recycled row does not keep the previous tab's state.
        if (item.isSelelct()) {
            helper.setTextColor(R.id.tv_tab, 0xFFA28733);
            helper.setBackgroundColor(R.id.iv_select,0xFFA28733);
        } else {
            helper.setTextColor(R.id.tv_tab, 0xFF333333);
            helper.setBackgroundColor(R.id.iv_select,0xFF333333);
        }
    }
}
