/*
 * File helpers: media-scan a saved file, readable sizes, recursive delete, MD5, the disk cache
 * folder (where the image compressor keeps "luban_disk_cache"), share-image saving and the
 * content URI handed to the messaging app for sharing.
 */
package com.valdenix.baselibrary.utils;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.text.TextUtils;

import androidx.core.content.FileProvider;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.security.MessageDigest;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.schedulers.Schedulers;

public class FileUtils {

    /** Lets the media store (gallery) see a file that was written. */
    public static void freshFile(Context context, File file) {
        if (file == null) {
            return;
        }
        MediaScannerConnection.scanFile(context.getApplicationContext(),
                new String[]{file.getAbsolutePath()}, null, null);
    }

    /**
     * Size as a number string with two decimals in the unit given: 1 B, 2 KB, 3 MB, 4 GB.
     */
    public static String formatFileSize(long size, int sizeType) {
        double divisor;
        switch (sizeType) {
            case 1:
                divisor = 1;
                break;
            case 2:
                divisor = 1024d;
                break;
            case 3:
                divisor = 1024d * 1024d;
                break;
            case 4:
                divisor = 1024d * 1024d * 1024d;
                break;
            default:
                divisor = 1;
        }
        return new BigDecimal(size / divisor).setScale(2, RoundingMode.HALF_UP).toPlainString();
    }

    /** Deletes a file, or a folder with everything in it. */
    public static void deleteAllFiles(Context context, File file) {
        if (file == null || !file.exists()) {
            return;
        }
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) {
                deleteAllFiles(context, child);
            }
        }
        file.delete();
    }

    /** Deletes the image compressor's cache folder. */
    public static void deleteLuBanCache(Context context) {
        CacheDataUtil.deleteLuBanCache(context);
    }

    /** The external cache folder, or the internal one when there is no external storage. */
    public static File getDiskCacheFile(Context context) {
        File cache = context.getExternalCacheDir();
        return cache != null ? cache : context.getCacheDir();
    }

    /** Length of a file, or the total of all files in a folder. */
    public static long getFileSize(File file) {
        if (file == null || !file.exists()) {
            return 0;
        }
        if (file.isFile()) {
            return file.length();
        }
        long total = 0;
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) {
                total += getFileSize(child);
            }
        }
        return total;
    }

    /** MD5 of the file's bytes as 32 lower-case hex digits; "" when it cannot be read. */
    public static String getFileMD5(File file) {
        if (file == null || !file.isFile()) {
            return "";
        }
        try (FileInputStream in = new FileInputStream(file)) {
            MessageDigest digest = MessageDigest.getInstance("MD5");
            byte[] buffer = new byte[8192];
            int len;
            while ((len = in.read(buffer)) != -1) {
                digest.update(buffer, 0, len);
            }
            return MD5Utils.toHex(digest.digest());
        } catch (Exception e) {
            return "";
        }
    }

    /** Copies the input into the output, then closes the output. */
    public static void copy(InputStream in, OutputStream out) throws IOException {
        try {
            byte[] buffer = new byte[8192];
            int len;
            while ((len = in.read(buffer)) != -1) {
                out.write(buffer, 0, len);
            }
            out.flush();
        } finally {
            out.close();
        }
    }

    /**
     * A content URI for the file that the messaging app (package com.tencent.mm) may read, as text
     * for its image/file objects.
     */
    public static String getWeChatShareFileUri(Context context, File file) {
        if (file == null || !file.exists()) {
            return null;
        }
        Uri uri = FileProvider.getUriForFile(context, context.getPackageName() + ".FileProvider", file);
        context.grantUriPermission("com.tencent.mm", uri, Intent.FLAG_GRANT_READ_URI_PERMISSION);
        return uri.toString();
    }

    /**
     * Writes the bitmap as a JPEG into the app's share folder on an io thread and emits the file;
     * a null name gets a time-stamped one.
     */
    public static Observable<File> saveShareImage(Context context, String fileName, Bitmap bitmap) {
        return Observable.fromCallable(() -> {
            File dir = new File(getDiskCacheFile(context), "share");
            if (!dir.exists()) {
                dir.mkdirs();
            }
            String name = TextUtils.isEmpty(fileName) ? "share_" + System.currentTimeMillis() + ".jpg" : fileName;
            File file = new File(dir, name);
            try (FileOutputStream out = new FileOutputStream(file)) {
                bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);
                out.flush();
            }
            return file;
        }).subscribeOn(Schedulers.io());
    }
}
