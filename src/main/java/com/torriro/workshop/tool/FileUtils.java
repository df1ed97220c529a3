/*
 * Turns a Uri into a filesystem path and reads basic facts from local video files.
 * getFilePathByUri chooses a branch by scheme and platform level. A file Uri gives its path
 * directly, and a content Uri below KitKat is queried for its _data column. From KitKat on, only
 * document Uris are handled, by provider authority; download and media ids become a content Uri
 * that getDataColumn queries, and anything unmatched gives null. The video helpers use
 * ThumbnailUtils or a MediaMetadataRetriever that each call creates and releases itself, so calls
 * share no state.
 */
package com.torriro.workshop.tool;

import android.content.ContentUris;
import android.content.Context;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.media.MediaMetadataRetriever;
import android.media.ThumbnailUtils;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.DocumentsContract;
import android.provider.MediaStore;

import java.util.Random;

/**
 * 获取文件路径
 *
 */
public class FileUtils {
    /**
     * 根据Uri获取文件路径
     *
     * @param context
     * @param uri
     * @return 文件路径，无法解析时返回null
     */
    public static String getFilePathByUri(Context context, Uri uri) {
        // Stays null when a pre-KitKat query returns no cursor or no row.
        String path = null;
        // 以 file:// 开头的
        if (("file").equals( uri.getScheme() )) {
            path = uri.getPath();
            return path;
        }
        // 以 content:// 开头的，比如 content://media/extenral/images/media/17766
        if (("content").equals( uri.getScheme() ) && Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT) {
            // Before KitKat a content Uri points straight at a provider row, so the _data column
            // of its first row is taken as the path.
            Cursor cursor = context.getContentResolver().query( uri, new String[] { MediaStore.Images.Media.DATA }, null, null, null );
            if (cursor != null) {
                if (cursor.moveToFirst()) {
                    int columnIndex = cursor.getColumnIndexOrThrow( MediaStore.Images.Media.DATA );
                    if (columnIndex > -1) {
                        path = cursor.getString( columnIndex );
                    }
                }
                cursor.close();
            }
            return path;
        }

        //4.4及之后的 是以content://开头的，比如 content://com.android.providers.media.documents/document/image%3A235700
        if (("content").equals( uri.getScheme() ) && Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            // Content Uris on KitKat and later that are not document Uris, and document Uris from
            // other authorities, match no branch and reach the final null.
            if (DocumentsContract.isDocumentUri( context, uri )) {
                if (isExternalStorageDocument( uri )) {// ExternalStorageProvider
                    String docId = DocumentsContract.getDocumentId( uri );
                    // Ids look like "primary:DCIM/a.jpg": the part before the colon names the
                    // volume and the rest is the path under it, giving the external storage
                    // directory plus "/DCIM/a.jpg". Only the primary volume is mapped; any other
                    // falls through to null.
                    String[] split = docId.split( ":" );
                    String type = split[0];
                    if ("primary".equalsIgnoreCase( type )) {
                        return Environment.getExternalStorageDirectory() + "/" + split[1];
                    }
                } else if (isDownloadsDocument( uri )) {// DownloadsProvider
                    String id = DocumentsContract.getDocumentId( uri );
                    // The downloads document id is a numeric row id, or on newer devices "raw:"
                    // followed by the file path. Any other id cannot be resolved here.
                    if (id.startsWith( "raw:" ))
                        return id.substring( 4 );
                    if (!id.matches( "[0-9]+" ))
                        return null;
                    // A numeric id such as "42" is appended to the public downloads Uri, and that
                    // row's _data column is read.
                    Uri contentUri = ContentUris.withAppendedId( Uri.parse( "content://downloads/public_downloads" ), Long.valueOf( id ) );
                    return getDataColumn( context, contentUri, null, null );
                } else if (isMediaDocument( uri )) {// MediaProvider
                    String docId = DocumentsContract.getDocumentId( uri );
                    // Ids look like "image:235700": the prefix picks the Images, Video or Audio
                    // collection and the number is matched against _id.
                    String[] split = docId.split( ":" );
                    String type = split[0];
                    Uri contentUri = null;
                    if ("image".equals( type )) {
                        contentUri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
                    } else if ("video".equals( type )) {
                        contentUri = MediaStore.Video.Media.EXTERNAL_CONTENT_URI;
                    } else if ("audio".equals( type )) {
                        contentUri = MediaStore.Audio.Media.EXTERNAL_CONTENT_URI;
                    }
                    // Other types, such as "document", have no collection here and give null.
                    if (contentUri == null)
                        return null;
                    String selection = "_id=?";
                    // The id is passed as a bound argument for the ? in the selection, not pasted
                    // into the selection text.
                    String[] selectionArgs = new String[] { split[1] };
                    return getDataColumn( context, contentUri, selection, selectionArgs );
                }
            }
        }
        return null;
    }

