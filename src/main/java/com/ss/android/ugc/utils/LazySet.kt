/*
 * Property delegate whose value is computed on first read and can be replaced by a write at any
 * time, with a sentinel object marking the state where nothing has been computed yet.
 */
package com.ss.android.ugc.utils

import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

internal class LazySet<T>(initializer: () -> T) : ReadWriteProperty<Any, T> {
    private var initializer: (() -> T)? = initializer

    @Volatile
    private var value: Any? = UNINITIALIZED

    override fun getValue(thisRef: Any, property: KProperty<*>): T {
        val currentValue = value

        if (currentValue !== UNINITIALIZED) {
            @Suppress("UNCHECKED_CAST")
            return currentValue as T
        }

        // The value is checked again under the lock so only one thread runs the initializer, which
        // is then cleared.
        return synchronized(this) {
            val lockedValue = value
            if (lockedValue !== UNINITIALIZED) {
                @Suppress("UNCHECKED_CAST") (lockedValue as T)
            } else {
                val typedValue = initializer!!()
                value = typedValue
                initializer = null
                typedValue
            }
        }
    }

    override fun setValue(thisRef: Any, property: KProperty<*>, value: T) {
        // If a write comes before the first read, the initializer never runs.
        synchronized(this) {
            this.value = value
        }
    }
}
