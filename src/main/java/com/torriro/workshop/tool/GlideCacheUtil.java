/*
 * Reports the size of Glide's disk cache by walking its folder recursively, and clears both Glide
 * caches. The class holds no state; the single instance only gives callers one access point.
 */
package com.torriro.workshop.tool;

import android.content.Context;
import android.os.Looper;

import com.bumptech.glide.Glide;

import java.io.File;
import java.util.Locale;

public class GlideCacheUtil {

    private static final GlideCacheUtil instance = new GlideCacheUtil();

    public static GlideCacheUtil getInstance() {
        return instance;
    }

    // Size of Glide's disk cache, e.g. "1.25MB".
    public String getCacheSize(Context context) {
        double size = folderSize(Glide.getPhotoCacheDir(context));
        String[] units = {"B", "KB", "MB", "GB"};
        int unit = 0;
        // Divides by 1024 until the value is below 1024 or the unit is GB. For example, 1,310,720
        // bytes becomes 1280 KB and then 1.25 MB, printed "1.25MB", while 512 bytes stays "512B"
        // with no decimals.
        while (size >= 1024 && unit < units.length - 1) {
            size /= 1024;
            unit++;
        }
        return String.format(Locale.US, unit == 0 ? "%.0f%s" : "%.2f%s", size, units[unit]);
    }

    // Clears the memory cache (main thread) and the disk cache (on a worker thread).
    public void clearImageAllCache(Context context) {
        Context app = context.getApplicationContext();
        // Glide allows clearMemory only on the main thread and clearDiskCache only off it, so a
        // call from another thread skips the memory clear.
        if (Looper.myLooper() == Looper.getMainLooper()) Glide.get(app).clearMemory();
        new Thread(() -> Glide.get(app).clearDiskCache()).start();
    }

    private static long folderSize(File file) {
        if (file == null || !file.exists()) return 0;
        if (file.isFile()) return file.length();
        long size = 0;
        File[] children = file.listFiles();
        if (children != null) for (File child : children) size += folderSize(child);
        return size;
    }
}
