/*
 * Supplies builders for Selection trees. and/or wrap two selections in an Aggregation node, while
 * selection() chooses the concrete Selection subtype from the operator's kind and checks the
 * argument count that kind needs.
 */
@file:JvmName("MaterialSelectionKt")

package com.bytedance.creativex.mediaimport.repository.api

infix fun Selection.and(another: Selection): Selection {
            return Aggregation(this, Aggregation.Operator.AND, another)
        }

infix fun Selection.or(another: Selection): Selection {
            return Aggregation(this, Aggregation.Operator.OR, another)
        }

/**
 * Creates a selection that compares `column` to `args`
 * through `operator`.
 */
fun selection(
    column: String,
    operator: Operator,
    vararg args: String
): Selection {
    // A unary operator needs exactly one arg and a binary one exactly two. Any other count, or an
    // operator of none of the three kinds, throws RuntimeException.
    return if (operator is UnaryOperator) {
        if (args.size != 1)
            throw RuntimeException("Unary operators cannot accept multiple values.")

        return UnaryOperatorSelection(column, operator, args[0])
    } else if (operator is BinaryOperator) {
        if (args.size != 2)
            throw RuntimeException("Binary operators must have two input values.")

        BinaryOperatorSelection(column, operator, args[0], args[1])
    } else if (operator is MultivariateOperator) {
        // Copies args into a new array, so the selection holds its own values.
        MultivariateOperatorSelection(column, operator, args.copyInto(Array(args.size) { "" }))
    } else throw RuntimeException("Selection method parameter error, please check.")
}
