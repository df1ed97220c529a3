/*
 * Loads remote images into ImageView instances with Glide, either plainly with a shared
 * placeholder and error image, or cropped to fill and rounded with a corner radius given in dp.
 * Both methods return without doing anything when the view or context is null or the url is empty,
 * and both record the requested url on the view before starting the load.
 */
package com.torriro.workshop.helper;

import android.content.Context;
import android.text.TextUtils;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.torriro.workshop.R;
import com.torriro.workshop.tool.base.UntilScreen;

/**
 * 图片加载工具类
 *
 */

public class ImageHelper {

    /**
     * 加载图片
     *
     * @param context   上下文
     * @param url       图片url
     * @param imageView 加载到的imageView
     */
    public static void loadImage(Context context, String url, ImageView imageView) {

        if(imageView==null){
            return;
        }
        if(context==null){
            return;
        }

        if (TextUtils.isEmpty(url)) {
            return;
        }

        RequestOptions options = new RequestOptions();
        // The same image is shown while loading and when loading fails, so a failed load looks
        // like an unfinished one.
        options.error(R.mipmap.detail_bj).placeholder(R.mipmap.detail_bj);
        // Stored under an id key, so the view's plain tag is left untouched; the value is the url
        // this view was last asked to load.
        imageView.setTag(R.id.image_loader_uri, url);
        Glide.with(context).load(url).apply(options).into(imageView);
    }


    public static  void loadImageWithRound(Context context, int roundDp, String url, ImageView imageView){

        if(imageView==null){
            return;
        }
        if(context==null){
            return;
        }

        if (TextUtils.isEmpty(url)) {
            return;
        }

        // Unlike loadImage, no placeholder or error image is set on these options. The RESOURCE
        // disk cache strategy keeps the decoded, transformed result, so the rounded image can be
        // reused without redoing the transforms.
        RequestOptions requestOptions = new RequestOptions();

        // CenterCrop runs before RoundedCorners, so the corners are cut on the already cropped
        // image. The radius is given in dp and the transform takes pixels.
        requestOptions.transforms(new CenterCrop(), new RoundedCorners(UntilScreen.dip2px(roundDp)));

        //设置磁盘缓存真实力度
        requestOptions.diskCacheStrategy(DiskCacheStrategy.RESOURCE);

        imageView.setTag(R.id.image_loader_uri, url);

        Glide.with(context)
                .load(url)
                .apply(requestOptions)//设置一下圆角
                .into(imageView);
    }

}
