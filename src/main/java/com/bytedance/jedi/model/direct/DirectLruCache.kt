/*
 * Exposes this LRU cache's own lookup and full listing through the direct-access interface.
 */
package com.bytedance.jedi.model.direct

import com.bytedance.jedi.model.ext.cache.guava.LruCache

open class DirectLruCache<K, V>(maxSize: Long = -1) : LruCache<K, V>(maxSize), IDirectCache<K, V> {
    override fun getAllDirect(): List<Pair<K, V>> = getAllActual()
    override fun getDirect(k: K): V? = getActual(k)
}
