/*
 * Wraps one shared OkHttpClient to send JSON POST, GET and multipart upload requests and hand the
 * results back through listener objects. Each public post variant builds a header map, usually a
 * stored token plus some fixed keys, and passes it to basePost or baseArrayPost. Those two methods
 * turn the body map into JSON, enqueue the call and unwrap the reply envelope: a status of 1 or
 * 200 means success, and the payload is read from body, or from data when body is empty. Results
 * reach the listener's success, dataIsNull or fail methods, which move delivery to the UI thread.
 * Failures found before the call is sent go to onFail directly, on the calling thread.
 */
package com.velrovio.screen.http;

import android.text.TextUtils;
import android.util.ArrayMap;

import androidx.annotation.Nullable;

import com.velrovio.screen.bean.AIUserSign;
import com.velrovio.screen.ui.listener.IGetUserSigListener;
import com.velrovio.screen.utils.GsonParseUtil;
import com.velrovio.screen.utils.StringUtils;
import com.velrovio.screen.utils.Utils;
import com.velrovio.screen.utils.cache.PreferenceManager;

import java.io.File;
import java.io.IOException;
import java.util.Calendar;
import java.util.List;
import java.util.Objects;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.ResponseBody;

import org.json.JSONObject;

public class AIHttpHelper {
    /**
     * Built once in the constructor and reused for every request, so all calls share its
     * interceptor, timeouts and connection pool.
     */
    private final OkHttpClient okHttpClient;
    private static final String TAG = "KXB_NET";
    /**
     * First envelope key tried for the payload; JSON_DATA is the fallback when this key is missing
     * or empty.
     */
    private static final String JSON_BODY = "body";
    private static final String JSON_DATA = "data";
    private static final String JSON_STATUS = "status";
    /**
     * First key read for the error text when the status is not a success; JSON_ERRORMSG is used
     * when this one is empty.
     */
    private static final String JSON_ERRORINFO = "message";
    private static final String JSON_ERRORMSG = "msg";
    /**
     * The three timeouts are in seconds and are applied to each phase separately by the
     * constructor, not as a total for the whole call.
     */
    private static final int CONNECT_TIMEOUT = 60;
    private static final int READ_TIMEOUT = 60;
    private static final int WRITE_TIMEOUT = 60;
    private static AIHttpHelper helper = null;
    /**
     * Body key that postInterface uses to send the user id.
     */
    private static final String USER_ID = "userId";

    /**
     * Creates the helper lazily on first use. The second null check inside the lock stops two
     * threads that both saw null from building two clients.
     */
    public static AIHttpHelper getInstance() {
        if (helper == null) {
            synchronized (AIHttpHelper.class) {
                if (helper == null) {
                    helper = new AIHttpHelper();
                }
            }
        }
        return helper;
    }

    /**
     * 重试拦截器,请求未成功时重试,直到达到最大重试次数
     */
    public static class RetryInterceptor implements Interceptor {
        /**
         * Number of extra attempts allowed after the first one; the helper's client is given 3.
         */
        public int maxRetry;

        public RetryInterceptor(int maxRetry) {
            this.maxRetry = maxRetry;
        }

        /**
         * Sends the request and repeats it while the response code is outside 200–299 and retryNum
         * is below maxRetry. An IOException from proceed is not caught here, so it ends the call
         * without a retry and reaches the caller's onFailure.
         */
        @Override
        public Response intercept(Chain chain) throws IOException {
            Request request = chain.request();
            // Counted per request, so every request gets its own maxRetry attempts.
            int retryNum = 0;
            Utils.showLogInfo("ServerUserSig", "retryNum=" + retryNum + '/' + maxRetry);
            Response response = chain.proceed(request);
            while (!response.isSuccessful() && retryNum < maxRetry) {
                retryNum++;
                Utils.showLogInfo("ServerUserSig", "retryNum=" + retryNum + '/' + maxRetry);
                // Closes the rejected response before proceeding again so that its body and
                // connection are released; only the last response is returned.
                response.close();
                response = chain.proceed(request);
            }
            return response;
        }
    }

    /**
     * 配置OkHttp,加入拦截器
     */
    private AIHttpHelper() {
        // Added as an application interceptor, so the retry loop wraps the whole exchange,
        // including redirects and OkHttp's own connection handling.
        okHttpClient = new OkHttpClient.Builder().addInterceptor(new RetryInterceptor(3)) // 设置请求重试次数
                .readTimeout(READ_TIMEOUT, TimeUnit.SECONDS) // 设置读取超时时间
                .writeTimeout(WRITE_TIMEOUT, TimeUnit.SECONDS) // 设置写的超时时间
                .connectTimeout(CONNECT_TIMEOUT, TimeUnit.SECONDS) // 设置连接超时时间
                .build();
    }


