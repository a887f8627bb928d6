/*
 * Wraps one shared OkHttpClient behind the I_Http methods and adds an app-specific asynchronous
 * POST flow. The blocking methods build a Request whose URL goes through HostConfig.map. They run
 * it through executeRequest, which accepts only HTTP 200, and wrap each failure in a new
 * Exception. post() DES-encrypts the form parameters, enqueues the call, decrypts the reply and
 * sends it or an error to a Handler on the calling thread's looper. There the JSON is checked for
 * a message, an appUpdate entry and a logout flag before NetSuccessState is called. requestCount
 * and updateDialogShown persist across calls and together control how often a forced update is
 * flagged.
 */
package com.ValdeNix.InsuranceForAndroid.net;

import com.valdenix.net.utils.HostConfig;
import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.widget.Toast;

import androidx.collection.ArrayMap;

import com.ValdeNix.InsuranceForAndroid.bean.modelbean.ActiveAlertBean;
import com.ValdeNix.InsuranceForAndroid.cloud.bean.event.LoginOutEvent;
import com.ValdeNix.InsuranceForAndroid.cloud.utils.ActivityJumpUtil;
import com.ValdeNix.InsuranceForAndroid.conf.ApplicationConf;
import com.ValdeNix.InsuranceForAndroid.utils.DESUtil;
import com.ValdeNix.InsuranceForAndroid.utils.DTapi;
import com.ValdeNix.InsuranceForAndroid.utils.Domain;
import com.ValdeNix.InsuranceForAndroid.utils.GsonParseUtil;
import com.ValdeNix.InsuranceForAndroid.utils.Util;
import com.valdenix.net.utils.UrlManager;

import java.io.IOException;
import java.io.InputStream;
import java.io.UnsupportedEncodingException;
import java.net.URLConnection;
import java.net.URLEncoder;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.ResponseBody;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

public class HttpForOkHttp implements I_Http {
    /**
     * 保证单例
     */
    public static volatile HttpForOkHttp httpInstance = null;
    public static final int DEFAULT_COUNT = 100;
    /**
     * 用于同步锁
     */
    public static final byte[] LOCK = new byte[1];
    /**
     * Application context taken in the constructor. It is used for the User-Agent, toasts, parsing
     * and logout.
     */
    public Context mContext;
    /**
     * 请求超时
     */
    public final static int TIMEOUT_MICROSECOND = 60 * 1000 * 1000;
    /**
     * 缓冲区大小
     */
    public final static int DEFAULT_BUFFER_SIZE = 50 * 1024;

    /**
     * Markdown媒体类型
     */
    public final static MediaType MEDIA_TYPE_MARKDOWN
            = MediaType.parse("text/x-markdown; charset=utf-8");
    /**
     * JSON类型
     */
    public static final MediaType JSON
            = MediaType.parse("application/json; charset=utf-8");

    /**
     * 未知类型
     */
    public final static MediaType UNKNOWN_MEDIA_TYPE
            = MediaType.parse("application/octet-stream");

    /**
     * OkHttp客户端
     */
    public OkHttpClient client;

    /**
     * 单例获取HttpForOkHttp
     *
     * @return HttpForOkHttp
     */
    public static HttpForOkHttp getHttpInstance(Context context) {

        // Double-checked locking. The volatile field lets the unsynchronized first read see a
        // fully built instance. The context of the first call is kept and later contexts are
        // ignored.
        if (httpInstance == null) {
            synchronized (LOCK) {
                if (httpInstance == null) {
                    httpInstance = new HttpForOkHttp(context);
                }
            }
        }
        return httpInstance;
    }

