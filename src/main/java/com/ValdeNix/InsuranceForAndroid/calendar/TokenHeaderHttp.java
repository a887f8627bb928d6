/*
 * Builds and sends HTTP requests over one shared OkHttpClient held by a lazily created singleton.
 * The build* methods turn an address, first passed through HostConfig.map, and a JSON string or
 * body into an OkHttp Request. executeRequest runs a request synchronously and accepts only HTTP
 * 200; the synchronous post, put and delete methods chain a builder with it and rethrow any error
 * wrapped in a new Exception. The asynchronous post variants serialize an ArrayMap through
 * GsonParseUtil, DES-encrypt it in one overload, and enqueue the call so the result reaches a
 * supplied Callback or TokenHeaderNetState. Only buildPostRequest adds the Token header; it and
 * buildGetRequest also set User-Agent.
 */
package com.ValdeNix.InsuranceForAndroid.calendar;

import com.valdenix.net.utils.HostConfig;
import android.annotation.SuppressLint;
import android.content.Context;
import android.text.TextUtils;
import android.widget.Toast;

import androidx.collection.ArrayMap;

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

public class TokenHeaderHttp implements I_Http {
    public Toast toast;
    public OkHttpClient httpClient;
    /**
     * Holds the application context taken from the constructor argument, so the singleton does not
     * keep an Activity alive; it is used for the User-Agent, the token lookup and GsonParseUtil.
     */
    public Context appContext;
    /**
     * Declared volatile so the double-checked locking in getHttpInstance publishes a fully
     * constructed object to other threads.
     */
    public static volatile TokenHeaderHttp instance;
    /**
     * configureTimeouts reads this in microseconds: 30 * 1,000,000 µs = 30 seconds each for
     * connect, write and read.
     */
    public static final int  TIMEOUT = 30 *1000000;
    public static final int BUFFER_SIZE = 50 * 1024;
    public static final int LIMIT = 100;

    public static final MediaType JSON = MediaType.parse("application/json; charset=utf-8");
    public static final MediaType UNKNOWN_MEDIA_TYPE = MediaType.parse("application/octet-stream");
    public static final MediaType MEDIA_TYPE_MARKDOWN = MediaType.parse("text/x-markdown; charset=utf-8");

    public TokenHeaderHttp(Context appContext) {
        this.appContext = appContext.getApplicationContext();

        OkHttpClient.Builder builder = new OkHttpClient.Builder();
        // Timeouts must be set on the builder before build(), because the built client is
        // immutable and is shared by every request.
        configureTimeouts(builder);

        httpClient = builder.build();
    }

    /**
     * The context passed on the first call is the one kept; later calls return the existing
     * instance and ignore their argument.
     */
    public static TokenHeaderHttp getHttpInstance(Context appContext){
        if(instance == null){
            synchronized (TokenHeaderHttp.class){
                // The second null check inside the lock stops two threads that both saw null from
                // each creating a client.
                if(instance == null){
                    instance = new TokenHeaderHttp(appContext);
                }
            }
        }
        return instance;
    }

    public static TokenHeaderHttp getHttpInstance(){
        // Supplies ApplicationConf.getInstance() as the context used if this call creates the
        // instance.
        return getHttpInstance(ApplicationConf.getInstance());
    }
    /***
     * 将网络请求的流写出到本地
     * @param folder
     * @param fileName
     * @return 截图是否正确将网络流写完
     */
    public static int writeStreamToFile(final InputStream stream, final String folder, final String fileName) {
        // The file path is folder + fileName with no separator added, so folder must end with one.
        // The method returns 1 after a full copy, 0 if opening, reading or writing throws, and
        // also 1 when stream is null.
        if (null != stream) {
            FileOutputStream fileOutput = null;
            try {
                fileOutput = new FileOutputStream(new File(folder + fileName));
                byte[] bytes = new byte[1024];
                int downloadedSize;
                // read returns -1 at end of stream, and only the bytes actually read are written,
                // so a final chunk of 300 bytes writes 300 bytes rather than 1024.
                while ((downloadedSize = stream.read(bytes)) != -1) {
                    fileOutput.write(bytes, 0, downloadedSize);
                }
                fileOutput.flush();
                fileOutput.close();
                //如果已经执行，那么则返回值为1
                return 1;
            } catch (Exception e) {
                e.printStackTrace();
            }finally {
                // The finally block runs after both the return and the catch, so the input stream
                // is closed on every path once it is non-null.
                if (fileOutput != null) {
                    try {
                        fileOutput.close();
                    } catch (IOException ex) {
                        ex.printStackTrace();
                    }
                }
                try {
                    stream.close();

                }catch (IOException ex){
                    ex.printStackTrace();
                }
            }

            return 0;
        }
        return 1;
    }