    /**
     * 常用post请求方式
     *
     * @param url      地址
     * @param jsonBody 参数
     * @param <T>      类型
     * @param clazz    对应c类的字节码
     * @return Call
     */
    public <T> Call post(String url, ArrayMap<String, Object> jsonBody,
                         final NetResultListener<T> listener, final Class<T> clazz) {
        // Uses the kxb token, while postCloudService and postKBaoService use getToken. A null
        // token makes basePost throw on requireNonNull, which ends in listener.onFail with the
        // exception text.
        ArrayMap<String, String> headers = new ArrayMap<>(1);
        headers.put("token", PreferenceManager.getInstance().getUserPreferences().getKxbToken());
        return basePost(url, jsonBody, headers, listener, clazz);
    }

    /**
     * 常用postList请求方式
     *
     * @param url      地址
     * @param jsonBody 参数
     * @param <T>      类型
     * @param clazz    对应c类的字节码
     * @return Call
     */
    public <T> Call postArray(String url, ArrayMap<String, Object> jsonBody,
                              final NetArrayListResultListener<T> listener, final Class<T> clazz) {
        // Sends the same headers as post, but baseArrayPost parses the payload as a list of clazz.
        ArrayMap<String, String> headers = new ArrayMap<>(1);
        headers.put("token", PreferenceManager.getInstance().getUserPreferences().getKxbToken());
        return baseArrayPost(url, jsonBody, headers, listener, clazz);
    }

    /**
     * 统计提交接口
     *
     * @param url （只会返回200或500，200已结算，500未结算）
     */
    public void postStatistical(String url) {
        // Sent with a null listener, so every result path in basePost only logs and String.class
        // is never used; the body is an empty JSON object.
        ArrayMap<String, String> headers = new ArrayMap<>(1);
        headers.put("token", PreferenceManager.getInstance().getUserPreferences().getKxbToken());
        basePost(url, null, headers, null, String.class);
    }

    /**
     * 打包后异步保存数据
     *
     * @param url 保存数据的接口
     */
    public void postAsyncSave(String url, ArrayMap<String, Object> jsonBody) {
        // Works like postStatistical but sends the given body; nothing reports back whether the
        // save succeeded.
        ArrayMap<String, String> headers = new ArrayMap<>(1);
        headers.put("token", PreferenceManager.getInstance().getUserPreferences().getKxbToken());
        basePost(url, jsonBody, headers, null, String.class);
    }

    /**
     * web接口调用
     *
     * @param url   地址
     * @param param 参数
     * @return Call
     */
    public <T> Call postWeb(String url, ArrayMap<String, Object> param, String userId, final NetResultListener<T> listener, final Class<T> clazz) {
        // Besides the token it sends userAgentId set to the passed user id, timestamp as
        // milliseconds since the epoch at call time, and orion fixed to APP.
        ArrayMap<String, String> headers = new ArrayMap<>(1);
        headers.put("token", PreferenceManager.getInstance().getUserPreferences().getKxbToken());
        headers.put("userAgentId", userId);
        headers.put("timestamp", String.valueOf(Calendar.getInstance().getTimeInMillis()));
        headers.put("orion", "APP");
        return basePost(url, param, headers, listener, clazz);
    }

