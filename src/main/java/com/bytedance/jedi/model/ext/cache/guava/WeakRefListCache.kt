/*
 * Backs AbstractListCache with a weak-valued cache whose value per key is the whole list,
 * forwarding each operation to ListCacheImpl.
 */
package com.bytedance.jedi.model.ext.cache.guava

import com.bytedance.jedi.model.cache.AbstractListCache
import com.bytedance.jedi.model.guava.cache.CacheBuilder

open class WeakRefListCache<K, V> : AbstractListCache<K, V>() {
    /**
     * Each list is weakly held, so a whole key's list can disappear at once.
     */
    val listCacheImpl = ListCacheImpl(CacheBuilder.newBuilder().weakValues().build<K, List<V>>())

    override fun clearActual() = listCacheImpl.clearActual()
    override fun getActual(k: K): List<V>? = listCacheImpl.getActual(k)
    override fun getAllActual(): List<Pair<K, List<V>>> = listCacheImpl.getAllActual()
    override fun putActual(k: K, v: List<V>?) = listCacheImpl.putActual(k, v)
}
