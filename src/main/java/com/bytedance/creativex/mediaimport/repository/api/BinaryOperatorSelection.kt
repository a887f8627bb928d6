/*
 * Builds a column test with a two-value operator, and renders both values as placeholders instead
 * of inlining them into the SQL.
 */
package com.bytedance.creativex.mediaimport.repository.api

internal data class BinaryOperatorSelection(
    val columnValue: String,
    val operatorValue: BinaryOperator,
    val firstSelection: String,
    val secondSelection: String,
) : Selection() {

    /**
     * The first placeholder takes firstSelection and the second takes secondSelection, matching
     * the order of the array from asSqlArgsInternal.
     */
    override fun asSqlInternal(): String {
        return "$columnValue ${operatorValue.option} ? and ?"
    }

    override fun asSqlArgsInternal(): Array<String> {
        return arrayOf(firstSelection, secondSelection)
    }

    override fun newInstance(): Selection {
        return this.copy()
    }
}
