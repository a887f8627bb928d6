/*
 * Same adapter as CacheImpl, but each key holds a whole List; putting null invalidates the key.
 */
package com.bytedance.jedi.model.ext.cache.guava

import com.bytedance.jedi.model.guava.cache.Cache

class ListCacheImpl<K, V>(val mRealCache: Cache<K, List<V>>) {
    fun clearActual() {
        mRealCache.invalidateAll()
    }

    fun getActual(k: K): List<V>? = mRealCache.getIfPresent(k)


    /**
     * Builds a new list with one key and list pair per stored entry.
     */
    fun getAllActual(): List<Pair<K, List<V>>> {
        return mutableListOf<Pair<K, List<V>>>().apply {
            mRealCache.asMap().forEach { (k, v) ->
                add(k to v)
            }
        }
    }


    fun putActual(k: K, v: List<V>?) {
        if (v != null) mRealCache.put(k, v)
        else mRealCache.invalidate(k)
    }
}
