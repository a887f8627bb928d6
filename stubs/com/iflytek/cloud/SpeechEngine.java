/*
 * Stand-in for the iFlytek speech SDK (MSC, distributed as a manual jar + .so, served by no registry): what recognizer and synthesizer share. Parameters are kept; initialisation is reported on
 * the main thread as failed, because no speech engine is present.
 */
package com.iflytek.cloud;

import android.os.Handler;
import android.os.Looper;

import java.util.HashMap;
import java.util.Map;

abstract class SpeechEngine {
    final Map<String, String> parameters = new HashMap<>();

    SpeechEngine(InitListener listener) {
        if (listener != null) {
            new Handler(Looper.getMainLooper()).post(() -> listener.onInit(ErrorCode.ERROR_ENGINE_NOT_AVAILABLE));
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
