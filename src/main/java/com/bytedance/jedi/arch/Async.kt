/*
 * Sealed base for async results; invoke() yields null unless a subclass overrides it.
 */
package com.bytedance.jedi.arch

sealed class Async<out T> {

    open operator fun invoke(): T? {
        return null
    }

}
