/*
 * One column-operator-placeholder condition, rendered for example as "_size > ?", with the value
 * as its only bound argument.
 */
package com.bytedance.creativex.mediaimport.repository.api

/**
 * unary operator sql args
 *
 */
internal data class UnaryOperatorSelection(
    val column: String,
    val operator: UnaryOperator,
    val value: String
) : Selection() {
    override fun asSqlInternal(): String {
        return "${column} ${operator.option} ?"
    }

    override fun asSqlArgsInternal(): Array<String> {
        return arrayOf(value)
    }

    override fun newInstance(): Selection {
        // copy() carries only the constructor values; negated lives in the base class and starts
        // as false on the copy.
        return copy()
    }
}
