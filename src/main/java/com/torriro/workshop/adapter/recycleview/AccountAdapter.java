/*
 * Binds each account entry into an item_account row. The base quick adapter calls convert for each
 * row it shows: the avatar URL is loaded into iv_head through ImageHelper, and the real name and
 * mobile number are set as plain text.
 */
package com.torriro.workshop.adapter.recycleview;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.torriro.workshop.R;
import com.torriro.workshop.entity.AccountListEntity;
import com.torriro.workshop.helper.ImageHelper;

import java.util.List;

public class AccountAdapter extends BaseQuickAdapter<AccountListEntity.ResultBean, BaseViewHolder> {

    public AccountAdapter(List<AccountListEntity.ResultBean> data) {
        super(R.layout.item_account, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, AccountListEntity.ResultBean item) {
        ImageHelper.loadImage(mContext,item.getAvatarImg(), (ImageView) helper.getView(R.id.iv_head));
        helper.setText(R.id.tv_name,item.getRealname());
        helper.setText(R.id.tv_mobile,item.getMobile());
    }
}