    @Override
    public final String postWaySubmitImage(String path, String fileName) throws Exception {
        return null;
    }

    @Override
    public final String postWayUploadFile(String path, String fileName) throws Exception{
        return null;

    }

    /**
     * No User-Agent or Token header is added here. buildJsonBody rejects an empty address or body,
     * and any failure is rethrown wrapped.
     */
    public final Request buildDeleteRequest(String address, String jsonString) throws Exception {
        try {
            return new Request.Builder().url(HostConfig.map(address)).delete(buildJsonBody(address, jsonString)).build();
        } catch (Exception e) {
            throw new Exception(e);
        }

    }

    public final Request buildGetRequest(String address) throws Exception {
        try {
            // Calling removeHeader and then addHeader leaves exactly one User-Agent header, whose
            // value comes from Util.getUserAgent.
            return new Request.Builder().url(HostConfig.map(address)).removeHeader("User-Agent").addHeader("User-Agent", Util.getUserAgent(appContext)).build();

        } catch (Exception e) {
            throw new Exception(e);
        }
    }



    /**
     * 处理普通的post请求
     * @param address
     * @param jsonString
     * @return
     * @throws Exception
     */

    public final Request buildPostRequest(String address, String jsonString) throws Exception {

        try {
            // Unlike the PUT and DELETE builders, this builder does not reject an empty
            // jsonString. The Token header value is read from UserInfoDataManager each time a
            // request is built, and a null token makes addHeader throw, which is rethrown wrapped.
            RequestBody formBody = RequestBody.create(JSON, jsonString);

            return new Request.Builder().url(HostConfig.map(address)).removeHeader("User-Agent").addHeader("User-Agent",Util.getUserAgent(appContext))
                    .addHeader("Token", UserInfoDataManager.getInstance(appContext).getToken())
                    .post(formBody)
                    .build();
        } catch (Exception e) {

            throw new Exception(e);
        }
    }


    /**
     * 处理post表单请求
     * @param address
     * @param formBody
     * @return
     * @throws Exception
     */

    public final Request buildPostBodyRequest(String address, RequestBody formBody) throws Exception {

        try {
            // formBody is sent as given, without User-Agent or Token headers; the caller decides
            // its content type.
            return new Request.Builder().url(HostConfig.map(address)).post(formBody)
                    .build();
        } catch (Exception e) {

            throw new Exception(e);
        }
    }

    /**
     * 处理put请求
     * @param address
     * @param jsonString
     * @return
     * @throws Exception
     */
    public final Request buildPutRequest(String address, String jsonString) throws Exception {
        try {
            return new Request.Builder().url(HostConfig.map(address)).put(buildJsonBody(address, jsonString)).build();
        } catch (Exception e) {
            throw new Exception(e);
        }
    }

    /**
     * The PUT and DELETE builders share this method. TextUtils.isEmpty treats null and "" alike,
     * so both are rejected, and the body is always typed application/json; charset=utf-8.
     */
    public final RequestBody buildJsonBody(String address, String jsonString) throws Exception {
        if (TextUtils.isEmpty(address)) {
            throw new Exception("服务器地址不可以为空");
        }
        if (TextUtils.isEmpty(jsonString)) {
            throw new Exception("请求参数不可以为空");
        }
        return RequestBody.create(JSON, jsonString);
    }


    /** 设置连接、写入、读取超时（单位为微秒） **/
    public final void configureTimeouts(OkHttpClient.Builder builder) {

        builder.connectTimeout(TIMEOUT, TimeUnit.MICROSECONDS);
        builder.writeTimeout(TIMEOUT, TimeUnit.MICROSECONDS);
        builder.readTimeout(TIMEOUT, TimeUnit.MICROSECONDS);

    }

    /**
     * 执行网络请求，并且进行http code的检查
     * @param request
     * @return
     * @throws Exception
     */
    public final ResponseBody executeRequest(Request request) throws Exception {
        Response response;
        try {

            // execute() blocks the calling thread until a response arrives or a timeout expires,
            // so this must not run on Android's main thread.
            response = httpClient.newCall(request).execute();
        } catch (IOException e) {
            throw new Exception(e);
        }
        // Any code other than 200 fails, including other 2xx codes such as 201 or 204. The
        // response is closed first so its connection is released, and the code is then reported in
        // the message.
        if (HttpURLConnection.HTTP_OK != response.code()) {
            response.close();
            throw new Exception("Http请求返回码为：" + response.code());
        }
        // The caller owns the returned body and must close it; calling string() on it reads the
        // body fully and closes it.
        return response.body();

    }

