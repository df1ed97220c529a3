/*
 * Shows each date entry's name and styles it by its isSelelct flag: gold text on a light gold
 * background when selected, and grey text on a light grey background otherwise.
 */
package com.torriro.workshop.adapter.recycleview;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.torriro.workshop.R;
import com.torriro.workshop.entity.SquareTabEntity;

import java.util.List;

public class SquareDateAdapter extends BaseQuickAdapter<SquareTabEntity.ResultBean.FriendVOSBean, BaseViewHolder> {
    public SquareDateAdapter(@Nullable List<SquareTabEntity.ResultBean.FriendVOSBean> data) {
        super(R.layout.item_date, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, SquareTabEntity.ResultBean.FriendVOSBean item) {
        helper.setText(R.id.tv_date_time, item.getName());
        if (item.isSelelct()) {
            // The background uses the same gold at 0x33 alpha, about one fifth opacity. Both
            // colors are set in each branch so recycled rows lose their old styling.
            helper.setTextColor(R.id.tv_date_time, 0xFFA28733);
            helper.setBackgroundColor(R.id.tv_date_time, 0x33A28733);
        } else {
            helper.setTextColor(R.id.tv_date_time, 0xFF666666);
            helper.setBackgroundColor(R.id.tv_date_time, 0xFFF5F5F5);
        }
    }
}
