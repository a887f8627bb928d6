/*
 * Stand-in for the iFlytek speech SDK (MSC, distributed as a manual jar + .so, served by no registry): what recognizer and synthesizer share. Parameters are kept; initialisation is reported on
 * the main thread with the code the engine gives (the recognizer has no engine here and reports failure).
 */
package com.iflytek.cloud;

import android.os.Handler;
import android.os.Looper;

import java.util.HashMap;
import java.util.Map;

abstract class SpeechEngine {
    final Map<String, String> parameters = new HashMap<>();
    final Handler mainHandler = new Handler(Looper.getMainLooper());

    SpeechEngine(InitListener listener, int initCode) {
        if (listener != null) {
            mainHandler.post(() -> listener.onInit(initCode));
        }
    }

    public boolean setParameter(String key, String value) {
        if (key == null) {
            return false;
        }
        if (value == null) {
            parameters.remove(key);
        } else {
            parameters.put(key, value);
        }
        return true;
    }

    public boolean destroy() {
        parameters.clear();
        return true;
    }
}
