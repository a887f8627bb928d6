/*
 * Holds folder, category, strategy class and group keys with data-class equality and hashing.
 */
package com.bytedance.creativex.mediaimport.repository.internal.iterablesource

data class Quadruple<A, B, C, D>(val folderKey: A, val categoryType: B, val groupStrategyClazz: C, val groupKey: D) {
    /**
     * Prints the four values comma-separated in parentheses.
     */
    override fun toString(): String = "($folderKey, $categoryType, $groupStrategyClazz, $groupKey)"
}
