package com.ValdeNix.InsuranceForAndroid.cloud.views.banner.util;

import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.LifecycleOwner;

/**
 * Banner 生命周期回调
 */
public interface BannerLifecycleObserver extends LifecycleObserver {

    /**
     * Activity#onDestroy()
     *
     * @param owner LifecycleOwner
     */
    void onDestroy(LifecycleOwner owner);

    /**
     * Activity#onStart()
     *
     * @param owner LifecycleOwner
     */
    void onStart(LifecycleOwner owner);

    /**
     * Activity#onStop
     *
     * @param owner LifecycleOwner
     */
    void onStop(LifecycleOwner owner);
}
