/*
 * Gallery images for the board background: resolves a picked content Uri to a readable file path and
 * compresses that image into the app cache before it is shown. Compression runs off the main thread;
 * its result comes back on the main thread.
 */
package com.velrovio.screen.utils;

import android.content.Context;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.provider.MediaStore;

import com.velrovio.screen.utils.listener.ImageCompressUpload;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;

public class ImageUtils {
    /** Longest side, in pixels, of a compressed image. */
    private static final int MAX_SIDE = 1920;
    private static final int JPEG_QUALITY = 80;

    /**
     * A file path for the image behind uri: the media store's file path when it gives one that can be
     * read, else a copy of the content in the app cache. Null when the content cannot be read.
     */
    public static String getCameraImage(Context context, Uri uri) {
        if (uri == null) {
            return null;
        }
        if ("file".equals(uri.getScheme())) {
            return uri.getPath();
        }
        String[] projection = {MediaStore.Images.Media.DATA};
        try (Cursor cursor = context.getContentResolver().query(uri, projection, null, null, null)) {
            if (cursor != null && cursor.moveToFirst()) {
                int index = cursor.getColumnIndex(MediaStore.Images.Media.DATA);
                String path = index >= 0 ? cursor.getString(index) : null;
                if (path != null && new File(path).canRead()) {
                    return path;
                }
            }
        } catch (Exception ignored) {
            // Fall through to copying the content.
        }
        File dir = new File(context.getCacheDir(), "picked");
        if (!dir.exists() && !dir.mkdirs()) {
            return null;
        }
        File target = new File(dir, System.currentTimeMillis() + ".img");
        try (InputStream in = context.getContentResolver().openInputStream(uri);
             OutputStream out = new FileOutputStream(target)) {
            if (in == null) {
                return null;
            }
            byte[] buffer = new byte[8192];
            int n;
            while ((n = in.read(buffer)) != -1) {
                out.write(buffer, 0, n);
            }
            return target.getAbsolutePath();
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * Scales the image down so its longest side is at most MAX_SIDE and writes it as JPEG into the
     * cache; listener.complete gets the new path, listener.fail the reason.
     */
    public static void compress(Context context, String path, ImageCompressUpload listener) {
        final Context appContext = context.getApplicationContext();
        new Thread(() -> {
            String result = null;
            String error = null;
            try {
                BitmapFactory.Options bounds = new BitmapFactory.Options();
                bounds.inJustDecodeBounds = true;
                BitmapFactory.decodeFile(path, bounds);
                if (bounds.outWidth <= 0 || bounds.outHeight <= 0) {
                    error = "图片读取失败";
                } else {
                    int sample = 1;
                    while (Math.max(bounds.outWidth, bounds.outHeight) / sample > MAX_SIDE) {
                        sample *= 2;
                    }
                    BitmapFactory.Options options = new BitmapFactory.Options();
                    options.inSampleSize = sample;
                    Bitmap bitmap = BitmapFactory.decodeFile(path, options);
                    if (bitmap == null) {
                        error = "图片读取失败";
                    } else {
                        File dir = new File(appContext.getCacheDir(), "compress");
                        if (!dir.exists()) {
                            dir.mkdirs();
                        }
                        File out = new File(dir, System.currentTimeMillis() + ".jpg");
                        try (OutputStream os = new FileOutputStream(out)) {
                            bitmap.compress(Bitmap.CompressFormat.JPEG, JPEG_QUALITY, os);
                        }
                        bitmap.recycle();
                        result = out.getAbsolutePath();
                    }
                }
            } catch (Exception e) {
                error = "图片压缩失败:" + e.getMessage();
            }
            final String path1 = result;
            final String error1 = error;
            AIThreadPoolUtils.runOnUiThread(() -> {
                if (listener == null) {
                    return;
                }
                if (path1 != null) {
                    listener.complete(path1);
                } else {
                    listener.fail(error1);
                }
            });
        }).start();
    }
}
