/*
 * Handles OkHttp responses whose body is DES-encrypted JSON with status, body and message fields.
 * It reads the body on the callback thread, then through ThreadPoolUtils.runOnUiThread decrypts it
 * with the key from Domain.getDuEs() and runs MyCallback's shared logout check. Status "200" with
 * a non-empty body leads to Success, an empty body to noData, and any other status to Failure. A
 * null resultClass skips the body check and passes the decrypted string to Success.
 */
package com.ValdeNix.InsuranceForAndroid.consortium;

import android.content.Context;
import android.text.TextUtils;

import com.ValdeNix.InsuranceForAndroid.net.ThreadPoolUtils;
import com.ValdeNix.InsuranceForAndroid.utils.DESUtil;
import com.ValdeNix.InsuranceForAndroid.utils.Domain;
import com.ValdeNix.InsuranceForAndroid.utils.Util;
import com.google.gson.Gson;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Response;

import org.json.JSONObject;

/**
 * 加密返回数据的公共回调
 */
public abstract class MyNetSuccessState<T> extends MyCallback implements NetSuccessStateI<T> {

    /**
     * Gson target type; when null, Success receives the decrypted string cast unchecked to T.
     */
    private Class<T> resultClass;

    public MyNetSuccessState(Class<T> clazz) {
        super(null);
        resultClass = clazz;
    }

    public MyNetSuccessState(Context context, Class<T> clazz) {
        super(context);
        resultClass = clazz;
    }

    @Override
    public void onFailure(Call call, IOException e) {
        super.onFailure(call, e);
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
            // If decryption throws, result stays null and the empty check below reports noData.
            result = DESUtil.decryptDES(results, Domain.getDuEs());
        } catch (Exception e) {
            Util.showLogError("TAG", "数据解密失败-------" + results);
            e.printStackTrace();
        }
        Util.showLogError("TAG", "requestCode" + response.code() + "result  :" + requestAddress + "  " + result);
        if (TextUtils.isEmpty(result)){
            noData();
            return;
        }
        // Runs before the status check, so a logout flag of "1" signs out even when the status
        // fails; the callbacks below still fire afterwards.
        dealWithPublicParam(result);
        try {
            JSONObject body = new JSONObject(result);
            // getString throws when status is absent, and the catch below turns that into
            // Failure("").
            String status = body.getString("status");
            String bodys = body.optString("body");
            String message = body.optString("message");
            // A numeric 200 also matches, because org.json getString turns numbers into text.
            if (TextUtils.equals("200", status)) {
                if (resultClass == null) {//是字符串
                    Success((T) result);
                } else if (TextUtils.isEmpty(bodys) || "[]".equals(bodys) || "{}".equals(bodys)) {
                    Util.showLogError("TAG", "返回数据body空了");
                    requestMessage(message);
                    noData();
                    return;
                } else {
                    // Gson maps the whole decrypted object, not just the body field, so
                    // resultClass describes the outer wrapper.
                    T newResult = new Gson().fromJson(result, resultClass);
                    if (newResult == null) {
                        Util.showLogError("TAG", "解析失败了");
                        requestMessage(message);
                        noData();
                        return;
                    }
                    Success(newResult);
                    // Only the body field is handed to the hook, after Success has run.
                    requestBodys(bodys);
                }
            } else {
                // Failure receives the message before requestMessage does; a missing message
                // arrives as "".
                Failure("" + message);
                requestMessage("" + message);
            }
        } catch (Exception e) {
            e.printStackTrace();
            Failure("");
        }
    }
}
