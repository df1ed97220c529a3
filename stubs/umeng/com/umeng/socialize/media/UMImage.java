// Stand-in for Umeng share (WeChat sign-in and share, not rebuilt here): an image to share; the stand-in share keeps none of it.
package com.umeng.socialize.media;

import android.content.Context;
import android.graphics.Bitmap;

public class UMImage {
    public UMImage(Context context, Bitmap bitmap) {
    }

    public UMImage(Context context, String url) {
    }
}
