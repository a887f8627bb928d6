/*
 * Wraps a Guava-style Cache for the cache classes' get, put, list and clear calls; a null put
 * removes the key instead of storing.
 */
package com.bytedance.jedi.model.ext.cache.guava

import com.bytedance.jedi.model.guava.cache.Cache

class CacheImpl<K, V>(val mRealCache: Cache<K, V>) {
    fun clearActual() {
        mRealCache.invalidateAll()
    }

    fun getActual(k: K): V? = mRealCache.getIfPresent(k)


    fun getAllActual(): List<Pair<K, V>> {
        return mutableListOf<Pair<K, V>>().apply {
            // Copies every entry into a fresh list of pairs.
            mRealCache.asMap().forEach { (k, v) ->
                add(k to v)
            }
        }
    }


    fun putActual(k: K, v: V?) {
        if (v != null) mRealCache.put(k, v)
        else mRealCache.invalidate(k)
    }
}
