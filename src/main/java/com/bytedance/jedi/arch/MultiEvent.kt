/*
 * Wraps an event payload that peekContent can read any number of times.
 */
package com.bytedance.jedi.arch

open class MultiEvent<out T : Any>(@JvmField val content: T) {

    fun peekContent(): T = content
}
