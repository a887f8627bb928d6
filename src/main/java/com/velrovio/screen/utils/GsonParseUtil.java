/*
 * One shared Gson for the reception room: objects to JSON for requests and preferences, and JSON back
 * to beans or lists of beans. Parse failures give null instead of throwing.
 */
package com.velrovio.screen.utils;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.List;

public class GsonParseUtil {
    private static volatile GsonParseUtil instance;
    private final Gson gson = new Gson();

    private GsonParseUtil() {
    }

    public static GsonParseUtil getInstance() {
        if (instance == null) {
            synchronized (GsonParseUtil.class) {
                if (instance == null) {
                    instance = new GsonParseUtil();
                }
            }
        }
        return instance;
    }

    public String getJson(Object obj) {
        return gson.toJson(obj);
    }

    /** Same as getJson; kept for callers that serialise lists. */
    public String getJsonStr(Object obj) {
        return gson.toJson(obj);
    }

    public <T> T getObject(String json, Class<T> clazz) {
        try {
            return gson.fromJson(json, clazz);
        } catch (JsonSyntaxException e) {
            return null;
        }
    }

    /** A JSON array as a list of clazz; null for empty or invalid JSON. */
    public <T> List<T> getArrayList(String json, Class<T> clazz) {
        try {
            return gson.fromJson(json, TypeToken.getParameterized(List.class, clazz).getType());
        } catch (JsonSyntaxException e) {
            return null;
        }
    }

    /** JSON into an object of the given (container) type, returned as the caller's type. */
    @SuppressWarnings("unchecked")
    public <T> T getArrayObject(String json, Type clazz) {
        try {
            return (T) gson.fromJson(json, clazz);
        } catch (JsonSyntaxException | ClassCastException e) {
            return null;
        }
    }
}
