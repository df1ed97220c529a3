// Stand-in for Umeng share (WeChat sign-in and share, not rebuilt here): the platforms this app names.
package com.umeng.socialize.bean;

public enum SHARE_MEDIA {
    WEIXIN,
    WEIXIN_CIRCLE
}
