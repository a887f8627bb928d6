/*
 * Plain view model bound to a lifecycle owner instead of a ViewModelStore: onCleared runs once
 * when the owner is destroyed, after which isDestroyed() reports true.
 */
package com.ss.android.ugc.tools.view.base

import androidx.annotation.CallSuper
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner

open class HumbleViewModel(lifecycleOwner: LifecycleOwner) {

    private var destroyed = false

    init {
        lifecycleOwner.lifecycle.addObserver(object : LifecycleEventObserver {
            override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
                if (event == Lifecycle.Event.ON_DESTROY) {
                    destroyed = true
                    source.lifecycle.removeObserver(this)
                    onCleared()
                }
            }
        })
    }

    /** True once the owner has been destroyed. */
    fun isDestroyed(): Boolean = destroyed

    @CallSuper
    protected open fun onCleared() {
    }
}
