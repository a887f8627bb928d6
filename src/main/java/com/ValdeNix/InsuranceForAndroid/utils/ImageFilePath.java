/*
 * Resolves an image Uri from the camera or a picker to a file path: file:// Uris directly,
 * media documents and content Uris through the MediaStore "_data" column.
 */
package com.ValdeNix.InsuranceForAndroid.utils;

import android.app.Activity;
import android.content.ContentResolver;
import android.database.Cursor;
import android.net.Uri;
import android.provider.DocumentsContract;
import android.provider.MediaStore;

public class ImageFilePath {

    /**
     * The checks run in a fixed order: file scheme, then media-provider documents, then any
     * content Uri. Other schemes, or lookups that find no row, return null.
     */
    public static String getPath(Activity activity, Uri uri) {
        if (uri == null) {
            return null;
        }
        if (ContentResolver.SCHEME_FILE.equalsIgnoreCase(uri.getScheme())) {
            return uri.getPath();
        }
        if (DocumentsContract.isDocumentUri(activity, uri)
                && "com.android.providers.media.documents".equals(uri.getAuthority())) {
            // A document id such as "image:42" splits into the type and the row id. Only "42" is
            // used, as the _ID in the external images table.
            String[] split = DocumentsContract.getDocumentId(uri).split(":");
            if (split.length == 2) {
                return getDataColumn(activity, MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                        MediaStore.Images.Media._ID + "=?", new String[]{split[1]});
            }
        }
        // Also reached by media documents whose id did not split into exactly two parts. Such a
        // Uri is queried directly for the "_data" column.
        if (ContentResolver.SCHEME_CONTENT.equalsIgnoreCase(uri.getScheme())) {
            return getDataColumn(activity, uri, null, null);
        }
        return null;
    }

    private static String getDataColumn(Activity activity, Uri uri, String selection, String[] args) {
        String[] projection = {MediaStore.Images.Media.DATA};
        // try-with-resources closes the cursor. Any failure, such as getColumnIndexOrThrow finding
        // no "_data" column, is printed and ends in null.
        try (Cursor cursor = activity.getContentResolver().query(uri, projection, selection, args, null)) {
            if (cursor != null && cursor.moveToFirst()) {
                return cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }
}
