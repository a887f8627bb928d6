/*
 * Backs AbstractCache with a weak-valued cache and forwards every operation to CacheImpl.
 */
package com.bytedance.jedi.model.ext.cache.guava

import com.bytedance.jedi.model.cache.AbstractCache
import com.bytedance.jedi.model.guava.cache.CacheBuilder

open class WeakRefCache<K, V> : AbstractCache<K, V>() {
    /**
     * With weakValues, an entry can disappear once nothing else strongly references its value, so
     * getActual may return null without any removal.
     */
    val cacheImpl = CacheImpl(CacheBuilder.newBuilder().weakValues().build<K, V>())

    override fun clearActual() = cacheImpl.clearActual()
    override fun getActual(k: K): V? = cacheImpl.getActual(k)
    override fun getAllActual(): List<Pair<K, V>> = cacheImpl.getAllActual()
    override fun putActual(k: K, v: V?) = cacheImpl.putActual(k, v)
}
