/*
 * Media file access that works for both plain paths and media-store content URIs (scoped storage
 * from Android R on): decode a bitmap, read EXIF or video metadata. Content URIs are opened
 * through the tools' application context.
 */
package com.ss.android.ugc.tools.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.media.MediaMetadataRetriever;
import android.net.Uri;
import android.os.Build;

import androidx.exifinterface.media.ExifInterface;

import com.ss.android.ugc.tools.CukaieManifest;

import java.io.IOException;
import java.io.InputStream;

public final class FileAdapterUtils {
    private FileAdapterUtils() {
    }

    public static boolean needAdapterAndroidR() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.R;
    }

    public static boolean isMediaUriPath(String path) {
        return path != null && path.startsWith("content://");
    }

    public static Bitmap decodeBitmap(String path, BitmapFactory.Options options) {
        if (!isMediaUriPath(path)) {
            return BitmapFactory.decodeFile(path, options);
        }
        Context context = CukaieManifest.getAppContext();
        try (InputStream in = context.getContentResolver().openInputStream(Uri.parse(path))) {
            return BitmapFactory.decodeStream(in, null, options);
        } catch (IOException | SecurityException e) {
            return null;
        }
    }

    public static ExifInterface getMediaExifInterfaceAndroidX(String path) {
        if (path == null) {
            return null;
        }
        try {
            if (!isMediaUriPath(path)) {
                return new ExifInterface(path);
            }
            Context context = CukaieManifest.getAppContext();
            try (InputStream in = context.getContentResolver().openInputStream(Uri.parse(path))) {
                return in == null ? null : new ExifInterface(in);
            }
        } catch (IOException | SecurityException e) {
            return null;
        }
    }

    /** The caller releases the retriever; a source that cannot be opened leaves it without data. */
    public static MediaMetadataRetriever getMediaMetadataRetriever(String path) {
        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        if (path == null) {
            return retriever;
        }
        try {
            if (isMediaUriPath(path)) {
                retriever.setDataSource(CukaieManifest.getAppContext(), Uri.parse(path));
            } else {
                retriever.setDataSource(path);
            }
        } catch (RuntimeException e) {
            // no metadata for this source
        }
        return retriever;
    }
}
