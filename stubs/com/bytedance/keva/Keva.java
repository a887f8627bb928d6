/*
 * Stand-in for ByteDance's closed key-value store Keva (com.bytedance.keva), which no registry
 * serves: each named repository is kept in SharedPreferences of the context given to KevaBuilder
 * (float values, lookup, count, clear).
 */
package com.bytedance.keva;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.HashMap;
import java.util.Map;

/**
 * Caches one repository per name, backed by SharedPreferences named "keva_" plus the name under
 * KevaBuilder's context; getRepo ignores its mode argument and throws when no context was set.
 */
public final class Keva {
    private static final Map<String, Keva> REPOS = new HashMap<>();

    private final SharedPreferences preferences;

    private Keva(SharedPreferences preferences) {
        this.preferences = preferences;
    }

    public static synchronized Keva getRepo(String name, int mode) {
        Keva repo = REPOS.get(name);
        if (repo == null) {
            Context context = KevaBuilder.getInstance().getContext();
            if (context == null) {
                throw new IllegalStateException("KevaBuilder.getInstance().setContext was not called");
            }
            repo = new Keva(context.getSharedPreferences("keva_" + name, Context.MODE_PRIVATE));
            REPOS.put(name, repo);
        }
        return repo;
    }

    public void storeFloat(String key, float value) {
        preferences.edit().putFloat(key, value).apply();
    }

    public float getFloat(String key, float defaultValue) {
        try {
            return preferences.getFloat(key, defaultValue);
        } catch (ClassCastException e) {
            return defaultValue;
        }
    }

    public boolean contains(String key) {
        return preferences.contains(key);
    }

    public void clear() {
        preferences.edit().clear().apply();
    }

    public Map<String, ?> getAll() {
        return preferences.getAll();
    }

    public int count() {
        return preferences.getAll().size();
    }
}
