/*
 * One shared instance keeps the activity, the listener and the pending camera file between the
 * open call and the forwarded result, so a second flow started before the first returns replaces
 * them. The camera app writes its photo straight into a cache file through a FileProvider URI. An
 * album pick is streamed into a new cache file. Each path ends in onImage or onFailure, unless the
 * user cancels.
 */
package com.torriro.workshop.tool;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.provider.MediaStore;

import androidx.core.content.FileProvider;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Takes one picture with the camera app or picks one from the album, and hands it on as a file.
 * Use: get().init(activity).setListener(l).openCamera() or .openAlbum(); the activity forwards
 * onActivityResult here.
 */
public class SimpleRxGalleryFinal {

    /**
     * onActivityResult matches both codes and ignores any other, so the activity may forward every
     * result here.
     */
    public static final int REQUEST_CAMERA = 7001;
    public static final int REQUEST_ALBUM = 7002;

    public interface OnImageListener {
        void onImage(File file);

        void onFailure(String message);
    }

    private static final SimpleRxGalleryFinal instance = new SimpleRxGalleryFinal();

    private Activity activity;
    private OnImageListener listener;
    private File cameraFile;

    public static SimpleRxGalleryFinal get() {
        return instance;
    }

    public SimpleRxGalleryFinal init(Activity activity) {
        this.activity = activity;
        return this;
    }

    public SimpleRxGalleryFinal setListener(OnImageListener listener) {
        this.listener = listener;
        return this;
    }

    public void openCamera() {
        try {
            cameraFile = newFile("IMG_");
            // The authority must match the provider declared for the app, and the file must lie
            // under that provider's shared paths; otherwise getUriForFile throws and the catch
            // reports failure.
            Uri uri = FileProvider.getUriForFile(activity, "com.torriro.workshop.fileProvider", cameraFile);
            Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
            intent.putExtra(MediaStore.EXTRA_OUTPUT, uri);
            // The camera app needs write permission on the URI to store the photo into cameraFile.
            intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION | Intent.FLAG_GRANT_READ_URI_PERMISSION);
            activity.startActivityForResult(intent, REQUEST_CAMERA);
        } catch (Exception e) {
            // Also reached when init was not called first, because the null activity throws inside
            // the try.
            fail("无法打开相机");
        }
    }

    public void openAlbum() {
        try {
            Intent intent = new Intent(Intent.ACTION_PICK);
            intent.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*");
            activity.startActivityForResult(intent, REQUEST_ALBUM);
        } catch (Exception e) {
            fail("无法打开相册");
        }
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // A cancelled capture or pick returns here without calling the listener at all.
        if ((requestCode != REQUEST_CAMERA && requestCode != REQUEST_ALBUM) || resultCode != Activity.RESULT_OK) {
            return;
        }
        if (requestCode == REQUEST_CAMERA) {
            // File.length() is 0 for a missing file too, so a photo that was never written counts
            // as failure.
            if (cameraFile != null && cameraFile.length() > 0) {
                if (listener != null) listener.onImage(cameraFile);
            } else {
                fail("拍照失败");
            }
            return;
        }
        // The picked image is copied to a file of the app's own.
        try (InputStream in = activity.getContentResolver().openInputStream(data.getData())) {
            // If data or its URI is null, opening the stream throws and the catch reports failure.
            File file = newFile("ALBUM_");
            try (OutputStream out = new FileOutputStream(file)) {
                byte[] buffer = new byte[8192];
                int n;
                while ((n = in.read(buffer)) != -1) out.write(buffer, 0, n);
            }
            if (listener != null) listener.onImage(file);
        } catch (Exception e) {
            fail("读取图片失败");
        }
    }

    // Files live in cache/camera, the folder that file_paths.xml shares.
    private File newFile(String prefix) {
        File dir = new File(activity.getCacheDir(), "camera");
        dir.mkdirs();
        return new File(dir, prefix + System.currentTimeMillis() + ".jpg");
    }

    private void fail(String message) {
        if (listener != null) listener.onFailure(message);
    }
}
