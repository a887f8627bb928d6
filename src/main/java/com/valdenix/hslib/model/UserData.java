/*
 * Stored state of the beauty module (SharedPreferences "hs_user_data"): the version of the effect
 * resources installed on this device, 0 when none.
 */
package com.valdenix.hslib.model;

import android.content.Context;
import android.content.SharedPreferences;

public class UserData {
    private static final String KEY_VERSION = "resource_version";
    private static UserData instance;

    private final SharedPreferences preferences;

    private UserData(Context context) {
        preferences = context.getSharedPreferences("hs_user_data", Context.MODE_PRIVATE);
    }

    public static synchronized UserData getInstance(Context context) {
        if (instance == null) instance = new UserData(context.getApplicationContext());
        return instance;
    }

    public int getVersion() {
        return preferences.getInt(KEY_VERSION, 0);
    }

    public void setVersion(int version) {
        preferences.edit().putInt(KEY_VERSION, version).apply();
    }
}
