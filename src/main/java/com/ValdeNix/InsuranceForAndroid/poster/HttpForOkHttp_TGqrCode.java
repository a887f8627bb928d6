/*
 * Wraps a lazily created singleton OkHttp client behind I_Http. Builder helpers turn a URL,
 * remapped through HostConfig.map, plus a JSON string or form body into GET, POST, PUT or DELETE
 * requests. executeCall runs a request synchronously and hands back the body only for HTTP 200.
 * The synchronous methods return either the body text or the open ResponseBody and wrap failures
 * in a new Exception. The asynchronous post overloads serialize an ArrayMap through GsonParseUtil,
 * optionally DES-encrypt it and enqueue the call on the caller's Callback. All requests share the
 * one OkHttpClient built in the constructor with the timeouts from configureTimeouts.
 */
package com.ValdeNix.InsuranceForAndroid.poster;

import com.valdenix.net.utils.HostConfig;
import android.annotation.SuppressLint;
import android.content.Context;
import android.text.TextUtils;
import android.widget.Toast;

import androidx.collection.ArrayMap;

import com.ValdeNix.InsuranceForAndroid.conf.ApplicationConf;
import com.ValdeNix.InsuranceForAndroid.consortium.MyNetSuccessState;
import com.ValdeNix.InsuranceForAndroid.net.I_Http;
import com.ValdeNix.InsuranceForAndroid.utils.DESUtil;
import com.ValdeNix.InsuranceForAndroid.utils.Domain;
import com.ValdeNix.InsuranceForAndroid.utils.GsonParseUtil;
import com.ValdeNix.InsuranceForAndroid.utils.Util;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.ResponseBody;

public class HttpForOkHttp_TGqrCode implements I_Http {
    /**
     * configureTimeouts pairs this value with TimeUnit.MICROSECONDS: 30*1000*1000 = 30,000,000 µs,
     * which is 30 s.
     */
    public static final int TIMEOUT = 30*1000*1000;//30s超时
    public static final int LIMIT = 100;
    public static final int BUFFER_SIZE = 50 * 1024;
    public static final MediaType JSON = MediaType.parse("application/json; charset=utf-8");
    public OkHttpClient client;
    public final static MediaType UNKNOWN_MEDIA_TYPE
            = MediaType.parse("application/octet-stream");
    public final static MediaType MEDIA_TYPE_MARKDOWN
            = MediaType.parse("text/x-markdown; charset=utf-8");
    public Context context;
    public Toast toast;
    /**
     * Volatile so the double-checked locking in getHttpInstance publishes a fully built object.
     */
    public static volatile HttpForOkHttp_TGqrCode instance;

    public HttpForOkHttp_TGqrCode(Context context) {
        // Keeps the application context rather than the caller's, so the singleton does not hold
        // on to an Activity.
        this.context = context.getApplicationContext();
        OkHttpClient.Builder builder = new OkHttpClient.Builder();
        configureTimeouts(builder);
        client = builder.build();
    }

    /**
     * DELETE with a JSON body; buildJsonBody throws before any request exists if the url or json
     * is empty. Unlike the GET and JSON POST builders, no User-Agent header is set.
     */
    private Request buildDeleteRequest(String url, String json) throws Exception {
        try {
            Request.Builder builder = new Request.Builder().url(HostConfig.map(url)).delete(buildJsonBody(url, json));
            return builder.build();
        } catch (Exception e) {
            throw new Exception(e);
        }
    }

    private Request buildGetRequest(String url) throws Exception {
        try {
            // Replaces OkHttp's default User-Agent with the value from Util.getUserAgent.
            Request.Builder builder = new Request.Builder().url(HostConfig.map(url)).removeHeader("User-Agent").addHeader("User-Agent",
                    Util.getUserAgent(context));
            return builder.build();
        } catch (Exception e) {
            throw new Exception(e);
        }

    }

    /**
     * Unlike buildJsonBody, performs no empty check on url or json.
     */
    private Request buildJsonPostRequest(String url, String json) throws Exception {
        try {
            RequestBody body = RequestBody.create(JSON, json);
            Request request = new Request.Builder().url(HostConfig.map(url)).removeHeader("User-Agent")
                    .addHeader("User-Agent", Util.getUserAgent(context))
                    .post(body).build();

            return request;
        } catch (Exception e) {
            throw new Exception(e);
        }

    }

