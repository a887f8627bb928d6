/*
 * Handles OkHttp responses whose body is URL-encoded JSON. It reads the body on the callback
 * thread, then through ThreadPoolUtils.runOnUiThread decodes it, reads the success flag through
 * DmBaseResult, and reports Success, noData or Failure. A null resultClass passes the decoded text
 * itself to Success. Network errors reach Failure with an empty message. Unlike MyNetSuccessState,
 * it never calls dealWithPublicParam, so no logout flag is checked here.
 */
package com.ValdeNix.InsuranceForAndroid.consortium;

import android.content.Context;
import android.text.TextUtils;

import com.ValdeNix.InsuranceForAndroid.net.ThreadPoolUtils;
import com.ValdeNix.InsuranceForAndroid.utils.Util;
import com.valdenix.net.beans.dm.DmBaseResult;
import com.google.gson.Gson;

import java.io.IOException;
import java.net.URLDecoder;

import okhttp3.Call;
import okhttp3.Response;

/**
 * URL编码返回数据的公共回调
 */
public abstract class DmNetSuccessState<T> extends MyCallback implements NetSuccessStateI<T> {

    /**
     * Gson target type; when null, Success receives the decoded string cast unchecked to T.
     */
    private Class<T> resultClass;

    public DmNetSuccessState(Class<T> clazz) {
        // Without a Context no BasePublicFuncI receiver is set, so 4G and logout notices reach no
        // one.
        super(null);
        resultClass = clazz;
    }

    public DmNetSuccessState(Context context, Class<T> clazz) {
        super(context);
        resultClass = clazz;
    }

    @Override
    public void onFailure(Call call, IOException e) {
        super.onFailure(call, e);
        // Failure is posted through ThreadPoolUtils.runOnUiThread rather than called on the OkHttp
        // callback thread.
        ThreadPoolUtils.runOnUiThread(this::notifyFailure);
    }

    /**
     * 网络失败
     */
    private void notifyFailure() {
        Failure("");
    }

    @Override
    public void onResponse(final Call call, final Response response) throws IOException {
        // The superclass may raise the open-4G notice on a 503 before the body is read.
        super.onResponse(call, response);
        if (response.body() == null) {//空了记录一下
            Util.showLogError("TAG", "响应体空了-------");
            return;
        }
        //获得字符串
        final String result = response.body().string();
        ThreadPoolUtils.runOnUiThread(() -> handleResponseBody(result, response));
    }

    private void handleResponseBody(final String results, final Response response) {
        String result = null;
        try {
            //UTF-8解码
            result = URLDecoder.decode(results, "utf-8");
        } catch (Exception e) {
            Util.showLogError("TAG", "解析失敗-------" + results);
            e.printStackTrace();
        }
        Util.showLogError("TAG", "requestCode" + response.code() + "result  :" + requestAddress + "  " + result);
        if (TextUtils.isEmpty(result)){
            noData();
            return;
        }
        try {
            // This first parse reads only the shared fields; the same text is parsed again below
            // into resultClass.
            DmBaseResult baseResult = new Gson().fromJson(result, DmBaseResult.class);
            if (baseResult == null) {
                Util.showLogError("TAG", "返回数据body空了");
                noData();
                return;
            }
            if (baseResult.success) {
                if (resultClass == null) {//是字符串
                    Success((T) result);
                } else {
                    T newResult = new Gson().fromJson(result, resultClass);
                    if (newResult == null) {
                        Util.showLogError("TAG", "解析失败了");
                        requestMessage(baseResult.message);
                        noData();
                        return;
                    }
                    Success(newResult);
                    // requestBodys gets the whole decoded text here, while MyNetSuccessState
                    // passes only the body field.
                    requestBodys(result);
                }
            } else {
                Failure("" + baseResult.message);
                requestMessage("" + baseResult.message);
            }
        } catch (Exception e) {
            e.printStackTrace();
            Failure("");
        }
    }
}
