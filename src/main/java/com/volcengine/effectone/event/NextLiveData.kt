/*
 * Wraps MutableLiveData so that, by default, an observer only receives values set after it
 * subscribed, not the value already held. Each subscription is wrapped in a NextObserver that
 * records mLatestVersion at that moment and compares it on every dispatch. The observers map links
 * the caller's observer to its wrapper, so removal works with either reference. postValue routes
 * through setValue, so every value counts as a version.
 */
package com.volcengine.effectone.event

import android.os.Handler
import android.os.Looper
import androidx.annotation.MainThread
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer

class NextLiveData<T> : MutableLiveData<T>() {

    /**
     * Maps each caller observer to its wrapper so it is never wrapped twice and can be removed by
     * its original reference.
     */
    private val observers: MutableMap<Observer<in T>, NextObserver<T>> = HashMap()

    private val mainHandler: Handler = Handler(Looper.getMainLooper())

    /**
     * Counts setValue calls; starting at -1 makes the first set value version 0.
     */
    var mLatestVersion: Int = -1

    class NextObserver<T>(
        private val liveData: NextLiveData<in T>,
        private val initVersion: Int,
        private val observer: Observer<in T>,
        private val notifyWhenObserve: Boolean,

        ) : Observer<T> {
        override fun onChanged(value: T) {
            //设置不响应消息之前
            if (!notifyWhenObserve) {
                // Example: subscribing at version 2 gives initVersion 2, so the replay of the
                // current value is skipped; the next setValue makes 3 and is delivered.
                if (initVersion < liveData.mLatestVersion) {
                    observer.onChanged(value)
                } else {
                    //ignore
                }
            } else {
                observer.onChanged(value)
            }
        }
    }

    @MainThread
    override fun observe(owner: LifecycleOwner, observer: Observer<in T>) {
        observe(owner, false, observer)
    }

    @MainThread
    override fun observeForever(observer: Observer<in T>) {
        observeForever(false, observer)
    }

    @MainThread
    override fun setValue(value: T?) {
        // Increments before super.setValue so the wrappers see the new version during dispatch.
        ++mLatestVersion
        super.setValue(value)
    }

    override fun postValue(value: T) {
        // Each post runs its own setValue on the main thread, so every posted value bumps the
        // version and is dispatched on its own.
        mainHandler.post {
            setValue(value)
        }
    }

    override fun removeObserver(observer: Observer<in T>) {
        // 先移除 observers 中的 observer
        observers.remove(observer)?.also {
            // 移除成功，调用原方法移除 LiveData 中的 observer
            super.removeObserver(it)
            return
        } ?: run {
            // When handed a wrapper, searches the map by value, unregisters it and drops its key.
            if (observer is NextObserver<*>) {
                var o: Observer<in T>? = null
                // 遍历 observers 查找并移除 observer
                for (entry in observers.entries) {
                    if (observer == entry.value) {
                        o = entry.key
                        super.removeObserver(observer)
                    }
                }

                // 找到 observer，移除
                o?.also {
                    observers.remove(o)
                }
            }
        }

    }

    @MainThread
    fun observe(owner: LifecycleOwner, notifyWhenObserve: Boolean, observer: Observer<in T>) {
        // An observer already in the map is ignored, even with a different owner or flag.
        if (!observers.containsKey(observer)) {
            val realObserver = NextObserver<T>(this, mLatestVersion, observer, notifyWhenObserve)
            observers[observer] = realObserver
            super.observe(owner, realObserver)
        }
    }

    @MainThread
    fun observeForever(notifyWhenObserve: Boolean, observer: Observer<in T>) {
        if (!observers.containsKey(observer)) {
            val realObserver = NextObserver<T>(this, mLatestVersion, observer, notifyWhenObserve)
            observers[observer] = realObserver
            super.observeForever(realObserver)
        }
    }
}
