/*
 * Operators that compare a column against two bound values, such as a low and a high bound.
 */
package com.bytedance.creativex.mediaimport.repository.api

enum class BinaryOperator(override val option: String) : Operator {
    //BETWEEN 0 AND 1
    BETWEEN("BETWEEN");
}
