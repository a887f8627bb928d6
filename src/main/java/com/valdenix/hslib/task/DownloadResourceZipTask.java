/*
 * Downloads a ZIP of effect resources over HTTP, unzips it into a scratch folder under the app's
 * external files directory, and copies its top-level entries into the model, material and resource
 * folders supplied by EffectResourceHelper. Two entry points share the same install steps and
 * static file helpers. One is an instance task that runs on its own single worker thread and
 * reports start, progress and result to a weakly held callback on the main thread. The other is a
 * static Observable that emits download progress and then completes or errors. Both paths delete
 * the downloaded ZIP and the scratch folder in a finally block, whatever the outcome.
 */
package com.valdenix.hslib.task;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.valdenix.hslib.tools.common.utils.FileUtils;
import com.dorratro.labcv.core.ResourceHelper;
import com.dorratro.labcv.core.effect.EffectResourceHelper;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.ObservableEmitter;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.lang.ref.WeakReference;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;

import okhttp3.Call;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * 下载资源包的 Task
 * <p>
 * 线程说明：
 * - start() 内部使用单线程 ExecutorService 执行下载/解压/安装
 * - 回调统一切回主线程，避免在子线程更新 UI/业务状态
 */
public class DownloadResourceZipTask {

    /**
     * Default resource folder name, used whenever a caller passes null or an empty name;
     * findResourceRoot also looks for a folder with this name inside the ZIP.
     */
    public static final String DIR = "resource";

    /**
     * Set by cancel() and never cleared, so a task instance stays cancelled for good; the worker
     * polls it between download chunks and before each installed entry.
     */
    public final AtomicBoolean cancelled;
    /**
     * Held weakly so a pending task does not keep the caller alive; once the callback is
     * collected, installs return false and no callbacks are posted.
     */
    public final WeakReference<IDownloadResourceCallback> callbackRef;
    public final OkHttpClient httpClient;

    public final Handler mainHandler;
    public final ExecutorService executor;

    /**
     * Volatile because cancel() reads it on the caller's thread while the worker thread assigns it
     * in downloadUrlToFile.
     */
    public volatile Call currentCall;

    public DownloadResourceZipTask(IDownloadResourceCallback callback) {
        callbackRef = new WeakReference<>(callback);
        // Only the read and write timeouts are set, 30 seconds each; other timeouts keep OkHttp's
        // builder defaults.
        httpClient = new OkHttpClient.Builder()
                .readTimeout(30, TimeUnit.SECONDS)
                .writeTimeout(30, TimeUnit.SECONDS)
                .build();
        // Callbacks are posted through this main-looper handler, so onStartTask, onProgress and
        // onEndTask run on the main thread.
        mainHandler = new Handler(Looper.getMainLooper());
        // At most one thread with an unbounded queue, so repeated start calls queue up and run one
        // after another; this matters because every run reuses the same ZIP file path.
        ThreadPoolExecutor pool = new ThreadPoolExecutor(1, 1, 30, TimeUnit.SECONDS, new LinkedBlockingQueue<>());
        // Lets the single thread exit after 30 idle seconds instead of living as long as the task
        // object.
        pool.allowCoreThreadTimeOut(true);
        executor = pool;
        cancelled = new AtomicBoolean(false);
    }

    /* ===================== Public API ===================== */

    public void start(String url) {
        start(url, DIR);
    }

    public void start(String url, String resourceDirName) {
        // An empty URL reports failure at once, without onStartTask, and never reaches the worker
        // thread.
        if (url == null || url.isEmpty()) {
            notifyTaskResult(false);
            return;
        }
        final String dirName = (resourceDirName == null || resourceDirName.isEmpty()) ? DIR : resourceDirName;
        // onStartTask is posted before the work is queued, so on the main thread it runs ahead of
        // any progress or result message from this run.
        postStartTask();
        executor.execute(() -> runDownloadTask(url, dirName));
    }

