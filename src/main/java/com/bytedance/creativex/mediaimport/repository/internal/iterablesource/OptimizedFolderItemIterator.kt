/*
 * Collects every requested material item into per-category lists and, on regroup, builds group
 * maps for a category under a chosen group strategy. The grouping is built first across all items
 * of that category and then inside each folder the items belong to. Items arrive through
 * doOnRequestedMaterialItem. regroup reads those lists while holding the inherited lock, so its
 * grouping reflects only items requested before the call.
 */
package com.bytedance.creativex.mediaimport.repository.internal.iterablesource

import com.bytedance.creativex.mediaimport.repository.api.FolderKey
import com.bytedance.creativex.mediaimport.repository.api.GroupKey
import com.bytedance.creativex.mediaimport.repository.api.ICategoryStrategy
import com.bytedance.creativex.mediaimport.repository.api.IFolderItem
import com.bytedance.creativex.mediaimport.repository.api.IFolderStrategy
import com.bytedance.creativex.mediaimport.repository.api.IGroupByIterator
import com.bytedance.creativex.mediaimport.repository.api.IGroupStrategy
import com.bytedance.creativex.mediaimport.repository.api.IGroupStrategyProvider
import com.bytedance.creativex.mediaimport.repository.api.IMaterialItem
import com.bytedance.creativex.mediaimport.repository.api.IMaterialProcessor
import com.bytedance.creativex.mediaimport.repository.api.INITIAL_CURSOR
import com.bytedance.creativex.mediaimport.repository.api.MaterialCategoryType
import com.bytedance.creativex.mediaimport.repository.api.MaterialCursor
import com.bytedance.creativex.mediaimport.repository.internal.main.GroupItemInternal

