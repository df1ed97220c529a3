/*
 * Builds a bottom sheet of three text rows on a full-screen DialogWidget. The camera and album
 * rows dismiss the sheet and hand off to SimpleRxGalleryFinal, whose listener passes the picked
 * file to handle(). handle() decodes it, re-encodes it as JPEG until it fits the size limit,
 * writes the bytes to a new cache file and reports the result to OnPhotoReturn.
 */
package com.torriro.workshop.view.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.torriro.workshop.tool.SimpleRxGalleryFinal;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;

/**
 * Bottom sheet offering 拍照 (camera) and 相册 (album) through SimpleRxGalleryFinal. The picked
 * image is compressed to at most bitmapMaxSize KB, saved to the cache folder and returned with
 * its bitmap through OnPhotoReturn (as one-element lists when setMoreSelect(true)).
 */
public class DialogCamera {

    public interface OnPhotoReturn {
        void onHanlderSuccess(Bitmap bitmap, File file);

        void onHanlderMoreSuccess(ArrayList<Bitmap> bitmaps, ArrayList<File> files);

        void onHanlderFailure(String message);
    }

    public static class Builder {
        private final Context context;
        private int bitmapMaxSize;
        private boolean moreSelect;
        private OnPhotoReturn onPhotoReturn;

        public Builder(Context context) {
            this.context = context;
        }

        /**
         * In KB; 0 keeps the image as decoded.
         */
        public Builder setBitmapMaxSize(int bitmapMaxSize) {
            this.bitmapMaxSize = bitmapMaxSize;
            return this;
        }

        /**
         * No effect: SimpleRxGalleryFinal neither crops nor picks several images.
         */
        public Builder setCrop(boolean crop) {
            return this;
        }

        /**
         * No effect, as above: one image per pick.
         */
        public Builder setMaxSelectImageNum(int maxSelectImageNum) {
            return this;
        }

        public Builder setMoreSelect(boolean moreSelect) {
            this.moreSelect = moreSelect;
            return this;
        }

        public Builder setOnPhotoReturn(OnPhotoReturn onPhotoReturn) {
            this.onPhotoReturn = onPhotoReturn;
            return this;
        }

        public Dialog create() {
            LinearLayout root = new LinearLayout(context);
            root.setOrientation(LinearLayout.VERTICAL);
            root.setGravity(Gravity.BOTTOM);
            DialogWidget dialog = new DialogWidget(context, root);
            // The root fills the window, so a tap on the empty area above the rows closes the
            // sheet.
            root.setOnClickListener(v -> dialog.dismiss());
            addItem(root, "拍照", v -> {
                dialog.dismiss();
                gallery().openCamera();
            });
            addItem(root, "相册", v -> {
                dialog.dismiss();
                gallery().openAlbum();
            });
            // 取消 (cancel) only dismisses the sheet.
            addItem(root, "取消", v -> dialog.dismiss());
            return dialog;
        }

        private void addItem(LinearLayout root, String text, View.OnClickListener listener) {
            TextView item = new TextView(context);
            item.setText(text);
            item.setTextSize(16);
            item.setTextColor(Color.parseColor("#333333"));
            item.setGravity(Gravity.CENTER);
            item.setBackgroundColor(Color.WHITE);
            item.setOnClickListener(listener);
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                    (int) (50 * context.getResources().getDisplayMetrics().density));
            params.topMargin = 1;
            root.addView(item, params);
        }

        private SimpleRxGalleryFinal gallery() {
            // Casts the Builder's context to Activity, so the Builder must be made with an
            // Activity. The listener is set anew each time the camera or album is opened.
            return SimpleRxGalleryFinal.get().init((Activity) context).setListener(new SimpleRxGalleryFinal.OnImageListener() {
                @Override
                public void onImage(File file) {
                    handle(file);
                }

                @Override
                public void onFailure(String message) {
                    if (onPhotoReturn != null) onPhotoReturn.onHanlderFailure(message);
                }
            });
        }

        private void handle(File picked) {
            // Without a receiver there is nothing to report, so the file is not even decoded.
            if (onPhotoReturn == null) return;
            try {
                Bitmap bitmap = BitmapFactory.decodeFile(picked.getAbsolutePath());
                // decodeFile returns null for a missing or unreadable image rather than throwing.
                if (bitmap == null) {
                    onPhotoReturn.onHanlderFailure("图片读取失败");
                    return;
                }
                ByteArrayOutputStream out = new ByteArrayOutputStream();
                int quality = 100;
                bitmap.compress(Bitmap.CompressFormat.JPEG, quality, out);
                // Quality drops by 10 from 100 while it is above 10, which takes nine steps down
                // to 10. After that, each pass shrinks both sides to 4/5 at quality 10. The loop
                // stops once the bytes fit within bitmapMaxSize KB or the width is 10 pixels or
                // less; for example, a 200 KB limit is 204800 bytes.
                while (bitmapMaxSize > 0 && out.size() > bitmapMaxSize * 1024 && bitmap.getWidth() > 10) {
                    if (quality > 10) {
                        quality -= 10;
                    } else {
                        // max(1, …) keeps the height from reaching zero, which createScaledBitmap
                        // rejects.
                        bitmap = Bitmap.createScaledBitmap(bitmap, bitmap.getWidth() * 4 / 5, Math.max(1, bitmap.getHeight() * 4 / 5), true);
                    }
                    out.reset();
                    bitmap.compress(Bitmap.CompressFormat.JPEG, quality, out);
                }
                // Names the file by the current time in milliseconds, inside the app's cache
                // folder.
                File file = new File(context.getCacheDir(), "photo_" + System.currentTimeMillis() + ".jpg");
                try (FileOutputStream fos = new FileOutputStream(file)) {
                    // Writes the bytes of the last encoding pass, so the file has the same
                    // dimensions as the bitmap returned beside it.
                    out.writeTo(fos);
                }
                if (moreSelect) {
                    ArrayList<Bitmap> bitmaps = new ArrayList<>();
                    ArrayList<File> files = new ArrayList<>();
                    bitmaps.add(bitmap);
                    files.add(file);
                    onPhotoReturn.onHanlderMoreSuccess(bitmaps, files);
                } else {
                    onPhotoReturn.onHanlderSuccess(bitmap, file);
                }
            } catch (Exception e) {
                onPhotoReturn.onHanlderFailure("图片读取失败");
            }
        }
    }
}
