/*
 * Builds the JSON bodies of the backend calls. toAddDefaultRequest adds the session fields the
 * backend identifies the user by (token, userId, tenantId) unless the caller set them;
 * toAddNoInfoRequest sends the caller's map as it is (an empty object for null).
 */
package com.valdenix.net.utils;

import android.content.Context;

import androidx.collection.SimpleArrayMap;

import java.util.HashMap;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

public class RequestBodyUtil {

    public static final MediaType JSON = MediaType.parse("application/json; charset=utf-8");

    public static RequestBody toAddDefaultRequest(Context context, Map<String, ?> params) {
        return withUser(context == null ? UserInfoDataManager.instance : UserInfoDataManager.getInstance(context), params);
    }

    /**
     * For callers without a Context: uses the session already loaded by UserInfoDataManager.
     */
    public static RequestBody toAddDefaultRequest(Map<String, ?> params) {
        return withUser(UserInfoDataManager.instance, params);
    }

    public static RequestBody toAddDefaultRequest(SimpleArrayMap<String, ?> params) {
        Map<String, Object> map = new HashMap<>();
        if (params != null) {
            for (int i = 0; i < params.size(); i++) {
                map.put(params.keyAt(i), params.valueAt(i));
            }
        }
        return withUser(UserInfoDataManager.instance, map);
    }

    public static RequestBody toAddNoInfoRequest(Map<String, ?> params) {
        Map<String, Object> body = new HashMap<>();
        if (params != null) {
            body.putAll(params);
        }
        return RequestBody.create(GsonTransformUtil.getInstance().beanToString(body), JSON);
    }

    private static RequestBody withUser(UserInfoDataManager user, Map<String, ?> params) {
        Map<String, Object> body = new HashMap<>();
        if (user != null) {
            body.put("token", user.getToken());
            body.put("userId", user.getUserId());
        }
        body.put("tenantId", "T0001");
        if (params != null) {
            body.putAll(params);
        }
        return RequestBody.create(GsonTransformUtil.getInstance().beanToString(body), JSON);
    }
}
