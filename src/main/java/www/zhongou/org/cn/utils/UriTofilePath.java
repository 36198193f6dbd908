/*
 * Turns a Uri from a picker or camera into an absolute file path, or null when it cannot. A file
 * Uri yields its path directly. A document Uri is split by its provider authority into an
 * external-storage path, a downloads lookup or a media-store lookup. Any other content Uri is
 * queried as it is. Every lookup goes through getDataColumn, which reads the DATA column of the
 * first row returned.
 */
package www.zhongou.org.cn.utils;

import android.content.ContentUris;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.os.Environment;
import android.provider.DocumentsContract;
import android.provider.MediaStore;

/**
 * 把选择器/相机返回的 Uri（file:// 或 content://，含文档 Uri）转成文件的绝对路径
 */
public class UriTofilePath {

    public static String getFilePathByUri(Context context, Uri uri) {
        if (uri == null) {
            return null;
        }
        // file:// 直接取路径
        if ("file".equalsIgnoreCase(uri.getScheme())) {
            return uri.getPath();
        }
        // 文档 Uri（存储访问框架）
        if (DocumentsContract.isDocumentUri(context, uri)) {
            String docId = DocumentsContract.getDocumentId(uri);
            String[] split = docId.split(":");
            String authority = uri.getAuthority();
            if ("com.android.externalstorage.documents".equals(authority)) {
                // For example, the id primary:DCIM/a.jpg gives the external storage directory plus
                // /DCIM/a.jpg. Other volumes fall through to null.
                if ("primary".equalsIgnoreCase(split[0]) && split.length > 1) {
                    return Environment.getExternalStorageDirectory() + "/" + split[1];
                }
            } else if ("com.android.providers.downloads.documents".equals(authority)) {
                // A raw: id already carries a path, so the four-character prefix is stripped.
                if (docId.startsWith("raw:")) {
                    return docId.substring(4);
                }
                // Otherwise the id is taken as a numeric download id; a non-numeric id makes
                // parseLong throw out of this method.
                Uri contentUri = ContentUris.withAppendedId(Uri.parse("content://downloads/public_downloads"), Long.parseLong(docId));
                return getDataColumn(context, contentUri, null, null);
            } else if ("com.android.providers.media.documents".equals(authority) && split.length > 1) {
                Uri contentUri = null;
                // For example, image:42 queries the images table for _ID 42. An unknown type
                // leaves contentUri null, which getDataColumn turns into a null result.
                if ("image".equals(split[0])) {
                    contentUri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
                } else if ("video".equals(split[0])) {
                    contentUri = MediaStore.Video.Media.EXTERNAL_CONTENT_URI;
                } else if ("audio".equals(split[0])) {
                    contentUri = MediaStore.Audio.Media.EXTERNAL_CONTENT_URI;
                }
                return getDataColumn(context, contentUri, MediaStore.MediaColumns._ID + "=?", new String[]{split[1]});
            }
            return null;
        }
        // content:// 查询媒体库的 _data 列
        if ("content".equalsIgnoreCase(uri.getScheme())) {
            return getDataColumn(context, uri, null, null);
        }
        return null;
    }

    private static String getDataColumn(Context context, Uri uri, String selection, String[] selectionArgs) {
        if (uri == null) {
            return null;
        }
        String[] projection = {MediaStore.MediaColumns.DATA};
        // try-with-resources closes the cursor on every path, including the early return inside
        // the block.
        try (Cursor cursor = context.getContentResolver().query(uri, projection, selection, selectionArgs, null)) {
            if (cursor != null && cursor.moveToFirst()) {
                // Only the first row is read. getColumnIndexOrThrow throws if the provider has no
                // DATA column, and the catch turns that into a null result.
                return cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.MediaColumns.DATA));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }
}
