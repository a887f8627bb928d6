/* Stand-in for the Polyv VOD player SDK (com.easefun.polyvsdk), which no registry serves whole: only the members this app calls. */
package com.easefun.polyvsdk;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.easefun.polyvsdk.download.listener.IPolyvDownloaderProgressListener;
import com.easefun.polyvsdk.vo.PolyvVideoVO;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * One video download (vid + bitrate). start() looks the video up on the video service
 * (PolyvSDKUtil), fetches the file of that bitrate into PolyvSDKClient's download folder as
 * "<vid>_<bitrate>.mp4" (through a ".part" file while it runs) and reports progress, success or
 * failure to the listener on the main thread. A start while running does nothing; a start of a
 * finished download reports its size and success again.
 */
public class PolyvDownloader {
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private final String vid;
    private final int bitrate;
    private IPolyvDownloaderProgressListener listener;
    private volatile boolean downloading;
    /** Counts starts and stops, so a stopped run's thread sees that it is no longer the current one. */
    private volatile int run;

    PolyvDownloader(String vid, int bitrate) {
        this.vid = vid;
        this.bitrate = bitrate;
    }

    public String getVid() {
        return vid;
    }

    public int getBitrate() {
        return bitrate;
    }

    public void setPolyvDownloadProressListener(IPolyvDownloaderProgressListener listener) {
        this.listener = listener;
    }

    /** The downloaded file of this vid and bitrate in the download folder (null without a folder). */
    static File videoFile(String vid, int bitrate) {
        File dir = PolyvSDKClient.getInstance().getDownloadDir();
        return dir == null ? null : new File(dir, vid + "_" + bitrate + ".mp4");
    }

    /** Whether the file of this vid and bitrate has been downloaded completely. */
    public static boolean isDownloaded(String vid, int bitrate) {
        File file = videoFile(vid, bitrate);
        return file != null && file.exists();
    }

    public synchronized void start(Context context) {
        if (downloading) {
            return;
        }
        File file = videoFile(vid, bitrate);
        if (vid == null || vid.isEmpty() || file == null) {
            fail(vid == null || vid.isEmpty() ? PolyvDownloaderErrorReason.ErrorType.VID_IS_NULL
                    : PolyvDownloaderErrorReason.ErrorType.DOWNLOAD_DIR_IS_NULL, "no vid or download folder");
            return;
        }
        if (file.exists()) {
            long size = file.length();
            mainHandler.post(() -> {
                if (listener != null) {
                    listener.onDownload(size, size);
                    listener.onDownloadSuccess();
                }
            });
            return;
        }
        downloading = true;
        int id = ++run;
        new Thread(() -> download(file, id), "polyv-download-" + vid).start();
    }

    private void download(File file, int id) {
        File part = new File(file.getPath() + "." + id + ".part");
        try {
            PolyvVideoVO video = PolyvSDKUtil.loadVideoJSON2Video(vid);
            if (video == null || bitrate < 1 || bitrate > video.getMp4().size()) {
                end(id);
                fail(PolyvDownloaderErrorReason.ErrorType.VIDEO_INFO_NOT_FOUND, "no video " + vid + " at bitrate " + bitrate);
                return;
            }
            HttpURLConnection connection = (HttpURLConnection) new URL(video.getMp4().get(bitrate - 1)).openConnection();
            try (InputStream in = connection.getInputStream(); OutputStream out = new FileOutputStream(part)) {
                long total = connection.getContentLengthLong() > 0 ? connection.getContentLengthLong() : video.getFileSizeMatchVideoType(bitrate);
                long current = 0;
                byte[] buffer = new byte[8192];
                for (int n; id == run && (n = in.read(buffer)) > 0; ) {
                    out.write(buffer, 0, n);
                    current += n;
                    long now = current;
                    mainHandler.post(() -> {
                        if (listener != null) listener.onDownload(now, Math.max(total, now));
                    });
                }
            } finally {
                connection.disconnect();
            }
            if (id != run) {
                part.delete();
                return;
            }
            end(id);
            if (!part.renameTo(file)) {
                fail(PolyvDownloaderErrorReason.ErrorType.WRITE_FILE_FAIL, "cannot write " + file);
                return;
            }
            mainHandler.post(() -> {
                if (listener != null) listener.onDownloadSuccess();
            });
        } catch (Exception e) {
            end(id);
            part.delete();
            fail(PolyvDownloaderErrorReason.ErrorType.NETWORK_ERROR, String.valueOf(e));
        }
    }

    private synchronized void end(int id) {
        if (id == run) downloading = false;
    }

    private void fail(PolyvDownloaderErrorReason.ErrorType type, String message) {
        mainHandler.post(() -> {
            if (listener != null) listener.onDownloadFail(new PolyvDownloaderErrorReason(type, message));
        });
    }

    public boolean isDownloading() {
        return downloading;
    }

    /** Stops a running download; its partial file is dropped and a later start fetches the file again. */
    public synchronized void stop() {
        downloading = false;
        run++;
    }

    /** Stops the download and deletes this vid's downloaded file; true when a file was deleted. */
    public boolean deleteVideo() {
        stop();
        File file = videoFile(vid, bitrate);
        return file != null && file.delete();
    }
}
