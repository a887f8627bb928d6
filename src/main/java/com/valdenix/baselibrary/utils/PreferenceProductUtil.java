/*
 * Preferences of the payment/product flow (order numbers, pay sources), apart from the session store.
 * One SharedPreferences file ("product_info"), opened from the application context.
 */
package com.valdenix.baselibrary.utils;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Holds one shared instance per process, so every caller reads and writes the same "product_info"
 * file through one SharedPreferences object.
 */
public class PreferenceProductUtil {
    /**
     * volatile lets the double-checked locking in getInstance hand other threads a fully built
     * instance.
     */
    private static volatile PreferenceProductUtil instance;
    private final SharedPreferences preferences;

    private PreferenceProductUtil(Context context) {
        // Only the context of the first getInstance call is used; it is turned into the
        // application context, so the singleton holds no Activity, and later calls ignore their
        // argument.
        preferences = context.getApplicationContext().getSharedPreferences("product_info", Context.MODE_PRIVATE);
    }

    public static PreferenceProductUtil getInstance(Context context) {
        // The outer check skips the lock once the instance exists; the inner check stops two
        // threads that both saw null from building two instances.
        if (instance == null) {
            synchronized (PreferenceProductUtil.class) {
                if (instance == null) {
                    instance = new PreferenceProductUtil(context);
                }
            }
        }
        return instance;
    }

    public void saveString(String key, String value) {
        // apply() updates memory at once and writes to disk in the background, so a read right
        // after sees the new value, but no write error reaches the caller.
        preferences.edit().putString(key, value).apply();
    }

    public String getString(String key, String defValue) {
        // Gives defValue when the key is absent; a key stored under another type makes
        // SharedPreferences throw ClassCastException.
        return preferences.getString(key, defValue);
    }

    public void saveBoolean(String key, boolean value) {
        preferences.edit().putBoolean(key, value).apply();
    }

    public boolean getBoolean(String key, boolean defValue) {
        return preferences.getBoolean(key, defValue);
    }

    public void remove(String key) {
        preferences.edit().remove(key).apply();
    }
}
