/*
 * A cache that can also be read synchronously.
 */
package com.bytedance.jedi.model.direct

interface IDirectCache<K, V> {
    fun getDirect(k: K): V?
    fun getAllDirect(): List<Pair<K, V>>
}