    public final Call get(String url) throws Exception {
        // Returns the Call without running it, so the caller chooses between execute() and
        // enqueue().
        return httpClient.newCall(buildGetRequest(url));
    }

    /**
     * 处理post请求，
     * @param url
     * @param body
     */
    public void post(final String url, String body) {
        // Fire-and-forget: the response is only closed, a failure is only logged and build errors
        // are only printed, so the caller learns nothing about the outcome.
        try {
            httpClient.newCall(buildPostRequest(url, body)).enqueue(new Callback() {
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

    @Override
    public final String postRequest(String url, String body) throws Exception {
        try {
            Request request = buildPostRequest(url, body);
            return executeRequest(request).string();
        } catch (Exception e) {
            throw new Exception(e);
        }

    }

    @Override
    public final ResponseBody postRequestResponseBody(String url, String body) throws Exception {
        try {
            Request request = buildPostRequest(url, body);
            return executeRequest(request);
        } catch (Exception e) {
            throw new Exception(e);
        }
    }

    @Override
    public String postRequest(String url, RequestBody requestBody) throws Exception {
        try {
            Request request = buildPostBodyRequest(url, requestBody);
            return executeRequest(request).string();
        } catch (Exception e) {
            throw new Exception(e);
        }
    }

    @Override
    public ResponseBody postRequestResponseBody(String url, RequestBody requestBody) throws Exception {
        return null;
    }


    @SuppressLint("HandlerLeak")
    public final void postUnEncrypt(String url, ArrayMap<String, Object> arrayMap, Callback callback) {
        // Serializes with pingParams and sends the text unencrypted, unlike the ArrayMap post
        // overload below.
        String formBody = GsonParseUtil.getInstance(appContext).pingParams(arrayMap);

        try {
            Call call = httpClient.newCall(buildPostRequest(url, formBody));
            // With a null callback the call is created but never enqueued, so no request is sent.
            if (callback != null) {
                call.enqueue(callback);
            }


        } catch (Exception e) {
            e.printStackTrace();
            if (callback != null) {
                // A build failure is reported through the same callback with a null Call, so
                // onFailure must accept call == null.
                callback.onFailure(null, new IOException(e));
            }
        }
    }

    @Override
    public final String putRequest(String url, String body) throws Exception {
        try {
            Request request = buildPutRequest(url, body);
            return executeRequest(request).string();
        } catch (Exception e) {
            throw new Exception(e);
        }
    }

    @Override
    public final ResponseBody putRequestResponseBody(String url, String body) throws Exception {
        try {
            Request request = buildPutRequest(url, body);
            return executeRequest(request);
        } catch (Exception e) {
            throw new Exception(e);
        }
    }

    @Override
    public final ResponseBody deleteRequestResponseBody(String url, String body) throws Exception {
        try {
            Request request = buildDeleteRequest(url, body);
            return executeRequest(request);
        } catch (Exception e) {
            throw new Exception(e);
        }
    }

    @Override
    public final String deleteRequest(String url, String body) throws Exception {
        try {
            Request request = buildDeleteRequest(url, body);
            return executeRequest(request).string();
        } catch (Exception e) {
            throw new Exception(e);
        }
    }

    @SuppressLint("HandlerLeak")
    public final void post(final String url, ArrayMap<String, Object> arrayMap, final TokenHeaderNetState netState) {

        if(netState != null){
            // The address is stored on the callback before anything else, so even a build failure
            // reported below sees it.
            netState.setRequestAddress(url);
        }

        String formBody = GsonParseUtil.getInstance(appContext).pingNoSysInfoParams(arrayMap);
        try {

            Util.showLogError("TAG","formBody  :    "+formBody+url);
            // Bodies for the image-upload and greeting-card paths stay plain JSON. Every other URL
            // gets its body DES-encrypted with Domain.getDuEs() before it is posted under the JSON
            // media type.
            if(!url.contains("/upload/img/app") && !url.contains("/greetingcard/card/add")){
                formBody = DESUtil.encryptDES(formBody, Domain.getDuEs());
            }

            Call call = httpClient.newCall(buildPostRequest(url, formBody));
            if (netState != null) {
                // enqueue delivers the outcome to netState on an OkHttp thread; with a null
                // netState nothing is sent.
                call.enqueue(netState);
            }
        } catch (Exception e) {
            e.printStackTrace();
            if (netState != null) {
                netState.onFailure(null, new IOException(e));
            }
        }
    }




}