    private <T> Call basePost(String url, ArrayMap<String, Object> jsonBody, final ArrayMap<String, String> headerMap,
                              final NetResultListener<T> listener, final Class<T> clazz) {
        // A null or empty URL goes to onFail directly on the calling thread, and no Call is
        // returned.
        if (TextUtils.isEmpty(url)) {
            if (listener != null) {
                listener.onFail("url is empty", false);
            }
            return null;
        }
        try {
            JSONObject json;
            // A null or empty map still sends {}, so the request always carries a JSON body.
            if (jsonBody == null || jsonBody.size() == 0) {
                json = new JSONObject();
            } else {
                json = new JSONObject(jsonBody);
            }
            Utils.showLogInfo(TAG, "loadUserSig->headers: " + (headerMap == null ? null : headerMap.keySet()));
            RequestBody body = RequestBody.create(MediaType.parse("application/json"), json.toString());
            Request.Builder builder = new Request.Builder();
            if (headerMap != null && !headerMap.isEmpty()) {
                for (String key : headerMap.keySet()) {
                    // Removing the header and then adding it leaves a single User-Agent however
                    // many keys the loop visits. It is only set when the header map is non-empty.
                    builder.removeHeader("User-Agent").addHeader("User-Agent", Utils.getUserAgent());
                    // A null header value throws here, and the outer catch reports it through
                    // onFail.
                    builder.addHeader(key, Objects.requireNonNull(headerMap.get(key)));
                }
            }
            Request request = builder.url(url).post(body).build();

            Utils.showLogInfo(TAG, "loadUserSig->url: " + request.url().toString());
            Utils.showLogInfo(TAG, "loadUserSig->post: " + json.toString());
            Call call = okHttpClient.newCall(request);
            // The call runs asynchronously. Both callbacks arrive on an OkHttp worker thread, and
            // the listener helpers repost them to the UI thread.
            call.enqueue(new Callback() {
                @Override
                public void onFailure(@Nullable Call call, IOException e) {
                    Utils.showLogError(TAG, "loadUserSig->fail: " + e.toString());
                    if (listener != null) {
                        // The cancel flag lets a caller tell a call it cancelled through the
                        // returned Call apart from a network error.
                        listener.fail("请求失败~", call != null && call.isCanceled());
                    }
                }

                @Override
                public void onResponse(@Nullable Call call, @Nullable Response response) {
                    // isSuccessful means HTTP 200–299, judged after the interceptor's retries. Any
                    // other code takes the else branch and reports 请求失败~.
                    if (response != null && response.isSuccessful()) {
                        try {
                            String bodystr = Objects.requireNonNull(response.body()).string();
                            JSONObject json = new JSONObject(bodystr);
                            Utils.showLogInfo(TAG, "loadUserSig->body: " + json.toString());
                            // optInt gives 0 when status is missing or not numeric, so such
                            // replies take the failure branch. Example: an HTTP 200 reply with
                            // status 500 and message x ends in fail("x", false).
                            int status = json.optInt(JSON_STATUS);
                            if (1 == status || 200 == status) {
                                String info = json.optString(JSON_BODY);
                                // Example: with status 200, an empty body and an object under
                                // data, the data value is used. optString returns a nested object
                                // as its JSON text, so the parser gets a JSON string either way.
                                if (TextUtils.isEmpty(info)) {
                                    info = json.optString(JSON_DATA);
                                }
                                if (listener != null) {
                                    // Parsing is skipped when no listener is set. A null result
                                    // from the parser is reported as dataIsNull instead of
                                    // success.
                                    T t = GsonParseUtil.getInstance().getObject(info, clazz);
                                    if (t == null) {
                                        listener.dataIsNull();
                                    } else {
                                        listener.success(t);
                                    }
                                }
                            } else {
                                if (listener != null) {
                                    // When both message and msg are absent, the listener receives
                                    // an empty string as the reason.
                                    String errorinfo = json.optString(JSON_ERRORINFO);
                                    if (StringUtils.isEmpty(errorinfo)) {
                                        errorinfo = json.optString(JSON_ERRORMSG);
                                    }
                                    listener.fail(errorinfo, false);
                                }
                            }
                        } catch (Exception e) {
                            // Any exception thrown while reading or parsing the body, or from the
                            // listener calls in the try block, is reported as 程序异常~.
                            Utils.showLogInfo(TAG, "loadUserSig->exception: " + e.toString());
                            if (listener != null) {
                                listener.fail("程序异常~", call != null && call.isCanceled());
                            }
                        }
                    } else {
                        Utils.showLogError(TAG, "loadUserSig->fail: " + Objects.requireNonNull(response).message());
                        response.close();
                        if (listener != null) {
                            listener.fail("请求失败~", call != null && call.isCanceled());
                        }
                    }
                }
            });

            return call;
        } catch (Exception e) {
            // Exceptions thrown while building the request, such as an invalid URL or a null
            // header value, go to onFail on the calling thread, and null is returned instead of a
            // Call.
            if (listener != null) {
                listener.onFail(e.toString(), false);
            }
            return null;
        }
    }

    /**
     * * 常用post请求方式
     *
     * @param url      地址
     * @param jsonBody 参数
     * @param listener 返回监听
     * @param <T>      类型
     * @param clazz    对应c类的字节码
     */
    public <T> void postCloudService(String url, ArrayMap<String, Object> jsonBody,
                                     final NetResultListener<T> listener, final Class<T> clazz) {
        // Uses getToken rather than the kxb token, and adds a fixed T0001 header whose value
        // equals its name.
        String token = PreferenceManager.getInstance().getUserPreferences().getToken();
        ArrayMap<String, String> headers = new ArrayMap<>(1);
        headers.put("token", token);
        headers.put("T0001", "T0001");
        basePost(url, jsonBody, headers, listener, clazz);
    }

