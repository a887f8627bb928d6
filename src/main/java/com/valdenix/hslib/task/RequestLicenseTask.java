/*
 * Obtains the effect licence in the background: tells the callback it started (main thread), asks
 * the licence helper for the effect licence, and ends on the main thread with whether a licence
 * was obtained (isFeatureMode: the effect features can be used).
 */
package com.valdenix.hslib.task;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.dorratro.labcv.core.license.EffectLicenseHelper;
import com.dorratro.labcv.licenselibrary.EffectsSDKLicenseInterface;

public class RequestLicenseTask {

    public interface ILicenseViewCallback {
        Context getContext();

        void onStartTask();

        void onEndTask(boolean isFeatureMode);
    }

    private final ILicenseViewCallback callback;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    public RequestLicenseTask(ILicenseViewCallback callback) {
        this.callback = callback;
    }

    public void execute() {
        mainHandler.post(callback::onStartTask);
        new Thread(() -> {
            boolean licensed;
            try {
                String path = EffectLicenseHelper.getInstance(callback.getContext())
                        .getLicensePath(EffectsSDKLicenseInterface.LICENSE_FUNCTION_NAME.EFFECT);
                licensed = !TextUtils.isEmpty(path);
            } catch (Exception e) {
                licensed = false;
            }
            boolean result = licensed;
            mainHandler.post(() -> callback.onEndTask(result));
        }, "RequestLicenseTask").start();
    }
}
