/*
 * Wraps a value for one-time delivery. consumeContent and checkHandled both set hasBeenHandled
 * before handing out the content. peekContent always returns the content.
 */
package com.bytedance.jedi.arch

/**
 * 重播事件则需要通过特殊的类来处理
 * 一次性事件: Event
 * 无限消费: MultiEvent
 */
open class Event<out T>(private val content: T) {

    /**
     * This flag is public and mutable, so setting it back to false allows the content to be
     * consumed again.
     */
    var hasBeenHandled = false

    /**
     * Returns the content and prevents its use again.
     */
    fun consumeContent(): T? {
        return if (hasBeenHandled) {
            null
        } else {
            hasBeenHandled = true
            peekContent()
        }
    }

    /**
     * Returns the content, even if it's already been handled.
     */
    fun peekContent(): T = content

    open fun checkHandled(block: (T) -> Unit) {
        if (!hasBeenHandled)
        {
            hasBeenHandled = true
            block(peekContent())
        }
    }

}