    public HttpForOkHttp(Context context) {
        // Only the application context is kept, so the instance does not hold the caller's
        // context.
        this.mContext = context.getApplicationContext();
        OkHttpClient.Builder builder = new OkHttpClient.Builder();
        builder.connectTimeout(
                TIMEOUT_MICROSECOND,
                TimeUnit.MICROSECONDS);
        builder.writeTimeout(
                TIMEOUT_MICROSECOND,
                TimeUnit.MICROSECONDS
        );
        builder.readTimeout(TIMEOUT_MICROSECOND, TimeUnit.MICROSECONDS);
        client = builder.build();
    }

    /**
     * 此处单例代码同上
     *
     * @return HttpForOkHttp
     */
    public static HttpForOkHttp getHttpInstance() {
        // The context comes from ApplicationConf.getInstance(), so that instance must exist before
        // this is first called.
        return getHttpInstance(ApplicationConf.getInstance());
    }

    /**
     * 重新创建带超时设置的OkHttpClient
     *
     * @return OkHttpClient
     */
    public OkHttpClient getOkHttpClient() {
        // Builds a new client with the same timeouts and assigns it to client. Later requests use
        // it, while Calls created earlier keep the old one.
        OkHttpClient.Builder builder = new OkHttpClient.Builder();
        builder.connectTimeout(TIMEOUT_MICROSECOND, TimeUnit.MICROSECONDS);
        builder.writeTimeout(TIMEOUT_MICROSECOND, TimeUnit.MICROSECONDS);
        builder.readTimeout(TIMEOUT_MICROSECOND, TimeUnit.MICROSECONDS);
        return client = builder.build();
    }

    /**
     * 创建带自定义User-Agent的Get请求
     *
     * @param urlAddr 服务器地址
     * @return Call
     * @throws Exception e
     */
    public final Call get(String urlAddr) throws Exception {
        Request request;
        try {
            // The header is removed and then added, so a single User-Agent from Util.getUserAgent
            // is sent.
            request = new Request.Builder()
                    .url(HostConfig.map(urlAddr))
                    .removeHeader("User-Agent")
                    .addHeader("User-Agent", Util.getUserAgent(mContext))
                    .build();
        } catch (Exception e) {
            throw new Exception(e);
        }
        // Returns an unexecuted Call. The caller chooses execute or enqueue and must close the
        // response.
        return client.newCall(request);
    }

    /**
     * 上传文件，暂未实现
     */
    @Override
    public final String postWayUploadFile(String urlAddr, String params)
            throws Exception {
        return null;
    }

    /**
     * 提交图片，暂未实现
     */
    @Override
    public final String postWaySubmitImage(String urlAddr, String params)
            throws Exception {
        return null;
    }

    /**
     * Post请求，先完成网络请求，再完成其他步骤
     *
     * @param urlAddr 服务器地址
     * @param params  请求参数
     * @return Response
     * @throws Exception e
     */
    @Override
    public final String postRequest(String urlAddr, String params)
            throws Exception {
        try {
            Request request = buildPostRequest(urlAddr, params);
            ResponseBody body = executeRequest(request);
            // string() reads the whole body and closes it. Any failure, including a non-200 code,
            // is rethrown inside a new Exception, so a 404 shows up as a cause whose message is
            // "Http请求返回码为：404".
            return body.string();
        } catch (Exception e) {
            throw new Exception(e);
        }
    }

    /**
     * Post请求，请求体由调用方提供
     *
     * @param urlAddr 服务器地址
     * @param params  请求体
     * @return Response
     * @throws Exception e
     */
    @Override
    public String postRequest(String urlAddr, RequestBody params)
            throws Exception {
        try {
            Request request = buildPostRequest(urlAddr, params);
            ResponseBody body = executeRequest(request);
            // Unlike the String overload, this path sends no custom User-Agent header.
            return body.string();
        } catch (Exception e) {
            throw new Exception(e);
        }
    }

