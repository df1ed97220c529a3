/*
 * Binds each product detail image row. It loads the image URL with Glide at its original size and,
 * once the image is ready, resizes the row's image view so its height keeps the picture's
 * proportions at full screen width. Rows without a URL cancel any load still tied to the view and
 * show a fixed placeholder instead.
 */
package com.torriro.workshop.adapter.recycleview;

import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.DrawableImageViewTarget;
import com.bumptech.glide.request.target.Target;
import com.bumptech.glide.request.transition.Transition;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.torriro.workshop.R;
import com.torriro.workshop.entity.CommodityDetailsEntity;
import com.torriro.workshop.tool.base.UntilScreen;

import java.util.List;

/**
 * Description:商品详情图片
 */
public class ProductImageAdapter extends BaseQuickAdapter<CommodityDetailsEntity.ResultBean.ProductImgListModel, BaseViewHolder> {
    public ProductImageAdapter(@Nullable List<CommodityDetailsEntity.ResultBean.ProductImgListModel> data) {
        super(R.layout.item_product_image, data);
    }

    @Override
    protected void convert(final BaseViewHolder helper, CommodityDetailsEntity.ResultBean.ProductImgListModel item) {
        if (!TextUtils.isEmpty(item.getImgUrl())) {
            // The target is tied to the row's view, so binding the row again cancels a load still
            // pending for its earlier item. SIZE_ORIGINAL keeps the full image.
            Glide.with(mContext).load(item.getImgUrl()).override(Target.SIZE_ORIGINAL).into(new DrawableImageViewTarget(helper.getView(R.id.iv_image)) {
                @Override
                public void onResourceReady(Drawable resource, Transition<? super Drawable> transition) {
                    // Height is scaled in integer math, multiplying before dividing so precision
                    // is not lost. For example, a 750×1500 image on a 1080-pixel-wide screen gets
                    // 1500 × 1080 / 750 = 2160.
                    int  screenWidth = UntilScreen.getScreenWidth();
                    // 获取图片的宽度
                    int bitmapWidth = resource.getIntrinsicWidth();
                    // 获取图片的高度
                    int  bitmapHeight = resource.getIntrinsicHeight();
                    //按屏幕宽度算出原始图片在设置后的高度
                    int heightInt = (bitmapHeight * screenWidth) / bitmapWidth;
                    ImageView ivImage = helper.getView(R.id.iv_image);
                    // FIT_XY stretches the drawable to the computed box, which already has the
                    // image's proportions, so the picture is not distorted.
                    ivImage.setScaleType(ImageView.ScaleType.FIT_XY);
                    // The cast needs the image view to sit in a LinearLayout. A view with no
                    // params yet gets new ones at match-parent width.
                    LinearLayout.LayoutParams linearParams = (LinearLayout.LayoutParams) ivImage.getLayoutParams();
                    if (linearParams == null) {
                        linearParams = new LinearLayout.LayoutParams(
                                ViewGroup.LayoutParams.MATCH_PARENT, heightInt);
                    } else {
                        linearParams.height = heightInt;
                    }
                    ivImage.setLayoutParams(linearParams);
                    helper.setImageDrawable(R.id.iv_image, resource);
                }
            });
        }else{
            // Clearing first stops an earlier item's load from landing on this reused view after
            // the placeholder is set.
            Glide.with(mContext).clear(helper.<ImageView>getView(R.id.iv_image));
            helper.setImageResource(R.id.iv_image,R.mipmap.detail_bj);
        }

    }
}