open class OptimizedFolderItemIterator(
    private val groupStrategyProvider: IGroupStrategyProvider,
    private val categoryStrategy: ICategoryStrategy,
    private val folderStrategy: IFolderStrategy,
    broadcastSource: IBroadcastSource<IMaterialItem>,
    processorProvider: Map<Class<out IMaterialProcessor<*>>, () -> IMaterialProcessor<*>>,
    startCursor: MaterialCursor = INITIAL_CURSOR
) :
    DefaultFolderItemIterator(
        broadcastSource,
        groupStrategyProvider,
        categoryStrategy,
        folderStrategy,
        processorProvider,
        startCursor
    ),
    IGroupByIterator<IFolderItem, Map<MaterialCategoryType, Class<out IGroupStrategy>>> {

    /**
     * Maps each category type to its requested items in arrival order. Keys are fixed at
     * construction, so a category that appears later never collects items.
     */
    private val categoryItemsMap = mutableMapOf<MaterialCategoryType, MutableList<IMaterialItem>>()

    init {
        categoryStrategy.categories.map { it.categoryType }.forEach {
            categoryItemsMap[it] = mutableListOf()
        }
    }

    /**
     * Adds the item to the list of each category it maps to. An item with two keys lands in both
     * lists, and a key with no list is skipped.
     */
    override fun doOnRequestedMaterialItem(materialItem: IMaterialItem) {
        val keys = categoryStrategy.getKeys(materialItem)
        keys.forEach { categoryType ->
            val items =  categoryItemsMap[categoryType] ?: return@forEach
            items.add(materialItem)
        }
    }

    /**
     * Puts one item into the groups of one category inside one folder. If the folder or the
     * category is absent from folderItemMap, the call does nothing.
     */
    private fun addItemToFolderGroups(folderKey: FolderKey,
                                      materialItem: IMaterialItem,
                                      categoryType: MaterialCategoryType,
                                      groupStrategyClazz: Class<out IGroupStrategy>,
                                      groupStrategy: IGroupStrategy
    ) {
        folderItemMap[folderKey]?.categoriesMap?.get(categoryType)?.let { category ->
            val comparator = groupStrategyProvider.provide(groupStrategyClazz).comparator
            // An existing map for this strategy class is extended. Otherwise, if the provided
            // strategy has a comparator, the map is sorted by GroupKey; else a plain map keeps
            // insertion order.
            val groupsMap = category.strategyToGroupsMap[groupStrategyClazz]
                ?: comparator?.let { sortedMapOf<GroupKey, GroupItemInternal>(comparator) }
                ?: mutableMapOf()
            groupStrategy.getKeys(materialItem).forEach { groupKey ->
                val group = groupsMap.getOrPut(groupKey) {
                    GroupItemInternal(groupKey.name, groupKey.id)
                }
                group.internalItems.add(materialItem)
            }
            // The map used in this call is stored under the strategy class.
            category.strategyToGroupsMap[groupStrategyClazz] = groupsMap
        }
    }

    /**
     * Fills desMap with every item of the category, split by the strategy's group keys. Only
     * groups that received an item out of order are sorted afterwards.
     */
    private fun groupAndSortItems(
        categoryType: MaterialCategoryType,
        groupStrategy: IGroupStrategy,
        desMap: MutableMap<GroupKey, GroupItemInternal>,
    ) {
        val modifiedGroupsMap = mutableMapOf<GroupKey, GroupItemInternal>()
        categoryItemsMap[categoryType]?.forEach { materialItem ->
            groupStrategy.getKeys(materialItem).forEach { groupKey ->
                val group = desMap.getOrPut(groupKey) {
                    GroupItemInternal(groupKey.name, groupKey.id)
                }
                val comparator = groupStrategy.getMaterialItemComparator(groupKey)
                val last = group.internalItems.lastOrNull()
                // Elvis binds tighter than <, so a null comparator gives 0 and never marks the
                // group. For example, if the last item has a value of 5 and a new one has 3 under
                // an ascending comparator, compare is negative and the group is queued for
                // sorting.
                if (last != null && comparator?.compare(materialItem, last) ?: 0 < 0) {
                    modifiedGroupsMap[groupKey] = group
                }
                group.internalItems.add(materialItem)
            }
        }
        // Sorting once at the end avoids sorting after every append. Groups that stayed in order
        // are left as built.
        modifiedGroupsMap.forEach { (groupKey, group) ->
            val comparator = groupStrategy.getMaterialItemComparator(groupKey) ?: return@forEach
            group.internalItems.sortWith(comparator)
        }
    }

    /**
     * Applies one strategy class per category. Categories outside the current category strategy,
     * or without a wrapper, are ignored.
     */
    override fun regroup(regroupParam: Map<MaterialCategoryType, Class<out IGroupStrategy>>) {
        reentrantLock.lock()
        val categories = categoryStrategy.categories.map { it.categoryType }
        regroupParam.forEach { (categoryType, groupStrategyClazz) ->
            if (categories.contains(categoryType)) {
                val wrapper = categoryTypeToWrapperMap[categoryType] ?: return@forEach
                // The current class switches even when groups for it already exist, so repeating a
                // regroup only flips the selection.
                wrapper.currentClazz = groupStrategyClazz
                // Groups are built only the first time a class is seen for a category; later calls
                // reuse them.
                if (!wrapper.clazzList.contains(groupStrategyClazz)) {
                    wrapper.clazzList.add(groupStrategyClazz)
                    val groupStrategy = groupStrategyProvider.provide(groupStrategyClazz)
                    val modifiedGroupsMap = mutableMapOf<GroupKey, GroupItemInternal>()
                    groupAndSortItems(
                        categoryType,
                        groupStrategy,
                        modifiedGroupsMap
                    )
                    // Every item of every group is pushed into each of its folders, so an item in
                    // several groups is visited once per group.
                    modifiedGroupsMap.values.forEach { groupItem ->
                        groupItem.internalItems.forEach { materialItem ->
                            folderStrategy.getKeys(materialItem).forEach { folderKey ->
                                addItemToFolderGroups(
                                    folderKey,
                                    materialItem,
                                    categoryType,
                                    groupStrategyClazz,
                                    groupStrategy
                                )
                            }
                        }
                    }
                }
            }
        }
        reentrantLock.unlock()
    }
}