    /**
     * Delete请求，先完成网络请求，再完成其他步骤
     *
     * @param urlAddr 服务器地址
     * @param params  请求参数
     * @return Response
     * @throws Exception e
     */
    @Override
    public final String deleteRequest(String urlAddr, String params)
            throws Exception {
        try {
            // createJsonBody rejects an empty URL or empty params, so such a DELETE fails before
            // any network call.
            Request request = buildDeleteRequest(urlAddr, params);
            ResponseBody body = executeRequest(request);
            return body.string();
        } catch (Exception e) {
            throw new Exception(e);
        }
    }

    /**
     * put请求，先完成网络请求，再完成其他步骤
     *
     * @param urlAddr 服务器地址
     * @param params  请求参数
     * @return Response
     * @throws Exception e
     */
    @Override
    public final String putRequest(String urlAddr, String params)
            throws Exception {
        try {
            Request request = buildPutRequest(urlAddr, params);
            ResponseBody body = executeRequest(request);
            return body.string();
        } catch (Exception e) {
            throw new Exception(e);
        }
    }


    /**
     * 主要用于下载实现响应流形式
     *
     * @param urlAddr 服务器地址
     * @param params  请求参数
     * @return ResponseBody
     * @throws Exception e
     */
    @Override
    public final ResponseBody postRequestResponseBody(String urlAddr, String params)
            throws Exception {
        try {
            Request request = buildPostRequest(urlAddr, params);
            // The body is returned unread and open; the caller must read and close it.
            return executeRequest(request);
        } catch (Exception e) {
            throw new Exception(e);
        }
    }

    @Override
    public ResponseBody postRequestResponseBody(String urlAddr, RequestBody params)
            throws Exception {
        return null;
    }

    /**
     * Delete请求，返回响应流，具体响应数据自行处理
     *
     * @param urlAddr 服务器地址
     * @param params  请求参数
     * @return Response
     * @throws Exception e
     */
    @Override
    public final ResponseBody deleteRequestResponseBody(String urlAddr, String params)
            throws Exception {
        try {
            Request request = buildDeleteRequest(urlAddr, params);
            return executeRequest(request);
        } catch (Exception e) {
            throw new Exception(e);
        }
    }

    @Override
    public final ResponseBody putRequestResponseBody(String urlAddr, String params)
            throws Exception {
        try {
            Request request = buildPutRequest(urlAddr, params);
            return executeRequest(request);
        } catch (Exception e) {
            throw new Exception(e);
        }
    }


    // #####################################################################
    // 基础网络请求方法
    // #####################################################################

    /**
     * 构建POST请求
     *
     * @param urlAddr Url地址
     * @param params  请求参数
     * @return Request
     * @throws Exception e
     */
    private Request buildPostRequest(String urlAddr, String params) throws Exception {
        try {
            // The JSON media type is used for any text, including the DES-encrypted string that
            // post() sends. No emptiness check is made here, unlike createJsonBody.
            RequestBody body = RequestBody.create(JSON, params);
            return new Request.Builder()
                    .url(HostConfig.map(urlAddr))
                    .removeHeader("User-Agent")
                    .addHeader("User-Agent", Util.getUserAgent(mContext))
                    .post(body)
                    .build();
        } catch (Exception e) {
            throw new Exception(e);
        }
    }


    /**
     * The body keeps its own media type, and no User-Agent header is set.
     */
    private Request buildPostRequest(String urlAddr, RequestBody requestBody) throws Exception {
        try {
            return new Request.Builder()
                    .url(HostConfig.map(urlAddr))
                    .post(requestBody)
                    .build();
        } catch (Exception e) {
            throw new Exception(e);
        }
    }

    /**
     * 构建DELETE请求
     *
     * @param urlAddr Url地址
     * @param params  请求参数
     * @return Request
     * @throws Exception e
     */
    private Request buildDeleteRequest(String urlAddr, String params) throws Exception {
        try {
            // Validation happens before the request is built. For example, params "" throws
            // "请求参数不可以为空".
            RequestBody body = createJsonBody(urlAddr, params);
            return new Request.Builder()
                    .url(HostConfig.map(urlAddr))
                    .delete(body)
                    .build();
        } catch (Exception e) {
            throw new Exception(e);
        }
    }

