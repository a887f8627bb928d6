package com.ValdeNix.InsuranceForAndroid.cloud.views.news.scrollView;

import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.LifecycleOwner;

/**
 * @desc lifecycleObserver
 */
public interface ScrollLifecycleObserver extends LifecycleObserver {
    /**
     * lifecycle  on destroy
     *
     * @param lifecycleOwner lifecycle
     */
     void onDestroy(LifecycleOwner lifecycleOwner);

    /**
     * lifecycle  on start
     *
     * @param lifecycleOwner lifecycle
     */
    void onStart(LifecycleOwner lifecycleOwner);

    /**
     * lifecycle  on stop
     *
     * @param lifecycleOwner lifecycle
     */
    void onStop(LifecycleOwner lifecycleOwner);
}
