/*
 * Operators that take any number of values; IN is the only one.
 */
package com.bytedance.creativex.mediaimport.repository.api

@Suppress("unused")
enum class MultivariateOperator(override val option: String) : Operator {
    IN("IN"),
    ;
}
