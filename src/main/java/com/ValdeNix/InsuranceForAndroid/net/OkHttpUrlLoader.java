/*
 * ModelLoader that routes every GlideUrl load through OkHttpStreamFetcher. The nested Factory
 * supplies the OkHttpClient, which defaults to one lazily created client shared by all factories,
 * and each buildLoadData call pairs the url with a new fetcher.
 */
package com.ValdeNix.InsuranceForAndroid.net;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.load.Options;
import com.bumptech.glide.load.model.GlideUrl;
import com.bumptech.glide.load.model.ModelLoader;
import com.bumptech.glide.load.model.ModelLoaderFactory;
import com.bumptech.glide.load.model.MultiModelLoaderFactory;

import java.io.InputStream;

import okhttp3.OkHttpClient;

/**
 * 功能说明：Glide 网络加载工具 自定义网络请求库
 */
public class OkHttpUrlLoader implements ModelLoader<GlideUrl, InputStream> {

    public final OkHttpClient client;

    // 创建ModelLoaderFactory
    public static class Factory implements ModelLoaderFactory<GlideUrl, InputStream> {

        public OkHttpClient client;

        /**
         * Volatile so a thread that skips the lock still sees a fully constructed client.
         */
        public static volatile OkHttpClient sharedClient;

        /**
         * Double-checked locking: only callers that find no client take the lock, and the second
         * check inside it ensures racing threads create just one client.
         */
        public static OkHttpClient getSharedClient() {
            if (sharedClient == null) {
                synchronized (Factory.class) {
                    if (sharedClient == null) {
                        sharedClient = new OkHttpClient();
                    }
                }
            }
            return sharedClient;
        }

        public Factory() {
            this(getSharedClient());
        }

        public Factory(OkHttpClient client) {
            this.client = client;
        }

        @NonNull
        @Override
        public ModelLoader<GlideUrl, InputStream> build(@NonNull MultiModelLoaderFactory multiFactory) {
            return new OkHttpUrlLoader(client);
        }

        @Override
        public void teardown() {

        }
    }

    public OkHttpUrlLoader(OkHttpClient client) {
        this.client = client;
    }

    @Override
    public boolean handles(@NonNull GlideUrl url) {
        // Claims every GlideUrl, so this loader handles all url loads it is registered for.
        return true;
    }

    @Nullable
    @Override
    public LoadData<InputStream> buildLoadData(@NonNull GlideUrl glideUrl, int width, int height, @NonNull Options options) {
        // The GlideUrl doubles as the cache key; width, height and options do not affect the
        // request.
        return new LoadData<>(glideUrl, new OkHttpStreamFetcher(client, glideUrl));
    }
}
