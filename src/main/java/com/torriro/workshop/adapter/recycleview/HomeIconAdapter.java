/*
 * Shows each home-page icon entry as an image cell, loading its icon URL into iv_icon of the
 * shared item_home_icon layout through ImageHelper. The same layout also backs the
 * business-product and user-tool adapters.
 */
package com.torriro.workshop.adapter.recycleview;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.torriro.workshop.R;
import com.torriro.workshop.entity.MainDataEntity;
import com.torriro.workshop.helper.ImageHelper;

import java.util.List;

public class HomeIconAdapter extends BaseQuickAdapter<MainDataEntity.ResultBean.HomePageIconBean, BaseViewHolder> {

    public HomeIconAdapter(List<MainDataEntity.ResultBean.HomePageIconBean> data) {
        super(R.layout.item_home_icon, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, MainDataEntity.ResultBean.HomePageIconBean item) {
        ImageHelper.loadImage(mContext,item.getIconImg(), (ImageView) helper.getView(R.id.iv_icon));
    }
}
