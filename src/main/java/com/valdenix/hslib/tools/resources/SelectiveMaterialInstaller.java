/*
 * Makes sure effect materials (stickers, compose nodes, filters and the model bundle) exist on
 * local storage, downloading and copying any that are missing. Each ensure method checks the
 * target location first, then claims a key in the shared pending map so only one download per
 * material runs at a time. It builds a RemoteResource from the provider's URL and MD5, and its
 * listener installs the result with delete-then-copy. Every exit path releases the key, and
 * results always reach the caller through the main-thread post helpers.
 */
package com.valdenix.hslib.tools.resources;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.valdenix.hslib.tools.resources.network.NetworkManager;
import com.dorratro.labcv.core.ResourceHelper;
import com.dorratro.labcv.core.effect.EffectResourceHelper;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * 选择性素材安装器（按需下载到 EffectResourceHelper 路径）。
 * <p>
 * 统一规则：
 * 1) 目标已存在 -> 直接回调成功
 * 2) 目标不存在 -> 下载 -> 安装（目标存在则先删除再复制，delete-then-copy）
 */
public class SelectiveMaterialInstaller {

    /**
     * Per-item result: ok is true with a null error on success, and false with a message from the
     * provider lookup, the download or the install on failure.
     */
    public interface SingleCallback {
        void onReady(boolean ok, String error);
    }

    /**
     * Batch result used by ensureComposeNodes: onSuccess fires at most once, after every node
     * reports ready.
     */
    public interface Callback {
        void onSuccess();
        void onFail(String error);
    }

    /**
     * In-flight keys of the form "sticker:<name>", "compose:<name>", "filter:<name>" or
     * "model:bundle". The value is always TRUE. putIfAbsent acts as the claim, and each claimed
     * path removes its key on every outcome so that a later call can retry.
     */
    public final ConcurrentHashMap<String, Boolean> pending = new ConcurrentHashMap<>();

    /** Callers that arrived while the same key was in flight; guarded by its own lock. */
    private final ConcurrentHashMap<String, List<SingleCallback>> waiters = new ConcurrentHashMap<>();

    private boolean claimOrWait(String key, SingleCallback cb) {
        synchronized (waiters) {
            if (pending.putIfAbsent(key, true) == null) return true;
            List<SingleCallback> list = waiters.get(key);
            if (list == null) {
                list = new ArrayList<>();
                waiters.put(key, list);
            }
            list.add(cb);
            return false;
        }
    }

    private void finish(String key, SingleCallback cb, boolean ok, String err) {
        List<SingleCallback> list;
        synchronized (waiters) {
            pending.remove(key);
            list = waiters.remove(key);
        }
        postReady(cb, ok, err);
        if (list != null) {
            for (SingleCallback w : list) postReady(w, ok, err);
        }
    }

    /**
     * Fans out to ensureComposeNode for each name in parallel and joins the results with a
     * countdown. An empty or null list succeeds at once.
     */
    public void ensureComposeNodes(Context ctx, List<String> nodeNames, MaterialIndexProvider provider, Callback cb) {
        if (nodeNames == null || nodeNames.isEmpty()) {
            postSuccess(cb);
            return;
        }
        // With 3 nodes the counter starts at 3, and only the third success brings it to 0 and
        // posts onSuccess. A failure never decrements, so one failure blocks success for good, and
        // each failing node posts its own onFail, so cb may receive several.
        AtomicInteger done = new AtomicInteger(nodeNames.size());
        for (String node : nodeNames) {
            ensureComposeNode(ctx, node, provider, (ok, err) -> {
                if (!ok) {
                    postFail(cb, err);
                    return;
                }
                if (done.decrementAndGet() == 0) postSuccess(cb);
            });
        }
    }

