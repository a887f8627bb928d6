/*
 * Turns an OkHttp response into UI-thread callbacks for a server reply in JSON with status, body
 * and message fields. onResponse reads the body text on the network thread and posts
 * handleResponse to the UI thread, and onFailure posts Failure("") the same way. handleResponse
 * treats status "1" as success and uses Gson to parse the whole reply into the class given to the
 * constructor. An empty body field leads to noData, and any other status leads to Failure with the
 * message.
 */
package com.ValdeNix.InsuranceForAndroid.eduonline;

import android.text.TextUtils;

import com.ValdeNix.InsuranceForAndroid.net.ThreadPoolUtils;
import com.ValdeNix.InsuranceForAndroid.utils.Util;
import com.google.gson.Gson;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Response;

public abstract class ShopHeaderNetState<T> extends com.ValdeNix.InsuranceForAndroid.consortium.MyCallback implements com.ValdeNix.InsuranceForAndroid.consortium.NetSuccessStateI {
    /**
     * When null, a successful reply goes to Success as the raw string instead of being parsed.
     */
    private java.lang.Class<T> obj;
    public ShopHeaderNetState(android.content.Context mContext,java.lang.Class<T> obj){
        super(mContext);
        this.obj = obj;

    }
    public ShopHeaderNetState(java.lang.Class<T> obj) {
        super(null);
        this.obj = obj;
    }

    private void notifyFailure() {
        Failure("");
    }

    /**
     * Example: {"status":"1","body":"[]","message":"none"} logs, then calls requestMessage("none")
     * and noData(). A missing status makes getString throw, and the catch turns that into
     * Failure(""). Exceptions thrown inside Success or requestBodys end up there as well.
     */
    public final void handleResponse(final java.lang.String str) {
        if (TextUtils.isEmpty(str)) {
            noData();
            return;
        }
        org.json.JSONObject object;
        java.lang.String body;
        java.lang.String  msg;
        try {
            object = new org.json.JSONObject(str);
            final java.lang.String status = object.getString("status");
            body = object.optString("body");
            msg = object.optString("message");
            if (TextUtils.equals("1", status)) {
                if (obj == null) {
                    Success((T) str);
                    return;
                }
                if (!TextUtils.isEmpty(body)) {
                    if (!"[]".equals(body)) {
                        if (!"{}".equals(body)) {

                        } else {
                            Util.showLogError("TAG", "返回数据body空了");
                            requestMessage(msg);
                            noData();//请求结果空
                            return;
                        }
                    } else {
                        Util.showLogError("TAG", "返回数据body空了");
                        requestMessage(msg);
                        noData();//请求结果空
                        return;
                    }
                } else {
                    Util.showLogError("TAG", "返回数据body空了");
                    requestMessage(msg);
                    noData();//请求结果空
                    return;
                }
                // Gson parses the whole reply, not just body, into obj, so T must model the
                // status/body/message envelope.
                Object json = new Gson().fromJson(str, obj);
                if (json == null) {
                    Util.showLogError("TAG", "解析失败了");
                    requestMessage(msg);
                    noData();
                    return;
                }
                Success((T) json);
                requestBodys(body);

            } else {
                Failure(""+ msg);
                requestMessage(""+ msg);
                return;
            }
        } catch (Exception e) {
            e.printStackTrace();
            Failure("");
        }
    }

        @Override
    public void onFailure(final Call call, final IOException iOException) {
        super.onFailure(call, iOException);
        ThreadPoolUtils.runOnUiThread(() -> notifyFailure());
    }

    @Override
    public void onResponse(final Call call, final Response response) throws IOException {
        super.onResponse(call, response);
        // The HTTP status code is not checked here, so a non-200 reply is still parsed. A missing
        // body is only logged, and no hook runs.
        if (response.body() != null) {
            final String string = response.body().string();
            Util.showLogError("TAG", "requestCode" + response.code() + "result  :" + requestAddress + "  " + string);
            ThreadPoolUtils.runOnUiThread(() -> handleResponse(string));
        } else {
            Util.showLogError("TAG", "响应体空了-------");
        }
    }
}
