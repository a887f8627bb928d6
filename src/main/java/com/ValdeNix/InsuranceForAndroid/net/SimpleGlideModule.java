/*
 * Configures Glide when it builds: disk cache factories, a memory cache and a bitmap pool, each
 * pool sized to an eighth of the heap limit.
 */
package com.ValdeNix.InsuranceForAndroid.net;

import android.content.Context;

import com.bumptech.glide.GlideBuilder;
import com.bumptech.glide.annotation.GlideModule;
import com.bumptech.glide.load.engine.bitmap_recycle.LruBitmapPool;
import com.bumptech.glide.load.engine.cache.DiskLruCacheFactory;
import com.bumptech.glide.load.engine.cache.ExternalPreferredCacheDiskCacheFactory;
import com.bumptech.glide.load.engine.cache.InternalCacheDiskCacheFactory;
import com.bumptech.glide.load.engine.cache.LruResourceCache;
import com.bumptech.glide.module.AppGlideModule;

import java.io.File;

/**
 * 功能说明：Glide 注解标注初始化操作
 */
@GlideModule
public class SimpleGlideModule extends AppGlideModule {

    // 内部缓存大小100M
    public int diskCacheSize = 1024 * 1024 * 100;

    // 获取1/8的最大内存作为图片缓存
    public int memoryCacheSize = (int) Runtime.getRuntime().maxMemory() / 8;

    /**
     * Example: with a 256 MiB heap limit, memoryCacheSize is 268435456 / 8 = 33554432 bytes, used
     * for both the resource cache and the bitmap pool.
     */
    @Override
    public void applyOptions(Context context, GlideBuilder builder) {
        File cacheDir = context.getExternalCacheDir();
        if (cacheDir != null) {
            builder.setDiskCache(new DiskLruCacheFactory(cacheDir.getPath(), "glide", 1024 * 1024 * 30));
        }

        builder.setDiskCache(new InternalCacheDiskCacheFactory(context, diskCacheSize));
        builder.setDiskCache(new ExternalPreferredCacheDiskCacheFactory(context, "cache", diskCacheSize));

        builder.setMemoryCache(new LruResourceCache(memoryCacheSize));
        builder.setBitmapPool(new LruBitmapPool(memoryCacheSize));
    }


}
