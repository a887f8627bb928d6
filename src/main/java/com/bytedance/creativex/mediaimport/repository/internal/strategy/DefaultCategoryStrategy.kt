/*
 * A default category strategy with three categories: all, local video and local image. It sends
 * every category type to DefaultGroupStrategy. It gives each item its category keys from its
 * source type, or, when that is not a built-in video or image source, from its media type.
 */
package com.bytedance.creativex.mediaimport.repository.internal.strategy

import com.bytedance.creativex.mediaimport.repository.api.BuiltInMaterialType
import com.bytedance.creativex.mediaimport.repository.api.ICategoryStrategy
import com.bytedance.creativex.mediaimport.repository.api.IGroupStrategy
import com.bytedance.creativex.mediaimport.repository.api.IMaterialItem
import com.bytedance.creativex.mediaimport.repository.api.MaterialCategory
import com.bytedance.creativex.mediaimport.repository.api.MaterialCategoryType
import com.bytedance.creativex.mediaimport.repository.api.MediaType
import com.bytedance.creativex.mediaimport.repository.api.defaultAllMaterialCategory
import com.bytedance.creativex.mediaimport.repository.api.defaultLocalImageCategory
import com.bytedance.creativex.mediaimport.repository.api.defaultLocalVideoCategory

class DefaultCategoryStrategy : ICategoryStrategy {

    override val categories: List<MaterialCategory> =
        listOf(
            defaultAllMaterialCategory(),
            defaultLocalVideoCategory(),
            defaultLocalImageCategory(),
        )

    /**
     * Items whose source type is the built-in video or image source are filed under ALL as well as
     * under their own type.
     */
    private val videoKeys = listOf(BuiltInMaterialType.ALL, BuiltInMaterialType.VIDEO)

    private val imageKeys = listOf(BuiltInMaterialType.ALL, BuiltInMaterialType.IMAGE)

    /**
     * Ignores the category type it receives, so every category is grouped with
     * DefaultGroupStrategy.
     */
    private val groupStrategyClazzProvider: (MaterialCategoryType) -> Class<out IGroupStrategy> =
        { DefaultGroupStrategy::class.java }

    override fun categoryToGroupStrategy(): (MaterialCategoryType) -> Class<out IGroupStrategy> {
        return groupStrategyClazzProvider
    }

    override fun getKeys(item: IMaterialItem): List<MaterialCategoryType> {
        return when {
            item.sourceType == BuiltInMaterialType.VIDEO -> videoKeys
            item.sourceType == BuiltInMaterialType.IMAGE -> imageKeys
            else -> when (item.type) {
                MediaType.VIDEO -> listOf(BuiltInMaterialType.VIDEO)
                MediaType.IMAGE -> listOf(BuiltInMaterialType.IMAGE)
            }
        }
    }
}