    /**
     * Sends the caller's form body unchanged and sets no User-Agent.
     */
    private Request buildPostRequest(String url, RequestBody formBody) throws Exception {
        try {
            Request request = new Request.Builder().url(HostConfig.map(url)).post(formBody).build();
            return request;
        } catch (Exception e) {
            throw new Exception(e);
        }

    }


    private Request buildPutRequest(String url, String json) throws Exception {
        try {
            Request.Builder builder = new Request.Builder().url(HostConfig.map(url)).put(buildJsonBody(url, json));
            return builder.build();
        } catch (Exception e) {
            throw new Exception(e);
        }

    }

    /**
     * Messages read "server address cannot be empty" and "request parameters cannot be empty".
     */
    private RequestBody buildJsonBody(String url, String json) throws Exception {
        if (TextUtils.isEmpty(url)) {
            throw new Exception("服务器地址不可以为空");
        }
        if (TextUtils.isEmpty(json)) {
            throw new Exception("请求参数不可以为空");
        }
        return RequestBody.create(JSON, json);
    }

    /**
     * Only 200 counts as success, so 201 or 204 also close the response and throw with the code in
     * the message. On success the caller owns the returned body and must consume or close it.
     * IOExceptions are rewrapped.
     */
    private ResponseBody executeCall(Request request) throws Exception {
        try {
            Response response = client.newCall(request).execute();
            if (HttpURLConnection.HTTP_OK == response.code()) {
                return response.body();
            } else {
                response.close();
                throw new Exception("Http请求返回码为：" + response.code());
            }
        } catch (IOException e) {
            throw new Exception(e);
        }
    }

    /**
     * The first caller's context wins; later ctx arguments are ignored once the instance exists.
     */
    public static HttpForOkHttp_TGqrCode getHttpInstance(Context ctx) {
        if (instance == null) {
            synchronized (HttpForOkHttp_TGqrCode.class) {
                if (instance == null) {
                    instance = new HttpForOkHttp_TGqrCode(ctx);
                }
            }
        }
        return instance;
    }

    public static HttpForOkHttp_TGqrCode getHttpInstance() {
        // Falls back to the application object from ApplicationConf as the Context.
        return getHttpInstance(ApplicationConf.getInstance());
    }

    @Override
    public final String deleteRequest(String url, String json) throws Exception {
        try {
            Request request = buildDeleteRequest(url, json);
            ResponseBody responseBody = executeCall(request);
            // string() reads the whole body and closes it.
            return responseBody.string();
        } catch (Exception e) {
            throw new Exception(e);
        }
    }

    @Override
    public final ResponseBody deleteRequestResponseBody(String url, String json) throws Exception {
        try {
            Request request = buildDeleteRequest(url, json);
            ResponseBody responseBody = executeCall(request);
            return responseBody;
        } catch (Exception e) {
            throw new Exception(e);
        }
    }


    /**
     * Returns an unexecuted Call, so the caller chooses execute or enqueue.
     */
    public final Call get(String url) throws Exception {
        return client.newCall(buildGetRequest(url));
    }

    /**
     * Fire-and-forget JSON POST: the response is closed unread, a failure is only logged, and
     * build errors are printed.
     */
    public void post(String name, String json) {
        try {
            final Call call = client.newCall(buildJsonPostRequest(name, json));
            call.enqueue(new Callback() {

                @Override
                public void onFailure(Call call, IOException e) {
                    Util.showLogError("TAG", "  返回fail :");

                }

                @Override
                public void onResponse(Call call, Response response) throws IOException {
                    response.close();
                }
            });
        } catch (Exception e) {

            e.printStackTrace();
        }
    }

    @Override
    public final String postRequest(String url, String json) throws Exception {
        try {
            Request request = buildJsonPostRequest(url, json);
            ResponseBody responseBody = executeCall(request);
            return responseBody.string();
        } catch (Exception e) {
            throw new Exception(e);
        }
    }

    @Override
    public ResponseBody postRequestResponseBody(String name, RequestBody requestBody) throws Exception {
        return null;
    }

    @Override
    public String postRequest(String url, RequestBody requestBody) throws Exception {
        try {
            Request request = buildPostRequest(url, requestBody);
            ResponseBody responseBody = executeCall(request);
            return responseBody.string();
        } catch (Exception e) {
            throw new Exception(e);
        }
    }

