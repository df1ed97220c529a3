// Stand-in for Umeng share (WeChat sign-in and share, not rebuilt here): a web link to share; the stand-in share keeps none of it.
package com.umeng.socialize.media;

public class UMWeb {
    public UMWeb(String url) {
    }

    public void setTitle(String title) {
    }

    public void setDescription(String description) {
    }

    public void setThumb(UMImage thumb) {
    }
}
