/*
 * Wraps one shared OkHttpClient that sends JSON requests to the server, either blocking through
 * the I_Http methods or asynchronously by handing a Call to a Callback. Each blocking call builds
 * a Request with one of the private builders and runs it through executeRequest, which rejects any
 * status but 200. It then returns either the body text or the open ResponseBody. POST requests
 * built from a string carry the app User-Agent and the stored user Token, and the async post also
 * DES-encrypts the Gson-built parameters for most paths. One instance is created lazily and
 * reused, and it holds the application context used for headers and parameter building.
 */
package com.ValdeNix.InsuranceForAndroid.eduonline;

import android.annotation.SuppressLint;
import android.content.Context;
import android.text.TextUtils;
import android.widget.Toast;

import androidx.collection.ArrayMap;

import com.ValdeNix.InsuranceForAndroid.calendar.TokenHeaderNetState;
import com.ValdeNix.InsuranceForAndroid.conf.ApplicationConf;
import com.ValdeNix.InsuranceForAndroid.net.I_Http;
import com.ValdeNix.InsuranceForAndroid.utils.DESUtil;
import com.ValdeNix.InsuranceForAndroid.utils.Domain;
import com.ValdeNix.InsuranceForAndroid.utils.GsonParseUtil;
import com.ValdeNix.InsuranceForAndroid.utils.Util;
import com.valdenix.net.utils.UserInfoDataManager;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.ResponseBody;

public class ShopHeaderHttp implements I_Http {

    public static final int MAX_REQUESTS = 100;
    /**
     * 30 * 1000 * 1000 microseconds is 30 seconds, applied separately to connect, write and read
     * in configureTimeouts.
     */
    public static final int TIMEOUT_MICROS = 30 * 1000 * 1000; //请求的超时时间
    public static final MediaType JSON = MediaType.parse("application/json; charset=utf-8");
    public static final MediaType UNKNOWN_MEDIA_TYPE = MediaType.parse("application/octet-stream");
    public static final MediaType MEDIA_TYPE_MARKDOWN = MediaType.parse("text/x-markdown; charset=utf-8");

    public OkHttpClient client;

    public Toast toast;

    public final static int BUFFER_SIZE = 50 * 1024;

    /**
     * It is volatile so that the double-checked locking in getHttpInstance hands other threads a
     * fully constructed instance.
     */
    public static volatile ShopHeaderHttp instance;

    public Context context;

    /**
     * Uses the application-wide context from ApplicationConf, so callers need no Context of their
     * own.
     */
    public static ShopHeaderHttp getHttpInstance(){
        return getHttpInstance(ApplicationConf.getInstance());
    }

    /**
     * Only the first call's context is used; once instance exists, later contexts are ignored. The
     * second null check inside the lock stops two threads that both passed the first check from
     * each building a client.
     */
    public static ShopHeaderHttp getHttpInstance(Context context) {
        if(instance == null) {
            synchronized (ShopHeaderHttp.class) {
                if(instance == null) {
                    instance = new ShopHeaderHttp(context);
                }
            }
        }
        return instance;
    }


    public ShopHeaderHttp(Context mContext) {
        // Keeps the application context rather than the one passed in, because the singleton
        // outlives any caller; the User-Agent, Token and Gson helpers all read this field.
        this.context = mContext.getApplicationContext();
        OkHttpClient.Builder clientBuilder = new OkHttpClient.Builder();
        configureTimeouts(clientBuilder);

        client = clientBuilder.build();
    }

    private void configureTimeouts(OkHttpClient.Builder builder) {
        builder.connectTimeout(TIMEOUT_MICROS, TimeUnit.MICROSECONDS);
        builder.writeTimeout(TIMEOUT_MICROS, TimeUnit.MICROSECONDS);
        builder.readTimeout(TIMEOUT_MICROS, TimeUnit.MICROSECONDS);
    }

    /**
     * Used by the PUT and DELETE builders to reject an empty url or params before any network
     * work; the message then reaches the caller wrapped in further Exceptions.
     */
    private RequestBody buildRequestBody(String url, String params) throws Exception {
        if(TextUtils.isEmpty(url)) {
            throw new Exception("服务器地址不可以为空");
        }
        if(TextUtils.isEmpty(params)) {
            throw new Exception("请求参数不可以为空");
        }
        return RequestBody.create(JSON, params);
    }