    @SuppressLint("HandlerLeak")
    public final void post(String address, ArrayMap<String, Object> params, MyNetSuccessState myNetSuccessState) {
        if (null != myNetSuccessState) {
            myNetSuccessState.setRequestAddress(address);
        }
        // pingParams turns the parameter map into the request string that is then sent as the JSON
        // body.
        String formBody = GsonParseUtil.getInstance(context).pingParams(params);

        try {
            Util.showLogError("TAG", "formBody  :    " + formBody + address);
            //除上传图片和贺卡接口外，请求参数进行DES加密
            if (!(address.contains("/upload/img/app") || address.contains("/greetingcard/card/add"))) {
                formBody = DESUtil.encryptDES(formBody, Domain.getDuEs());
            }
            Call call = client.newCall(buildJsonPostRequest(address, formBody));
            if (null != myNetSuccessState) {
                call.enqueue(myNetSuccessState);
            }
        } catch (Exception e) {
            // Build or encryption failures reach the caller through the same onFailure path as
            // network errors, with a null Call and the cause wrapped in an IOException.
            e.printStackTrace();
            if (null != myNetSuccessState) {
                myNetSuccessState.onFailure(null, new IOException(e));
            }
        }
    }

    @SuppressLint("HandlerLeak")
    public final void postUnEncrypt(String address, ArrayMap<String, Object> params, Callback myNetSuccessState) {
        String formBody = GsonParseUtil.getInstance(context).pingParams(params);
        try {
            Call call = client.newCall(buildJsonPostRequest(address, formBody));
            if (null != myNetSuccessState)
                call.enqueue(myNetSuccessState);
        } catch (Exception e) {
            e.printStackTrace();
            if (null != myNetSuccessState)
                myNetSuccessState.onFailure(null, new IOException(e));
        }
    }

    /**
     * Returns 0 if copying throws, otherwise 1 (including for a null stream). path and fileName
     * are concatenated directly, so path must end with a separator. Data is copied in 1024-byte
     * chunks, and both streams are closed in finally.
     */
    private static int writeStreamToFile(InputStream is, String path, String fileName) {
        if (is != null) {
            FileOutputStream fos = null;
            try {
                File file = new File(path + fileName);
                fos = new FileOutputStream(file);
                byte[] read = new byte[1024];
                int ch = 0;
                while ((ch = is.read(read)) != -1) {
                    fos.write(read, 0, ch);
                }

                fos.flush();
                fos.close();


            } catch (Exception e) {
                e.printStackTrace();
                return 0;
            } finally {
                if (fos != null) {
                    try {
                        fos.close();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
                try {
                    is.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }

            }
        }
        return 1;
    }

    /**
     * Applies TIMEOUT in microseconds to connect, write and read alike.
     */
    private final void configureTimeouts(OkHttpClient.Builder builder) {

        builder.connectTimeout(TIMEOUT, TimeUnit.MICROSECONDS);

        builder.writeTimeout(TIMEOUT, TimeUnit.MICROSECONDS);

        builder.readTimeout(TIMEOUT, TimeUnit.MICROSECONDS);

    }

    @Override
    public final String putRequest(String url, String json) throws Exception {
        try {
            Request request = buildPutRequest(url, json);
            ResponseBody responseBody = executeCall(request);
            return responseBody.string();
        } catch (Exception e) {
            throw new Exception(e);
        }
    }

    @Override
    public final ResponseBody putRequestResponseBody(String url, String json) throws Exception {
        try {
            Request request = buildPutRequest(url, json);
            ResponseBody responseBody = executeCall(request);
            return responseBody;
        } catch (Exception e) {
            throw new Exception(e);
        }
    }

    @Override
    public final ResponseBody postRequestResponseBody(String url, String json) throws Exception {
        try {
            Request request = buildJsonPostRequest(url, json);
            ResponseBody responseBody = executeCall(request);
            return responseBody;
        } catch (Exception e) {
            throw new Exception(e);
        }
    }


    @Override
    public final String postWayUploadFile(String url, String filePath) throws Exception {
        return null;
    }

    @Override
    public final String postWaySubmitImage(String url, String file) throws Exception {
        return null;
    }
}
