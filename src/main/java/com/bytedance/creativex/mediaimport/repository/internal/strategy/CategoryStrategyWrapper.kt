/*
 * Wraps an ICategoryStrategy and delegates every member to it except categoryToGroupStrategy,
 * where entries in the groupStrategies map take priority and the wrapped strategy's mapping is the
 * fallback.
 */
package com.bytedance.creativex.mediaimport.repository.internal.strategy

import com.bytedance.creativex.mediaimport.repository.api.ICategoryStrategy
import com.bytedance.creativex.mediaimport.repository.api.IGroupStrategy
import com.bytedance.creativex.mediaimport.repository.api.MaterialCategoryType

internal class CategoryStrategyWrapper(
    val categoryStrategy: ICategoryStrategy,
    //扩展用于添加额外出来组的策略
    val groupStrategies: Map<MaterialCategoryType, Class<out IGroupStrategy>>
) : ICategoryStrategy by categoryStrategy {


    override fun categoryToGroupStrategy(): (MaterialCategoryType) -> Class<out IGroupStrategy> {
        return {
            // A type with no entry in groupStrategies falls back to the wrapped strategy's
            // mapping, which is fetched again on every lookup.
            groupStrategies[it] ?: categoryStrategy.categoryToGroupStrategy().invoke(it)
        }
    }
}
