/*
 * Holds one SQL WHERE condition and its bound arguments. Subclasses supply the text and the
 * arguments, and asSql puts NOT in front when the negated flag is set.
 */
package com.bytedance.creativex.mediaimport.repository.api

/**
 * where statement holder
 *
 */
abstract class Selection {
    private var negated: Boolean = false

    abstract fun asSqlArgsInternal(): Array<String>

    abstract fun asSqlInternal(): String

    abstract fun newInstance(): Selection

    fun asSql(): String = (if (negated) "NOT " else "") + asSqlInternal()

    fun asSqlArgs(): Array<String> = asSqlArgsInternal()

    /**
     * Flips the flag on the instance returned by newInstance, not on this one.
     */
    fun not(): Selection {
        return newInstance().also {
            it.negated = !negated
        }
    }

    final override fun toString(): String {
        return this.asSql()
    }
}
