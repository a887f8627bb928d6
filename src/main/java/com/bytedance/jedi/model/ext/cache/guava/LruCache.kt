/*
 * Cache that keeps at most maxSize entries (all when maxSize is negative), dropping the least
 * recently used one first.
 */
package com.bytedance.jedi.model.ext.cache.guava

import com.bytedance.jedi.model.cache.AbstractCache

open class LruCache<K, V>(private val maxSize: Long = -1) : AbstractCache<K, V>() {

    private val map = object : LinkedHashMap<K, V>(16, 0.75f, true) {
        override fun removeEldestEntry(eldest: MutableMap.MutableEntry<K, V>?): Boolean =
            maxSize >= 0 && size > maxSize
    }

    @Synchronized
    public override fun getActual(k: K): V? = map[k]

    @Synchronized
    public override fun putActual(k: K, v: V?) {
        if (v == null) map.remove(k) else map[k] = v
    }

    @Synchronized
    public override fun getAllActual(): List<Pair<K, V>> = map.entries.map { it.key to it.value }

    @Synchronized
    public override fun clearActual() = map.clear()
}
