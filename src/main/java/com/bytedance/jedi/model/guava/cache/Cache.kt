/*
 * The small cache API the jedi caches use (a subset of Guava's Cache): look up, store, drop one
 * or all entries, and view the entries as a map. CacheBuilder builds one whose values may be held
 * weakly, so an entry disappears once nothing else refers to its value.
 */
package com.bytedance.jedi.model.guava.cache

import java.lang.ref.WeakReference
import java.util.concurrent.ConcurrentHashMap

interface Cache<K, V> {
    fun getIfPresent(key: K): V?
    fun put(key: K, value: V)
    fun invalidate(key: K)
    fun invalidateAll()
    fun asMap(): Map<K, V>
}

class CacheBuilder private constructor() {
    private var weakValues = false

    fun weakValues(): CacheBuilder {
        weakValues = true
        return this
    }

    fun <K, V> build(): Cache<K, V> = if (weakValues) WeakValueCache() else StrongCache()

    companion object {
        @JvmStatic
        fun newBuilder(): CacheBuilder = CacheBuilder()
    }

    private class StrongCache<K, V> : Cache<K, V> {
        private val map = ConcurrentHashMap<Any, V>()
        @Suppress("UNCHECKED_CAST")
        override fun getIfPresent(key: K): V? = map[key as Any]
        override fun put(key: K, value: V) { map[key as Any] = value }
        override fun invalidate(key: K) { map.remove(key as Any) }
        override fun invalidateAll() = map.clear()
        @Suppress("UNCHECKED_CAST")
        override fun asMap(): Map<K, V> = map as Map<K, V>
    }

    private class WeakValueCache<K, V> : Cache<K, V> {
        private val map = ConcurrentHashMap<Any, WeakReference<V>>()
        override fun getIfPresent(key: K): V? = map[key as Any]?.get()
        override fun put(key: K, value: V) { map[key as Any] = WeakReference(value) }
        override fun invalidate(key: K) { map.remove(key as Any) }
        override fun invalidateAll() = map.clear()
        @Suppress("UNCHECKED_CAST")
        override fun asMap(): Map<K, V> {
            val result = LinkedHashMap<K, V>()
            for ((k, ref) in map) {
                val v = ref.get()
                if (v == null) map.remove(k, ref) else result[k as K] = v
            }
            return result
        }
    }
}
