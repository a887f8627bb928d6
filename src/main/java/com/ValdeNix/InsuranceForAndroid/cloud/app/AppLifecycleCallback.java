/*
 * Tracks activities for the whole app and tells a single listener when the app goes to the
 * background and comes back. Creation and destruction push and pop activities on ActivityStack,
 * starts and stops mark it, and after each stop ActivityStack decides whether the app is now in
 * the background. register must be called with the Application before any callbacks arrive;
 * ApplicationConf does that in onCreate.
 */
package com.ValdeNix.InsuranceForAndroid.cloud.app;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * 生命周期回调
 */
public class AppLifecycleCallback implements Application.ActivityLifecycleCallbacks {
    public boolean wasInBackground;
    public Listener listener;

    public static class AppLifecycleCallbackHolder {
        /**
         * Holder-class idiom: the instance is built on the first getInstance call, and class
         * initialisation makes that thread-safe.
         */
        public static final AppLifecycleCallback INSTANCE = new AppLifecycleCallback();
    }

    public static AppLifecycleCallback getInstance() {
        return AppLifecycleCallbackHolder.INSTANCE;
    }

    @Override
    public void onActivityCreated(@NonNull Activity activity, @Nullable Bundle savedInstanceState) {
        ActivityStack.getInstance().push(activity);
    }

    @Override
    public void onActivityStarted(@NonNull Activity activity) {
        ActivityStack.getInstance().markStart();

        // onForeground fires on the first activity start after a background event; the flag is
        // cleared so that later starts do not report it again.
        if (wasInBackground) {
            wasInBackground = false;
            if (listener != null) {
                listener.onForeground();
            }
        }
    }

    @Override
    public void onActivityResumed(@NonNull Activity activity) {

    }

    @Override
    public void onActivityPaused(@NonNull Activity activity) {

    }

    @Override
    public void onActivityStopped(@NonNull Activity activity) {
        ActivityStack.getInstance().markStop();

        if (ActivityStack.getInstance().isInBackGround()) {
            if (listener != null) {
                listener.onBackground();
                wasInBackground = true;
            }
        }
    }

    @Override
    public void onActivitySaveInstanceState(@NonNull Activity activity, @NonNull Bundle outState) {

    }

    @Override
    public void onActivityDestroyed(@NonNull Activity activity) {
        ActivityStack.getInstance().pop(activity);
    }

    public interface Listener {
        void onBackground();

        void onForeground();
    }

    public void register(Application application, Listener listener) {
        application.registerActivityLifecycleCallbacks(this);
        this.listener = listener;
    }
}
