/*
 * Combines two selections with AND or OR into one parenthesized clause, and merges their bound
 * arguments in left-to-right order so that each placeholder gets the right value. newInstance
 * returns a copy holding the same two operands.
 */
package com.bytedance.creativex.mediaimport.repository.api

internal data class Aggregation(
    val firstSelection: Selection,
    val operatorValue: Operator,
    val secondSelection: Selection,
) : Selection() {

    enum class Operator(val option: String) {
        AND("AND"),
        OR("OR");
    }

    override fun asSqlInternal(): String {
        return "($firstSelection ${operatorValue.option} $secondSelection)"
    }

    /**
     * The left operand's arguments come first. For example, 2 left arguments and 1 right argument
     * give a 3-element array with the right one at index 2.
     */
    override fun asSqlArgsInternal(): Array<String> {
        val firstArgs = firstSelection.asSqlArgs()
        val secondArgs = secondSelection.asSqlArgs()
        return Array(firstArgs.size + secondArgs.size) { "" }.also {
            System.arraycopy(firstArgs, 0, it, 0, firstArgs.size)
            System.arraycopy(secondArgs, 0, it, firstArgs.size, secondArgs.size)
        }
    }

    override fun newInstance(): Selection {
        return copy()
    }

}
