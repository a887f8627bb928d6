/*
 * Bridges the AndroidX annotation-based lifecycle callbacks to a ScrollLifecycleObserver. The
 * owner's Lifecycle invokes the annotated methods, and each one logs the event and forwards it
 * together with the stored owner. The scroll views register one adapter each time
 * addBannerLifecycleObserver is called.
 */
package com.ValdeNix.InsuranceForAndroid.cloud.views.news.scrollView;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.OnLifecycleEvent;

import com.valdenix.baselibrary.utils.LogUtil;

/**
 * 将生命周期事件转发给 ScrollLifecycleObserver
 */
public class ScrollLifecycleObserverAdapter implements LifecycleObserver {
    /**
     * Kept so the owner can be handed back to the observer, because the annotated methods take no
     * arguments.
     */
    private final LifecycleOwner mLifecycleOwner;
    private final ScrollLifecycleObserver mObserver;

    public ScrollLifecycleObserverAdapter(LifecycleOwner lifecycleOwner, ScrollLifecycleObserver observer) {
        mLifecycleOwner = lifecycleOwner;
        mObserver = observer;
    }

    /**
     * Only ON_DESTROY, ON_START and ON_STOP are relayed; no other lifecycle event reaches the
     * observer.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    public void onDestroy(){
        LogUtil.d("verticalTextView","onDestroy");
        mObserver.onDestroy(mLifecycleOwner);
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    public void onStart(){
        LogUtil.d("verticalTextView","onStart");
        mObserver.onStart(mLifecycleOwner);
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_STOP)
    public void onStop(){
        LogUtil.d("verticalTextView","onStop");
        mObserver.onStop(mLifecycleOwner);
    }
}
