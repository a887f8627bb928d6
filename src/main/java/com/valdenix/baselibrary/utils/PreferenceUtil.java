/*
 * Preferences of the logged-in session (user data, flags); clear() empties them at sign-out.
 * One SharedPreferences file ("user_info"), opened from the application context.
 */
package com.valdenix.baselibrary.utils;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Same singleton pattern as the product store but on "user_info", so clearing one file never
 * touches the other.
 */
public class PreferenceUtil {
    /**
     * volatile is needed for the double-checked locking below to publish a fully constructed
     * object.
     */
    private static volatile PreferenceUtil instance;
    private final SharedPreferences preferences;

    private PreferenceUtil(Context context) {
        // Only the first caller's context counts, taken as the application context so no Activity
        // is kept alive.
        preferences = context.getApplicationContext().getSharedPreferences("user_info", Context.MODE_PRIVATE);
    }

    public static PreferenceUtil getInstance(Context context) {
        if (instance == null) {
            // A second null check under the lock keeps two racing first calls from creating two
            // instances.
            synchronized (PreferenceUtil.class) {
                if (instance == null) {
                    instance = new PreferenceUtil(context);
                }
            }
        }
        return instance;
    }

    public void saveString(String key, String value) {
        // Each save opens its own editor and applies it asynchronously, so several saves in a row
        // are several separate commits.
        preferences.edit().putString(key, value).apply();
    }

    public String getString(String key, String defValue) {
        return preferences.getString(key, defValue);
    }

    public void saveInt(String key, int value) {
        preferences.edit().putInt(key, value).apply();
    }

    public int getInt(String key, int defValue) {
        // A missing key returns defValue; reading a key saved with a different type, e.g. getInt
        // on a saved long, throws ClassCastException.
        return preferences.getInt(key, defValue);
    }

    public void saveLong(String key, long value) {
        preferences.edit().putLong(key, value).apply();
    }

    public long getLong(String key, long defValue) {
        return preferences.getLong(key, defValue);
    }

    public void saveBoolean(String key, boolean value) {
        preferences.edit().putBoolean(key, value).apply();
    }

    public boolean getBoolean(String key, boolean defValue) {
        return preferences.getBoolean(key, defValue);
    }

    public void remove(String key) {
        // Removing a missing key does nothing.
        preferences.edit().remove(key).apply();
    }

    /** Empties this file (sign-out). */
    public void clear() {
        // Drops every key in "user_info" at once; the background apply means the file on disk may
        // empty slightly after the in-memory values do.
        preferences.edit().clear().apply();
    }
}
