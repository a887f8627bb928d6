/*
 * Client of the older backend services (edu, growth, user centre, main API under DTapi). post()
 * merges the caller's pairs over the device/session fields (GsonParseUtil.pingParams), DES-encrypts
 * the JSON with the key from Domain.getDuEs() and posts it with the User-Agent and Token headers;
 * the callback (MyNetSuccessState) decrypts the reply, checks status "200" and the logout flag.
 * dmPost sends a form to the digital-person service, whose URL-encoded reply DmNetSuccessState
 * reads. Both run asynchronously on OkHttp's threads; the callbacks move results to the main thread.
 */
package com.ValdeNix.InsuranceForAndroid.consortium;

import android.content.Context;

import androidx.collection.ArrayMap;

import com.ValdeNix.InsuranceForAndroid.conf.ApplicationConf;
import com.ValdeNix.InsuranceForAndroid.utils.DESUtil;
import com.ValdeNix.InsuranceForAndroid.utils.Domain;
import com.ValdeNix.InsuranceForAndroid.utils.GsonParseUtil;
import com.ValdeNix.InsuranceForAndroid.utils.Util;
import com.valdenix.net.utils.HostConfig;
import com.valdenix.net.utils.UserInfoDataManager;

import java.io.IOException;
import java.util.concurrent.TimeUnit;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;

public class HttpForOkHttp_V2 {

    public static final MediaType JSON = MediaType.parse("application/json; charset=utf-8");
    public static final MediaType FORM = MediaType.parse("application/x-www-form-urlencoded; charset=utf-8");

    private static volatile HttpForOkHttp_V2 httpInstance;

    private final Context mContext;
    private final OkHttpClient client;

    public static HttpForOkHttp_V2 getHttpInstance() {
        if (httpInstance == null) {
            synchronized (HttpForOkHttp_V2.class) {
                if (httpInstance == null) {
                    httpInstance = new HttpForOkHttp_V2(ApplicationConf.getInstance());
                }
            }
        }
        return httpInstance;
    }

    private HttpForOkHttp_V2(Context context) {
        mContext = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        client = new OkHttpClient.Builder()
                .connectTimeout(60, TimeUnit.SECONDS)
                .readTimeout(60, TimeUnit.SECONDS)
                .writeTimeout(60, TimeUnit.SECONDS)
                .build();
    }

    /**
     * Posts the encrypted parameters (null: only the device/session fields) to urlAddr.
     */
    public final void post(String urlAddr, ArrayMap<String, ?> params, MyCallback callback) {
        callback.setRequestAddress(urlAddr);
        Request request;
        try {
            String json = GsonParseUtil.getInstance(mContext).pingParams(params == null ? null : new ArrayMap<String, Object>(params));
            Util.showLogError("TAG", "formBody  :    " + json + urlAddr);
            String body = DESUtil.encryptDES(json, Domain.getDuEs());
            request = new Request.Builder()
                    .url(HostConfig.map(urlAddr))
                    .header("User-Agent", Util.getUserAgent(mContext))
                    .header("Token", UserInfoDataManager.getInstance(mContext).getToken())
                    .post(RequestBody.create(body, JSON))
                    .build();
        } catch (Exception e) {
            e.printStackTrace();
            callback.onFailure(null, new IOException(e));
            return;
        }
        client.newCall(request).enqueue(callback);
    }

    /**
     * Posts a form string (key=value&...) to the digital-person service address url.
     */
    public final void dmPost(String url, String form, DmNetSuccessState callback) {
        callback.setRequestAddress(url);
        Request request;
        try {
            request = new Request.Builder()
                    .url(HostConfig.map(url))
                    .header("User-Agent", Util.getUserAgent(mContext))
                    .post(RequestBody.create(form, FORM))
                    .build();
        } catch (Exception e) {
            e.printStackTrace();
            callback.onFailure(null, new IOException(e));
            return;
        }
        client.newCall(request).enqueue(callback);
    }
}
