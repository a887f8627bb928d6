/*
 * Callback contract reporting a copy's start total, byte progress, completion or failure.
 */
package com.valdenix.baselibrary.utils.part;

public interface IFileCopyProgress {
    void copying(long total, long current);

    void onStart(long total);

    void onComplete();

    void onError(Throwable throwable);
}