    /**
     * 构建PUT请求
     *
     * @param urlAddr Url地址
     * @param params  请求参数
     * @return Request
     * @throws Exception e
     */
    private Request buildPutRequest(String urlAddr, String params) throws Exception {
        try {
            RequestBody body = createJsonBody(urlAddr, params);
            return new Request.Builder()
                    .url(HostConfig.map(urlAddr))
                    .put(body)
                    .build();
        } catch (Exception e) {
            throw new Exception(e);
        }
    }

    /**
     * 执行请求并返回ResponseBody
     *
     * @param request Request
     * @return ResponseBody
     * @throws Exception e
     */
    private ResponseBody executeRequest(Request request) throws Exception {
        Response response;
        try {
            // Only IOException from execute is wrapped; runtime exceptions pass through as they
            // are.
            response = client.newCall(request).execute();
        } catch (IOException e) {
            throw new Exception(e);
        }
        // Only exactly 200 counts as success, so 201 or 204 go to the error branch even though
        // OkHttp treats them as successful.
        if (200 == response.code()) {
            // The response stays open, and closing the returned body is up to the caller.
            return response.body();
        }
        // The response is closed before throwing so its connection is released; the status code
        // stays readable after close.
        response.close();
        throw new Exception("Http请求返回码为：" + response.code());
    }

    /**
     * 创建RequestBody
     *
     * @param urlAddr Url地址
     * @param params  请求参数
     * @return RequestBody
     * @throws Exception e
     */
    private RequestBody createJsonBody(String urlAddr, String params) throws Exception {
        if (TextUtils.isEmpty(urlAddr)) {
            throw new Exception("服务器地址不可以为空");
        }
        if (TextUtils.isEmpty(params)) {
            throw new Exception("请求参数不可以为空");
        }
        return RequestBody.create(JSON, params);
    }

    /**
     * 自动分析文件类型
     *
     * @param path 文件路径
     * @return 文件格式
     */
    public final String guessContentType(String path) {
        // The lookup uses the path's file name. When the map returns null,
        // application/octet-stream is used.
        String contentType = URLConnection.getFileNameMap().getContentTypeFor(path);
        if (contentType == null) {
            return UNKNOWN_MEDIA_TYPE.toString();
        }
        return contentType;
    }

    public Toast toast;

    /**
     * 把加密后的用户信息拼接到url上
     *
     * @param url  地址
     * @param data 加密后的用户信息
     * @return 拼接后的url
     */
    public String getUserInfo(String url, String data) {
        // Null or empty data leaves the URL as it is, and so does a URL that already contains
        // encryptedUserData=, so repeated calls append it once. For example, "a/b" with "X" gives
        // "a/b?encryptedUserData=X", and "a/b?k=1" gives "a/b?k=1&encryptedUserData=X". Here the
        // data is appended without encoding.
        if (data != null && !TextUtils.equals("", data)) {
            if (!url.contains("encryptedUserData=")) {
                if (url.contains("?")) {
                    url = url + "&encryptedUserData=" + data;
                } else {
                    url = url + "?encryptedUserData=" + data;
                }
            }
        }

        return url;
    }

    /**
     * 把加密后的用户信息拼接到url上
     *
     * @param url   地址
     * @param data  加密后的用户信息
     * @param isEnc 是否先做URL编码
     * @return 拼接后的url
     */
    public String getUserInfo(String url, String data, boolean isEnc) {
        if (data != null && !TextUtils.equals("", data)) {
            if (!url.contains("encryptedUserData=")) {
                // With isEnc the data is URL-encoded as UTF-8 first, so '+' becomes %2B and '='
                // becomes %3D. If encoding throws, the raw data is appended.
                if (isEnc) {
                    try {
                        data = URLEncoder.encode(data, "UTF-8");
                    } catch (UnsupportedEncodingException e) {
                        e.printStackTrace();
                    }
                }
                if (url.contains("?")) {
                    url += "&encryptedUserData=" + data;
                } else {
                    url += "?encryptedUserData=" + data;
                }
            }
        }

        return url;
    }

