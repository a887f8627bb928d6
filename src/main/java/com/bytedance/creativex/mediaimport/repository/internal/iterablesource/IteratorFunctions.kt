/*
 * Builds a nested folder, category and group index of material items as they arrive, and records
 * which groups lose their sort order along the way. addToFolder resolves an item's folder keys and
 * hands each folder to addToCategory. addToCategory adds the item to each matching category and,
 * for every group-strategy class registered for that category type, calls addToGroup. All three
 * levels go through addToGroupItem, which skips any key whose container comes back null.
 * addToGroup and regroup both write into a caller-owned changedGroups map, so later code can
 * re-sort only the groups that went out of order; isEnough tells paging when the requested range
 * is filled.
 */
package com.bytedance.creativex.mediaimport.repository.internal.iterablesource

import com.bytedance.creativex.mediaimport.repository.api.FolderKey
import com.bytedance.creativex.mediaimport.repository.api.GroupKey
import com.bytedance.creativex.mediaimport.repository.api.GroupStrategyClazzWrapper
import com.bytedance.creativex.mediaimport.repository.api.ICategoryStrategy
import com.bytedance.creativex.mediaimport.repository.api.IFolderStrategy
import com.bytedance.creativex.mediaimport.repository.api.IGroupStrategy
import com.bytedance.creativex.mediaimport.repository.api.IGroupStrategyProvider
import com.bytedance.creativex.mediaimport.repository.api.IMaterialItem
import com.bytedance.creativex.mediaimport.repository.api.MaterialCategoryType
import com.bytedance.creativex.mediaimport.repository.api.MaterialCursor
import com.bytedance.creativex.mediaimport.repository.api.MaterialRange
import com.bytedance.creativex.mediaimport.repository.api.isRequestingAll
import com.bytedance.creativex.mediaimport.repository.internal.main.CategoryItemInternal
import com.bytedance.creativex.mediaimport.repository.internal.main.FolderItemInternal
import com.bytedance.creativex.mediaimport.repository.internal.main.GroupItemInternal

/**
 * Category keys come from categoryStrategy, and a category type the provider cannot resolve is
 * skipped. Group strategy classes come only from categoryTypeToWrapperMap, so a category type with
 * no wrapper holds the item but builds no groups.
 */
internal fun <FOLDER_KEY, MAP_KEY> IMaterialItem.addToCategory(
    categoryStrategy: ICategoryStrategy,
    categoryItemProvider: (MaterialCategoryType) -> CategoryItemInternal?,
    categoryTypeToWrapperMap: Map<MaterialCategoryType, GroupStrategyClazzWrapper>,
    groupStrategyProvider: IGroupStrategyProvider,
    folderKey: FOLDER_KEY,
    changedGroups: MutableMap<MAP_KEY, GroupItemInternal>,
    mapKeyProvider:
        (FOLDER_KEY, MaterialCategoryType, Class<out IGroupStrategy>, GroupKey) -> MAP_KEY
) {
    addToGroupItem(
        groupItemKeysProvider = {
            categoryStrategy.getKeys(it)
        },
        groupItemProvider = { categoryType ->
            categoryItemProvider(categoryType)
        },
        addToGroupItemBlock = { materialItem, categoryType, categoryItem ->
            categoryItem.internalItems += materialItem
            categoryTypeToWrapperMap[categoryType]?.let { clazzWrapper ->
                clazzWrapper.clazzList.forEach { clazz ->
                    materialItem.addToGroup(
                        groupStrategy = groupStrategyProvider.provide(clazz),
                        groupItemProvider = { gk ->
                            categoryItem.strategyToGroupsMap.getOrPut(clazz) {
                                // The group map for a strategy class is created only when it is
                                // first needed. It is a sorted map when the strategy has a group
                                // comparator, so groups iterate in comparator order; otherwise
                                // groups keep the order in which they were first created.
                                groupStrategyProvider.provide(clazz).comparator?.let {
                                    sortedMapOf(it)
                                } ?: run {
                                    mutableMapOf()
                                }
                            }.getOrPut(gk) {
                                // A group missing from the map is created from its key's name and
                                // id.
                                GroupItemInternal(gk.name, gk.id)
                            }
                        },
                        groupStrategyClazz = clazz,
                        folderKey = folderKey,
                        categoryType = categoryType,
                        changedGroups = changedGroups,
                        mapKeyProvider = mapKeyProvider
                    )
                }
            }
        }
    )
}

/**
 * Each changed group is keyed by a Quadruple of folder key, category type, strategy class and
 * group key. This keeps equal group keys from different folders, categories or strategies apart.
 */
internal fun IMaterialItem.addToFolder(
    folderStrategy: IFolderStrategy,
    folderItemMap: MutableMap<FolderKey, FolderItemInternal>,
    categoryStrategy: ICategoryStrategy,
    categoryTypeToWrapperMap: Map<MaterialCategoryType, GroupStrategyClazzWrapper>,
    groupStrategyProvider: IGroupStrategyProvider,
    changedGroups: MutableMap<Quadruple<FolderKey, MaterialCategoryType, Class<out IGroupStrategy>, GroupKey>, GroupItemInternal>
) {
    addToGroupItem(
        groupItemKeysProvider = {
            folderStrategy.getKeys(it)
        },
        groupItemProvider = { folderKey ->
            folderItemMap.getOrPut(folderKey) {
                // A new folder starts with an entry for every category in
                // categoryStrategy.categories. The categoryItemProvider below therefore resolves
                // every listed type, and returns null only for types that strategy does not list.
                FolderItemInternal(folderKey.name, folderKey.id).apply {
                    categoryStrategy.categories.forEach { category ->
                        categoriesMap[category.categoryType] =
                            CategoryItemInternal(category.name, category.categoryType)
                    }
                }
            }
        },
        addToGroupItemBlock = { materialItem, folderKey, folderItem ->
            materialItem.addToCategory(
                categoryStrategy = categoryStrategy,
                categoryItemProvider = { categoryType ->
                    folderItem.categoriesMap[categoryType]
                },
                categoryTypeToWrapperMap = categoryTypeToWrapperMap,
                groupStrategyProvider = groupStrategyProvider,
                folderKey = folderKey,
                changedGroups = changedGroups,
                mapKeyProvider = { folderKeySame, categoryType, groupStrategyClazz, groupKey ->
                    Quadruple(folderKeySame, categoryType, groupStrategyClazz, groupKey)
                }
            )
        }
    )
}

