/*
 * Ties the cleanup of registered releasers to an Android lifecycle. It observes one owner at a
 * time and, on ON_DESTROY, calls release(). That call releases every registered releaser and then
 * clears the list, so a later destroy or release call does nothing for them.
 */
package com.bytedance.creativex.mediaimport.repository.internal.main

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner

import java.util.concurrent.CopyOnWriteArrayList

class DefaultMaterialRepositoryReleaser(
    private var lifecycleOwner: LifecycleOwner
) : LifecycleEventObserver,
    IMaterialRepositoryReleaser {
    /**
     * Copy-on-write, so an add during the forEach in release() does not throw
     * ConcurrentModificationException.
     */
    private val releasers by lazy { CopyOnWriteArrayList<IMaterialRepositoryReleaser>() }

    init {
        // Observing starts at construction, so creating the instance is enough to hook it to the
        // owner's destroy.
        lifecycleOwner.lifecycle.addObserver(this)
    }

    internal fun add(releaser: IMaterialRepositoryReleaser) {
        releasers += releaser
    }

    fun changeLifecycleOwner(lifecycleOwner: LifecycleOwner) {
        // The old owner is detached first; otherwise its ON_DESTROY would still release everything
        // after the switch.
        this.lifecycleOwner.lifecycle.removeObserver(this)
        this.lifecycleOwner = lifecycleOwner
        lifecycleOwner.lifecycle.addObserver(this)
    }

    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        when (event) {
            Lifecycle.Event.ON_DESTROY -> release()
            else -> Unit
        }
    }

    override fun release() {
        if (releasers.isEmpty()) return
        releasers.forEach { it.release() }
        releasers.clear()
    }
}