    public void cancel() {
        // The flag stops work the HTTP cancel cannot reach, at the check after the download and
        // before each installed entry.
        cancelled.set(true);
        Call call = currentCall;
        if (call != null) {
            // Cancelling the OkHttp call makes a blocked execute() or body read throw IOException,
            // which installResourceFromUrl catches and turns into false.
            call.cancel();
        }
        // shutdownNow interrupts the worker and drops queued runs; the executor then rejects new
        // tasks, so a later start on this instance throws RejectedExecutionException under
        // ThreadPoolExecutor's default policy.
        executor.shutdownNow();
    }

    public final void runDownloadTask(String url, String resourceDirName) {
        // Runs on the worker thread; the result is always passed on, so a reachable callback gets
        // onEndTask(false) for failures and cancellation alike.
        boolean ok = installResourceFromUrl(url, resourceDirName);
        notifyTaskResult(ok);
    }

    /**
     * Returns true only when every entry of the resource root was handled without an exception;
     * any early exit or caught exception yields false.
     */
    public final boolean installResourceFromUrl(String url, String resourceDirName) {
        final IDownloadResourceCallback callback = callbackRef.get();
        if (callback == null) return false;

        // getContext is called here on the worker thread, not on the main thread.
        final Context context = callback.getContext();
        if (context == null) return false;

        // App-specific external "assets" folder; it is null when external storage is unavailable,
        // which ends the run with false.
        final File rootDir = context.getExternalFilesDir("assets");
        if (rootDir == null) return false;

        // The ZIP is written to "resource.zip.download" in that folder, and any file left there is
        // removed first.
        final File zipFile = new File(rootDir, ZIP_FILE_NAME + ".download");
        if (zipFile.exists()) {
            //noinspection ResultOfMethodCallIgnored
            zipFile.delete();
        }
        // Scratch folder named after the resource folder, e.g. "resource_tmp_unzip" for the
        // default name.
        final File tmpUnzipDir = new File(rootDir, resourceDirName + "_tmp_unzip");

        try {
            // 1) 下载 ZIP（可取消）
            boolean downloaded = downloadUrlToFile(url, zipFile);
            if (!downloaded) return false;
            // Re-checks after a completed download so that a cancel arriving at the very end skips
            // the unzip.
            if (cancelled.get()) return false;

            // 2) 解压到临时目录
            FileUtils.clearDir(tmpUnzipDir);
            // Clearing and recreating the scratch folder keeps files from an earlier run out of
            // the resource root scan.
            tmpUnzipDir.mkdirs();

            boolean unzipOk = com.valdenix.hslib.tools.resources.file.FileUtils
                    .unzipFile(zipFile.getAbsolutePath(), tmpUnzipDir);
            if (!unzipOk) return false;

            // 3) 兼容 ZIP 内还套一层 resource/
            File resourceRoot = findResourceRoot(tmpUnzipDir, resourceDirName);
            // Null here only when the scratch folder cannot be listed; otherwise findResourceRoot
            // falls back to the scratch folder itself.
            if (resourceRoot == null) return false;

            // 4) 安装到 effectar 的各目录
            ResourceHelper helper = new EffectResourceHelper(context);
            // Only the top level is dispatched, in whatever order listFiles returns, which Java
            // does not fix.
            File[] files = resourceRoot.listFiles();
            if (files == null) return false;

            for (File f : files) {
                if (cancelled.get()) return false;

                String name = f.getName();
                // Routing by entry name: ModelResource.bundle merges into the model path, the
                // three bundles below merge into the material path, 3DModelResource.bundle is
                // skipped, and every other entry replaces its same-named entry under the resource
                // path.
                switch (name) {
                    case "3DModelResource.bundle":
                        // 不安装
                        break;

                    case "ModelResource.bundle":
                        // Merges contents: each child replaces the same-named child in the model
                        // folder, and other children already there are kept.
                        copyDirectoryContents(f, new File(helper.getModelPath()));
                        break;

                    case "ComposeMakeup.bundle":
                    case "FilterResource.bundle":
                    case "StickerResource.bundle":
                        // 这三者的内容都拷到 materialPath
                        copyDirectoryContents(f, new File(helper.getMaterialPath()));
                        break;

                    case "material":
                        // 替换/复制到 resource/ 下同名目录
                        replaceAndCopy(f, new File(helper.getResourcePath(), f.getName()));
                        break;
                    default:
                        // 其他目录：整体复制到 resource/ 下同名目录
                        replaceAndCopy(f, new File(helper.getResourcePath(), f.getName()));
                        break;
                }
            }
            return true;
        } catch (Exception e) {
            // Any exception, including the IOException from a cancelled call, is printed and
            // reported as failure.
            e.printStackTrace();
            return false;
        } finally {
            // 5) 清理：zip + tmp 解压目录
            try {
                // Runs on success, failure and cancellation alike, so no ZIP or scratch files
                // remain; delete failures are ignored.
                if (zipFile.exists()) zipFile.delete();
            } catch (Exception ignore) {
            }
            try {
                deleteRecursively(tmpUnzipDir);
            } catch (Exception ignore) {
            }
        }
    }