    /**
     * 退出登录
     *
     * @param context 上下文
     */
    public final void logout(Context context, String mobile) {
        // Steps run in order: local sign-out, then a LoginOutEvent for EventBus subscribers, then
        // the login web page opened with isBackAction=1.
        Domain.signOut(context, mobile);
        EventBus.getDefault().post(new LoginOutEvent());

        String loginUrlParams = "ucs/login";
        ActivityJumpUtil.openCommonWebActivity(context, UrlManager.appendBaseDefaultUrl(context, loginUrlParams + "?isBackAction=1"), true);


    }


    /**
     * 直接返回InputStream，用于下载文件
     *
     * @param downloadUrl 下载地址
     * @return InputStream，失败时为null
     */
    public InputStream urlToInputStream(String downloadUrl) {
        InputStream is = null;
        try {
            // A bare GET with no custom User-Agent.
            Request request = new Request.Builder().url(HostConfig.map(downloadUrl)).build();
            Response response = client.newCall(request).execute();
            // A non-2xx status closes the response and gives null, and so does an IOException.
            if (!response.isSuccessful()) {
                response.close();
                return null;
            }
            is = response.body().byteStream();
            return is;
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        }

    }

    public void setOnNetworkMonitoringListener(NetworkMonitoring monitoring) {
        this.networkMonitoring = monitoring;
    }

    public NetworkMonitoring networkMonitoring;

    /**
     * Listener for network-state UI. post() calls ok() on the UI thread when a reply has status
     * 503.
     */
    public interface NetworkMonitoring {
        void showDialog(String tag);

        void ok();
    }

    /**
     * 强制更新处理，只标记一次
     *
     * @param urlAddr      下载地址
     * @param content      更新内容
     * @param isMustUpdate 是否强制更新
     */
    public final void onMustUpdate(String urlAddr, String content, boolean isMustUpdate) {
        // Only the first call after a reset sets updateDialogShown. Later calls return early until
        // post() clears the flag again.
        Util.showLogError("TAG", "isMustUpdate net  :" + isMustUpdate);

        if (updateDialogShown) {
            return;
        }
        updateDialogShown = true;
    }

    /**
     * 是否有强制更新的弹框
     */
    public boolean updateDialogShown = false;

    /**
     * 请求次数
     */
    public int requestCount = 0;


