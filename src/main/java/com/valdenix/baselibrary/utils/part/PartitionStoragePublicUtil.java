/*
 * Copies text, bitmaps, downloaded images, files, Base64 data and serialized objects between the
 * app's own cache directories and shared public storage. Every public save branches on SDK level:
 * from Android Q on it writes through the content Uri that ContentHelper inserts, then clears
 * IS_PENDING and calls update(); older releases write a real File under
 * PartStorageUtil.getFileDirByType and then call FileUtils.freshFile. The asynchronous saves do
 * the blocking work inside an RxJava map on the io scheduler and report on the main thread through
 * IFileSaveListener or IFileCopyProgress, usually with a toast as well. The extension, MIME and
 * name helpers near the end feed every save path. getMimeTypeByFileType throws for an unknown
 * extension, so that check fails a save before any output is opened.
 */
package com.valdenix.baselibrary.utils.part;

import android.annotation.SuppressLint;
import android.content.ContentResolver;
import android.content.Context;
import android.graphics.Bitmap;
import android.media.UnsupportedSchemeException;
import android.net.Uri;
import android.os.Build;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.util.Base64;

import androidx.core.content.FileProvider;
import androidx.documentfile.provider.DocumentFile;

import com.bumptech.glide.Glide;
import com.valdenix.baselibrary.R;
import com.valdenix.baselibrary.utils.DataUtil;
import com.valdenix.baselibrary.utils.FileUtils;
import com.valdenix.baselibrary.utils.LogUtil;
import com.valdenix.baselibrary.utils.StringUtil;
import com.valdenix.baselibrary.utils.ToastUtil;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.functions.Consumer;
import io.reactivex.rxjava3.functions.Function;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.BufferedWriter;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.FileWriter;
import java.io.IOException;
import java.io.InputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.OutputStream;
import java.util.regex.Pattern;

import org.jetbrains.annotations.NotNull;

/**
 * CheckResult is suppressed because every subscribe() below discards the returned Disposable, so
 * callers have no handle to cancel a save that is still running.
 */
@SuppressLint("CheckResult")
public class PartitionStoragePublicUtil {

    /**
     * 保存文本到自己的缓存目录中
     */

