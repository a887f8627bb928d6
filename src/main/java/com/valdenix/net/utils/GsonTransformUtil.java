/*
 * One shared Gson for turning beans into JSON text and back (caches, preferences, bridge data).
 * Parse failures give null (stringToBean) or an empty list (stringToList) instead of throwing.
 */
package com.valdenix.net.utils;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.List;

/**
 * Wraps one Gson behind a double-checked singleton; both read methods stop null or empty text
 * before Gson sees it.
 */
public class GsonTransformUtil {

    private static volatile GsonTransformUtil instance;
    /**
     * A single Gson can be shared across threads, so this one field serves every caller.
     */
    private final Gson gson = new Gson();

    public static GsonTransformUtil getInstance() {
        if (instance == null) {
            synchronized (GsonTransformUtil.class) {
                if (instance == null) {
                    instance = new GsonTransformUtil();
                }
            }
        }
        return instance;
    }

    public String beanToString(Object bean) {
        return gson.toJson(bean);
    }

    public <T> T stringToBean(String json, Class<T> cls) {
        if (TextUtils.isEmpty(json)) {
            return null;
        }
        try {
            return gson.fromJson(json, cls);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    public <T> List<T> stringToList(String json, Class<T> cls) {
        if (TextUtils.isEmpty(json)) {
            return new ArrayList<>();
        }
        try {
            // getParameterized builds List<cls> at run time, so the elements become cls objects
            // rather than Gson's generic maps.
            List<T> list = gson.fromJson(json, TypeToken.getParameterized(List.class, cls).getType());
            // Gson yields null for input such as the literal text null; that becomes a new empty
            // list.
            return list == null ? new ArrayList<>() : list;
        } catch (Exception e) {
            e.printStackTrace();
            return new ArrayList<>();
        }
    }

    public String listToJson(List<?> list) {
        // A null list gives the text "null".
        return gson.toJson(list);
    }
}