    /**
     * Post请求，先完成网络请求，再完成其他步骤
     *
     * @param urlAddr  服务器地址
     * @param maparams 请求参数
     * @param callback 结果回调
     */
    @SuppressLint("HandlerLeak")
    public final void post(final String urlAddr, final ArrayMap<String, Object> maparams, final NetSuccessState callback) {
        // The count rises 1, 2, 3 and so on. At calls 6, 12, 18 and every later multiple of 6 the
        // update flag is cleared, so a forced update can be flagged again.
        requestCount++;
        DTapi.getUri(urlAddr);
        if (requestCount % 6 == 0) {
            updateDialogShown = false;
        }
        // The no-argument Handler binds to the looper of the thread calling post(), so that thread
        // needs a looper. handleMessage, with its toasts and callbacks, then runs on that thread.
        final Handler handler = new Handler() {

            @Override
            public void handleMessage(Message msg) {
                super.handleMessage(msg);

                // what 1 carries the decrypted reply text; what 2 carries an error message for
                // onFailure.
                switch (msg.what) {
                    case 1:
                        String result = (String) msg.obj; // 接受到的结果

                        try {
                            JSONObject j = new JSONObject(result);

                            // The "status" field decides the toast. Any value other than "200",
                            // including a missing one that optString turns into "", shows
                            // "message" when present.
                            String version = j.optString("status");

                            try {
                                j.optString("version");
                            } catch (Exception e) {
                                e.printStackTrace();
                            }

                            if (!version.equals("200")) {
                                if (j.has("message")) {
                                    Toast.makeText(mContext, j.optString("message"), Toast.LENGTH_SHORT).show();
                                }
                            }

                            // Replies from /advertNew URLs skip update handling. Otherwise
                            // appUpdate holds JSON that handleUpdateCode parses.
                            if (!urlAddr.contains("/advertNew")) {
                                if (j.has("appUpdate")) {

                                    String updateCode = j.optString("appUpdate");

                                    handleUpdateCode(updateCode, urlAddr);

                                }
                            }

                            // On any endpoint but GET_PHONE_CODE, logout equal to "1" signs the
                            // user out with an empty mobile. Its exceptions are swallowed so the
                            // success callback still runs.
                            if (!urlAddr.contains(DTapi.GET_PHONE_CODE)) {
                                if (j.has("logout")) {
                                    if (TextUtils.equals("1", j.optString("logout"))) {
                                        try {
                                            logout(mContext, "");
                                        } catch (Exception ignored) {
                                        }
                                    }
                                }
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                        callback.onSuccess(result);
                        onRequestStarted(urlAddr);
                        break;
                    case 2:
                        Util.showLogError("TAG", "result  :" + msg.obj);
                        callback.onFailure((String) msg.obj);
                        break;
                    default:
                        break;
                }
            }

        };


        // pingParams turns the map into the request string that is then encrypted.
        String params = GsonParseUtil.getInstance(mContext).pingParams(maparams);

        try {
            Util.showLogError("TAG", "formBody  :    " + params + urlAddr);
            // The image-upload and greeting-card-add endpoints send parameters in clear; every
            // other URL is DES-encrypted with Domain.getDuEs() as key. If encryption fails,
            // onFailure is called and no request is made.
            if (!urlAddr.contains("/upload/img/app") && !urlAddr.contains("/greetingcard/card/add")) {
                params = DESUtil.encryptDES(params, Domain.getDuEs());
            }
        } catch (Exception e) {
            String content = "这是错误2response：：：：" + e.getMessage() + " " + urlAddr;
            Message m = handler.obtainMessage(2, content);
            handler.sendMessage(m);
            e.printStackTrace();
            return;
        }

        try {
            // enqueue runs the call on OkHttp's dispatcher threads, and results come back only as
            // messages to handler.
            client.newCall(buildPostRequest(urlAddr, params))
                    .enqueue(new Callback() {
                        // Toasts the server message; it runs through runOnUiThread because
                        // onResponse is not on the main thread.
                        public final void showMessage(JSONObject jsonObject) {
                            Toast.makeText(mContext, jsonObject.optString("message"), Toast.LENGTH_SHORT).show();
                        }

                        public final void notifyNetworkOk() {
                            NetworkMonitoring monitoring = networkMonitoring;
                            if (monitoring != null) {
                                monitoring.ok();
                            }
                        }

                        @Override
                        public void onFailure(Call call, IOException e) {
                            // Network-level failures become a what-2 message holding the
                            // IOException text and the URL.
                            String content = "请求错误-------------？" + e.getMessage() + " " + urlAddr;
                            Message m = handler.obtainMessage(2, content);
                            handler.sendMessage(m);
                        }

                        @Override
                        public void onResponse(Call call, Response response) throws IOException {
                            // Any 2xx is accepted here, unlike executeRequest, which wants exactly
                            // 200.
                            if (response.isSuccessful()) {
                                String result = null;
                                try {
                                    result = response.body().string();
                                    // Every successful body is decrypted with the same key,
                                    // including replies to endpoints whose parameters were sent in
                                    // clear.
                                    String decrypted = DESUtil.decryptDES(result, Domain.getDuEs());

                                    Util.showLogError("TAG", "requestCode" + response.code() + "result  :" + urlAddr + "  " + decrypted);
                                    Message m = handler.obtainMessage(1, decrypted);
                                    handler.sendMessage(m);
                                } catch (Exception e) {
                                    e.printStackTrace();
                                    // If decryption or reading fails, an empty body fails at once.
                                    // Otherwise the raw text is tried as plain JSON: a message
                                    // field is toasted and passed to onFailure, and anything else
                                    // sends a generic error.
                                    if (TextUtils.isEmpty(result)) {
                                        String content = "这是错误2：：：：" + e.getMessage() + " " + urlAddr;
                                        Message m = handler.obtainMessage(2, content);
                                        handler.sendMessage(m);
                                        return;
                                    }
                                    try {
                                        JSONObject deJsonObject = new JSONObject(result);
                                        if (deJsonObject.has("message")) {
                                            // The user sees the message as a toast, and the caller
                                            // also gets the same text through onFailure.
                                            ThreadPoolUtils.runOnUiThread(() -> showMessage(deJsonObject));
                                            Message m = handler.obtainMessage(2, deJsonObject.optString("message"));
                                            handler.sendMessage(m);
                                        } else {
                                            String content = "这是错误2：：：：" + e.getMessage() + " " + urlAddr;
                                            Message m = handler.obtainMessage(2, content);
                                            handler.sendMessage(m);
                                        }
                                    } catch (JSONException e1) {
                                        e1.printStackTrace();
                                        String content = "这是错误2：：：：" + e.getMessage() + " " + urlAddr;
                                        Message m = handler.obtainMessage(2, content);
                                        handler.sendMessage(m);
                                    }

                                }

                            } else if (response.code() == 503) {
                                // On a 503 the response is closed, networkMonitoring.ok() runs on
                                // the UI thread, and a failure is still reported.
                                response.close();
                                ThreadPoolUtils.runOnUiThread(() ->
                                        notifyNetworkOk());
                                String content = "这是错误2response：：：：" + response.toString() + " " + urlAddr;
                                Message m = handler.obtainMessage(2, content);
                                handler.sendMessage(m);
                            } else {
                                // Other statuses are reported through Response.toString(), which
                                // holds the protocol, code, message and URL.
                                response.close();
                                String content = "这是错误2response：：：：" + response.toString() + " " + urlAddr;
                                Message m = handler.obtainMessage(2, content);
                                handler.sendMessage(m);
                            }
                        }
                    });
        } catch (Exception e) {
            // Errors while building or enqueueing the request also end in onFailure.
            String content = "这是错误2response：：：：" + e.getMessage() + " " + urlAddr;
            Message m = handler.obtainMessage(2, content);
            handler.sendMessage(m);
            e.printStackTrace();
        }
    }


    public final void handleUpdateCode(String updateCode, String urlAddr) {
        Util.showLogError("TAG", "updateCode =========" + updateCode);
        // appUpdate is parsed into ActiveAlertBean.AppVersion, and its pack, content and enforce
        // fields are read from it.
        ActiveAlertBean.AppVersion appVersion = (ActiveAlertBean.AppVersion) GsonParseUtil.getInstance(mContext).getObject(updateCode, ActiveAlertBean.AppVersion.class);

        // The download link is built from pack and passed on to onMustUpdate with the content.
        String url = DTapi.getUri("/download/app?pack=" + appVersion.pack);
        String content = appVersion.content;

        String isMustUpdate = appVersion.enforce;

        // Only enforce equal to "1" calls onMustUpdate; empty, missing or other values do nothing.
        if (!TextUtils.isEmpty(isMustUpdate)) {
            if (TextUtils.equals("1", isMustUpdate)) {
                onMustUpdate(url, content, true);
            }
        }

    }

    /**
     * Called after every onSuccess in post(); its body is empty.
     */
    public final void onRequestStarted(String urlAddr) {

    }

}
