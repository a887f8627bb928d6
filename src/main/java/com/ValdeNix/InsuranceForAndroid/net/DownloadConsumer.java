/*
 * Receives values emitted by an RxJava stream and forwards each one to
 * HttpDownloadManager.reportProgress, together with the content offset and content length fixed
 * when this consumer was built.
 */
package com.ValdeNix.InsuranceForAndroid.net;

import io.reactivex.rxjava3.functions.Consumer;

public final class DownloadConsumer implements Consumer {

    public final HttpDownloadManager manager;
    public final long contentOffset;
    public final long contentLength;

    public DownloadConsumer(HttpDownloadManager manager, long contentOffset, long contentLength) {
        this.manager = manager;
        this.contentOffset = contentOffset;
        this.contentLength = contentLength;
    }

    @Override
    public final void accept(Object o) {
        // The emitted value is cast to String, so a stream emitting anything else fails here with
        // a ClassCastException.
        HttpDownloadManager.reportProgress(this.manager, this.contentOffset, this.contentLength, (String) o);
    }
}