    /**
     * Returns false for a non-2xx status or a cancel seen in the read loop; network errors and a
     * cancelled call reach the caller as IOException.
     */
    public final boolean downloadUrlToFile(String url, File outFile) throws IOException {
        Request request = new Request.Builder().url(url).build();
        // Stored before execute() so cancel() can abort the blocking request from another thread.
        currentCall = httpClient.newCall(request);

        Response resp = currentCall.execute();
        if (!resp.isSuccessful()) {
            // Closing the body of a failed response releases the connection back to OkHttp.
            if (resp.body() != null) resp.body().close();
            return false;
        }
        ResponseBody body = resp.body();
        if (body == null) return false;

        InputStream in = null;
        FileOutputStream out = null;
        try {
            // contentLength is -1 when the server sends no length, and then no progress is posted
            // at all.
            long total = body.contentLength();
            in = body.byteStream();
            out = new FileOutputStream(outFile);

            byte[] buf = new byte[8192];
            long sum = 0;
            int len;

            // read returns -1 at end of stream; the buffer is never empty, so a 0 result does not
            // occur here.
            while ((len = in.read(buf)) > 0) {
                // A cancel seen here drops the chunk just read; the partial file is deleted by the
                // caller's finally block.
                if (cancelled.get()) {
                    return false;
                }
                out.write(buf, 0, len);
                sum += len;
                if (total > 0) {
                    // Example: a 20000-byte body read in full 8192-byte chunks posts 0.4096,
                    // 0.8192 and 1.0; min keeps the value at 1 if more bytes arrive than the
                    // declared length.
                    float p = Math.min(1f, sum * 1.0f / total);
                    // One main-thread message is posted per chunk, so a large file posts many
                    // progress updates.
                    postProgress(p);
                }
            }
            out.flush();
        } finally {
            if (in != null) {
                try {
                    in.close();
                } catch (IOException ignore) {
                }
            }
            if (out != null) {
                try {
                    out.close();
                } catch (IOException ignore) {
                }
            }
            body.close();
        }
        return true;
    }

    public final void postStartTask() {
        final IDownloadResourceCallback callback = callbackRef.get();
        if (callback == null) return;
        // The method reference holds a strong reference to the callback until the main thread runs
        // the message.
        mainHandler.post(callback::onStartTask);
    }

    public final void postProgress(float progress) {
        final IDownloadResourceCallback callback = callbackRef.get();
        if (callback == null) return;
        mainHandler.post(() -> callback.onProgress(progress));
    }

    public final void notifyTaskResult(boolean success) {
        final IDownloadResourceCallback callback = callbackRef.get();
        if (callback == null) return;
        mainHandler.post(() -> callback.onEndTask(success));
    }

