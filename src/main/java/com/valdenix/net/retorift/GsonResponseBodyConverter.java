/*
 * Turns an HTTP response body into the requested type by reading the same buffered text twice.
 * First it looks in the JSON for either a resp_code/resp_msg pair or a status/message pair. Codes
 * outside the accepted set throw ServerDefinedException, and 401 also posts a logout event. If
 * that check passes, or the body is not a JSON object, the text is deserialized with a shared Gson
 * instance. A parse failure or a result that is neither BaseResult nor DmBaseResult becomes
 * GsonCoverErrorException, and the body is closed afterwards.
 */
package com.valdenix.net.retorift;

import android.text.TextUtils;

import com.valdenix.net.beans.BaseResult;
import com.valdenix.net.beans.dm.DmBaseResult;
import com.valdenix.net.beans.event.ServiceLoginOutEvent;
import com.google.gson.Gson;
import com.google.gson.stream.JsonReader;

import java.io.IOException;
import java.io.StringReader;
import java.lang.reflect.Type;

import okhttp3.ResponseBody;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Converter;

class GsonResponseBodyConverter<T> implements Converter<ResponseBody, T> {
    /**
     * Shared by all converter instances and holds no per-call state.
     */
    private static Gson gson = new Gson();
    private Type classOfT;

    public GsonResponseBodyConverter(Type classOfT) {
        this.classOfT = classOfT;
    }

    @Override
    public T convert(ResponseBody response) throws IOException {

        // Reads the whole body once so the text can be parsed twice, first as a JSONObject and
        // then by Gson.
        String json = response.string();
        try {
            JSONObject jsonObj = new JSONObject(json);
            String message = "";
            // resp_code wins, so status is only checked when resp_code is absent.
            if (jsonObj.has("resp_code")) {
                int resp_code = jsonObj.optInt("resp_code");
                if (jsonObj.has("resp_msg")) {
                    message = jsonObj.optString("resp_msg");
                }
                // Codes 0 and 429 go on to deserialization, while {"resp_code":500,"resp_msg":"x"}
                // throws with "x" as both messages.
                if (resp_code == 0 || resp_code == 429)
                    ;
                else if (resp_code == 401) {
                    // The event is posted before the throw, so subscribers get the raw body even
                    // though the call fails.
                    EventBus.getDefault().post(new ServiceLoginOutEvent(json));
                    throw new ServerDefinedException(message, resp_code, "登录已失效");
                } else if (!TextUtils.isEmpty(message))
                    throw new ServerDefinedException(message, resp_code, message);
                else {
                    throw new ServerDefinedException("请求失败msg为空", resp_code, "请求失败msg为空");
                }
            } else if (jsonObj.has("status")) {
                int status = jsonObj.optInt("status");
                if (jsonObj.has("message")) {
                    message = jsonObj.optString("message");
                }
                // Only 0, 1 and 200 are accepted here, and any other status throws.
                if (status == 0 || status == 1 || status == 200)
                    ;
                else if (!TextUtils.isEmpty(message)) {
                    throw new ServerDefinedException(message, status, message);
                } else {
                    throw new ServerDefinedException("请求失败msg为空", status, "请求失败msg为空");
                }
            }


        } catch (JSONException e) {
            // A body that is not a JSON object skips the code checks and still goes to Gson.
            e.printStackTrace();
        }

        JsonReader jsonReader = null;

        try {
            jsonReader = new JsonReader(new StringReader(json));
            // Reads from the buffered string because the response stream has already been used up.
            final T result = gson.fromJson(jsonReader, classOfT);
            // only results of the known base types are accepted
            if (!(result instanceof BaseResult) && !(result instanceof DmBaseResult)) {
                throw new GsonCoverErrorException("基类解析异常!");
            }
            return result;
        } catch (Exception e) {
            // This also catches the exception from the type check above, so every failure ends
            // with the same message.
            throw new GsonCoverErrorException("基类解析异常!");
        } finally {
            // The reader and the response are both closed on every path out of this block.
            if (jsonReader != null)
                jsonReader.close();
            response.close();
        }
    }
}
