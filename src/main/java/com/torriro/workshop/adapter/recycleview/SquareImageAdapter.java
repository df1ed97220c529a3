/*
 * Binds one post image per grid cell, loading its URL through ImageHelper. SquareAdapter creates
 * it for each post's picture grid and reads its data back when an image is tapped.
 */
package com.torriro.workshop.adapter.recycleview;

import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.torriro.workshop.R;
import com.torriro.workshop.entity.SquareEntity;
import com.torriro.workshop.helper.ImageHelper;

import java.util.List;

public class SquareImageAdapter extends BaseQuickAdapter<SquareEntity.ResultBean.FriendContentDetailsBean, BaseViewHolder> {
    public SquareImageAdapter(@Nullable List<SquareEntity.ResultBean.FriendContentDetailsBean> data) {
        super(R.layout.item_square_image, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, SquareEntity.ResultBean.FriendContentDetailsBean item) {
        // Each bind loads the cell's image from the current item's URL.
        ImageHelper.loadImage(mContext,item.getImgUrl(), (ImageView) helper.getView(R.id.iv_image));
    }
}
