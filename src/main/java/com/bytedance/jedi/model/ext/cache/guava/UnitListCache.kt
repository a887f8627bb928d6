/*
 * Keeps at most one list in a single field, so the Unit key is ignored and a null put clears it.
 */
package com.bytedance.jedi.model.ext.cache.guava

import com.bytedance.jedi.model.cache.AbstractListCache

open class UnitListCache<V> : AbstractListCache<Unit, V>() {
    var value: List<V>? = null


    override fun clearActual() {
        this.value = null
    }

    override fun getAllActual(): List<Pair<Unit, List<V>>> {
        // Read once, so the null check and the returned pair use the same list.
        val c = value
        return if (c != null) { listOf(Unit to c) }
        else emptyList()
    }


    override fun getActual(k: Unit): List<V>? = value

    override fun putActual(k: Unit, v: List<V>?) {
        value = v
    }
}
