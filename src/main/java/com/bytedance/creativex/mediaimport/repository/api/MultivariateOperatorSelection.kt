/*
 * Renders a column IN (...) condition with one ? placeholder per value and passes the values as
 * the bound args.
 */
package com.bytedance.creativex.mediaimport.repository.api

internal data class MultivariateOperatorSelection(
    val column: String,
    val operator: MultivariateOperator,
    val values: Array<String>
) : Selection() {

    override fun asSqlInternal(): String {
        val column = "$column ${operator.option} "
        val stringBuilder = StringBuilder(column)
        // Opens the list at index 0 and closes it at the last index; for example, three values
        // give col IN (?,?,?).
        values.forEachIndexed { index, _ ->
            when (index) {
                0 -> {
                    // a single value needs both parentheses
                    stringBuilder.append(if (values.lastIndex == 0) "(?)" else "(?")
                }
                values.lastIndex -> {
                    stringBuilder.append(",?)")
                }
                else -> {
                    stringBuilder.append(",?")
                }
            }
        }
        return stringBuilder.toString()
    }

    override fun asSqlArgsInternal(): Array<String> {
        return values
    }


    /**
     * Written by hand because data-class equality would compare the values array by reference.
     * Comparing contents makes selections with equal value lists equal.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as MultivariateOperatorSelection

        if (column != other.column) return false
        if (operator != other.operator) return false
        if (!values.contentEquals(other.values)) return false

        return true
    }

    override fun hashCode(): Int {
        var result = column.hashCode()
        result = 31 * result + operator.hashCode()
        result = 31 * result + values.contentHashCode()
        return result
    }

    /**
     * copy() is shallow, so the new instance shares the same values array.
     */
    override fun newInstance(): Selection {
        return this.copy()
    }
}
