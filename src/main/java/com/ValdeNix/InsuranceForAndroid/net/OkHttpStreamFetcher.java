/*
 * Glide fetcher that loads an image by POSTing to the GlideUrl instead of issuing a plain GET. It
 * copies the url's headers, sets the app User-Agent, and sends as the body the current user token
 * in a JSON object encrypted with DESUtil. The Glide path, loadData with a callback, reports its
 * outcome through that callback, while the one-argument loadData throws instead. Both paths store
 * the response body and stream in fields, which cleanup later closes, so one fetcher instance
 * serves one load.
 */
package com.ValdeNix.InsuranceForAndroid.net;

import androidx.annotation.NonNull;

import com.ValdeNix.InsuranceForAndroid.conf.ApplicationConf;
import com.ValdeNix.InsuranceForAndroid.utils.DESUtil;
import com.ValdeNix.InsuranceForAndroid.utils.Domain;
import com.ValdeNix.InsuranceForAndroid.utils.Util;
import com.bumptech.glide.Priority;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.data.DataFetcher;
import com.bumptech.glide.load.model.GlideUrl;
import com.bumptech.glide.util.ContentLengthInputStream;
import com.valdenix.net.utils.UserInfoDataManager;

import java.io.IOException;
import java.io.InputStream;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.ResponseBody;

import org.json.JSONObject;

/**
 * 功能说明：Glide 数据抓取工具 自定义网络请求库
 */
public class OkHttpStreamFetcher implements DataFetcher<InputStream> {
    /**
     * Content type sent with the encrypted body string; the body itself is DES output, not raw
     * JSON.
     */
    public static final MediaType JSON = MediaType.parse("application/json; charset=utf-8");
    public final OkHttpClient client;
    public final GlideUrl url;
    public InputStream stream;
    public ResponseBody responseBody;

    public OkHttpStreamFetcher(OkHttpClient client, GlideUrl url) {
        this.client = client;
        this.url = url;
    }

    @Override
    public void loadData(@NonNull Priority priority, @NonNull DataCallback<? super InputStream> callback) {
        Request.Builder builder = new Request.Builder();
        for (Map.Entry<String, String> headerEntry : url.getHeaders().entrySet()) {
            builder.addHeader(headerEntry.getKey(), headerEntry.getValue());
            // Removing before adding leaves exactly one User-Agent header however many times the
            // loop runs.
            builder.removeHeader("User-Agent").addHeader("User-Agent", Util.getUserAgent(ApplicationConf.sApp.getApplicationContext()));
        }
        // Any exception here, whether from the token lookup, JSON, encryption, the network or a
        // non-2xx status, goes to onLoadFailed and returns, so onDataReady is never reached for a
        // failed request.
        try {
            String token = UserInfoDataManager.getInstance(ApplicationConf.sApp.getApplicationContext()).getToken();
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("Token", token);
            String bodyStr = DESUtil.encryptDES(jsonObject.toString(), Domain.getDuEs());
            RequestBody body = RequestBody.create(JSON, bodyStr);
            Request request = builder.url(url.toURL().toString()).post(body).build();
            Response response = client.newCall(request).execute();
            // The response is closed before throwing so its connection is released; for a 404 the
            // callback receives IOException "Request failed with code: 404".
            if (!response.isSuccessful()) {
                Util.showLogError("TAG", "Request failed with code: " + response.code());
                response.close();
                throw new IOException("Request failed with code: " + response.code());
            }
            responseBody = response.body();
        } catch (Exception e) {
            callback.onLoadFailed(e);
            return;
        }

        // The stream is built and delivered only when the response carries a body.
        if(null != responseBody) {
            long contentLength = responseBody.contentLength();
            // Wraps the body stream with the length the server declared, so Glide reads it against
            // that size.
            stream = ContentLengthInputStream.obtain(responseBody.byteStream(), contentLength);
            callback.onDataReady(stream);
        }
    }

    @Override
    public void cleanup() {
        if (stream == null) {
            return;
        }
        try {
            stream.close();
        } catch (IOException e) {
            // Ignored
        }
    }

    @Override
    public void cancel() {

    }

    @NonNull
    @Override
    public Class<InputStream> getDataClass() {
        return InputStream.class;
    }

    @NonNull
    @Override
    public DataSource getDataSource() {
        return DataSource.REMOTE;
    }

    /**
     * Synchronous variant of the same request: identical headers and encrypted token body, but
     * failures propagate as exceptions to the caller. The returned stream is also stored in the
     * field, so cleanup closes it.
     */
    public InputStream loadData(Priority priority) throws Exception {
        Request.Builder builder = new Request.Builder();
        for (Map.Entry<String, String> headerEntry : url.getHeaders().entrySet()) {
            builder.addHeader(headerEntry.getKey(), headerEntry.getValue());
            builder.removeHeader("User-Agent").addHeader("User-Agent", Util.getUserAgent(ApplicationConf.sApp.getApplicationContext()));
        }
        String token = UserInfoDataManager.getInstance(ApplicationConf.sApp.getApplicationContext()).getToken();
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("Token", token);
        String bodyStr = DESUtil.encryptDES(jsonObject.toString(), Domain.getDuEs());
        RequestBody body = RequestBody.create(JSON, bodyStr);
        Request request = builder.url(url.toURL().toString()).post(body).build();
        Response response = client.newCall(request).execute();
        if (!response.isSuccessful()) {
            Util.showLogError("TAG", "Request failed with code: " + response.code());
            response.close();
            throw new IOException("Request failed with code: " + response.code());
        }
        responseBody = response.body();
        long contentLength = responseBody.contentLength();
        stream = ContentLengthInputStream.obtain(responseBody.byteStream(), contentLength);
        return stream;
    }
}
