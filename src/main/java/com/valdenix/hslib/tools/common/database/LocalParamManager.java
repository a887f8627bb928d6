/*
 * Locally stored capture parameters of the GL screens (SharedPreferences "local_param"): the frame
 * rate, 30 until set.
 */
package com.valdenix.hslib.tools.common.database;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * init must run before any getInstance call. Later init calls keep the first instance. Only the
 * application context is kept, so no Activity is held.
 */
public class LocalParamManager {
    private static final String KEY_FRAME_RATE = "frame_rate";
    private static LocalParamManager instance;

    private final SharedPreferences preferences;

    private LocalParamManager(Context context) {
        preferences = context.getSharedPreferences("local_param", Context.MODE_PRIVATE);
    }

    public static synchronized void init(Context context) {
        if (instance == null) instance = new LocalParamManager(context.getApplicationContext());
    }

    public static LocalParamManager getInstance() {
        // Fails loudly rather than returning null when init has not been called.
        if (instance == null) throw new IllegalStateException("LocalParamManager.init was not called");
        return instance;
    }

    public int getFrameRate() {
        return preferences.getInt(KEY_FRAME_RATE, 30);
    }

    public void setFrameRate(int frameRate) {
        // apply writes to disk in the background, but the same preferences return the new value at
        // once.
        preferences.edit().putInt(KEY_FRAME_RATE, frameRate).apply();
    }
}
