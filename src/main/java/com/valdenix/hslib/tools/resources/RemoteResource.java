/*
 * An effect resource downloaded from a URL into the app's cache ("effect_resource/<name>"):
 * reuses a cached copy when allowed, checks the MD5 when asked, unzips when asked, and reports to
 * the listener (failures with ErrorCode values). a() starts it on a background thread.
 */
package com.valdenix.hslib.tools.resources;

import android.content.Context;

import com.valdenix.hslib.tools.common.utils.FileUtils;
import com.valdenix.hslib.tools.resources.network.NetworkManager;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.math.BigInteger;
import java.security.MessageDigest;

import okhttp3.Call;

/**
 * Settings come from the setters and must be in place before start(); the outcome is reported only
 * through the listener, from the download thread, and afterwards through getResult().
 */
public class RemoteResource extends BaseResource {

    /** What a download needs: a context (for the cache dir) and the downloader. */
    public static class DownloadContext {
        public final Context context;
        public final NetworkManager networkManager;

        public DownloadContext(Context context, NetworkManager networkManager) {
            this.context = context;
            this.networkManager = networkManager;
        }
    }

    /**
     * run() reads this without a check for the cache folder and the network calls, so it must be
     * set before start().
     */
    private DownloadContext downloadContext;
    private String name;
    private String url;
    private String md5;
    private boolean needUnzip;
    private boolean needCache;
    private boolean useCache;
    private boolean needCheckMd5;
    /**
     * cancel() writes this on the caller's thread and the worker reads it, hence volatile; start()
     * clears it so the same resource can be started again.
     */
    private volatile boolean canceled;
    /**
     * Stored just before the download runs, so cancel() can abort the OkHttp call while it is in
     * progress.
     */
    private volatile Call call;
    /**
     * Null until a success. It is set before the success callback, so the listener can already
     * read it through getResult().
     */
    private volatile ResourceResult result;

    public RemoteResource() {
        super(null);
    }

    public void setContext(DownloadContext downloadContext) {
        this.downloadContext = downloadContext;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public void setMd5(String md5) {
        this.md5 = md5;
    }

    public void setNeedUnzip(boolean needUnzip) {
        this.needUnzip = needUnzip;
    }

    public void setNeedCache(boolean needCache) {
        this.needCache = needCache;
    }

    public void setUseCache(boolean useCache) {
        this.useCache = useCache;
    }

    public void setNeedCheckMd5(boolean needCheckMd5) {
        this.needCheckMd5 = needCheckMd5;
    }

    /** Starts the download on a background thread. */
    public void a() {
        start();
    }

    @Override
    public void start() {
        canceled = false;
        // Each start() spawns a new thread named after the resource, so all listener callbacks
        // arrive off the main thread.
        new Thread(this::run, "RemoteResource-" + name).start();
    }

    @Override
    public ResourceResult getResult() {
        return result;
    }

    @Override
    public void cancel() {
        // The flag covers a cancel that comes before the call exists, because run() checks it
        // right after creating the call. A cancel after that reaches the call itself, and
        // execute() then fails with an IOException.
        canceled = true;
        Call c = call;
        if (c != null) c.cancel();
    }

    private void run() {
        // Start is reported through this snapshot of the listener; the later callbacks read the
        // field again.
        ResourceListener listener = resourceListener;
        if (listener != null) listener.onResourceStart(this);
        File dir = new File(downloadContext.context.getCacheDir(), "effect_resource");
        File file = new File(dir, name);
        File unzipped = new File(dir, name + "_unzip");
        File target = needUnzip ? unzipped : file;
        // An unzipped folder is reused as it is, since its zip was deleted after unpacking and
        // cannot be checked. A plain file is reused unless an MD5 check is asked for. Example:
        // useCache and needCheckMd5 on, needUnzip off, and a cached file whose digest differs, so
        // the code falls through to a new download.
        if (useCache && target.exists() && (needUnzip || !needCheckMd5 || md5Matches(file))) {
            succeed(target);
            return;
        }
        // This fails with ADD_CACHE_ERROR only when the folder is absent and cannot be made.
        if (!dir.isDirectory() && !dir.mkdirs()) {
            fail(ErrorCode.ADD_CACHE_ERROR, "cannot create " + dir);
            return;
        }
        try {
            call = downloadContext.networkManager.newCall(url);
            // This catches a cancel() that landed before the call was stored; the thrown
            // IOException takes the same cleanup path as a network error.
            if (canceled) throw new IOException("canceled");
            downloadContext.networkManager.download(call, file, progress -> {
                if (resourceListener != null) resourceListener.onResourceProgressChanged(this, progress);
            });
        } catch (Exception e) {
            // Any exception deletes the partial file, including an invalid URL rejected while
            // building the request. The code is CANCELED only when cancel() set the flag, and
            // NETWORK_NOT_AVAILABLE otherwise.
            file.delete();
            fail(canceled ? ErrorCode.CANCELED : ErrorCode.NETWORK_NOT_AVAILABLE, e.getMessage());
            return;
        }
        // The check runs on the fresh download; with a null or empty md5, md5Matches always
        // passes.
        if (needCheckMd5 && !md5Matches(file)) {
            file.delete();
            fail(ErrorCode.MD5_CHECK_ERROR, "md5 mismatch for " + name);
            return;
        }
        if (needUnzip) {
            FileUtils.clearDir(unzipped);
            boolean ok = com.valdenix.hslib.tools.resources.file.FileUtils.unzipFile(file.getAbsolutePath(), unzipped);
            // The zip is deleted whether unpacking worked or not, so only the folder is kept. On
            // failure the partial folder is removed as well, and UNZIP_ERROR is reported.
            file.delete();
            if (!ok) {
                FileUtils.clearDir(unzipped);
                unzipped.delete();
                fail(ErrorCode.UNZIP_ERROR, "unzip failed for " + name);
                return;
            }
        }
        succeed(target);
    }

    private void succeed(File target) {
        result = new ResourceResult(target.getAbsolutePath());
        if (resourceListener != null) resourceListener.onResourceSuccess(this, result);
        // Without caching, the local copy is only kept for the listener to install.
        if (!needCache) {
            if (target.isDirectory()) FileUtils.clearDir(target);
            target.delete();
        }
    }

    private void fail(int code, String msg) {
        if (resourceListener != null) resourceListener.onResourceFail(this, code, msg);
    }

    private boolean md5Matches(File file) {
        // A null or empty md5 counts as a match, so the MD5 option only has an effect when a
        // digest is given.
        if (md5 == null || md5.isEmpty()) return true;
        try (InputStream in = new FileInputStream(file)) {
            MessageDigest digest = MessageDigest.getInstance("MD5");
            byte[] buffer = new byte[8192];
            int n;
            while ((n = in.read(buffer)) > 0) digest.update(buffer, 0, n);
            // BigInteger drops leading zero digits, and %032x pads them back to 32 hex digits. The
            // result is compared ignoring case, so an uppercase md5 also matches.
            return String.format("%032x", new BigInteger(1, digest.digest())).equalsIgnoreCase(md5);
        } catch (Exception e) {
            // A missing or unreadable file counts as a mismatch.
            return false;
        }
    }
}