    /**
     * 常用post请求方式
     *
     * @param url
     * @param jsonBody 参数
     * @param extraMap 公共参数
     * @param listener 返回
     * @param clazz    T 类型
     * @param <T>      类型
     */
    public <T> void postKBaoService(String url, ArrayMap<String, Object> jsonBody, ArrayMap<String, String> extraMap,
                                    final NetResultListener<T> listener, final Class<T> clazz) {
        // The token is written into the caller's own extraMap, so a map passed in still holds it
        // after the call. An empty token is left out.
        if (extraMap == null) {
            extraMap = new ArrayMap<>(1);
        }
        String token = PreferenceManager.getInstance().getUserPreferences().getToken();
        if (!TextUtils.isEmpty(token)) {
            extraMap.put("token", token);
        }
        basePost(url, jsonBody, extraMap, listener, clazz);
    }

    /**
     * 常用get请求方式
     *
     * @param url      地址
     * @param listener 结果监听
     * @param <T>      类型
     * @param clazz    对应c类的字节码
     */
    public <T> void baseGet(String url, final NetResultListener<T> listener, final Class<T> clazz) {
        // This request has no headers and no envelope handling: the whole response body is parsed
        // as clazz. An invalid URL throws from this builder straight to the caller.
        Request request = new Request.Builder().url(url).get().build();
        okHttpClient.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(@Nullable Call call, IOException e) {
                if (listener != null) {
                    listener.fail("请求失败~", call != null && call.isCanceled());
                }
            }

            @Override
            public void onResponse(@Nullable Call call, Response response) {
                // Runs for every HTTP status, not only 2xx, so an error body is parsed like any
                // other. Any exception is reported as 参数错误.
                try {
                    String bodystr = Objects.requireNonNull(response.body()).string();
                    if (listener != null) {
                        T t = GsonParseUtil.getInstance().getObject(bodystr, clazz);
                        if (t == null) {
                            listener.dataIsNull();
                        } else {
                            listener.success(t);
                        }
                    }
                } catch (Exception e) {
                    if (listener != null) {
                        listener.fail("参数错误", call != null && call.isCanceled());
                    }
                }
            }
        });

    }

    /**
     * Follows basePost step for step, but parses the payload with getArrayList and reports through
     * NetArrayListResultListener. A change to the envelope rules has to be made in both methods.
     */
    private <T> Call baseArrayPost(String url, ArrayMap<String, Object> jsonBody, final ArrayMap<String, String> headerMap,
                                   final NetArrayListResultListener<T> listener, final Class<T> clazz) {
        if (TextUtils.isEmpty(url)) {
            if (listener != null) {
                listener.onFail("url is empty", false);
            }
            return null;
        }
        try {
            JSONObject json;
            if (jsonBody == null || jsonBody.size() == 0) {
                json = new JSONObject();
            } else {
                json = new JSONObject(jsonBody);
            }
            Utils.showLogInfo(TAG, "loadUserSig->headers: " + (headerMap == null ? null : headerMap.keySet()));
            RequestBody body = RequestBody.create(MediaType.parse("application/json"), json.toString());
            Request.Builder builder = new Request.Builder();
            if (headerMap != null && !headerMap.isEmpty()) {
                for (String key : headerMap.keySet()) {
                    builder.removeHeader("User-Agent").addHeader("User-Agent", Utils.getUserAgent());
                    builder.addHeader(key, Objects.requireNonNull(headerMap.get(key)));
                }
            }
            Request request = builder.url(url).post(body).build();

            Utils.showLogInfo(TAG, "loadUserSig->url: " + request.url().toString());
            Utils.showLogInfo(TAG, "loadUserSig->post: " + json.toString());
            Call call = okHttpClient.newCall(request);
            call.enqueue(new Callback() {
                @Override
                public void onFailure(@Nullable Call call, IOException e) {
                    Utils.showLogError(TAG, "loadUserSig->fail: " + e.toString());
                    if (listener != null) {
                        listener.fail("请求失败~", call != null && call.isCanceled());
                    }
                }

                @Override
                public void onResponse(@Nullable Call call, @Nullable Response response) {
                    if (response != null && response.isSuccessful()) {
                        try {
                            String bodystr = Objects.requireNonNull(response.body()).string();
                            JSONObject json = new JSONObject(bodystr);
                            Utils.showLogInfo(TAG, "loadUserSig->body: " + json.toString());
                            int status = json.optInt(JSON_STATUS);
                            if (1 == status || 200 == status) {
                                String info = json.optString(JSON_BODY);
                                if (TextUtils.isEmpty(info)) {
                                    info = json.optString(JSON_DATA);
                                }
                                if (listener != null) {
                                    // A null list gives dataIsNull; any non-null list, even an
                                    // empty one, goes to success.
                                    List<T> t = GsonParseUtil.getInstance().getArrayList(info, clazz);
                                    if (t == null) {
                                        listener.dataIsNull();
                                    } else {
                                        listener.success(t);
                                    }
                                }
                            } else {
                                if (listener != null) {
                                    String errorinfo = json.optString(JSON_ERRORINFO);
                                    if (StringUtils.isEmpty(errorinfo)) {
                                        errorinfo = json.optString(JSON_ERRORMSG);
                                    }
                                    listener.fail(errorinfo, call != null && call.isCanceled() ? true : false);
                                }
                            }
                        } catch (Exception e) {
                            Utils.showLogInfo(TAG, "loadUserSig->exception: " + e.toString());
                            if (listener != null) {
                                listener.fail("程序异常~", call != null && call.isCanceled() ? true : false);
                            }
                        }
                    } else {
                        Utils.showLogError(TAG, "loadUserSig->fail: " + Objects.requireNonNull(response).message());
                        response.close();
                        if (listener != null) {
                            listener.fail("请求失败~", call != null && call.isCanceled() ? true : false);
                        }
                    }
                }
            });

            return call;
        } catch (Exception e) {
            if (listener != null) {
                listener.onFail(e.toString(), false);
            }
            return null;
        }
    }


    /**
     * 请求 userSig
     */
    public void postInterface(String url, String userId, final IGetUserSigListener listener) {
        // The body holds a single userId entry and is sent through post, so the kxb token header
        // is attached.
        ArrayMap<String, Object> jsonBody = new ArrayMap<>();
        jsonBody.put(USER_ID, userId);

        post(url, jsonBody, new NetResultListener<AIUserSign>() {
            @Override
            public void onSuccess(AIUserSign data) {
                // Passes the reply fields in onComplete's argument order: member limit, wallpaper,
                // userSig, appId.
                String userSig = data.userSig;
                String appId = data.appId;
                String wallpaper = data.defaultBackImage;
                int memberLimit = data.limitMember;
                if (listener != null) {
                    listener.onComplete(memberLimit, wallpaper, userSig, appId);
                }
            }

            // Left empty, so a success reply whose data parses to null gives the
            // IGetUserSigListener no callback.
            @Override
            public void onNoData() {
            }

            @Override
            public void onFail(String reason, boolean requestCancelled) {
                if (listener != null) {
                    listener.onComplete(1, "", null, reason);
                }
            }
        }, AIUserSign.class);

    }

    public void uploadFile(String url, File file, final NetResultListener<String> listener) {
        // Sends one form part named file, carrying the file's name and bytes. Unlike the post
        // methods, no token header is added.
        RequestBody body = new MultipartBody.Builder()
                .addFormDataPart("file", file.getName(),
                        RequestBody.create(MediaType.parse("multipart/form-data"), file)).build();
        Request request = new Request.Builder().url(url).post(body).build();
        okHttpClient.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                Utils.showLogError(TAG, "loadUserSig->fail: " + e.toString());
                if (listener != null) {
                    listener.fail("请求失败,请检查网络状况~", call.isCanceled());
                }
            }

            @Override
            public void onResponse(@Nullable Call call, @Nullable Response response) {
                if (response != null && response.isSuccessful()) {
                    try {
                        String bodystr = Objects.requireNonNull(response.body()).string();
                        if (StringUtils.isEmpty(bodystr)) {
                            listener.dataIsNull();
                        } else {
                            // The raw body text is passed on without parsing; an empty body goes
                            // to dataIsNull.
                            listener.success(bodystr);
                        }
                    } catch (Exception e) {
                        Utils.showLogInfo(TAG, "loadUserSig->exception: " + e.toString());
                        if (listener != null) {
                            listener.fail("程序异常~", false);
                        }
                    }
                } else {
                    Utils.showLogError(TAG, "loadUserSig->fail: " + Objects.requireNonNull(response).message());
                    response.close();
                    if (listener != null) {
                        listener.fail("请求失败~", false);
                    }
                }
            }
        });
    }

}
