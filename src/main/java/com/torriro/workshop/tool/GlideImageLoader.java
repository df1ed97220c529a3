/*
 * Banner image loader that casts each item to a String URL and has Glide load it center-cropped
 * into the view; a null or empty URL leaves the view unchanged.
 */
package com.torriro.workshop.tool;

import android.content.Context;
import android.text.TextUtils;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.youth.banner.loader.ImageLoader;

public class GlideImageLoader extends ImageLoader {
    @Override
    public void displayImage(Context context, Object path, ImageView imageView) {
        String url = (String) path;
        RequestOptions options = new RequestOptions();
        options.centerCrop();
        if (TextUtils.isEmpty(url))return;
        Glide.with(context).load(url).apply(options).into(imageView);
    }
}
