/*
 * Keeps one NextLiveData per event class in a concurrent map, creating it on first use, so
 * publishers and subscribers of one event type share it.
 */
package com.volcengine.effectone.event

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer
import java.util.concurrent.ConcurrentHashMap

/**
 * des: 事件一对多消息发布，可作为消息总线使用
 */
object OneLiveDataBus {

    val bus: ConcurrentHashMap<Class<*>, NextLiveData<*>> by lazy { ConcurrentHashMap<Class<*>, NextLiveData<*>>() }

    inline fun <reified T : OneEvent> remove() {
        bus.remove(T::class.java)
    }

    inline fun <reified T : OneEvent> with(): NextLiveData<T> {
        // putIfAbsent keeps the first instance if callers race, and all then read that same one.
        bus.putIfAbsent(T::class.java, NextLiveData<T>())
        return bus[T::class.java] as NextLiveData<T>
    }

    inline fun <reified T : OneEvent> observe(owner: LifecycleOwner, observer: Observer<T>) {
        with<T>().observe(owner, observer)
    }

    inline fun <reified T : OneEvent> postEvent(e: T) {
        with<T>().postValue(e)
    }
}
