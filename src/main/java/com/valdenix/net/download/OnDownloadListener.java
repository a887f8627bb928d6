/*
 * Callbacks a downloader uses to report its start with the total length, byte progress, errors and
 * completion.
 */
package com.valdenix.net.download;

public interface OnDownloadListener {
    void onStart(long totalLength);

    void onComplete();

    void onError(Throwable e);

    void downloading(long totalLength, long progress);
}