    public void ensureSticker(Context ctx, String dirName, MaterialIndexProvider provider, SingleCallback cb) {
        // The check runs before any key is claimed, so an installed sticker needs no provider and
        // starts no network work.
        if (stickerExists(ctx, dirName)) {
            postReady(cb, true, null);
            return;
        }
        final String key = "sticker:" + dirName;
        // putIfAbsent returns null to the first caller, who goes on to download. A second caller
        // for the same name is queued and gets the result of the running download when it
        // finishes.
        if (!claimOrWait(key, cb)) {
            return;
        }
        // A null provider is treated the same as an unknown item. The key is released before
        // failing so that the name is not left claimed.
        MaterialIndexProvider.RemoteItem item = provider == null ? null : provider.getSticker(dirName);
        if (item == null || item.url == null || item.url.isEmpty()) {
            finish(key, cb, false, "no url for " + dirName);
            return;
        }

        NetworkManager networkManager = new NetworkManager();
        RemoteResource.DownloadContext downloadContext = new RemoteResource.DownloadContext(ctx, networkManager);
        RemoteResource resource = new RemoteResource();
        resource.setContext(downloadContext);
        // Slashes and backslashes in dirName become underscores, so the name never holds path
        // separators. The install target below still uses the raw dirName.
        resource.setName(sanitize("sticker_" + dirName));
        resource.setUrl(item.url);
        resource.setMd5(item.md5 == null ? "" : item.md5);
        resource.setNeedUnzip(item.zip);
        resource.setNeedCache(true);
        resource.setUseCache(true);
        // The MD5 check is enabled only when the provider gave a non-empty hash. In every other
        // case an empty string is passed as the MD5.
        resource.setNeedCheckMd5(item.md5 != null && !item.md5.isEmpty());

        resource.setResourceListener(new BaseResource.ResourceListener() {
            @Override public void onResourceStart(BaseResource resource) {}
            @Override public void onResourceProgressChanged(BaseResource resource, float progress) {}

            @Override
            public void onResourceSuccess(BaseResource resource, BaseResource.ResourceResult result) {
                // result.path may be a single file or a directory, and install handles both.
                try {
                    ResourceHelper helper = new EffectResourceHelper(ctx);
                    File dst = new File(helper.getStickerPath(), dirName);
                    install(new File(result.path), dst);
                    finish(key, cb, true, null);
                } catch (Exception e) {
                    finish(key, cb, false, e.getMessage());
                }
            }

            @Override
            public void onResourceFail(BaseResource resource, int errorCode, String errorMsg) {
                finish(key, cb, false, errorMsg);
            }
        });
        resource.a();
    }

    /**
     * Same flow as ensureSticker, with the compose prefix and path. ensureComposeNodes calls it
     * once per node.
     */
    public void ensureComposeNode(Context ctx, String nodeName, MaterialIndexProvider provider, SingleCallback cb) {
        if (composeExists(ctx, nodeName)) {
            postReady(cb, true, null);
            return;
        }
        final String key = "compose:" + nodeName;
        if (!claimOrWait(key, cb)) {
            return;
        }
        MaterialIndexProvider.RemoteItem item = provider == null ? null : provider.getCompose(nodeName);
        if (item == null || item.url == null || item.url.isEmpty()) {
            finish(key, cb, false, "no url for " + nodeName);
            return;
        }

        NetworkManager networkManager = new NetworkManager();
        RemoteResource.DownloadContext downloadContext = new RemoteResource.DownloadContext(ctx, networkManager);
        RemoteResource resource = new RemoteResource();
        resource.setContext(downloadContext);
        resource.setName(sanitize("compose_" + nodeName));
        resource.setUrl(item.url);
        resource.setMd5(item.md5 == null ? "" : item.md5);
        resource.setNeedUnzip(item.zip);
        resource.setNeedCache(true);
        resource.setUseCache(true);
        resource.setNeedCheckMd5(item.md5 != null && !item.md5.isEmpty());

        resource.setResourceListener(new BaseResource.ResourceListener() {
            @Override public void onResourceStart(BaseResource resource) {}
            @Override public void onResourceProgressChanged(BaseResource resource, float progress) {}

            @Override
            public void onResourceSuccess(BaseResource resource, BaseResource.ResourceResult result) {
                try {
                    ResourceHelper helper = new EffectResourceHelper(ctx);
                    File dst = new File(helper.getComposePath(), nodeName);
                    install(new File(result.path), dst);
                    finish(key, cb, true, null);
                } catch (Exception e) {
                    finish(key, cb, false, e.getMessage());
                }
            }

            @Override
            public void onResourceFail(BaseResource resource, int errorCode, String errorMsg) {
                finish(key, cb, false, errorMsg);
            }
        });
        resource.a();
    }

