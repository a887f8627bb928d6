/*
 * Static helpers that compute, create and return storage directories: app-private external files
 * and cache folders, public media folders under the external storage root, and log folders. Most
 * methods map a file extension or MIME type to one of the Pictures, Movies, Music or Downloads
 * folders using the same image/video/audio substring test. They create the directory with mkdir or
 * mkdirs when it is missing and return it. The double-record and upload-cache helpers build on
 * getFileFileDirByExt("mp4"), so they sit under whichever private folder that extension maps to.
 * The class also reports storage permission and free space in MB or GB.
 */
package com.valdenix.baselibrary.utils.part;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Environment;
import android.os.StatFs;
import android.text.TextUtils;
import android.webkit.MimeTypeMap;

import java.io.File;
import java.text.MessageFormat;

/**
 * 分区存储工具类
 */
public class PartStorageUtil {

    public static final String APP_NAME = "kuaibao";
    public static final String UPLOAD_PATH = "upload";

    /**
     * 默认文件路径
     */
    public static final String DEFAULT_PATH = "ValdeNix";

    /**
     * 双录视频文件路径
     */
    public static final String DOUBLE_RECORD = "Double";

    /**
     * 双录视频的OSS多点续传路径
     */
    public static final String DOUBLE_RECORD_UPLOAD = "UploadCache";

    /**
     * 业务视频文件路径
     */
    public static final String SHORT_VIDEO = "Short";


    /**
     * 判断是否有储存权限
     *
     * @param context 上下文
     * @return 是否存在权限
     */
    public static boolean hasStoragePermission(Context context) {
        // On API levels at or above S_V2 this returns true without querying
        // WRITE_EXTERNAL_STORAGE; below that, the permission must be granted to the caller or to
        // this process.
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.S_V2 || context.checkCallingOrSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED;
    }

    /**
     * 返回SD卡的可用存储空间(MB)
     *
     * @param context 上下文
     * @return 容量
     */
    public static long getAvailableSize(Context context) {
        // The empty default means a failed state lookup falls into the -1 branch instead of
        // throwing.
        String extStorageState = "";
        try {
            extStorageState = Environment.getExternalStorageState();
        } catch (NullPointerException ignored) {
        } catch (IncompatibleClassChangeError e) {
        }
        File path;
        if (Environment.MEDIA_MOUNTED.equals(extStorageState)) {
            // Prefers the app's external files directory and falls back to the storage root when
            // that is null.
            path = context.getExternalFilesDir(null);
            if (path == null) {
                path = Environment.getExternalStorageDirectory();
            }
            StatFs stat = new StatFs(path.getAbsolutePath());
            // The two integer divisions floor to whole megabytes: 5,368,709,120 free bytes gives
            // 5120, and anything under 1 MB gives 0.
            return stat.getAvailableBytes() / 1024 / 1024;
        } else {
            // -1 marks storage that is not mounted; the GB and MB wrappers test for this sentinel.
            return -1;
        }
    }

    public static float getAvailableSizeGB(Context context){
        long size = getAvailableSize(context);
        if(size == -1){
            return -1;
        }
        // Converts MB to GB as a float, e.g. 5120 becomes 5.0 and 1536 becomes 1.5.
        return (float)size / 1024;
    }

    /**
     * Returns the MB count unchanged, including the -1 sentinel.
     */
    public static float getAvailableSizeMB(Context context){
        long size = getAvailableSize(context);
        if(size == -1){
            return size;
        }
        return size;
    }

    /**
     * 获取应用公用缓存目录
     *
     * @param context 上下文
     * @return 公用缓存目录
     */
    public static File getCacheFileDir(Context context) {
        File dir = context.getExternalCacheDir();
        if (!dir.exists()) {
            // mkdir creates only the last path segment and its result is ignored.
            dir.mkdir();
        }
        return dir;
    }

    /**
     * 获取应用内部 公用缓存目录
     *
     * @param context 上下文
     * @return 公用缓存目录
     */
    public static File getOwnCacheFileDir(Context context) {
        File dir = context.getCacheDir();
        if (!dir.exists()) {
            dir.mkdir();
        }
        return dir;
    }

