/*
 * Chooses directories for app files, each with fallbacks so that a File is still returned when the
 * preferred place cannot be created. Public Downloads is used only when external storage is
 * mounted and write permission is granted; otherwise the code falls back to the app cache or files
 * directory. getAudioRecordDirectory builds a folder for each path and uid, and getAvailableSize
 * reports free space on the Downloads volume.
 */
package com.velrovio.screen.utils;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Environment;
import android.os.StatFs;

import java.io.File;

public final class AIStorageUtils {

    public static final String AUDIO_DIRETORY = "/kxb/audio";
    private static final String TAG = "StorageUtils";
    private static final String BASE_DIRECTORY = "/kxb";
    private static final String EXTERNAL_STORAGE_PERMISSION = "android.permission.WRITE_EXTERNAL_STORAGE";

    private AIStorageUtils() {
    }

    /**
     * Appends /kxb/audio/<path>/<uid> to the chosen base; path "room" and uid 7 give
     * "/kxb/audio/room/7". It tries the preferred base, then the cache directory, and finally the
     * bare files directory, which lacks the child path.
     */
    public static File getAudioRecordDirectory(Context context, String path, int uid) {
        String childPath = AUDIO_DIRETORY + "/" + path + "/" + uid;
        File directory;
        // From Android 10 the app-specific music directory is used, which needs no storage
        // permission; it is null when that storage is unavailable, and the cache is used instead.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            File audioDir = context.getExternalFilesDir(Environment.DIRECTORY_MUSIC);
            if (audioDir == null) {
                directory = new File(context.getCacheDir(), childPath);
            } else {
                directory = new File(audioDir, childPath);
            }
        } else {
            // Below Android 10 this means public Downloads when it is usable, otherwise the cache.
            directory = getOwnCacheDirectory(context, childPath);
        }
        // mkdirs creates any missing parents; if creation fails, the cache directory is tried
        // next.
        if (directory != null && (directory.exists() || directory.mkdirs())) {
            return directory;
        }
        directory = new File(context.getCacheDir(), childPath);
        if (directory.exists() || directory.mkdirs()) {
            return directory;
        }
        return context.getFilesDir();
    }

    /**
     * Returns free space in megabytes, computed as block size times available blocks divided by
     * 1024 twice; 4096-byte blocks with 262144 free give 1024. Returns -1 when storage is not
     * mounted or permission is missing.
     */
    public static long getAvailableSize(Context context) {
        String status;
        try {
            status = Environment.getExternalStorageState();
        } catch (NullPointerException | IncompatibleClassChangeError ignored) {
            status = "";
        }

        if (Environment.MEDIA_MOUNTED.equals(status) && hasExternalStoragePermission(context)) {

            File dir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS);
            StatFs stat = new StatFs(dir.getPath());
            return stat.getBlockSizeLong() * stat.getAvailableBlocksLong() / 1024 / 1024;
        }
        return -1;
    }

    public static File getContextFileDirectory(Context context, String childPath) {
        File directory = new File(context.getCacheDir(), childPath);
        // mkdir creates only the last segment, so a nested childPath whose parents are missing
        // falls back to the files directory.
        if (directory.exists() || directory.mkdir()) {
            return directory;
        }
        return context.getFilesDir();
    }

    /**
     * Returns null when storage is unmounted or permission is missing, and never creates the
     * directory it returns.
     */
    public static File getExternalFileDirectory(Context context, String childPath) {
        String status;
        try {
            status = Environment.getExternalStorageState();
        } catch (NullPointerException | IncompatibleClassChangeError ignored) {
            status = "";
        }
        if (!Environment.MEDIA_MOUNTED.equals(status) || !hasExternalStoragePermission(context)) {
            return null;
        }
        return new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS), childPath);
    }

    /**
     * 获取下载文件的File对象
     *
     * @param context   Context
     * @param childPath 子路径
     * @return 文件夹下载文件的File对象
     */
    public static File getOwnCacheDirectory(Context context, String childPath) {
        // Delegates with preferExternal set to true.
        return getOwnCacheDirectory(context, childPath, true);
    }

    /**
     * 获取下载文件的File对象
     *
     * @param context   Context
     * @param childPath 子路径
     * @return 文件夹下载文件的File对象
     */
    public static File getOwnFileDirectory(Context context, String childPath) {
        return getOwnFileDirectory(context, childPath, true);
    }

    /**
     * 获取是否存在读写存储卡权限
     *
     * @param context Context
     * @return 读写存储卡权限
     */
    private static boolean hasExternalStoragePermission(Context context) {
        return context.checkCallingOrSelfPermission(EXTERNAL_STORAGE_PERMISSION) == PackageManager.PERMISSION_GRANTED;
    }

    /**
     * 获取下载文件的File对象
     *
     * @param context     Context
     * @param childPath   子路径
     * @param preferExternal 是否优先使用 sdcard
     * @return 文件夹下载文件的File对象
     */
    public static File getOwnCacheDirectory(Context context, String childPath, boolean preferExternal) {
        String status;
        try {
            status = Environment.getExternalStorageState();
        } catch (NullPointerException | IncompatibleClassChangeError ignored) {
            status = "";
        }
        File directory = null;
        if (preferExternal && Environment.MEDIA_MOUNTED.equals(status) && hasExternalStoragePermission(context)) {
            directory = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS), childPath);
        }
        // && binds tighter than ||, so this reads as "no directory, or it is missing and cannot be
        // created".
        if (directory == null || !directory.exists() && !directory.mkdirs()) {
            directory = new File(context.getCacheDir(), childPath);
            if (!directory.exists() && !directory.mkdirs()) {
                // The last fallback is the files directory itself, without the child path.
                directory = context.getFilesDir();
            }
        }
        return directory;
    }

    /**
     * 获取下载文件的File对象
     *
     * @param context     Context
     * @param childPath   子路径
     * @param preferExternal 是否优先使用 sdcard
     * @return 文件夹下载文件的File对象
     */
    public static File getOwnFileDirectory(Context context, String childPath, boolean preferExternal) {
        String status;
        try {
            status = Environment.getExternalStorageState();
        } catch (NullPointerException | IncompatibleClassChangeError ignored) {
            status = "";
        }
        File directory = null;
        if (preferExternal && Environment.MEDIA_MOUNTED.equals(status) && hasExternalStoragePermission(context)) {
            directory = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS), childPath);
        }
        if (directory == null || !directory.exists() && !directory.mkdirs()) {
            // Unlike the cache variant this falls back to the files directory, and mkdir creates
            // only one level.
            directory = new File(context.getFilesDir(), childPath);
            if (!directory.exists() && !directory.mkdir()) {
                directory = context.getFilesDir();
            }
        }
        return directory;
    }


}