    /**
     * Same flow as ensureSticker, with the filter prefix, provider lookup and path.
     */
    public void ensureFilter(Context ctx, String filterName, MaterialIndexProvider provider, SingleCallback cb) {
        if (filterExists(ctx, filterName)) {
            postReady(cb, true, null);
            return;
        }
        final String key = "filter:" + filterName;
        if (!claimOrWait(key, cb)) {
            return;
        }
        MaterialIndexProvider.RemoteItem item = provider == null ? null : provider.getFilter(filterName);
        if (item == null || item.url == null || item.url.isEmpty()) {
            finish(key, cb, false, "no url for " + filterName);
            return;
        }

        NetworkManager networkManager = new NetworkManager();
        RemoteResource.DownloadContext downloadContext = new RemoteResource.DownloadContext(ctx, networkManager);
        RemoteResource resource = new RemoteResource();
        resource.setContext(downloadContext);
        resource.setName(sanitize("filter_" + filterName));
        resource.setUrl(item.url);
        resource.setMd5(item.md5 == null ? "" : item.md5);
        resource.setNeedUnzip(item.zip);
        resource.setNeedCache(true);
        resource.setUseCache(true);
        resource.setNeedCheckMd5(item.md5 != null && !item.md5.isEmpty());

        resource.setResourceListener(new BaseResource.ResourceListener() {
            @Override public void onResourceStart(BaseResource resource) {}
            @Override public void onResourceProgressChanged(BaseResource resource, float progress) {}

            @Override
            public void onResourceSuccess(BaseResource resource, BaseResource.ResourceResult result) {
                try {
                    ResourceHelper helper = new EffectResourceHelper(ctx);
                    File dst = new File(helper.getFilterPath(), filterName);
                    install(new File(result.path), dst);
                    finish(key, cb, true, null);
                } catch (Exception e) {
                    finish(key, cb, false, e.getMessage());
                }
            }

            @Override
            public void onResourceFail(BaseResource resource, int errorCode, String errorMsg) {
                finish(key, cb, false, errorMsg);
            }
        });
        resource.a();
    }

    /**
     * There is a single fixed key, so only one model bundle download can run at a time. Readiness
     * is judged from getModelPath, while the install writes under getResourcePath.
     */
    public void ensureModel(Context ctx, MaterialIndexProvider provider, SingleCallback cb) {
        ResourceHelper helper = new EffectResourceHelper(ctx);
        File modelPath = new File(helper.getModelPath());
        if (modelPath.exists()) {
            postReady(cb, true, null);
            return;
        }
        final String key = "model:bundle";
        if (!claimOrWait(key, cb)) {
            return;
        }
        MaterialIndexProvider.RemoteItem item = provider == null ? null : provider.getModelBundle();
        if (item == null || item.url == null || item.url.isEmpty()) {
            finish(key, cb, false, "no url for model bundle");
            return;
        }

        NetworkManager networkManager = new NetworkManager();
        RemoteResource.DownloadContext downloadContext = new RemoteResource.DownloadContext(ctx, networkManager);
        RemoteResource resource = new RemoteResource();
        resource.setContext(downloadContext);
        // A fixed literal name, so unlike the other kinds no sanitize step is needed.
        resource.setName("ModelResource.bundle");
        resource.setUrl(item.url);
        resource.setMd5(item.md5 == null ? "" : item.md5);
        resource.setNeedUnzip(item.zip);
        resource.setNeedCache(true);
        resource.setUseCache(true);
        resource.setNeedCheckMd5(item.md5 != null && !item.md5.isEmpty());

        resource.setResourceListener(new BaseResource.ResourceListener() {
            @Override public void onResourceStart(BaseResource resource) {}
            @Override public void onResourceProgressChanged(BaseResource resource, float progress) {}

            @Override
            public void onResourceSuccess(BaseResource resource, BaseResource.ResourceResult result) {
                try {
                    ResourceHelper helper = new EffectResourceHelper(ctx);
                    // The bundle always lands as ModelResource.bundle under the resource path,
                    // replacing any existing copy there.
                    File dst = new File(helper.getResourcePath(), "ModelResource.bundle");
                    install(new File(result.path), dst);
                    finish(key, cb, true, null);
                } catch (Exception e) {
                    finish(key, cb, false, e.getMessage());
                }
            }

            @Override
            public void onResourceFail(BaseResource resource, int errorCode, String errorMsg) {
                finish(key, cb, false, errorMsg);
            }
        });
        resource.a();
    }

    // ===== 判定逻辑 =====

    public static boolean stickerExists(Context ctx, String stickerDirName) {
        // A fresh helper is built on each call. exists() is true for a file or a directory of that
        // name, so a partly copied directory still counts as present.
        ResourceHelper helper = new EffectResourceHelper(ctx);
        return new File(helper.getStickerPath(), stickerDirName).exists();
    }