    /**
     * Runs the query and returns _data from the first row, or null when the provider gives no
     * cursor or no rows. The finally block closes the cursor even when getColumnIndexOrThrow
     * throws because the column is absent.
     */
    private static String getDataColumn(Context context, Uri uri, String selection, String[] selectionArgs) {
        Cursor cursor = null;
        String column = MediaStore.Images.Media.DATA;
        String[] projection = { column };
        try {
            cursor = context.getContentResolver().query( uri, projection, selection, selectionArgs, null );
            if (cursor != null && cursor.moveToFirst()) {
                int index = cursor.getColumnIndexOrThrow( column );
                return cursor.getString( index );
            }
        } finally {
            if (cursor != null)
                cursor.close();
        }
        return null;
    }

    /**
     * @param uri The Uri to check.
     * @return Whether the Uri authority is ExternalStorageProvider.
     */
    private static boolean isExternalStorageDocument(Uri uri) {
        return "com.android.externalstorage.documents".equals( uri.getAuthority() );
    }

    /**
     * @param uri The Uri to check.
     * @return Whether the Uri authority is DownloadsProvider.
     */
    private static boolean isDownloadsDocument(Uri uri) {
        return "com.android.providers.downloads.documents".equals( uri.getAuthority() );
    }

    /**
     * @param uri The Uri to check.
     * @return Whether the Uri authority is MediaProvider.
     */
    private static boolean isMediaDocument(Uri uri) {
        return "com.android.providers.media.documents".equals( uri.getAuthority() );
    }

    /**
     * 获取视频缩略图
     *
     * @param videoPath 视频的路径
     * @param width 指定输出视频缩略图的宽度
     * @param height 指定输出视频缩略图的高度度
     * @param kind 参照MediaStore.Images.Thumbnails类中的常量MINI_KIND和MICRO_KIND。
     *                  其中，MINI_KIND: 512 x 384，MICRO_KIND: 96 x 96
     * @return 指定大小的视频缩略图
     */
    public static Bitmap getVideoThumbnail(String videoPath, int kind, int width, int height) {
        Bitmap bitmap = null;
        // 获取视频的缩略图
        bitmap = ThumbnailUtils.createVideoThumbnail( videoPath, kind );
        // Scaling runs only when both sizes are positive; OPTIONS_RECYCLE_INPUT recycles the
        // kind-sized bitmap, so only the scaled copy is returned.
        if (width > 0 && height > 0) {
            bitmap = ThumbnailUtils.extractThumbnail( bitmap, width, height, ThumbnailUtils.OPTIONS_RECYCLE_INPUT );
        }
        return bitmap;
    }

    /**
     * 获取随机字符
     *
     * @param length 长度
     * @return
     */
    public static String getRandomString(int length) {
        String str = "abcdefghijklmnopqrstuvwxyz0123456789";
        // nextInt(36) returns 0 to 35, one index for each of the 36 characters; a length of 0 or
        // less gives an empty string.
        Random random = new Random();
        StringBuffer sb = new StringBuffer();
        for (int i = 0; i < length; i++) {
            int number = random.nextInt( 36 );
            sb.append( str.charAt( number ) );
        }
        return sb.toString();
    }

    //    获取时长
    public static int getLocalVideoDuration(String path) {
        int duration = 0;
        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        try {
            retriever.setDataSource( path ); //读取视频文件，只能是本地文件
            // Duration metadata is in milliseconds and integer division truncates, so 65999 ms
            // gives 65. A bad path, or a missing value that parseInt rejects, throws inside the
            // try, and the method returns 0.
            return Integer.parseInt( retriever.extractMetadata( retriever.METADATA_KEY_DURATION ) ) / 1000; //获取时长后转换为秒
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            // release declares IOException, so it is caught here; the finally frees the retriever
            // on both the success and the failure path.
            try { retriever.release(); } catch (java.io.IOException e) { }
        }
        return duration;
    }

    //获取宽度
    public static String getWidth(String utlpath) {
        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        try {
            retriever.setDataSource( utlpath );
            // Returns the metadata text, which is null when the file has no width entry; failing
            // to open the source gives "" instead.
            return retriever.extractMetadata( retriever.METADATA_KEY_VIDEO_WIDTH );
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            try { retriever.release(); } catch (java.io.IOException e) { }
        }
        return "";
    }

    //获取高度
    public static String getHeight(String utlpath) {
        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        try {
            retriever.setDataSource( utlpath );
            // Same three outcomes as getWidth: the value, null when the entry is absent, or "" on
            // failure.
            return retriever.extractMetadata( retriever.METADATA_KEY_VIDEO_HEIGHT );
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            try { retriever.release(); } catch (java.io.IOException e) { }
        }
        return "";
    }

    //    提取缩略图
    public static Bitmap getVideoThumb(String url) {
        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        try {
            // Nothing is caught here, so a source that cannot be opened throws to the caller after
            // the finally has released the retriever.
            retriever.setDataSource( url );
            Bitmap b = retriever.getFrameAtTime();
            return b;
        } finally {
            try { retriever.release(); } catch (java.io.IOException e) { }
        }
    }

}