    /**
     * Builds the headered POST used by postRequest, postRequestResponseBody and both async post
     * methods; params is sent as-is with the JSON media type and is not checked for emptiness.
     * Removing and then adding User-Agent leaves exactly one value for it.
     */
    private Request buildPostRequest(String url, String params) throws Exception {

        try {
            RequestBody body = RequestBody.create(JSON, params);

            return new Request.Builder()
                    .url(url)
                    .removeHeader("User-Agent").addHeader("User-Agent", Util.getUserAgent(context))
                    .addHeader("Token", UserInfoDataManager.getInstance(context).getToken())
                    .post(body)
                    .build();

        } catch (Exception e) {
            throw new Exception(e);
        }
    }

    /**
     * Unlike buildPostRequest, this adds neither User-Agent nor Token; the caller supplies the
     * whole body.
     */
    private Request buildPostRequestBody(String url, RequestBody body) throws Exception {

        try {

            return new Request.Builder()
                    .url(url)
                    .post(body)
                    .build();

        } catch (Exception e) {
            throw new Exception(e);
        }
    }

    private Request buildPutRequest(String url, String params) throws Exception {
        try {
            return new Request.Builder()
                    .url(url)
                    .put(buildRequestBody(url, params))
                    .build();
        }catch (Exception e) {
            throw new Exception(e);
        }
    }

    private Request buildDeleteRequest(String url, String params) throws Exception {
        try {
            return new Request.Builder()
                    .url(url)
                    .delete(buildRequestBody(url, params))
                    .build();
        }catch (Exception e) {
            throw new Exception(e);
        }

    }

    /**
     * A GET carries the User-Agent but no Token header.
     */
    private Request buildGetRequest(String url) throws Exception {
        try {
            return new Request.Builder()
                    .url(url)
                    .removeHeader("User-Agent").addHeader("User-Agent", Util.getUserAgent(context))
                    .build();
        }catch (Exception e) {
            throw new Exception(e);
        }
    }

    /**
     * Runs the request synchronously on the calling thread, so it must not run on Android's main
     * thread. Any status other than 200, including other 2xx codes such as 204, closes the
     * response and throws with the code in the message. On success the body is returned still
     * open, so the caller owns it and must read or close it; string() does both.
     */
    private ResponseBody executeRequest(Request r) throws Exception {
        Response mResponse;
        try {
            mResponse = client.newCall(r).execute();
        } catch (IOException e) {

            throw new Exception(e);
        }

        if(200 != mResponse.code()) {
            mResponse.close();
            throw new Exception("Http请求返回码为：" + mResponse.code());
        }

        return mResponse.body();
    }

    @Override
    public final String postRequest(String url, String params) throws Exception {
        try {
            // string() reads the whole body and closes it. Every failure is wrapped again, so the
            // first cause sits several levels down the getCause chain.
            return executeRequest(buildPostRequest(url, params)).string();
        } catch (Exception e) {
            throw new Exception(e);
        }
    }

    @Override
    public final String putRequest(String url, String params) throws Exception {
        try {
            return executeRequest(buildPutRequest(url, params)).string();
        } catch (Exception e) {
            throw new Exception(e);
        }
    }

    @Override
    public final String postWaySubmitImage(String url, String appCode) throws Exception {
        return null;
    }

    @Override
    public final String postWayUploadFile(String url, String filePath) throws Exception {
        return null;
    }

    @Override
    public final String deleteRequest(String url, String params) throws Exception {
        try {
            return executeRequest(buildDeleteRequest(url, params)).string();
        } catch (Exception e) {
            throw new Exception(e);
        }

    }

    @Override
    public final okhttp3.ResponseBody putRequestResponseBody(String url, String params) throws Exception {
        try {
            // Returns the open body from executeRequest, and the caller must close it.
            return executeRequest(buildPutRequest(url, params));
        } catch (Exception e) {
            throw new Exception(e);
        }
    }

    @Override
    public final okhttp3.ResponseBody deleteRequestResponseBody(String url, String params) throws Exception {
        try {
            return executeRequest(buildDeleteRequest(url, params));
        } catch (Exception e) {
            throw new Exception(e);
        }

    }