    /**
     * 公用缓存目录
     * @param context 上下文
     * @param ext 拓展名
     * @return 公用缓存路径
     */
    public static File getCacheFileDirByExt(Context context, String ext) {
        // The extension is given without a leading dot, e.g. "jpg"; an unknown or empty lookup
        // becomes "other", which falls through to Downloads.
        MimeTypeMap myMime = MimeTypeMap.getSingleton();
        String mimeType = myMime.getMimeTypeFromExtension(ext);

        File dir = context.getExternalCacheDir();
        if (TextUtils.isEmpty(mimeType)) {
            mimeType = "other";
        }

        File mediaFile;
        // Subfolder inside the external cache dir, e.g. "mp3" maps to an audio type and gives
        // <externalCache>/Music.
        if (mimeType.contains("image/")) {
            mediaFile = new File(dir, Environment.DIRECTORY_PICTURES);
        } else if (mimeType.contains("video/")) {
            mediaFile = new File(dir, Environment.DIRECTORY_MOVIES);
        } else if (mimeType.contains("audio/")) {
            mediaFile = new File(dir, Environment.DIRECTORY_MUSIC);
        } else {
            //放到其他目录下
            mediaFile = new File(dir, Environment.DIRECTORY_DOWNLOADS);
        }

        // Create the storage directory if it does not exist
        if (!mediaFile.exists()) {
            // mkdirs also creates missing parents; its result is ignored, so the caller gets the
            // File even if creation failed.
            mediaFile.mkdirs();
        }

        return mediaFile;
    }

    /**
     * 获取根目录
     * @param type 文件类型
     * @return 根目录文件
     * @throws Exception 异常
     */
    public static File getFileDirByType(String type) throws Exception {
        String storageState = "";
        try {
            storageState = Environment.getExternalStorageState();
        } catch (NullPointerException | IncompatibleClassChangeError e) {
            // A failed state lookup is rethrown as a checked Exception, so callers must handle a
            // missing volume.
            throw new Exception("未找到外部存储设备");
        }

        File path = null;
        File mediaFile;
        // These paths are absolute under the external storage root, e.g. "video/mp4" gives
        // <root>/Movies/DEFAULT_PATH, unlike the app-private variants below.
        if (Environment.MEDIA_MOUNTED.equals(storageState)) {
            if (type.contains("image/")) {
                path = new File(Environment.getExternalStorageDirectory(), Environment.DIRECTORY_PICTURES);
                mediaFile = new File(path, DEFAULT_PATH);
            } else if (type.contains("video/")) {
                path = new File(Environment.getExternalStorageDirectory(), Environment.DIRECTORY_MOVIES);
                mediaFile = new File(path, DEFAULT_PATH);
            } else if (type.contains("audio/")) {
                path = new File(Environment.getExternalStorageDirectory(), Environment.DIRECTORY_MUSIC);
                mediaFile = new File(path, DEFAULT_PATH);
            } else {
                //其他放到Download目录下
                path = new File(Environment.getExternalStorageDirectory(), Environment.DIRECTORY_DOWNLOADS);
                mediaFile = new File(path, DEFAULT_PATH);
            }

            // Create the storage directory if it does not exist
            if (!mediaFile.exists()) {
                mediaFile.mkdirs();
            }

        } else {
            // Any state other than mounted, including read-only, throws.
            throw new Exception("外部存储状态异常");
        }

        return mediaFile;
    }

    /**
      * 双录文件路径
      * @param context 上下文
      * @param videoName 双录视频名字
      * @return 双录文件路径
     */
    public static File getDoubleRecordFile(Context context, String videoName, String extDir) {
        File path = getFileFileDirByExt(context,"mp4");
        // Parts are concatenated without separators: DOUBLE_RECORD + "abc" + "_1" yields one
        // folder named "Doubleabc_1" in the mp4 folder; a separator inside videoName or extDir
        // nests folders instead.
        File fileRoot = new File(path,DOUBLE_RECORD + videoName + extDir);

        // Create the storage directory if it does not exist
        if (!fileRoot.exists()) {
            fileRoot.mkdirs();
        }
        return fileRoot;
    }

