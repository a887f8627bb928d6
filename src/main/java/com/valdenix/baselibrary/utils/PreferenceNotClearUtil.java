/*
 * Preferences kept across sign-out: the sign-out clear() of PreferenceUtil does not touch this file.
 * One SharedPreferences file ("not_clear_info"), opened from the application context.
 */
package com.valdenix.baselibrary.utils;

import android.content.Context;
import android.content.SharedPreferences;

public class PreferenceNotClearUtil {
    /**
     * volatile makes the double-checked locking in getInstance publish a fully built instance to
     * other threads.
     */
    private static volatile PreferenceNotClearUtil instance;
    private final SharedPreferences preferences;

    private PreferenceNotClearUtil(Context context) {
        // Uses the application context, so no Activity is held. Only the first caller's context is
        // used, because later calls reuse the instance.
        preferences = context.getApplicationContext().getSharedPreferences("not_clear_info", Context.MODE_PRIVATE);
    }

    public static PreferenceNotClearUtil getInstance(Context context) {
        if (instance == null) {
            synchronized (PreferenceNotClearUtil.class) {
                if (instance == null) {
                    // Checked again under the lock so that two threads racing past the first check
                    // create only one instance.
                    instance = new PreferenceNotClearUtil(context);
                }
            }
        }
        return instance;
    }

    public void saveString(String key, String value) {
        // apply writes to disk in the background. A getString right afterwards already sees the
        // new value in memory. The other setters work the same way.
        preferences.edit().putString(key, value).apply();
    }

    public String getString(String key, String defValue) {
        return preferences.getString(key, defValue);
    }

    public void saveInt(String key, int value) {
        preferences.edit().putInt(key, value).apply();
    }

    public int getInt(String key, int defValue) {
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
        // Removes only this key. Other entries, such as the device id, stay.
        preferences.edit().remove(key).apply();
    }
}
