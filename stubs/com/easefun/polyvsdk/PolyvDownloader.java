/* Stand-in for the Polyv VOD player SDK (com.easefun.polyvsdk), which no registry serves whole: only the members this app calls. */
package com.easefun.polyvsdk;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.easefun.polyvsdk.download.listener.IPolyvDownloaderProgressListener;

/**
 * One video download (vid + bitrate). The stand-in cannot reach the Polyv download service, so
 * start() reports a failure to the listener on the main thread and nothing is written to disk.
 */
public class PolyvDownloader {
    private final String vid;
    private final int bitrate;
    private IPolyvDownloaderProgressListener listener;
    private boolean downloading;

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

    public void start(Context context) {
        downloading = true;
        new Handler(Looper.getMainLooper()).post(() -> {
            downloading = false;
            if (listener != null) {
                PolyvDownloaderErrorReason.ErrorType type = vid == null || vid.isEmpty()
                        ? PolyvDownloaderErrorReason.ErrorType.VID_IS_NULL
                        : PolyvDownloaderErrorReason.ErrorType.DOWNLOAD_SERVICE_NOT_AVAILABLE;
                listener.onDownloadFail(new PolyvDownloaderErrorReason(type, "download service not available"));
            }
        });
    }

    public boolean isDownloading() {
        return downloading;
    }

    public void stop() {
        downloading = false;
    }

    /** Deletes the downloaded files of this vid; the stand-in never writes any, so there is nothing to delete. */
    public boolean deleteVideo() {
        stop();
        return false;
    }
}
