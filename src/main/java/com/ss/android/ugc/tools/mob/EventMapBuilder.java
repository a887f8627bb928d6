/*
 * Collects analytics event parameters into a string-to-string map. Ints, longs, booleans and
 * objects are turned into strings, and every single-value append passes through a ParamRule that
 * turns empty or "null" text into "". Each append changes the shared params map and returns the
 * same builder so calls can chain, and builder() returns that same live map.
 */
package com.ss.android.ugc.tools.mob;

import android.text.TextUtils;

import com.google.gson.Gson;

import java.util.HashMap;
import java.util.Map;

public class EventMapBuilder {
    public Map<String, String> params = new HashMap<>();

    public EventMapBuilder appendParam(String key, String value) {
        return appendParam(key, value, ParamRule.DEFAULT);
    }

    public EventMapBuilder appendParamIf(String key, int value, boolean condition) {
        if (!condition) {
            return this;
        }
        // The key is added only when condition is true, so a false condition leaves the map
        // without any entry for it, not even an empty one.
        return appendParam(key, value);
    }

    public Map<String, String> builder() {
        return params;
    }

    public EventMapBuilder appendParam(String key, long value) {
        return appendParam(key, String.valueOf(value), ParamRule.DEFAULT);
    }

    public EventMapBuilder appendParam(String key, int value) {
        return appendParam(key, String.valueOf(value), ParamRule.DEFAULT);
    }

    public EventMapBuilder appendParam(String key, String value, ParamRule rule) {
        // A later append with the same key overwrites the earlier value; for example
        // appendParam("group_id", "0", ParamRule.ID) stores "".
        params.put(key, rule.normalize(value));
        return this;
    }

    public EventMapBuilder appendParam(String key, boolean value) {
        return appendParam(key, String.valueOf(value), ParamRule.DEFAULT);
    }

    /**
     * putAll skips the ParamRule, so values go in exactly as given, null included, and they
     * overwrite existing keys.
     */
    public EventMapBuilder appendParam(Map<? extends String, ? extends String> params) {
        if (params != null) {
            this.params.putAll(params);
        }
        return this;
    }

    public EventMapBuilder appendParam(String key, Object value){
        if(value!=null){
            // A non-null value is stored as Gson JSON text; a null value adds no entry at all.
            appendParam(key, new Gson().toJson(value));
        }
        return this;
    }

    public static EventMapBuilder newBuilder() {
        return new EventMapBuilder();
    }

    public interface ParamRule {
        ParamRule DEFAULT = new ParamRule() {
            @Override
            public String normalize(String value) {
                if (TextUtils.isEmpty(value) || "null".equals(value)) {
                    return "";
                }
                return value;
            }
        };
        ParamRule ID = new ParamRule() {
            @Override
            public String normalize(String value) {
                // ID also blanks "0", but only for callers that pass ParamRule.ID; the int and
                // long overloads use DEFAULT and keep "0".
                if (TextUtils.isEmpty(value) || "null".equals(value) || "0".equals(value)) {
                    return "";
                }
                return value;
            }
        };

        String normalize(String value);
    }
}
