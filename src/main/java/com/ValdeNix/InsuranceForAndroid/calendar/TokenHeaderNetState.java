/*
 * Acts as a base OkHttp callback that decrypts a DES-encrypted JSON reply and dispatches the
 * outcome to result hooks on the UI thread. onResponse reads the body on the network thread and
 * hands the text to handleResponseBody through ThreadPoolUtils.runOnUiThread. Transport failures
 * likewise reach Failure("") on the UI thread. handleResponseBody strips quotes, decrypts, checks
 * the status and maps the result to Success, noData, Failure, requestMessage and requestBodys.
 */
package com.ValdeNix.InsuranceForAndroid.calendar;

import android.content.Context;
import android.text.TextUtils;

import com.ValdeNix.InsuranceForAndroid.consortium.MyCallback;
import com.ValdeNix.InsuranceForAndroid.consortium.NetSuccessStateI;
import com.ValdeNix.InsuranceForAndroid.net.ThreadPoolUtils;
import com.ValdeNix.InsuranceForAndroid.utils.DESUtil;
import com.ValdeNix.InsuranceForAndroid.utils.Domain;
import com.ValdeNix.InsuranceForAndroid.utils.Util;
import com.google.gson.Gson;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Response;

import org.json.JSONObject;

public abstract class TokenHeaderNetState<T> extends MyCallback implements NetSuccessStateI
{
    public TokenHeaderNetState(Context context,Class<T> clazz){
        super(context);
        this.resultClass = clazz;
    }

    public TokenHeaderNetState(Class<T> clazz){
        super(null);
        this.resultClass = clazz;
    }

    //注意此处把T当作泛型来使用，如果需要传入一个类 那么则 new TokenHeaderNetState<XXX>(obj.class)
    private Class<T> resultClass;

    @Override
    public void onFailure(Call call, final IOException e){
        super.onFailure(call, e);
        ThreadPoolUtils.runOnUiThread(this::notifyFailure);
    }
    public final void notifyFailure(){
        Failure("");
    }


    @Override
    public void onResponse(final Call call, final Response response) throws IOException {
        super.onResponse(call, response);
        // A null body returns here without calling any hook, so neither noData nor Failure fires.
        if (response.body() == null) {
            //响应体body为空
            Util.showLogError("TAG","响应体空了-------");
            return;
        }
        // string() does blocking I/O and consumes the body, so it is read here off the UI thread,
        // and only the resulting text crosses threads.
        final String string = response.body().string();
        ThreadPoolUtils.runOnUiThread(()->handleResponseBody(string,response));
    }

    public final void handleResponseBody(String body,Response response)  {

        String result = null;//去掉密文前后的双引号后再解密
        try {
            // Every double quote is removed, not only the enclosing pair. If decryption throws,
            // result stays null and the empty-result check below calls noData.
            result = DESUtil.decryptDES(body.replace("\"",""), Domain.getDuEs());
        } catch (Exception e) {
            Util.showLogError("TAG","数据解密失败-------"+body);
            e.printStackTrace();
        }

        Util.showLogError("TAG","requestCode"+response.code()+"result  :"+requestAddress+"  "+result);
        if (TextUtils.isEmpty(result)){
            //返回空
            noData();
            return;
        }

        try {
            JSONObject jsonObject = new JSONObject(result);
            // getString throws when status is missing, which lands in the outer catch and calls
            // Failure(""); optString returns "" for a missing body or message.
            String status = jsonObject.getString("status");
            String bodys = jsonObject.optString("body");
            String message = jsonObject.optString("message");
            if (TextUtils.equals("200", status)) {
                //Successful
                if(resultClass == null){
                    // With no result class, the decrypted JSON text itself is passed through an
                    // unchecked cast, so T must be String in this case.
                    Success((T) result);
                }else {
                    // For example, {"status":"200","body":"[]","message":"ok"} calls
                    // requestMessage("ok") and then noData(), and Success is never called.
                    if (TextUtils.isEmpty(bodys) || "[]".equals(bodys) || "{}".equals(bodys)){
                        //没有返回data
                        Util.showLogError("TAG","返回数据body空了");

                        requestMessage(message);
                        noData();
                        return;
                    }

                    // Gson maps the whole decrypted object onto resultClass, not just its body
                    // field; requestBodys then receives the raw body text after Success.
                    T o = new Gson().fromJson(result,resultClass);
                    if(o == null){
                        Util.showLogError("TAG","解析失败了");

                        requestMessage(message);
                        noData();
                        return;
                    }
                    Success(o);
                    //返回方法，返回body
                    requestBodys(bodys);
                }

            } else {

                // A non-200 status calls Failure with the message and then requestMessage with the
                // same text.
                Failure(""+message);//不为null就行
                //返回方法，返回message
                requestMessage(""+message);
            }
        } catch (Exception e) {
            e.printStackTrace();
            Failure("");
        }
    }
}