    /**
     * 获取双录OSS多点续传的缓存路径
     */
    public static File getDoubleRecordOSSResumeFile(Context context) {

        File path = getFileFileDirByExt(context,"mp4");
        // One fixed folder for the upload resume cache, shared by every recording.
        File fileRoot = new File(path,DOUBLE_RECORD_UPLOAD);

        if (!fileRoot.exists()) {
            fileRoot.mkdirs();
        }
        return fileRoot;
    }

    /**
     * 根据扩展名生成存储路径
     *
     * @param ext 扩展名
     * @return 文件路径
     */
    public static File getFileDirByExt(String ext) throws Exception {
        MimeTypeMap myMime = MimeTypeMap.getSingleton();
        // As in getFileFileDirByExt, an unmapped extension becomes "other" before delegating.
        String mimeType = myMime.getMimeTypeFromExtension(ext);
        if (TextUtils.isEmpty(mimeType)) {
            mimeType = "other";
        }
        return getFileDirByType(mimeType);
    }

    /**
     * 日志保存目录
     */
    public static File getFileDirByLog(Context context) {
        // A null type is replaced by APP_NAME in the two-argument overload.
        return getFileDirByLog(context, null);
    }

    /**
     * 日志保存目录
     */
    public static File getFileDirByLog2(Context context) {
        return getFileDirByLog2(context, null);
    }

    /**
     * 指定的日志类型保存目录
     *
     * @param type    类型   eg:kuaibao
     */
    public static File getFileDirByLog(Context context, String type) {
        if (TextUtils.isEmpty(type)) {
            type = APP_NAME;
        }
        // Builds the relative path "log" + separator + type; getExternalFilesDir resolves it under
        // the app's private external files directory and creates it.
        String dir = MessageFormat.format("log{0}{1}", File.separator, type);
        File file = context.getExternalFilesDir(dir);

        if (!file.exists()) {
            file.mkdirs();
        }

        return file;
    }

    /**
     * 指定的日志类型保存目录
     *
     * @param type    类型   eg:kuaibao
     */
    public static File getFileDirByLog2(Context context, String type) {
        // Same body as getFileDirByLog; LoggerUtil uses this variant for both its log4j file and
        // its record files.
        if (TextUtils.isEmpty(type)) {
            type = APP_NAME;
        }
        String dir = MessageFormat.format("log{0}{1}", File.separator, type);
        File file = context.getExternalFilesDir(dir);

        if (!file.exists()) {
            file.mkdirs();
        }

        return file;
    }

    /**
     * 根据扩展名生成存储路径 - 私有目录
     *
     * @param context 上下文
     * @param ext     扩展名
     * @return 私有目录
     */
    public static File getFileFileDirByExt(Context context, String ext) {
        MimeTypeMap myMime = MimeTypeMap.getSingleton();
        String mimeType = myMime.getMimeTypeFromExtension(ext);
        // An unmapped extension becomes "other" so the branch below picks Downloads rather than
        // failing on null.
        if (TextUtils.isEmpty(mimeType)) {
            mimeType = "other";
        }
        File mediaFile;
        if (mimeType.contains("image/")) {
            // getExternalFilesDir takes a standard folder name and returns the app-private
            // subfolder, e.g. "png" gives .../files/Pictures.
            mediaFile = context.getExternalFilesDir(Environment.DIRECTORY_PICTURES);
        } else if (mimeType.contains("video/")) {
            mediaFile = context.getExternalFilesDir(Environment.DIRECTORY_MOVIES);
        } else if (mimeType.contains("audio/")) {
            mediaFile = context.getExternalFilesDir(Environment.DIRECTORY_MUSIC);
        } else {
            //其他放到Download目录下
            mediaFile = context.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS);
        }

        if (!mediaFile.exists()) {
            mediaFile.mkdirs();
        }
        return mediaFile;
    }

    /**
     * 获取Msc文件路径
     *
     * @param context 上下文
     * @return 私有目录
     */
    public static File getMscDir(Context context) {
        // The folder is whichever branch the "pcm" MIME mapping selects, or Downloads if the
        // extension is unmapped; "msc" is nested inside it.
        File file = getFileFileDirByExt(context, "pcm");
        File mscFile = new File(file, "msc");
        if (!mscFile.exists()) {
            mscFile.mkdirs();
        }
        return mscFile;
    }
}
