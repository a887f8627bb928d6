package com.valdenix.baselibrary.utils;

/** Told by GlideUtil.onlyCacheImage once the image is in Glide's cache. */
public interface GlideCacheReadyListener {
    void cacheReady();
}