    /**
     * 尝试找到 zip 解压后的真正 resource 根目录。
     * - 情况A：zip 内含 resource/… → 返回 tmp/resource
     * - 情况B：zip 内没有 resource 文件夹，直接是内容（3DModelResource.bundle/… 等）→ 返回 tmp 根目录
     */
    public static File findResourceRoot(File tmpUnzipDir, String resourceDirName) {
        // 直接有 resource/
        File direct = new File(tmpUnzipDir, resourceDirName);
        // First choice is a child named resourceDirName directly under the scratch folder,
        // accepted as soon as it exists.
        if (direct.exists()) return direct;

        // 扫描一级目录，找同名的目录
        File[] files = tmpUnzipDir.listFiles();
        // Null only when the folder cannot be listed, for instance when it is not a directory.
        if (files == null) return null;

        for (File f : files) {
            if (!f.isDirectory()) continue;
            if (resourceDirName.equals(f.getName())) return f;
        }

        // 情况B：认为 tmp 根目录就是资源根
        // 但为了更健壮，这里也再尝试“唯一目录下找 resource”
        if (files.length == 1 && files[0].isDirectory()) {
            // 那就再深一层找找
            File maybe = findResourceRoot(files[0], resourceDirName);
            // With a single wrapping folder, the recursion returns either the resource folder
            // inside it or the wrapping folder itself, so a ZIP holding only
            // pack/ModelResource.bundle resolves to tmp/pack.
            if (maybe != null) return maybe;
        }
        // Fallback: the ZIP's top level is treated as the resource root; an empty scratch folder
        // also ends here, and the install then copies nothing.
        return tmpUnzipDir;
    }

    /**
     * 递归复制（文件/目录）
     */
    public static void copyRecursively(File source, File target) throws IOException {
        // Directories are merged: an existing target folder is reused, so files already there that
        // the source lacks are kept.
        if (source.isDirectory()) {
            if (!target.exists() && !target.mkdirs()) {
                // mkdirs returning false while the folder is still missing means it could not be
                // created, so the copy aborts.
                throw new IOException("mkdir fail:" + target);
            }
            File[] children = source.listFiles();
            if (children != null) {
                for (File child : children) {
                    copyRecursively(child, new File(target, child.getName()));
                }
            }
        } else {
            if (target.getParentFile() != null && !target.getParentFile().exists()) {
                //noinspection ResultOfMethodCallIgnored
                target.getParentFile().mkdirs();
            }
            // FileOutputStream truncates an existing target file, so it is overwritten.
            copyFile(source, target);
        }
    }

    /**
     * 将 srcDir 下的“内容”复制到 targetDir 下（避免当前目录名多一层）
     */
    public static void copyDirectoryContents(File srcDir, File targetDir) throws IOException {
        // A missing or non-directory source is skipped without error.
        if (srcDir == null || !srcDir.isDirectory()) return;

        if (targetDir.exists() && targetDir.isFile()) {
            // A plain file sitting where the target folder should be is removed so the folder can
            // be created.
            deleteRecursively(targetDir);
        }
        if (!targetDir.exists()) {
            //noinspection ResultOfMethodCallIgnored
            targetDir.mkdirs();
        }

        File[] children = srcDir.listFiles();
        if (children == null) return;

        for (File child : children) {
            File dstChild = new File(targetDir, child.getName());
            // Each child replaces its counterpart, so entries only in targetDir survive while
            // entries present in srcDir are fully replaced.
            replaceAndCopy(child, dstChild);
        }
    }

    /**
     * Copies in 8192-byte chunks; close errors are swallowed, but a failing read or write
     * propagates as IOException.
     */
    public static void copyFile(File source, File target) throws IOException {
        FileInputStream fis = null;
        FileOutputStream fos = null;
        try {
            fis = new FileInputStream(source);
            fos = new FileOutputStream(target);
            byte[] buffer = new byte[8192];
            int len;
            while ((len = fis.read(buffer)) > 0) {
                fos.write(buffer, 0, len);
            }
            fos.flush();
        } finally {
            if (fis != null) {
                try {
                    fis.close();
                } catch (IOException ignore) {
                }
            }
            if (fos != null) {
                try {
                    fos.close();
                } catch (IOException ignore) {
                }
            }
        }
    }

    public static void replaceAndCopy(File source, File target) throws IOException {
        // Deleting first makes the target an exact copy of the source rather than a merge with old
        // contents.
        if (target.exists()) deleteRecursively(target);
        if (source.isFile()) {
            if (target.getParentFile() != null && !target.getParentFile().exists()) {
                //noinspection ResultOfMethodCallIgnored
                target.getParentFile().mkdirs();
            }
            copyFile(source, target);
        } else {
            copyRecursively(source, target);
        }
    }