    @Override
    public final okhttp3.ResponseBody postRequestResponseBody(String url, String params) throws Exception {
        try {
            return executeRequest(buildPostRequest(url, params));
        } catch (Exception e) {
            throw new Exception(e);
        }
    }

    @Override
    public okhttp3.ResponseBody postRequestResponseBody(String url, RequestBody body) throws Exception {
        return null;
    }

    @Override
    public String postRequest(String url, RequestBody body) throws Exception {

        try {
            // Sends the given body without the User-Agent and Token headers that the String
            // overload adds.
            return executeRequest(buildPostRequestBody(url, body)).string();
        } catch (Exception e) {
            throw new Exception(e);
        }
    }

    @SuppressLint("HandlerLeak")
    public final void post(final String url, ArrayMap<String, Object> params, TokenHeaderNetState state) {
        if(state != null) {
            state.setRequestAddress(url);
        }

        String str = GsonParseUtil.getInstance(context).pingNoSysInfoParams(params);

        try {
            Util.showLogError("TAG", "formBody  :    " + str + url);
            //图片上传与贺卡添加接口不加密，其余参数用DES加密
            String bodyStr = !url.contains("/upload/img/app") && !url.contains("/greetingcard/card/add")
                    ? DESUtil.encryptDES(str, Domain.getDuEs()) : str;
            // The body is encrypted with DESUtil using Domain.getDuEs(); a URL containing either
            // excluded path sends the plain Gson string instead. With a null state the Call is
            // built but never enqueued, so nothing is sent.
            Call call = client.newCall(buildPostRequest(url, bodyStr));

            if(state != null){
                call.enqueue(state);
            }

        } catch (Exception e) {
            // Errors in building or encrypting reach state through the same onFailure path as
            // network errors, but with a null Call and the cause wrapped in an IOException.
            e.printStackTrace();
            if (state != null) {
                state.onFailure(null, new IOException(e));
            }
        }
    }

    @SuppressLint("HandlerLeak")
    public final void postUnEncrypt(final String url, ArrayMap<String, Object> params , Callback callBack ) {
        String str = GsonParseUtil.getInstance(context).pingParams(params);
        try {
            Util.showLogError("TAG", "formBody  :    " + str + url);
            Call call;

            call = client.newCall(buildPostRequest(url, str));

            if (callBack != null)
                call.enqueue(callBack);

        } catch (Exception e) {
            e.printStackTrace();
            if (callBack != null)
                callBack.onFailure(null, new IOException(e));
        }
    }


  /**
   * Returns a Call that has not run yet; the caller chooses whether to execute or enqueue it and
   * owns the response.
   */
  public final Call get(String url) throws Exception {
    return client.newCall(buildGetRequest(url));
  }

  /**
   * Fire-and-forget POST. The parameter named context is the raw request body, not a Context, and
   * buildPostRequest still reads the context field for headers. The response is closed unread and
   * failures are only logged.
   */
  public void post(String url, String context) {

    try {
      Call call = client.newCall(buildPostRequest(url, context));
      call.enqueue(new Callback() {
        @Override
        public void onFailure(Call call, IOException e) {
          Util.showLogError("TAG","  返回fail :");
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

    //成功返回1，写入失败返回0
    private static int saveStreamToFile(InputStream inputStream, String PATH, String fileDirection) {

        // Starts as success, so a null inputStream returns 1 without writing anything. The target
        // is PATH and fileDirection joined with no separator. Data is copied in 1024-byte chunks,
        // and any exception sets 0. Both streams are closed in finally whatever the outcome, so
        // the caller's stream ends up consumed and closed.
        int HttpResult = 1;

        if (inputStream != null) {
            FileOutputStream fos = null;
            try {
                File file = new File(PATH + fileDirection);
                fos = new FileOutputStream(file);
                byte[] bt = new byte[1024];
                int len;

                while ((len = inputStream.read(bt)) != -1) {
                    fos.write(bt, 0, len);
                }
                fos.flush();
                fos.close();
            } catch (Exception e) {
                e.printStackTrace();
                HttpResult = 0;
            } finally {
                if (fos != null)
                    try {
                        fos.close();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }

                if (inputStream != null)
                    try {
                        inputStream.close();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
            }
        }
        return HttpResult;
    }



}
