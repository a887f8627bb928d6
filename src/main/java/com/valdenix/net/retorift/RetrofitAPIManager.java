/*
 * Hands out the HttpRequestManager API for a base URL. defaultBaseUrl uses the backend root from
 * HostConfig; setBaseUrl and init take another host, which HostConfig.map points at the setting
 * when it is set. One OkHttp client serves all of them: it adds the session headers (token,
 * userId, tenantId) read at request time and maps absolute @Url addresses the same way.
 * Replies go through ResponseConverterFactory and come back as RxJava 3 Observables.
 * loginStatusChange drops the built clients so the next call starts a fresh session.
 */
package com.valdenix.net.retorift;

import android.content.Context;
import android.text.TextUtils;

import com.valdenix.net.utils.HostConfig;
import com.valdenix.net.utils.UserInfoDataManager;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import okhttp3.Request;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava3.RxJava3CallAdapterFactory;

public class RetrofitAPIManager {

    private static volatile RetrofitAPIManager instance;

    private final Map<String, HttpRequestManager> apis = new ConcurrentHashMap<>();
    private volatile OkHttpClient client;
    private Context appContext;

    public static RetrofitAPIManager getInstance() {
        if (instance == null) {
            synchronized (RetrofitAPIManager.class) {
                if (instance == null) {
                    instance = new RetrofitAPIManager();
                }
            }
        }
        return instance;
    }

    /**
     * The API on the app's own backend.
     */
    public HttpRequestManager defaultBaseUrl(Context context) {
        return setBaseUrl(context, HostConfig.baseUrl());
    }

    /**
     * The API on another host (notes, practice); the base URL must end in "/".
     */
    public HttpRequestManager setBaseUrl(Context context, String baseUrl) {
        if (context != null) {
            appContext = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        }
        String url = HostConfig.map(baseUrl);
        HttpRequestManager api = apis.get(url);
        if (api == null) {
            api = new Retrofit.Builder()
                    .baseUrl(url)
                    .client(client())
                    .addConverterFactory(ResponseConverterFactory.create())
                    .addCallAdapterFactory(RxJava3CallAdapterFactory.create())
                    .build()
                    .create(HttpRequestManager.class);
            apis.put(url, api);
        }
        return api;
    }

    /**
     * The API on an upload host given without a trailing "/".
     */
    public HttpRequestManager init(Context context, String url) {
        return setBaseUrl(context, url.endsWith("/") ? url : url + "/");
    }

    /**
     * Called after login and logout: the next request builds new clients for the new session.
     */
    public void loginStatusChange(Context context) {
        if (context != null) {
            appContext = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        }
        apis.clear();
        client = null;
    }

    private OkHttpClient client() {
        OkHttpClient c = client;
        if (c == null) {
            c = new OkHttpClient.Builder()
                    .connectTimeout(20, TimeUnit.SECONDS)
                    .readTimeout(30, TimeUnit.SECONDS)
                    .writeTimeout(30, TimeUnit.SECONDS)
                    .addInterceptor(chain -> {
                        Request request = chain.request();
                        Request.Builder builder = request.newBuilder()
                                .url(HostConfig.map(request.url().toString()));
                        if (appContext != null) {
                            UserInfoDataManager user = UserInfoDataManager.getInstance(appContext);
                            if (!TextUtils.isEmpty(user.getToken())) {
                                builder.header("token", user.getToken());
                                builder.header("userId", user.getUserId());
                            }
                        }
                        builder.header("tenantId", "T0001");
                        return chain.proceed(builder.build());
                    })
                    .build();
            client = c;
        }
        return c;
    }
}
