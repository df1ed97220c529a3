/*
 * Binds one upgrade record per row: order number, status text, payer name and mobile, amount and
 * creation time. It then shows or hides the two action buttons by status. Clicks on the row, the
 * two copy views and both buttons are registered as child clicks for whoever listens on the
 * adapter.
 */
package com.torriro.workshop.adapter.recycleview;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.torriro.workshop.R;
import com.torriro.workshop.entity.UserUpgradeListEntity;
import com.torriro.workshop.tool.FormatUtils;

import java.util.List;

/**
 * Upgrade records. status (as the backend keeps it): 0 待打款, 1 审核中, 2 已完成, 3 已驳回. A record
 * that is neither under review nor done can be deleted ("删除") and paid ("去打款", under review
 * "追加打款"); a done record has no buttons.
 */
public class UserUpgradeAdapter extends BaseQuickAdapter<UserUpgradeListEntity.ResultBean.RecordBean, BaseViewHolder> {
    /**
     * Indexed by status. A value outside 0..3 shows an empty status text instead of throwing.
     */
    private static final String[] STATUS = {"待打款", "审核中", "已完成", "已驳回"};
    /**
     * 0 labels the amount as an upgrade amount, and any other value labels it as 代缴.
     */
    private int type = 0;

    public UserUpgradeAdapter(List<UserUpgradeListEntity.ResultBean.RecordBean> data) {
        super(R.layout.item_upgrade_user_identify, data);
    }

    /**
     * Does not refresh rows already shown; convert reads type only when a row is next bound.
     */
    public void setType(int type) {
        this.type = type;
    }

    @Override
    protected void convert(BaseViewHolder helper, UserUpgradeListEntity.ResultBean.RecordBean item) {
        int status = item.getStatus();
        helper.setText(R.id.tv_order_number, "单号：" + FormatUtils.getObject(item.getMemo()));
        helper.setText(R.id.tv_status, status >= 0 && status < STATUS.length ? STATUS[status] : "");
        helper.setText(R.id.tv_user, FormatUtils.getObject(item.getPzName()) + "(" + FormatUtils.getObject(item.getPzMobile()) + ")");
        // getMoney formats pzMoney; only the prefix depends on type.
        helper.setText(R.id.tv_money, (type == 0 ? "升级金额：￥" : "代缴金额：￥") + FormatUtils.getMoney(item.getPzMoney()));
        helper.setText(R.id.tv_time, FormatUtils.getObject(item.getCreateDateTime()));
        helper.setText(R.id.tv_main_operate, "删除");
        helper.getView(R.id.tv_main_operate).setVisibility(status == 0 || status == 3 ? View.VISIBLE : View.GONE);
        helper.setText(R.id.tv_child_operate, status == 1 ? "追加打款" : "去打款");
        helper.getView(R.id.tv_child_operate).setVisibility(status == 2 ? View.GONE : View.VISIBLE);
        helper.addOnClickListener(R.id.view_main);
        helper.addOnClickListener(R.id.tv_copy);
        helper.addOnClickListener(R.id.tv_main_operate);
        helper.addOnClickListener(R.id.tv_child_operate);
        helper.addOnClickListener(R.id.tv_user_copy);
    }
}
