/*
 * create() builds the sheet and keeps it in the Builder, so share() can dismiss it when a platform
 * row is tapped. share() takes the entity's result and builds a Umeng ShareAction for WeChat
 * friends or moments. It reports the outcome through toasts and tells WXEntryActivity that a share
 * is under way.
 */
package com.torriro.workshop.view.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Toast;

import com.torriro.workshop.R;
import com.torriro.workshop.entity.ShareInfoEntity;
import com.torriro.workshop.wxapi.WXEntryActivity;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;

/**
 * Bottom share sheet (layout dialog_share; a tap outside closes it) sharing a ShareInfoEntity to
 * WeChat friends or moments through Umeng: as a web link when isH5, else as its image.
 */
public class DialogShare extends Dialog {

    public DialogShare(Context context, int theme) {
        super(context, theme);
    }

    public static class Builder {
        private final Context context;
        private boolean isH5;
        private ShareInfoEntity shareInfo;
        /**
         * Set by create(); share() runs only from the sheet's rows, so it is not read before
         * create().
         */
        private DialogShare dialog;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder setIsH5(boolean isH5) {
            this.isH5 = isH5;
            return this;
        }

        public Builder setShareInfo(ShareInfoEntity shareInfo) {
            this.shareInfo = shareInfo;
            return this;
        }

        public DialogShare create() {
            dialog = new DialogShare(context, R.style.transparentFrameWindowStyle);
            View layout = LayoutInflater.from(context).inflate(R.layout.dialog_share, null);
            // Both rows take the same path and differ only in the platform.
            layout.findViewById(R.id.lin_wx).setOnClickListener(v -> share(SHARE_MEDIA.WEIXIN));
            layout.findViewById(R.id.lin_pyq).setOnClickListener(v -> share(SHARE_MEDIA.WEIXIN_CIRCLE));
            dialog.setContentView(layout);
            Window window = dialog.getWindow();
            window.setGravity(Gravity.BOTTOM);
            window.setWindowAnimations(R.style.Dialog_animstyle);
            // Full width at the bottom, as high as the layout needs.
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            return dialog;
        }

        private void share(SHARE_MEDIA platform) {
            dialog.dismiss();
            ShareInfoEntity.ResultBean info = shareInfo == null ? null : shareInfo.getResult();
            // A missing entity or result ends the share silently, after the sheet has already
            // closed.
            if (info == null) return;
            // The context must be an Activity, as the casts below require. The image is the
            // thumbnail of the web link, or the whole share when isH5 is false.
            UMImage image = new UMImage(context, info.getImg());
            ShareAction action = new ShareAction((Activity) context).setPlatform(platform);
            if (isH5) {
                UMWeb web = new UMWeb(info.getUrl());
                web.setTitle(info.getTitle());
                web.setDescription(info.getContent());
                web.setThumb(image);
                action.withMedia(web);
            } else {
                action.withMedia(image);
            }
            // Type 1 makes WXEntryActivity show a toast for the WeChat response as well.
            WXEntryActivity.setType(1);
            UMShareAPI.get(context).doShare((Activity) context, action, new UMShareListener() {
                @Override
                public void onStart(SHARE_MEDIA shareMedia) {
                }

                @Override
                public void onResult(SHARE_MEDIA shareMedia) {
                    // The three result callbacks toast success, failure or cancellation.
                    Toast.makeText(context, "分享成功", Toast.LENGTH_SHORT).show();
                }

                @Override
                public void onError(SHARE_MEDIA shareMedia, Throwable throwable) {
                    Toast.makeText(context, "分享失败", Toast.LENGTH_SHORT).show();
                }

                @Override
                public void onCancel(SHARE_MEDIA shareMedia) {
                    Toast.makeText(context, "分享已取消", Toast.LENGTH_SHORT).show();
                }
            });
        }
    }
}
