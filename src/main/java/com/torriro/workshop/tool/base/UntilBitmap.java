/*
 * Bitmap helpers that turn base64 text into a bitmap, save a bitmap to the album as a JPEG,
 * produce size-capped JPEG bytes, encode a file as base64 and turn a drawable into a bitmap. The
 * decode and save paths return null or false on failure; encodeBase64File alone lets its I/O
 * exceptions through.
 */
package com.torriro.workshop.tool.base;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.MediaStore;
import android.util.Base64;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;
import java.io.OutputStream;

public class UntilBitmap {

    // Decodes base64 text, with or without a "data:image/...;base64," prefix; null when it is not an image.
    public static Bitmap strByBase642Bitmap(String text) {
        try {
            // For "data:image/png;base64,XYZ" only the text after the first comma is decoded. With
            // no comma, indexOf gives -1 and substring(0) keeps the whole text.
            int comma = text.indexOf(',');
            byte[] bytes = Base64.decode(text.startsWith("data:") ? text.substring(comma + 1) : text, Base64.DEFAULT);
            return BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
        } catch (RuntimeException e) {
            return null;
        }
    }

    public static Bitmap strByBase642BitmapTwo(String text) {
        return strByBase642Bitmap(text);
    }

    // Saves the bitmap as a JPEG named name into the photo album; false when it could not.
    public static boolean saveBitmap(Context context, Bitmap bitmap, String name) {
        if (bitmap == null) return false;
        ContentValues values = new ContentValues();
        values.put(MediaStore.Images.Media.DISPLAY_NAME, name + ".jpg");
        values.put(MediaStore.Images.Media.MIME_TYPE, "image/jpeg");
        // The RELATIVE_PATH column exists only from VERSION_CODES.Q on; earlier versions insert
        // without it.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            values.put(MediaStore.Images.Media.RELATIVE_PATH, Environment.DIRECTORY_PICTURES);
        }
        ContentResolver resolver = context.getContentResolver();
        try {
            Uri uri = resolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
            if (uri == null) return false;
            try (OutputStream out = resolver.openOutputStream(uri)) {
                // Quality 100 keeps the saved copy as close to the source as JPEG allows; a null
                // stream counts as failure.
                return out != null && bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);
            }
        } catch (Exception e) {
            return false;
        }
    }

    // JPEG bytes of the bitmap, scaled to at most 500 px wide, at most maxKb kilobytes where quality allows.
    public static byte[] compressScaleToData(Bitmap bitmap, int maxKb) {
        Bitmap scaled = bitmap;
        if (bitmap.getWidth() > 500) {
            // Keeps the aspect ratio: 1000x800 becomes 500x400. A 2000x3 strip gives 3*500/2000 =
            // 0, which Math.max raises to 1 so createScaledBitmap gets a valid height.
            scaled = Bitmap.createScaledBitmap(bitmap, 500, Math.max(1, bitmap.getHeight() * 500 / bitmap.getWidth()), true);
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        int quality = 100;
        scaled.compress(Bitmap.CompressFormat.JPEG, quality, out);
        // Steps quality through 100, 90 and so on down to 10, and stops there even if the output
        // is still too big. The cap of maxKb*1024 bytes (102400 for 100 KB) is therefore not
        // guaranteed.
        while (out.size() > maxKb * 1024 && quality > 10) {
            out.reset();
            quality -= 10;
            scaled.compress(Bitmap.CompressFormat.JPEG, quality, out);
        }
        // Recycles only the scaled copy made here, never the caller's bitmap.
        if (scaled != bitmap) scaled.recycle();
        return out.toByteArray();
    }

    public static String encodeBase64File(File file) throws Exception {
        try (InputStream in = new FileInputStream(file)) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[8192];
            int n;
            while ((n = in.read(buffer)) != -1) out.write(buffer, 0, n);
            // NO_WRAP yields one line without line breaks; the whole file is held in memory first.
            return Base64.encodeToString(out.toByteArray(), Base64.NO_WRAP);
        }
    }

    // The drawable's own bitmap when it has one, else a new one drawn from it.
    public static Bitmap drawableToBitmap(Drawable drawable) {
        if (drawable instanceof BitmapDrawable && ((BitmapDrawable) drawable).getBitmap() != null) {
            // This bitmap still belongs to the drawable, so the caller must not recycle it.
            return ((BitmapDrawable) drawable).getBitmap();
        }
        return drawableToBitmapNormal(drawable);
    }

    // Always a new bitmap, which the caller may recycle.
    public static Bitmap drawableToBitmapNormal(Drawable drawable) {
        // Intrinsic sizes are -1 for drawables without one, such as a plain colour, so Math.max
        // yields at least 1x1.
        int width = Math.max(1, drawable.getIntrinsicWidth());
        int height = Math.max(1, drawable.getIntrinsicHeight());
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        // draw paints only inside the drawable's bounds, so they are set to the full bitmap first.
        drawable.setBounds(0, 0, width, height);
        drawable.draw(canvas);
        return bitmap;
    }
}
