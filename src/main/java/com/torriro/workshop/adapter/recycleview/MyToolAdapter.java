/*
 * Shows each user tool as an icon cell, loading its tool image URL into iv_icon of the shared
 * item_home_icon layout through ImageHelper. It sets no text and no click handling.
 */
package com.torriro.workshop.adapter.recycleview;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.torriro.workshop.R;
import com.torriro.workshop.entity.UserEntity;
import com.torriro.workshop.helper.ImageHelper;

import java.util.List;

public class MyToolAdapter extends BaseQuickAdapter<UserEntity.ResultBean.UserToolBean, BaseViewHolder> {

    public MyToolAdapter(List<UserEntity.ResultBean.UserToolBean> data) {
        super(R.layout.item_home_icon, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, UserEntity.ResultBean.UserToolBean item) {
        ImageHelper.loadImage(mContext,item.getToolImgUrl(), (ImageView) helper.getView(R.id.iv_icon));
    }
}