    public static boolean composeExists(Context ctx, String composeNodeName) {
        ResourceHelper helper = new EffectResourceHelper(ctx);
        return new File(helper.getComposePath(), composeNodeName).exists();
    }

    public static boolean filterExists(Context ctx, String filterName) {
        ResourceHelper helper = new EffectResourceHelper(ctx);
        return new File(helper.getFilterPath(), filterName).exists();
    }

    // ===== 安装（按需下载后复制）=====

    public static void install(File src, File dst) throws IOException {
        // 统一规则：目标存在就先删，再复制/更新
        if (dst.exists()) deleteRecursive(dst);

        // 源为文件时直接复制，否则递归复制目录
        try {
            if (src.isFile()) {
                // The mkdirs result is ignored, so a failure to create the parent shows up as the
                // FileOutputStream exception in copyFile.
                if (dst.getParentFile() != null && !dst.getParentFile().exists()) {
                    dst.getParentFile().mkdirs();
                }
                copyFile(src, dst);
            } else {
                // A missing src also lands here: copyRecursive sees it is not a directory and calls
                // copyFile, which throws when opening the input.
                copyRecursive(src, dst);
            }
        } catch (IOException e) {
            deleteRecursive(dst);
            throw e;
        }
    }

    /**
     * Deletes depth-first because File.delete fails on a non-empty directory. Every delete result
     * is ignored, so leftovers stay without any error.
     */
    public static void deleteRecursive(File f) {
        if (f.isDirectory()) {
            // listFiles returns null on an I/O error or when listing is not possible, and in that
            // case the children are skipped.
            File[] files = f.listFiles();
            if (files != null) {
                for (File c : files) deleteRecursive(c);
            }
        }
        f.delete();
    }

    /**
     * Mirrors the src tree into dst, keeping child names and merging into dst when it already
     * exists. Callers go through install, which has already removed dst.
     */
    public static void copyRecursive(File src, File dst) throws IOException {
        if (src.isDirectory()) {
            if (!dst.exists()) {
                // An existing dst is reused. Only a failed create aborts the whole copy with an
                // IOException.
                if (!dst.mkdirs()) throw new IOException("mkdir fail:" + dst);
            }
            File[] children = src.listFiles();
            if (children != null) {
                for (File child : children) {
                    copyRecursive(child, new File(dst, child.getName()));
                }
            }
        } else {
            if (dst.getParentFile() != null && !dst.getParentFile().exists()) {
                dst.getParentFile().mkdirs();
            }
            copyFile(src, dst);
        }
    }

    /**
     * Streams src into dst and overwrites dst if it already exists. Read and write errors
     * propagate to the caller.
     */
    public static void copyFile(File src, File dst) throws IOException {
        FileInputStream in = null;
        FileOutputStream out = null;
        try {
            in = new FileInputStream(src);
            out = new FileOutputStream(dst);
            // Uses an 8 KiB buffer, so a 20 KiB file takes three reads of 8192, 8192 and 4096
            // bytes before read returns -1.
            byte[] buf = new byte[8 * 1024];
            int len;
            while ((len = in.read(buf)) > 0) {
                out.write(buf, 0, len);
            }
            out.flush();
        } finally {
            // Close errors are swallowed so that they cannot mask an exception from the copy. Each
            // stream is closed on its own, so a failed input close still lets the output close.
            if (in != null) try { in.close(); } catch (IOException ignored) {}
            if (out != null) try { out.close(); } catch (IOException ignored) {}
        }
    }

    // ===== 小工具 =====

    public static String sanitize(String name) {
        // Example: "sticker_a/b\c" becomes "sticker_a_b_c". A null name throws
        // NullPointerException.
        return name.replace("/", "_").replace("\\", "_");
    }

    /**
     * A null callback is ignored. Posting to the main looper makes delivery asynchronous, even
     * when this is called from the main thread.
     */
    public static void postSuccess(Callback cb) {
        if (cb == null) return;
        new Handler(Looper.getMainLooper()).post(cb::onSuccess);
    }

    public static void postFail(Callback cb, String msg) {
        if (cb == null) return;
        new Handler(Looper.getMainLooper()).post(() -> cb.onFail(msg));
    }

    /**
     * The ok and err values are captured when the method is called and delivered later on the main
     * thread.
     */
    public static void postReady(SingleCallback cb, boolean ok, String err) {
        if (cb == null) return;
        new Handler(Looper.getMainLooper()).post(() -> cb.onReady(ok, err));
    }
}