/**
 * Appends the item to each group the strategy assigns to it. When that append puts the group out
 * of order under the strategy's item comparator, the group is recorded in changedGroups under the
 * key built by mapKeyProvider.
 */
internal fun <FOLDER_KEY, CATEGORY_TYPE, MAP_KEY> IMaterialItem.addToGroup(
    groupStrategy: IGroupStrategy,
    groupItemProvider: (GroupKey) -> GroupItemInternal?,
    groupStrategyClazz: Class<out IGroupStrategy>,
    folderKey: FOLDER_KEY,
    categoryType: CATEGORY_TYPE,
    changedGroups: MutableMap<MAP_KEY, GroupItemInternal>,
    mapKeyProvider:
        (FOLDER_KEY, CATEGORY_TYPE, Class<out IGroupStrategy>, GroupKey) -> MAP_KEY
) {
    addToGroupItem(
        groupItemKeysProvider = {
            groupStrategy.getKeys(it)
        },
        groupItemProvider = { groupKey ->
            groupItemProvider(groupKey)
        },
        addToGroupItemBlock = { materialItem, groupKey, groupItem ->
            val comparator = groupStrategy.getMaterialItemComparator(groupKey)
            val lastItem = groupItem.internalItems.lastOrNull()
            if (comparator != null && lastItem != null) {
                // Only the current last item is compared. For example, if the comparator returns
                // -1, the new item sorts before the tail and the group is recorded; 0 or a
                // positive result keeps the list ordered. The first item of an empty group, or a
                // group with no comparator, is never recorded. Recording the same key twice just
                // overwrites it with the same group.
                val compare = comparator.compare(materialItem, lastItem)
                val mapKey = mapKeyProvider(folderKey, categoryType, groupStrategyClazz, groupKey)
                if (compare < 0) {
                    changedGroups[mapKey] = groupItem
                }
            }
            groupItem.internalItems += materialItem
        }
    )
}

/**
 * Goes through the keys in the order the provider returns them. A null container skips that key,
 * and a key that appears twice in the list adds the item twice.
 */
internal fun <GROUP_ITEM, GROUP_ITEM_KEY> IMaterialItem.addToGroupItem(
    groupItemKeysProvider: (IMaterialItem) -> List<GROUP_ITEM_KEY>,
    groupItemProvider: (GROUP_ITEM_KEY) -> GROUP_ITEM?,
    addToGroupItemBlock: (IMaterialItem, GROUP_ITEM_KEY, GROUP_ITEM) -> Unit
) {
    groupItemKeysProvider(this).forEach { groupItemKey ->
        groupItemProvider(groupItemKey)?.let { groupItem ->
            addToGroupItemBlock(this, groupItemKey, groupItem)
        }
    }
}

/**
 * Runs block only when both values are non-null, passing them in as non-null types.
 */
inline fun <T, R> continueWhenBothNotNull(t: T?, r: R?, block: (T, R) -> Unit) {
    if (t != null && r != null) {
        block(t, r)
    }
}

internal fun isEnough(
    materialRange: MaterialRange,
    materialCursor: MaterialCursor
): Boolean {
    // If the range requests everything, the range is filled only once the cursor has no next page.
    // Otherwise it is filled once the position reaches the target; with targetPosition 50,
    // position 49 gives false and 50 gives true.
    return if (materialRange.isRequestingAll()) {
        !materialCursor.hasNext
    } else {
        materialCursor.position >= materialRange.targetPosition
    }
}

internal fun <FOLDER_KEY, MAP_KEY> CategoryItemInternal.regroup(
    categoryType: MaterialCategoryType,
    regroupStrategyClazz: Class<out IGroupStrategy>,
    groupStrategyProvider: IGroupStrategyProvider,
    changedGroups: MutableMap<MAP_KEY, GroupItemInternal>,
    folderKey: FOLDER_KEY,
    mapKeyGenerator: (FOLDER_KEY, MaterialCategoryType, Class<out IGroupStrategy>, GroupKey) -> MAP_KEY
) {
    // Takes a snapshot of the category's items, which are then re-added to fresh groups in that
    // order.
    val materialItemList = internalItems.toList()
    val strategy = groupStrategyProvider.provide(regroupStrategyClazz)

    val groups = strategy.comparator?.let {
        sortedMapOf<GroupKey, GroupItemInternal>(it)
    } ?: mutableMapOf()

    materialItemList.forEach { material ->
        material.addToGroup(
            groupStrategy = strategy,
            groupItemProvider = { groupKey ->
                groups.getOrPut(groupKey) {
                    GroupItemInternal(groupKey.name, groupKey.id)
                }
            },
            groupStrategyClazz = regroupStrategyClazz,
            folderKey = folderKey,
            categoryType = categoryType,
            changedGroups = changedGroups,
            mapKeyProvider = mapKeyGenerator
        )
    }
    // Replaces this strategy's whole group map, so the old groups are dropped. During the rebuild,
    // changedGroups also gets any new group whose items arrived out of comparator order.
    strategyToGroupsMap[regroupStrategyClazz] = groups
}
