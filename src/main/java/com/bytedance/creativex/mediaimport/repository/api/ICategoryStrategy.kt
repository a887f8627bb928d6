/*
 * Groups items by category type. It lists the available categories and maps each category type to
 * the grouping strategy class used inside that category.
 */
package com.bytedance.creativex.mediaimport.repository.api

import java.util.Comparator

interface ICategoryStrategy : IGroupByStrategy<MaterialCategoryType> {
    val categories: List<MaterialCategory>
    /**
     * Implementations inherit a null comparator unless they override it.
     */
    override val comparator: Comparator<MaterialCategoryType>? get() = null
    fun categoryToGroupStrategy(): (MaterialCategoryType) -> Class<out IGroupStrategy>
}
