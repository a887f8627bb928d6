/*
 * Creates a MediaStore entry for a new shared file on Android Q and later, choosing the collection
 * and the folder from the MIME type. The constructor builds the column values, inserts them into
 * the matching external collection, and keeps the returned Uri, resolver and values in public
 * fields. A caller can then write to that Uri and later call update() to push changed values back
 * to the same row. Image, video and audio types go under Pictures, Movies and Music plus
 * DEFAULT_PATH; anything else goes under Downloads.
 */
package com.valdenix.baselibrary.utils.part;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.MediaStore;

import androidx.annotation.RequiresApi;

/**
 * ContentResolver工具类
 */
@RequiresApi(api = Build.VERSION_CODES.Q)
public class ContentHelper {

    /**
     * Holds whatever insert returned; update() reuses it as its target row.
     */
    public Uri insertUri;
    /**
     * The same object is resent by update(), so any change made to it after construction is what
     * gets written.
     */
    public ContentValues values;
    public ContentResolver resolver;

    /**
     * Values must be built before the insert because insert consumes them; both helpers use
     * identical contains checks, so the column set and the collection always agree for one
     * mimeType.
     */
    public ContentHelper(Context context, String displayName, String mimeType) throws Exception {
        // 创建 ContentResolver 对象
        resolver = context.getContentResolver();
        // 设置各个字段的值
        values = getContentValues(mimeType, displayName);
        // 调用 insert() 方法创建文件
        insertUri = resolver.insert(getExternalContentUri(mimeType), values);
    }

    /**
     * 根据mimeType设置各个字段的值
     */
    public ContentValues getContentValues(String mimeType, String displayName) {
        ContentValues values = new ContentValues();

        // Matching is by substring, so "image/png" takes this branch; a null mimeType throws
        // NullPointerException from contains.
        if (mimeType.contains("image/")) {
            values.put(MediaStore.Images.Media.DISPLAY_NAME, displayName);
            values.put(MediaStore.Images.Media.DESCRIPTION, displayName);
            values.put(MediaStore.Images.Media.MIME_TYPE, mimeType);
            // RELATIVE_PATH places the file at "Pictures/" followed by DEFAULT_PATH inside the
            // shared volume.
            values.put(MediaStore.Images.Media.RELATIVE_PATH, Environment.DIRECTORY_PICTURES + "/" + PartStorageUtil.DEFAULT_PATH);
        } else if (mimeType.contains("video/")) {
            values.put(MediaStore.Video.Media.DISPLAY_NAME, displayName);
            values.put(MediaStore.Video.Media.DESCRIPTION, displayName);
            values.put(MediaStore.Video.Media.MIME_TYPE, mimeType);
            values.put(MediaStore.Video.Media.RELATIVE_PATH, Environment.DIRECTORY_MOVIES + "/" + PartStorageUtil.DEFAULT_PATH);
        } else if (mimeType.contains("audio/")) {
            // Audio rows get no DESCRIPTION column, unlike images and video.
            values.put(MediaStore.Audio.Media.DISPLAY_NAME, displayName);
            values.put(MediaStore.Audio.Media.MIME_TYPE, mimeType);
            values.put(MediaStore.Audio.Media.RELATIVE_PATH, Environment.DIRECTORY_MUSIC + "/" + PartStorageUtil.DEFAULT_PATH);
        } else {
            // Fallback for any other type, such as "application/pdf", using the generic Files
            // columns and the Download folder.
            values.put(MediaStore.Files.FileColumns.DISPLAY_NAME, displayName);
            values.put(MediaStore.Files.FileColumns.MIME_TYPE, mimeType);
            values.put(MediaStore.Files.FileColumns.RELATIVE_PATH, Environment.DIRECTORY_DOWNLOADS + "/" + PartStorageUtil.DEFAULT_PATH);
        }

        return values;
    }

    /**
     * 获取外部公共媒体文件的URI地址
     */
    public Uri getExternalContentUri(String mimeType) {
        // Branch order mirrors getContentValues, so the chosen collection matches the
        // RELATIVE_PATH folder; the Downloads collection receives the fallback case.
        Uri collection;
        if (mimeType.contains("image/")) {
            collection = MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
        } else if (mimeType.contains("video/")) {
            collection = MediaStore.Video.Media.EXTERNAL_CONTENT_URI;
        } else if (mimeType.contains("audio/")) {
            collection = MediaStore.Audio.Media.EXTERNAL_CONTENT_URI;
        } else {
            //其他类型
            collection = MediaStore.Downloads.EXTERNAL_CONTENT_URI;
        }
        return collection;
    }


    /**
     * 用当前字段值更新已插入的文件
     */
    public void update() {
        // Writes the current values to the row created in the constructor; the null selection
        // arguments leave insertUri alone to identify the row.
        resolver.update(insertUri, values, null, null);
    }

}