    public static String addObjPrivate(Context context, String strData, String fileName) {
        // The file sits in the cache directory that PartStorageUtil picks for the "txt" extension
        // and is named exactly fileName, so the caller must supply any extension. An IOException
        // is only printed, and the path is returned anyway, so a returned path does not prove the
        // text was written.
        File file = new File(PartStorageUtil.getCacheFileDirByExt(context, "txt"), fileName);
        FileWriter fw = null;
        BufferedWriter bw = null;
        try {
            // The true flag opens the file in append mode, so repeated calls with the same
            // fileName add lines to the end instead of replacing the content.
            fw = new FileWriter(file, true);
            bw = new BufferedWriter(fw);
            bw.write(strData);
            bw.newLine();
            // Closing the BufferedWriter flushes the buffered text into fw. The finally block
            // repeats the closes for the exception path, and closing an already closed writer has
            // no effect.
            bw.close();
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            try {
                if (fw != null) {
                    fw.close();
                }
                if (bw != null) {
                    bw.close();
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        // The path is built from the File, not read back from disk, so it is the same whether or
        // not the write succeeded.
        return file.getAbsolutePath();
    }

    /**
     * context is not used here. Unlike addObjPrivate, filePath is taken as a complete path and is
     * not resolved against a cache directory, so the caller decides where the log lives.
     */
    public static String addLogPrivate(Context context, String strData, String filePath) {
        FileWriter fw = null;
        BufferedWriter bw = null;
        try {
            // Append mode again, so each call adds one line of strData plus the platform line
            // separator to the end of the existing file.
            fw = new FileWriter(filePath, true);
            bw = new BufferedWriter(fw);
            bw.write(strData);
            bw.newLine();
            bw.close();
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            try {
                if (fw != null) {
                    fw.close();
                }
                if (bw != null) {
                    bw.close();
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        // filePath is returned unchanged, even when the write failed and only a stack trace was
        // printed.
        return filePath;
    }


    public static void saveBitmap(Context context, Bitmap saveTempFile, IFileSaveListener saveListener) {
        // The two-argument form saves as JPEG by passing "jpg" as the type.
        saveBitmap(context, saveTempFile, "jpg", saveListener);
    }

    public static void saveBitmap(Context context, Bitmap saveTempFile, String imgType, IFileSaveListener saveListener) {
        // A null bitmap only shows a toast and returns. saveListener is never called in this case,
        // so a caller that waits for onComplete or onError gets no callback.
        if (saveTempFile == null) {
            ToastUtil.showToastShort(context, "存储图片失败");
            return;
        }
        // subscribeOn(io) runs the map body, with all disk and provider work, off the main thread.
        // observeOn(mainThread) moves the Uri or the error back to the main thread, where the
        // toast and listener calls are made.
        Observable.just(saveTempFile)
                .map(new Function<Bitmap, Uri>() {
                    @SuppressLint("NewApi")
                    @Override
                    public Uri apply(Bitmap bitmap) throws Throwable {
                        // Only the exact lowercase strings png, jpg and jpeg pass. Anything else,
                        // for example "PNG" or "webp", throws UnsupportedSchemeException, which
                        // ends up in the error consumer as a toast with that message.
                        if (!TextUtils.equals("png", imgType) && !TextUtils.equals("jpg", imgType) && !TextUtils.equals("jpeg", imgType)) {
                            throw new UnsupportedSchemeException("不支持的类型");
                        }
                        // The extension is mapped through MimeTypeMap, so for example png gives
                        // image/png. That MIME type picks the MediaStore collection or public
                        // directory further down.
                        String mimeType = getMimeTypeByFileType(imgType);
                        // From Q on, shared storage is written through MediaStore rather than by
                        // file path, so this branch never builds a File.
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                            // The display name is IMG_ plus DataUtil's current time string, with
                            // no extension. The file type travels separately as mimeType.
                            String displayName = String.format("IMG_%s", DataUtil.getCurrentTimeStr());
                            //公有目录
                            ContentHelper contentHelper = new ContentHelper(context, displayName, mimeType);
                            // A null insertUri means no MediaStore row was created. The exception
                            // thrown below routes the failure to onError and a toast instead of
                            // writing anywhere.
                            if (contentHelper.insertUri != null) {
                                OutputStream os = contentHelper.resolver.openOutputStream(contentHelper.insertUri);
                                // PNG is lossless and ignores the quality argument of 100. Every
                                // type other than png (that is, jpg or jpeg) is written as JPEG at
                                // maximum quality.
                                if (TextUtils.equals("png", imgType)) {
                                    bitmap.compress(Bitmap.CompressFormat.PNG, 100, os);
                                } else {
                                    bitmap.compress(Bitmap.CompressFormat.JPEG, 100, os);
                                }
                                // The stream is closed before the pending flag is cleared, so the
                                // item only becomes visible once its bytes are complete.
                                os.close();
                                // The ContentValues object is reused, so it is cleared first. That
                                // way the following update carries only IS_PENDING and does not
                                // resend fields set when the row was inserted.
                                contentHelper.values.clear();
                                //标记文件已经准备好，其他程序可以访问
                                contentHelper.values.put(MediaStore.Images.Media.IS_PENDING, 0);
                                contentHelper.update();
                                // The content Uri returned here is what onComplete receives on the
                                // Q path.
                                return contentHelper.insertUri;
                            } else {
                                LogUtil.e("PartitionStorageUtil", "sandBoxToPublic insertUri is Null");
                                throw new Exception("sandBoxToPublic insertUri is Null");
                            }
                        } else {
                            //公有目录
                            File publicCacheDir = PartStorageUtil.getFileDirByType(mimeType);
                            String displayName = String.format("IMG_%s", DataUtil.getCurrentTimeStr());
                            // The name is IMG_<time>.<imgType>. There is no existence check here,
                            // so a second save within the same time string opens the same file
                            // again, and FileOutputStream truncates it.
                            File resultFile = new File(publicCacheDir, displayName + "." + imgType);
                            OutputStream os = null;
                            try {
                                os = new FileOutputStream(resultFile);
                                if (TextUtils.equals("png", imgType)) {
                                    bitmap.compress(Bitmap.CompressFormat.PNG, 100, os);
                                } else {
                                    bitmap.compress(Bitmap.CompressFormat.JPEG, 100, os);
                                }
                            } catch (Exception e) {
                                // Any failure while opening or compressing is replaced by an
                                // IOException with a fixed message, and the original cause is
                                // dropped. That message is what the user sees in the toast.
                                throw new IOException("存储失败");
                            } finally {
                                // Flush and close errors are swallowed, so a failure at this point
                                // does not reach onError.
                                if (os != null) {
                                    try {
                                        os.flush();
                                        os.close();
                                    } catch (IOException ioException) {
                                    }
                                }
                            }
                            // freshFile runs only after the finally block has closed the stream,
                            // so it sees the complete file.
                            FileUtils.freshFile(context, resultFile);
                            // The FileProvider authority is the package name plus ".FileProvider".
                            // getUriForFile throws if no provider with that authority is declared
                            // or if the directory is not one of its configured paths, and that
                            // exception also lands in onError.
                            return FileProvider.getUriForFile(context, context.getPackageName() + ".FileProvider", resultFile);
                        }
                    }
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<Uri>() {
                    @Override
                    public void accept(Uri uri) throws Throwable {
                        // On success the listener is called first, then the save_success toast.
                        // The listener is optional.
                        if (saveListener != null) {
                            saveListener.onComplete(uri);
                        }
                        ToastUtil.showToastShort(context, R.string.save_success);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable e) throws Throwable {
                        // On failure the listener gets the raw Throwable, while the user sees its
                        // message.
                        if (saveListener != null) {
                            saveListener.onError(e);
                        }
                        String msg = e.getMessage();
                        // Exceptions without a message, such as a bare NullPointerException, fall
                        // back to a fixed failure text, so the toast is never empty.
                        if (TextUtils.isEmpty(msg)) {
                            msg = "保存失败";
                        }
                        ToastUtil.showToastShort(context, msg);
                    }
                });
    }

    /**
     * 同步保存Bitmap到公有目录
     */
    @SuppressLint("NewApi")
    public static void saveBitmapSync(Context context, Bitmap bitmap, String imgType) throws Exception {
        // This is the blocking counterpart of saveBitmap. It runs on the calling thread, shows no
        // toast and calls no listener: the type check, an insert failure and stream errors are all
        // thrown to the caller.
        if (!TextUtils.equals("png", imgType) && !TextUtils.equals("jpg", imgType) && !TextUtils.equals("jpeg", imgType)) {
            throw new UnsupportedSchemeException("不支持的类型");
        }
        String mimeType = getMimeTypeByFileType(imgType);
        // The branch order is inverted compared with saveBitmap. The pre-Q file path comes first
        // and returns early, so the code after it is the Q path only.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
            //公有目录
            File publicCacheDir = PartStorageUtil.getFileDirByType(mimeType);
            // Same IMG_<time>.<imgType> name as saveBitmap, also without a collision check.
            File resultFile = new File(publicCacheDir, String.format("IMG_%s", DataUtil.getCurrentTimeStr()) + "." + imgType);
            OutputStream os = null;
            try {
                os = new FileOutputStream(resultFile);
                if (TextUtils.equals("png", imgType)) {
                    bitmap.compress(Bitmap.CompressFormat.PNG, 100, os);
                } else {
                    bitmap.compress(Bitmap.CompressFormat.JPEG, 100, os);
                }
            } catch (Exception e) {
                throw new IOException("存储失败");
            } finally {
                if (os != null) {
                    try {
                        os.flush();
                        os.close();
                    } catch (IOException ioException) {
                    }
                }
            }
            // The pre-Q path ends here without returning a Uri. This method gives the caller no
            // handle to the saved image on either path.
            FileUtils.freshFile(context, resultFile);
            return;
        }
        String displayName = String.format("IMG_%s", DataUtil.getCurrentTimeStr());
        //公有目录
        ContentHelper contentHelper = new ContentHelper(context, displayName, mimeType);
        // A failed MediaStore insert becomes a thrown Exception, so the caller learns about it
        // instead of silently getting no image.
        if (contentHelper.insertUri == null) {
            LogUtil.e("PartitionStorageUtil", "sandBoxToPublic insertUri is Null");
            throw new Exception("sandBoxToPublic insertUri is Null");
        }
        OutputStream os = contentHelper.resolver.openOutputStream(contentHelper.insertUri);
        if (TextUtils.equals("png", imgType)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, os);
        } else {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, os);
        }
        // As in saveBitmap, the output is closed before IS_PENDING is reset, so other apps never
        // see a half-written image.
        os.close();
        contentHelper.values.clear();
        //标记文件已经准备好，其他程序可以访问
        contentHelper.values.put(MediaStore.Images.Media.IS_PENDING, 0);
        contentHelper.update();
    }

    /**
     * 通过Glide下载图片并保存到自己的缓存目录中
     */
    public static void glideSaveCacheImage(Context context, String url, IFileSaveListener saveListener) {
        // Downloads the image through Glide and stores the raw bytes in the app's own cache, then
        // hands the caller a FileProvider Uri. submit().get() blocks until the download finishes,
        // which is why the map has to run on the io scheduler.
        Observable.just(url)
                .map(new Function<String, Uri>() {
                    @Override
                    public Uri apply(String imgUrl) throws Throwable {
                        byte[] bytes = Glide.with(context).as(byte[].class).load(imgUrl).submit().get();
                        String displayName = String.format("IMG_%s", DataUtil.getCurrentTimeStr());
                        // The extension comes from the URL text, not from the downloaded bytes.
                        // For example, ".../a/pic.png?w=100" yields "png". The cache directory is
                        // then chosen per extension.
                        String fileType = getFileExtFromPath(imgUrl);
                        File cacheDir = PartStorageUtil.getCacheFileDirByExt(context, fileType);
                        File resultFile = new File(cacheDir, displayName + "." + fileType);
                        // If IMG_<time>.<ext> already exists, the current milliseconds are
                        // appended, giving IMG_<time>_<millis>.<ext>, so an earlier download in
                        // the same time slot is not overwritten.
                        if (resultFile.exists()) {
                            resultFile = new File(cacheDir, displayName + "_" + System.currentTimeMillis() + "." + fileType);
                        }
                        OutputStream os = null;
                        try {
                            os = new FileOutputStream(resultFile);
                            // The bytes are written as downloaded, with no re-encoding, so the
                            // file keeps Glide's original format whatever the extension says.
                            os.write(bytes);
                        } catch (Exception e) {
                            throw new IOException("存储失败");
                        } finally {
                            if (os != null) {
                                try {
                                    os.flush();
                                    os.close();
                                } catch (IOException ioException) {
                                }
                            }
                        }
                        // The Uri goes through the same ".FileProvider" authority as saveBitmap,
                        // so the cache directory must be covered by that provider's paths.
                        return FileProvider.getUriForFile(context, context.getPackageName() + ".FileProvider", resultFile);
                    }
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<Uri>() {
                    @Override
                    public void accept(Uri uri) throws Throwable {
                        // Here the toast comes before the listener, the reverse of saveBitmap's
                        // order.
                        ToastUtil.showToastShort(context, R.string.save_success);
                        if (saveListener != null) {
                            saveListener.onComplete(uri);
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable e) throws Throwable {
                        String msg = e.getMessage();
                        if (TextUtils.isEmpty(msg)) {
                            msg = "保存失败";
                        }
                        if (saveListener != null) {
                            saveListener.onError(e);
                        }
                        ToastUtil.showToastShort(context, msg);
                    }
                });
    }

    /**
     * 通过Glide下载图片并保存到公有目录
     */
    public static void glideSaveImage(Context context, String url) {
        // This is the public-storage version of glideSaveCacheImage. It has no listener, so the
        // only feedback is a toast for success or failure.
        Observable.just(url)
                .map(new Function<String, Integer>() {
                    @SuppressLint("NewApi")
                    @Override
                    public Integer apply(String imgUrl) throws Throwable {
                        byte[] bytes = Glide.with(context).as(byte[].class).load(imgUrl).submit().get();
                        String displayName = String.format("IMG_%s", DataUtil.getCurrentTimeStr());
                        // The extension parsed from the URL must be known to MimeTypeMap. A URL
                        // without a usable extension gives "", and getMimeTypeByFileType then
                        // throws before anything is downloaded into storage.
                        String fileType = getFileExtFromPath(imgUrl);
                        String mimeType = getMimeTypeByFileType(fileType);
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                            //公有目录
                            ContentHelper contentHelper = new ContentHelper(context, displayName, mimeType);
                            if (contentHelper.insertUri != null) {
                                OutputStream os = null;
                                try {
                                    os = contentHelper.resolver.openOutputStream(contentHelper.insertUri);
                                    os.write(bytes);
                                    os.close();
                                    contentHelper.values.clear();
                                    //标记文件已经准备好，其他程序可以访问
                                    contentHelper.values.put(MediaStore.Images.Media.IS_PENDING, 0);
                                    // update() runs inside the try, so a failure to clear the
                                    // pending flag is also reported as a failed save.
                                    contentHelper.update();
                                } catch (Exception e) {
                                    throw new IOException("存储失败");
                                } finally {
                                    if (os != null) {
                                        try {
                                            // The second close in finally covers the path where
                                            // write failed before the first close was reached.
                                            os.close();
                                        } catch (IOException ioException) {
                                        }
                                    }
                                }
                            } else {
                                LogUtil.e("PartitionStorageUtil", "sandBoxToPublic insertUri is Null");
                                throw new Exception("sandBoxToPublic insertUri is Null");
                            }
                        } else {
                            //公有目录
                            File publicCacheDir = PartStorageUtil.getFileDirByType(mimeType);
                            File resultFile = new File(publicCacheDir, displayName + "." + fileType);
                            // Before Q a name collision gets a _<millis> suffix, the same way
                            // glideSaveCacheImage handles it.
                            if (resultFile.exists()) {
                                resultFile = new File(publicCacheDir, displayName + "_" + System.currentTimeMillis() + "." + fileType);
                            }
                            OutputStream os = null;
                            try {
                                os = new FileOutputStream(resultFile);
                                os.write(bytes);
                            } catch (Exception e) {
                                throw new IOException("存储失败");
                            } finally {
                                if (os != null) {
                                    try {
                                        os.flush();
                                        os.close();
                                    } catch (IOException ioException) {
                                    }
                                }
                            }
                            FileUtils.freshFile(context, resultFile);
                        }
                        // The Integer 1 only signals completion to the subscriber. Its value is
                        // never read.
                        return 1;
                    }
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<Integer>() {
                    @Override
                    public void accept(Integer integer) throws Throwable {
                        ToastUtil.showToastShort(context, R.string.save_success);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable e) throws Throwable {
                        String msg = e.getMessage();
                        if (TextUtils.isEmpty(msg)) {
                            msg = "保存失败";
                        }
                        ToastUtil.showToastShort(context, msg);
                    }
                });
    }


    /**
     * Copies an existing File into public storage under its own base name. On success the listener
     * gets onComplete(null), because no Uri is collected, and no toast is shown.
     */
    public static void saveFile(Context context, File saveFile, IFileSaveListener saveListener) {
        Observable.just(saveFile)
                .map(new Function<File, Integer>() {
                    @SuppressLint("NewApi")
                    @Override
                    public Integer apply(File srcFile) throws Throwable {
                        // The name and extension come from the source file name. For example,
                        // "report.pdf" gives name "report", type "pdf" and MIME type
                        // application/pdf. A name without a dot gives type "", and the MIME lookup
                        // then fails the save.
                        String fileName = getFileNameFromFullName(srcFile.getName());
                        String fileType = getFileExtFromPath(srcFile.getName());
                        String mimeType = getMimeTypeByFileType(fileType);
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                            //公有目录
                            ContentHelper contentHelper = new ContentHelper(context, fileName, mimeType);
                            if (contentHelper.insertUri != null) {
                                FileInputStream fis = null;
                                OutputStream os = null;
                                try {
                                    os = contentHelper.resolver.openOutputStream(contentHelper.insertUri);
                                    fis = new FileInputStream(srcFile);
                                    // The copy goes in 2048-byte chunks. read() returns -1 at end
                                    // of file, and the > 0 test also stops on a zero-length read,
                                    // so an empty source produces an empty target.
                                    byte[] buf = new byte[2048];
                                    int len;
                                    while ((len = fis.read(buf)) > 0) {
                                        os.write(buf, 0, len);
                                    }
                                    fis.close();
                                    os.close();
                                    contentHelper.values.clear();
                                    //标记文件已经准备好，其他程序可以访问
                                    contentHelper.values.put(MediaStore.Images.Media.IS_PENDING, 0);
                                    contentHelper.update();
                                } catch (Exception e) {
                                    throw new IOException("存储失败");
                                } finally {
                                    if (os != null) {
                                        try {
                                            os.close();
                                            if (fis != null) {
                                                fis.close();
                                            }
                                        } catch (IOException ioException) {
                                        }
                                    }
                                }
                            } else {
                                LogUtil.e("PartitionStorageUtil", "sandBoxToPublic insertUri is Null");
                                throw new Exception("sandBoxToPublic insertUri is Null");
                            }
                        } else {
                            //公有目录
                            File publicCacheDir = PartStorageUtil.getFileDirByType(mimeType);
                            String displayName = fileName;
                            File resultFile = new File(publicCacheDir, displayName + "." + fileType);
                            if (resultFile.exists()) {
                                // Before Q an existing target name gets a _<millis> suffix. For
                                // example, report.pdf becomes report_<millis>.pdf, and the earlier
                                // file is kept.
                                resultFile = new File(publicCacheDir, displayName + "_" + System.currentTimeMillis() + "." + fileType);
                            }
                            OutputStream os = null;
                            FileInputStream fis = null;
                            try {
                                try {
                                    os = new FileOutputStream(resultFile);
                                    fis = new FileInputStream(srcFile);
                                    byte[] buf = new byte[2048];
                                    int len;
                                    while ((len = fis.read(buf)) > 0) {
                                        os.write(buf, 0, len);
                                    }
                                } catch (Exception e) {
                                    throw new IOException("存储失败");
                                }
                            } finally {
                                if (os != null) {
                                    try {
                                        os.flush();
                                        os.close();
                                        if (fis != null) {
                                            fis.close();
                                        }
                                    } catch (IOException ioException) {
                                    }
                                }
                            }
                            // freshFile is called only after both streams have been closed in the
                            // finally block.
                            FileUtils.freshFile(context, resultFile);
                        }
                        return 1;
                    }
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<Integer>() {
                    @Override
                    public void accept(Integer integer) throws Throwable {
                        if (saveListener != null) {
                            // onComplete receives null on both SDK paths. Callers that need the
                            // saved location cannot get it from this overload.
                            saveListener.onComplete(null);
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable e) throws Throwable {
                        if (saveListener != null) {
                            saveListener.onError(e);
                        }
                        String msg = e.getMessage();
                        if (TextUtils.isEmpty(msg)) {
                            msg = "保存失败";
                        }
                        ToastUtil.showToastShort(context, msg);
                    }
                });
    }


    @SuppressLint("NewApi")
    public static void saveFile(Context context, String base64, String fullName, IFileSaveListener saveListener) {
        // Decodes Base64 content and saves it publicly under fullName. The decoding happens inside
        // the io-scheduled map, so large strings do not block the main thread.
        Observable.just(base64)
                .map(new Function<String, Integer>() {
                    @SuppressLint("NewApi")
                    @Override
                    public Integer apply(String base64) throws Throwable {
                        // fullName supplies both parts. For example, "a.b.txt" gives name "a.b"
                        // and type "txt", because only the last dot separates the extension.
                        String fileName = getFileNameFromFullName(fullName);
                        String fileType = getFileExtFromPath(fullName);
                        String mimeType = getMimeTypeByFileType(fileType);
                        // Base64.DEFAULT accepts line breaks in the input. Malformed input makes
                        // decode throw IllegalArgumentException before any MediaStore item or file
                        // is created.
                        byte[] bytes = Base64.decode(base64, Base64.DEFAULT);
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                            //公有目录
                            ContentHelper contentHelper = new ContentHelper(context, fileName, mimeType);
                            if (contentHelper.insertUri != null) {
                                OutputStream os = null;
                                try {
                                    os = contentHelper.resolver.openOutputStream(contentHelper.insertUri);
                                    os.write(bytes);
                                    os.close();
                                    contentHelper.values.clear();
                                    //标记文件已经准备好，其他程序可以访问
                                    contentHelper.values.put(MediaStore.Images.Media.IS_PENDING, 0);
                                    contentHelper.update();
                                } catch (Exception e) {
                                    throw new IOException("存储失败");
                                } finally {
                                    if (os != null) {
                                        try {
                                            os.close();
                                        } catch (IOException ioException) {
                                        }
                                    }
                                }
                            } else {
                                LogUtil.e("PartitionStorageUtil", "sandBoxToPublic insertUri is Null");
                                throw new Exception("sandBoxToPublic insertUri is Null");
                            }
                        } else {
                            //公有目录
                            File publicCacheDir = PartStorageUtil.getFileDirByType(mimeType);
                            String displayName = fileName;
                            File resultFile = new File(publicCacheDir, displayName + "." + fileType);
                            if (resultFile.exists()) {
                                // Same collision rule as the other pre-Q saves: an existing name
                                // gets _<millis> inserted before the extension.
                                resultFile = new File(publicCacheDir, displayName + "_" + System.currentTimeMillis() + "." + fileType);
                            }
                            OutputStream os = null;
                            try {
                                os = new FileOutputStream(resultFile);
                                os.write(bytes);
                            } catch (Exception e) {
                                throw new IOException("存储失败");
                            } finally {
                                if (os != null) {
                                    try {
                                        os.flush();
                                        os.close();
                                    } catch (IOException ioException) {
                                    }
                                }
                            }
                            FileUtils.freshFile(context, resultFile);
                        }
                        return 1;
                    }
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<Integer>() {
                    @Override
                    public void accept(Integer integer) throws Throwable {
                        // Unlike the File overload, this overload shows the save_success toast
                        // before notifying the listener.
                        ToastUtil.showToastShort(context, R.string.save_success);
                        if (saveListener != null) {
                            saveListener.onComplete(null);
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable e) throws Throwable {
                        if (saveListener != null) {
                            saveListener.onError(e);
                        }
                        String msg = e.getMessage();
                        if (TextUtils.isEmpty(msg)) {
                            msg = "保存失败";
                        }
                        ToastUtil.showToastShort(context, msg);
                    }
                });
    }


    /**
     * Saves from an already opened FileInputStream. The stream belongs to this method from here
     * on: it is read to the end and closed in every path, so the caller must not reuse it.
     */
    public static void saveFile(Context context, FileInputStream dataFile, String fileName, String fileType, IFileSaveListener saveListener) {
        Observable.just(dataFile)
                .map(new Function<FileInputStream, Integer>() {
                    @SuppressLint("NewApi")
                    @Override
                    public Integer apply(FileInputStream srcFile) throws Throwable {
                        // fileName is stripped of its last extension and fileType is used as
                        // given. For example, fileName "photo.jpg" with fileType "png" is saved as
                        // photo.png before Q.
                        String name = getFileNameFromFullName(fileName);
                        String mimeType = getMimeTypeByFileType(fileType);
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                            //公有目录
                            ContentHelper contentHelper = new ContentHelper(context, name, mimeType);
                            if (contentHelper.insertUri != null) {
                                OutputStream os = null;
                                try {
                                    os = contentHelper.resolver.openOutputStream(contentHelper.insertUri);
                                    byte[] buf = new byte[2048];
                                    int len;
                                    // The read starts at the stream's current position, so bytes
                                    // the caller has already consumed are not copied.
                                    while ((len = srcFile.read(buf)) > 0) {
                                        os.write(buf, 0, len);
                                    }
                                    srcFile.close();
                                    os.close();
                                    contentHelper.values.clear();
                                    //标记文件已经准备好，其他程序可以访问
                                    contentHelper.values.put(MediaStore.Images.Media.IS_PENDING, 0);
                                    contentHelper.update();
                                } catch (Exception e) {
                                    throw new IOException("存储失败");
                                } finally {
                                    // Both closes sit in one try, so an error closing os skips
                                    // closing srcFile.
                                    try {
                                        if (os != null) {
                                            os.close();
                                        }
                                        if (srcFile != null) {
                                            srcFile.close();
                                        }
                                    } catch (IOException ioException) {
                                    }
                                }
                            } else {
                                LogUtil.e("PartitionStorageUtil", "sandBoxToPublic insertUri is Null");
                                throw new Exception("sandBoxToPublic insertUri is Null");
                            }
                        } else {
                            //公有目录
                            File publicCacheDir = PartStorageUtil.getFileDirByType(mimeType);
                            String displayName = name;
                            File resultFile = new File(publicCacheDir, displayName + "." + fileType);
                            if (resultFile.exists()) {
                                // An existing target name gets the _<millis> suffix before the
                                // extension, as in the other pre-Q saves.
                                resultFile = new File(publicCacheDir, displayName + "_" + System.currentTimeMillis() + "." + fileType);
                            }
                            OutputStream os = null;
                            try {
                                try {
                                    os = new FileOutputStream(resultFile);
                                    byte[] buf = new byte[2048];
                                    int len;
                                    while ((len = srcFile.read(buf)) > 0) {
                                        os.write(buf, 0, len);
                                    }
                                } catch (Exception e) {
                                    throw new IOException("存储失败");
                                }
                            } finally {
                                try {
                                    if (os != null) {
                                        os.flush();
                                        os.close();
                                    }
                                    if (srcFile != null) {
                                        srcFile.close();
                                    }
                                } catch (IOException ioException) {
                                }
                            }
                            // freshFile runs after the finally block, which has closed both
                            // streams.
                            FileUtils.freshFile(context, resultFile);
                        }
                        return 1;
                    }
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<Integer>() {
                    @Override
                    public void accept(Integer integer) throws Throwable {
                        if (saveListener != null) {
                            saveListener.onComplete(null);
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable e) throws Throwable {
                        if (saveListener != null) {
                            saveListener.onError(e);
                        }
                        String msg = e.getMessage();
                        if (TextUtils.isEmpty(msg)) {
                            msg = "保存失败";
                        }
                        ToastUtil.showToastShort(context, msg);
                    }
                });
    }


    /**
     * 把私有目录的文件复制到公有目录
     */
    public static void sandPrivateToPublic(Context context, @NotNull File familyTreeFile, IFileCopyProgress progress) {
        // Convenience overload: overwrite mode (isCover true) and the source is kept (toDel
        // false).
        sandPrivateToPublic(context, familyTreeFile, false, progress);
    }

    public static void sandPrivateToPublic(Context context, @NotNull File familyTreeFile, boolean toDel, IFileCopyProgress progress) {
        // isCover is fixed to true here, so the public copy uses the source's base name with no
        // timestamp added.
        sandPrivateToPublic(context, familyTreeFile, true, toDel, progress);
    }

    public static void sandNoCoverPrivateToPublic(Context context, @NotNull File familyTreeFile, IFileCopyProgress progress) {
        // isCover false appends _<millis> to the base name, so every call creates a new public
        // entry instead of reusing the name.
        sandPrivateToPublic(context, familyTreeFile, false, false, progress);
    }

    @SuppressLint("NewApi")
    public static void sandPrivateToPublic(Context context, @NotNull File familyTreeFile, boolean isCover, boolean toDel, IFileCopyProgress progress) {
        // familyTreeFile is the only item in the Observable, so srcFile and familyTreeFile refer
        // to the same File inside the map.
        Observable.just(familyTreeFile).map(new Function<File, Integer>() {
                    @SuppressLint("NewApi")
                    @Override
                    public Integer apply(File srcFile) throws Throwable {
                        String fileType = getFileExtFromPath(familyTreeFile.getName());
                        String mimeType = getMimeTypeByFileType(fileType);
                        String fileName = getFileNameFromFullName(familyTreeFile.getName());
                        // The timestamp is added before the SDK branch, so it applies on both
                        // paths. On the pre-Q path an existing target still gets a second
                        // _<millis> suffix below, so isCover true never overwrites a file there
                        // either.
                        if (!isCover) {
                            fileName = fileName + "_" + System.currentTimeMillis();
                        }
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                            //公有目录
                            ContentHelper contentHelper = new ContentHelper(context, fileName, mimeType);
                            if (contentHelper.insertUri != null) {
                                BufferedOutputStream fos = null;
                                BufferedInputStream fis = null;
                                try {
                                    // The raw provider stream and file stream are wrapped in
                                    // buffers. Closing the buffered wrappers later also closes
                                    // these underlying streams.
                                    OutputStream opos = contentHelper.resolver.openOutputStream(contentHelper.insertUri);
                                    fos = new BufferedOutputStream(opos);
                                    InputStream is = new FileInputStream(srcFile);
                                    fis = new BufferedInputStream(is);
                                    if (progress != null) {
                                        // The io thread cannot call progress directly on the main
                                        // thread, so onStart is posted through its own one-shot
                                        // Observable on the main-thread scheduler.
                                        Observable.just("").observeOn(AndroidSchedulers.mainThread()).subscribe(s -> progress.onStart(srcFile.length()));
                                    }
                                    byte[] buf = new byte[2048];
                                    int len;
                                    // On the Q path the copy reports no copying() progress. Only
                                    // onStart and the final onComplete or onError reach the
                                    // listener.
                                    while ((len = fis.read(buf)) > 0) {
                                        fos.write(buf, 0, len);
                                    }
                                    fis.close();
                                    // fos is closed before IS_PENDING is cleared, which flushes
                                    // the buffer and finishes the item before it is made visible.
                                    fos.close();
                                    contentHelper.values.clear();
                                    //标记文件已经准备好，其他程序可以访问
                                    contentHelper.values.put(MediaStore.Images.Media.IS_PENDING, 0);
                                    contentHelper.update();
                                } catch (Exception e) {
                                    throw new IOException("存储失败");
                                } finally {
                                    // The finally block closes the input and output separately, so
                                    // a failure closing one still lets the other close.
                                    if (fis != null) {
                                        try {
                                            fis.close();
                                        } catch (IOException ioException) {
                                        }
                                    }
                                    if (fos != null) {
                                        try {
                                            fos.close();
                                        } catch (IOException ioException) {
                                        }
                                    }
                                }
                            } else {
                                LogUtil.e("PartitionStorageUtil", "sandBoxToPublic insertUri is Null");
                                throw new Exception("sandBoxToPublic insertUri is Null");
                            }
                        } else {
                            //公有目录
                            File publicCacheDir = PartStorageUtil.getFileDirByType(mimeType);
                            File resultFile = new File(publicCacheDir, fileName + "." + fileType);
                            if (resultFile.exists()) {
                                resultFile = new File(publicCacheDir, fileName + "_" + System.currentTimeMillis() + "." + fileType);
                            }
                            OutputStream os = null;
                            FileInputStream fis = null;
                            try {
                                try {
                                    os = new FileOutputStream(resultFile);
                                    fis = new FileInputStream(srcFile);
                                    if (progress != null) {
                                        Observable.just("").observeOn(AndroidSchedulers.mainThread()).subscribe(s -> progress.onStart(srcFile.length()));
                                    }
                                    byte[] buf = new byte[2048];
                                    int len;
                                    // total comes from FileUtils.getFileSize on the source and
                                    // current adds up the bytes written. For a 5000-byte file the
                                    // callbacks are copying(5000, 2048), copying(5000, 4096) and
                                    // copying(5000, 5000).
                                    long total = FileUtils.getFileSize(familyTreeFile);
                                    long current = 0;
                                    while ((len = fis.read(buf)) > 0) {
                                        os.write(buf, 0, len);
                                        current += len;
                                        if (progress != null) {
                                            // Each chunk posts one main-thread emission, so
                                            // progress arrives asynchronously and may trail the
                                            // copy slightly. The last value equals the bytes
                                            // written.
                                            Observable.just(current).observeOn(AndroidSchedulers.mainThread()).subscribe(s -> progress.copying(total, s));
                                        }
                                    }
                                } catch (Exception e) {
                                    throw new IOException("存储失败");
                                }
                            } finally {
                                // The output is flushed and closed before the input, and each
                                // close has its own try, so one failure does not block the other.
                                if (os != null) {
                                    try {
                                        os.flush();
                                        os.close();
                                    } catch (IOException ioException) {
                                    }
                                }
                                if (fis != null) {
                                    try {
                                        fis.close();
                                    } catch (IOException ioException) {
                                    }
                                }
                            }
                            FileUtils.freshFile(context, resultFile);
                        }
                        return 1;
                    }
                }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<Integer>() {
                    @Override
                    public void accept(Integer integer) throws Throwable {
                        LogUtil.e("PartitionStorageUtil", "数据转移成功");
                        // The source is deleted only after a successful copy and on the main
                        // thread. The boolean result of delete() is ignored, so a failed delete is
                        // not reported.
                        if (toDel) {
                            familyTreeFile.delete();
                        }
                        if (progress != null) {
                            progress.onComplete();
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable e) throws Throwable {
                        // Failures here are only logged with the message or the fallback text. No
                        // toast is shown, so the progress listener is the only thing that reaches
                        // the user.
                        if (progress != null) {
                            progress.onError(e);
                        }
                        String msg = e.getMessage();
                        if (TextUtils.isEmpty(msg)) {
                            msg = "保存失败";
                        }
                        LogUtil.e("PartitionStorageUtil", msg);
                    }
                });
    }

    public static void sandPublicToPrivate(Context context, Uri srcUri, @NotNull File destFile, IFileCopyProgress progress) {
        // Copies the content at srcUri into destFile in private storage. destFile is both the
        // Observable item and the captured parameter, so srcFile inside the map is the same File.
        Observable.just(destFile).map(new Function<File, Integer>() {
                    @SuppressLint("NewApi")
                    @Override
                    public Integer apply(File srcFile) throws Throwable {
                        String fileType = getFileExtFromPath(destFile.getName());
                        // The MIME type is looked up on both paths, so a destFile whose extension
                        // MimeTypeMap does not know fails the copy before any data is read.
                        String mimeType = getMimeTypeByFileType(fileType);
                        if (destFile.exists()) {
                            // Any existing destFile is deleted before copying. A copy that then
                            // fails leaves no file behind, not the old content.
                            destFile.delete();
                        }
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                            InputStream inputS = null;
                            OutputStream os = null;
                            try {
                                // From Q on the source is read through the ContentResolver, so
                                // srcUri must be readable by this app, for example through a
                                // granted document Uri.
                                inputS = context.getContentResolver().openInputStream(srcUri);
                                os = new FileOutputStream(destFile);
                                byte[] buf = new byte[2048];
                                int len;
                                while ((len = inputS.read(buf)) > 0) {
                                    os.write(buf, 0, len);
                                }
                                // Everything is flushed and closed inside the try. The repeated
                                // closes in finally only matter when an exception skipped these
                                // lines.
                                os.flush();
                                os.close();
                                inputS.close();
                            } catch (Exception e) {
                                throw new IOException("存储失败");
                            } finally {
                                try {
                                    if (os != null) {
                                        os.flush();
                                        os.close();
                                    }
                                    if (inputS != null) {
                                        inputS.close();
                                    }
                                } catch (IOException ioException) {
                                }
                            }
                        } else {
                            OutputStream os = null;
                            InputStream fis = null;
                            try {
                                os = new FileOutputStream(destFile);
                                fis = context.getContentResolver().openInputStream(srcUri);
                                byte[] buf = new byte[2048];
                                int len;
                                while ((len = fis.read(buf)) > 0) {
                                    os.write(buf, 0, len);
                                }
                                os.flush();
                                os.close();
                                FileUtils.freshFile(context, destFile);
                                fis.close();
                            } catch (Exception e) {
                                throw new IOException("存储失败");
                            } finally {
                                try {
                                    if (os != null) {
                                        os.flush();
                                        os.close();
                                    }
                                    if (fis != null) {
                                        fis.close();
                                    }
                                } catch (IOException ioException) {
                                }
                            }
                        }
                        return 1;
                    }
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<Integer>() {
                    @Override
                    public void accept(Integer integer) throws Throwable {
                        // A success toast is shown before the progress listener's onComplete, and
                        // failures get both onError and a toast.
                        ToastUtil.showToastShort(context, R.string.save_success);
                        if (progress != null) {
                            progress.onComplete();
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable e) throws Throwable {
                        if (progress != null) {
                            progress.onError(e);
                        }
                        String msg = e.getMessage();
                        if (TextUtils.isEmpty(msg)) {
                            msg = "保存失败";
                        }
                        ToastUtil.showToastShort(context, msg);
                    }
                });
    }

    /**
     * 根据文件后缀获取mimeType
     */
    public static String getMimeTypeByFileType(String fileType) throws UnsupportedSchemeException {
        // The lookup goes through MimeTypeMap's table. For example, "pdf" gives application/pdf.
        // An unknown or empty extension yields null, and this method turns that into an
        // UnsupportedSchemeException, which every save uses as its type check.
        String type = android.webkit.MimeTypeMap.getSingleton().getMimeTypeFromExtension(fileType);
        if (TextUtils.isEmpty(type)) {
            throw new UnsupportedSchemeException("不支持的类型");
        }
        return type;
    }


    public static String getFileExtFromPath(String url) {
        if (!TextUtils.isEmpty(url)) {
            // URLs containing this marker skip all stripping: everything after the last dot of the
            // whole string is returned, including any query text after it.
            if (StringUtil.contains(url, "downloads.example/4.6")) {
                int dot = url.lastIndexOf('.');
                if ((dot > -1) && (dot < (url.length()))) {
                    return url.substring(dot + 1);
                }
            }
            int index = url.lastIndexOf('#');
            if (index > 0) {
                url = url.substring(0, index);
            }

            index = url.lastIndexOf('?');
            if (index > 0) {
                url = url.substring(0, index);
            }

            index = url.lastIndexOf('/');
            if (index >= 0) {
                url = url.substring(index + 1);
            }

            // Whatever follows the first '&' in the remaining segment is removed. For example,
            // "a.png&x=1" becomes "a.png".
            if (url.contains("&")) {
                url = url.substring(0, url.indexOf('&'));
            }

            // The extension is the text after the last dot, so "a.tar.gz" gives "gz" and a
            // trailing dot gives "". A segment without a dot falls through to the empty result.
            int dot = url.lastIndexOf('.');
            if ((dot > -1) && (dot < (url.length()))) {
                return url.substring(dot + 1);
            }
        }
        return "";
    }


    /**
     * Cuts the name off at the last dot. For example, "a.tar.gz" gives "a.tar" and ".hidden" gives
     * "". A name without a dot, an empty string or null is returned unchanged.
     */
    public static String getFileNameFromFullName(String fullName) {
        if (!TextUtils.isEmpty(fullName)) {
            int dot = fullName.lastIndexOf('.');
            if (dot >= 0) {
                fullName = fullName.substring(0, dot);
            }
        }
        return fullName;
    }


    /**
     * Uses the same fragment, query and path stripping as getFileExtFromPath, without the '&'
     * step. A name comes back only if the remaining segment is made only of ASCII letters, digits,
     * '_', '.', '-', '(', ')' and '%'.
     */
    public static String getFileNameFromUrl(String url) {
        String name = "";
        if (!TextUtils.isEmpty(url)) {
            int index = url.lastIndexOf('#');
            if (index > 0) {
                url = url.substring(0, index);
            }

            index = url.lastIndexOf('?');
            if (index > 0) {
                url = url.substring(0, index);
            }

            index = url.lastIndexOf('/');
            if (index >= 0) {
                url = url.substring(index + 1);
            }
            // For example, "/x/my%20pic.jpg" gives "my%20pic". A segment with any other character,
            // such as a space or a non-ASCII letter, gives "". So does a segment without a dot,
            // because name is only set when a dot is found.
            if (!url.isEmpty() && Pattern.matches("[a-zA-Z_0-9\\.\\-\\(\\)\\%]+", url)) {
                int dot = url.lastIndexOf('.');
                if (dot >= 0) {
                    name = url.substring(0, dot);
                }
            }
        }
        return name;
    }

    /**
     * 获取Uri对应文件的真实文件名
     */
    public static String getFileRealNameFromUri(Context context, Uri fileUri) {
        // A null context or Uri returns null instead of throwing, so callers must handle a null
        // name.
        if (context == null || fileUri == null) {
            return null;
        }
        DocumentFile documentFile = DocumentFile.fromSingleUri(context, fileUri);
        if (documentFile == null) {
            return null;
        }
        // getName can also be null, for example when the provider reports no display name, so the
        // result stays nullable even for a valid Uri.
        return documentFile.getName();
    }


    /**
     * 保存对象到缓存目录中
     */
    public static String saveObjPrivate(Context context, Object obj, String key) {
        // The object is written to a file named by key in the "txt" cache directory and replaces
        // any earlier content. obj must be Serializable, otherwise writeObject throws. Like other
        // failures that is only printed, and the path is still returned.
        File file = new File(PartStorageUtil.getCacheFileDirByExt(context, "txt"), key);
        FileOutputStream fos = null;
        try {
            if (!file.exists()) {
                file.createNewFile();
            }
            fos = new FileOutputStream(file);
            // ObjectOutputStream writes a stream header first. getObjPrivate reads it back with
            // ObjectInputStream, so the two must use the same key and directory.
            ObjectOutputStream os = new ObjectOutputStream(fos);
            os.writeObject(obj);
            os.close();
            fos.close();
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (fos != null) {
                try {
                    fos.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        return file.getAbsolutePath();
    }

    /**
     * 保存Bitmap到缓存目录中
     */
    public static String saveBitmapPrivate(Context context, Bitmap bitmap) {
        // The bitmap is always saved as PNG named IMG_<time>.png in the "png" cache directory, so
        // two calls within the same time string write to the same file.
        File file = new File(PartStorageUtil.getCacheFileDirByExt(context, "png"), String.format("IMG_%s.png", DataUtil.getCurrentTimeStr()));
        FileOutputStream fos = null;
        try {
            fos = new FileOutputStream(file);
            // The boolean result of compress() is not checked. An encoding failure still returns
            // the path of an empty or partial file.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, fos);
            fos.flush();
            fos.close();
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            try {
                if (fos != null) {
                    fos.close();
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        return file.getAbsolutePath();
    }

    /**
     * 从缓存目录中读取对象
     */

    public static <T> T getObjPrivate(Context context, Class<T> clazz, String key) {
        // Reads back what saveObjPrivate wrote under key. A missing file or an unknown class is
        // printed and gives null. A stored object of another type makes clazz.cast throw
        // ClassCastException, which is not caught here and reaches the caller.
        File file = new File(PartStorageUtil.getCacheFileDirByExt(context, "txt"), key);
        FileInputStream fis = null;
        ObjectInputStream ois = null;
        try {
            fis = new FileInputStream(file);
            ois = new ObjectInputStream(fis);
            Object o = ois.readObject();
            ois.close();
            fis.close();
            // The cast is checked at run time, so the generic return type T matches the actual
            // object on every successful return.
            return clazz.cast(o);
        } catch (IOException | ClassNotFoundException e) {
            e.printStackTrace();
            return null;
        } finally {
            try {
                if (fis != null) {
                    fis.close();
                }
                if (ois != null) {
                    ois.close();
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * 从缓存目录中读取对象
     */

    public static <T> T getObjPrivate(Context context, String filePath, Class<T> cls) {
        // Same as the overload above with the parameters in a different order. filePath is still
        // resolved inside the "txt" cache directory, not used as an absolute path.
        File file = new File(PartStorageUtil.getCacheFileDirByExt(context, "txt"), filePath);
        FileInputStream fis = null;
        ObjectInputStream ois = null;
        try {
            fis = new FileInputStream(file);
            ois = new ObjectInputStream(fis);
            Object o = ois.readObject();
            ois.close();
            fis.close();
            return cls.cast(o);
        } catch (IOException | ClassNotFoundException e) {
            e.printStackTrace();
            return null;
        } finally {
            try {
                if (fis != null) {
                    fis.close();
                }
                if (ois != null) {
                    ois.close();
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Turns a Uri into a File this app can read directly. A file Uri becomes a File on its path
     * without copying. A content Uri is copied into the app's own cache. Any other scheme returns
     * null.
     */
    public static File publicToPrivate(Context context, Uri uri) {
        if (uri == null) {
            return null;
        }
        File file = null;
        if (uri.getScheme().equals(ContentResolver.SCHEME_FILE)) {
            file = new File(uri.getPath());
        } else if (uri.getScheme().equals(ContentResolver.SCHEME_CONTENT)) {
            // 把文件保存到沙盒
            ContentResolver contentResolver = context.getContentResolver();
            // The copy is named after the current milliseconds plus the extension MimeTypeMap
            // gives for the provider's MIME type. For example, image/png gives <millis>.png.
            String displayName = System.currentTimeMillis()
                    + "." + android.webkit.MimeTypeMap.getSingleton().getExtensionFromMimeType(contentResolver.getType(uri));
            InputStream is = null;
            try {
                is = contentResolver.openInputStream(uri);
                File cache = PartStorageUtil.getOwnCacheFileDir(context);
                // file is assigned before the output is opened, so if the copy fails after this
                // point the method still returns this File, which may be incomplete.
                file = new File(cache, displayName);
                FileOutputStream fos = new FileOutputStream(file);
                FileUtils.copy(is, fos);
            } catch (IOException e) {
                e.printStackTrace();
            } finally {
                // Only the input stream is closed here.
                if (is != null) {
                    try {
                        is.close();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            }
        }
        // Returns null for a null Uri, an unsupported scheme, or a content Uri whose input could
        // not be opened.
        return file;
    }


    /**
     * Absolute path of a readable file for the Uri (scoped storage): the file itself for a file
     * Uri, otherwise the copy publicToPrivate makes in the app's cache; null when none.
     */
    public static String getFileAbsolutePath(Context context, Uri uri) {
        File file = publicToPrivate(context, uri);
        return file == null ? null : file.getAbsolutePath();
    }
}
