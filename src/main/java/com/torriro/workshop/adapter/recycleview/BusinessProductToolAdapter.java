/*
 * Shows each business product as an icon cell in the shared item_home_icon layout, loading the
 * product's picture URL into iv_icon through ImageHelper. No text or click handling is set here,
 * so any listener must be attached on the base adapter.
 */
package com.torriro.workshop.adapter.recycleview;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.torriro.workshop.R;
import com.torriro.workshop.entity.UserEntity;
import com.torriro.workshop.helper.ImageHelper;

import java.util.List;

public class BusinessProductToolAdapter extends BaseQuickAdapter<UserEntity.ResultBean.BusinessProductBean, BaseViewHolder> {

    public BusinessProductToolAdapter(List<UserEntity.ResultBean.BusinessProductBean> data) {
        super(R.layout.item_home_icon, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, UserEntity.ResultBean.BusinessProductBean item) {
        ImageHelper.loadImage(mContext,item.getPicUrl(), (ImageView) helper.getView(R.id.iv_icon));
    }
}
