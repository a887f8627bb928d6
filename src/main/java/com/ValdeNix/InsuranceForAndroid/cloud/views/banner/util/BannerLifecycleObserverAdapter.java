/*
 * Bridges androidx annotation-based lifecycle callbacks to a BannerLifecycleObserver. Each
 * ON_START, ON_STOP and ON_DESTROY event is logged under the BannerLifecycle tag and forwarded
 * along with the stored owner.
 */
package com.ValdeNix.InsuranceForAndroid.cloud.views.banner.util;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.OnLifecycleEvent;

import com.valdenix.baselibrary.utils.LogUtil;

/**
 * Banner LifecycleObserver 协调层
 */

public class BannerLifecycleObserverAdapter implements LifecycleObserver {

    private final LifecycleOwner mLifecycleOwner;
    private final BannerLifecycleObserver mObserver;

    public BannerLifecycleObserverAdapter(LifecycleOwner lifecycleOwner,
                                          BannerLifecycleObserver observer) {
        this.mLifecycleOwner = lifecycleOwner;
        this.mObserver = observer;
    }

    /**
     * Events arrive only after this adapter is added to a Lifecycle. The owner passed on is always
     * the one given at construction.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    public void onDestroy() {
        LogUtil.d("BannerLifecycle","onDestroy");
        mObserver.onDestroy(mLifecycleOwner);
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    public void onStart() {
        LogUtil.d("BannerLifecycle","onStart");
        mObserver.onStart(mLifecycleOwner);
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_STOP)
    public void onStop() {
        LogUtil.d("BannerLifecycle","onStop");
        mObserver.onStop(mLifecycleOwner);
    }
}
