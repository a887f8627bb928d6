/*
 * Plain view model bound to a lifecycle owner instead of a ViewModelStore: onCleared runs once
 * when the owner is destroyed.
 */
package com.ss.android.ugc.tools.view.base

import androidx.annotation.CallSuper
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner

open class HumbleViewModel(lifecycleOwner: LifecycleOwner) {

    init {
        lifecycleOwner.lifecycle.addObserver(object : LifecycleEventObserver {
            override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
                if (event == Lifecycle.Event.ON_DESTROY) {
                    source.lifecycle.removeObserver(this)
                    onCleared()
                }
            }
        })
    }

    @CallSuper
    protected open fun onCleared() {
    }
}
