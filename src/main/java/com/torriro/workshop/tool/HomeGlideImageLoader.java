/*
 * Banner image loader for home-page items: each item must be a HomePageBktjListVOListBean, or the
 * cast throws ClassCastException. Glide loads that item's thumbnail URL center-cropped into the
 * view, and an empty URL leaves the view unchanged.
 */
package com.torriro.workshop.tool;

import android.content.Context;
import android.text.TextUtils;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.torriro.workshop.entity.MainDataEntity;
import com.youth.banner.loader.ImageLoader;

public class HomeGlideImageLoader extends ImageLoader {
    @Override
    public void displayImage(Context context, Object path, ImageView imageView) {
        MainDataEntity.ResultBean.BktjBean.HomePageBktjListVOListBean bktjBean = (MainDataEntity.ResultBean.BktjBean.HomePageBktjListVOListBean) path;
        RequestOptions options = new RequestOptions();
        options.centerCrop();
        if (TextUtils.isEmpty(bktjBean.getThumbUrl()))return;
        Glide.with(context).load(bktjBean.getThumbUrl()).apply(options).into(imageView);
    }
}