    public static void deleteRecursively(File file) {
        // Depth-first, because File.delete cannot remove a non-empty directory; delete results are
        // ignored.
        if (file.isDirectory()) {
            File[] files = file.listFiles();
            if (files != null) {
                for (File child : files) deleteRecursively(child);
            }
        }
        //noinspection ResultOfMethodCallIgnored
        file.delete();
    }

    /* ===================== Callback ===================== */

    public interface IDownloadResourceCallback {
        /**
         * Posted to the main thread once per start with a non-empty URL, before any progress.
         */
        void onStartTask();

        /**
         * Main thread; a value from 0 to 1, sent only when the server reports a length.
         */
        void onProgress(float progress);

        /**
         * Main thread; false covers both failure and cancellation.
         */
        void onEndTask(boolean success);

        /**
         * Called on the worker thread to locate storage and build the resource helper; returning
         * null fails the run.
         */
        Context getContext();
    }

    /**
     * Base name of the temporary download file, which gets a ".download" suffix.
     */
    public static final String ZIP_FILE_NAME = "resource.zip";

    /**
     * 供 RxJava 使用的进度回调接口
     */
    public interface ProgressCallback {
        /**
         * Called on the downloading thread for each chunk, with a fraction from 0 to 1.
         */
        void onProgress(float progress);
    }

    /**
     * 直接把「下载 -> 解压 -> 安装(复制到 effectar 目录)」做成一个可复用的 Observable。
     * <p>
     * 发射内容：进度（0f ~ 1f）
     * onNext(progress)：下载阶段进度
     * onComplete()：安装完成
     * onError(throwable)：失败
     */
    public static Observable<Float> downloadAndInstall(Context context, String url) {
        return downloadAndInstall(context, url, DIR);
    }

