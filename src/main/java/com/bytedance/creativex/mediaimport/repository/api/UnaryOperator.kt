/*
 * Comparison operators whose option text goes between a column and its placeholder.
 */
package com.bytedance.creativex.mediaimport.repository.api

/**
 * unary operators
 */
enum class UnaryOperator(override val option: String) : Operator {
    EQUAL("="),
    GREATER(">"),
    LESS("<"),
    GOE(">="),
    LOE("<="),
    LIKE("LIKE");
}