    /**
     * Nothing runs until subscription; the download, unzip and copy then run synchronously on the
     * subscribing thread, so callers choose that thread with subscribeOn.
     */
    public static Observable<Float> downloadAndInstall(Context context, String url, String resourceDirName) {
        return Observable.create(emitter -> {
            if (context == null) {
                emitter.onError(new NullPointerException("context == null"));
                return;
            }
            if (url == null || url.isEmpty()) {
                emitter.onError(new IllegalArgumentException("url is empty"));
                return;
            }
            final String dirName = (resourceDirName == null || resourceDirName.isEmpty()) ? DIR : resourceDirName;

            // 允许 dispose 时 cancel OkHttp 下载
            OkHttpClient client = new OkHttpClient.Builder()
                    .readTimeout(30, TimeUnit.SECONDS)
                    .writeTimeout(30, TimeUnit.SECONDS)
                    .build();
            Request request = new Request.Builder().url(url).build();
            // Each subscription builds its own client and call, so concurrent subscriptions share
            // only the file paths.
            Call call = client.newCall(request);

            // Disposing cancels the call, which makes the blocked download throw; the catch then
            // sees the emitter disposed and stays silent.
            emitter.setCancellable(call::cancel);

            // Scratch files go under the external "network" folder, unlike the instance task's
            // "assets" folder.
            File rootDir = context.getExternalFilesDir("network");
            if (rootDir == null) {
                emitter.onError(new NullPointerException("externalFilesDir(network) == null"));
                return;
            }

            File zipFile = new File(rootDir, ZIP_FILE_NAME + ".download");
            if (zipFile.exists()) {
                //noinspection ResultOfMethodCallIgnored
                zipFile.delete();
            }

            File tmpUnzipDir = new File(rootDir, dirName + "_tmp_unzip");

            try {
                // 1) 下载（带进度）
                writeResponseToFile(call, zipFile, progress -> emitProgress(emitter, progress));
                // Stops quietly if disposal happened during the download; the finally block still
                // cleans up.
                if (emitter.isDisposed()) return;

                // 2) 解压到临时目录
                FileUtils.clearDir(tmpUnzipDir);
                tmpUnzipDir.mkdirs();

                boolean unzipOk = com.valdenix.hslib.tools.resources.file.FileUtils
                        .unzipFile(zipFile.getAbsolutePath(), tmpUnzipDir);
                // Unlike the instance task, each failed step throws, so the subscriber receives a
                // specific onError instead of a bare false.
                if (!unzipOk) throw new IOException("unzip failed");

                // 3) 兼容 zip 内还套一层 resource/
                File resourceRoot = findResourceRoot(tmpUnzipDir, dirName);
                if (resourceRoot == null) throw new IOException("resourceRoot == null");

                // 4) 安装到 effectar
                ResourceHelper helper = new EffectResourceHelper(context);
                File[] files = resourceRoot.listFiles();
                if (files == null) throw new IOException("entries == null");

                for (File f : files) {
                    // Checked before each entry, so disposing mid-install leaves the earlier
                    // entries already copied.
                    if (emitter.isDisposed()) return;

                    String name = f.getName();
                    switch (name) {
                        case "3DModelResource.bundle":
                            // 保持与 Task 一致：这里不拷贝
                            break;

                        case "ModelResource.bundle":
                            copyDirectoryContents(f, new File(helper.getModelPath()));
                            break;

                        case "ComposeMakeup.bundle":
                        case "FilterResource.bundle":
                        case "StickerResource.bundle":
                            copyDirectoryContents(f, new File(helper.getMaterialPath()));
                            break;

                        case "material":
                            replaceAndCopy(f, new File(helper.getResourcePath(), name));
                            break;
                        default:
                            // 兜底：整体复制到 resource/ 下
                            replaceAndCopy(f, new File(helper.getResourcePath(), name));
                            break;
                    }
                }

                if (!emitter.isDisposed()) emitter.onComplete();

            } catch (Throwable t) {
                // Catches Throwable, so errors as well as exceptions are delivered as onError
                // instead of escaping create.
                if (!emitter.isDisposed()) emitter.onError(t);
            } finally {
                // 5) 清理：zip + tmp 解压目录
                try {
                    if (zipFile.exists()) zipFile.delete();
                } catch (Exception ignore) {
                }
                try {
                    deleteRecursively(tmpUnzipDir);
                } catch (Exception ignore) {
                }
            }
        });
    }

    /**
     * Throws instead of returning false: "http " plus the status code for a non-2xx response,
     * "empty body", or "canceled" when the call is cancelled between chunks.
     */
    public static void writeResponseToFile(Call call, File outFile, ProgressCallback progressCallback) throws IOException {
        Response resp = call.execute();
        if (!resp.isSuccessful()) {
            if (resp.body() != null) resp.body().close();
            throw new IOException("http " + resp.code());
        }
        ResponseBody body = resp.body();
        if (body == null) throw new IOException("empty body");

        InputStream in = null;
        FileOutputStream out = null;
        try {
            long total = body.contentLength();
            in = body.byteStream();
            out = new FileOutputStream(outFile);

            byte[] buf = new byte[8192];
            long sum = 0;
            int len;
            while ((len = in.read(buf)) > 0) {
                // isCanceled turns true once the emitter is disposed, through the cancellable set
                // in downloadAndInstall.
                if (call.isCanceled()) {
                    throw new IOException("canceled");
                }
                out.write(buf, 0, len);
                sum += len;
                if (total > 0 && progressCallback != null) {
                    progressCallback.onProgress(Math.min(1f, sum * 1.0f / total));
                }
            }
            out.flush();
        } finally {
            if (in != null) {
                try {
                    in.close();
                } catch (IOException ignore) {
                }
            }
            if (out != null) {
                try {
                    out.close();
                } catch (IOException ignore) {
                }
            }
            body.close();
        }
    }

    public static void emitProgress(ObservableEmitter<Float> emitter, float progress) {
        // Stops onNext after disposal; the download itself keeps going until the cancelled call
        // makes it throw.
        if (emitter.isDisposed()) return;
        emitter.onNext(progress);
    }
}
