/*
 * Builds a folder, then category, then group view of material items that are pulled page by page
 * from a broadcast source, and returns the whole folder list with every page. requestActual
 * fetches a range starting at the cursor and files each item through addToFolder into
 * folderItemMap while holding the lock. It then sorts every touched group with its strategy's
 * comparator and copies the internal lists into the visible item lists. regroup changes a
 * category's current group strategy and, the first time a strategy class is seen for that
 * category, builds its groups in every folder. Both paths share folderItemMap,
 * categoryTypeToWrapperMap and each wrapper's current class, and use reentrantLock for them.
 */
package com.bytedance.creativex.mediaimport.repository.internal.iterablesource

import com.bytedance.creativex.mediaimport.repository.api.FolderKey
import com.bytedance.creativex.mediaimport.repository.api.GroupKey
import com.bytedance.creativex.mediaimport.repository.api.GroupStrategyClazzWrapper
import com.bytedance.creativex.mediaimport.repository.api.ICategoryStrategy
import com.bytedance.creativex.mediaimport.repository.api.IFolderItem
import com.bytedance.creativex.mediaimport.repository.api.IFolderStrategy
import com.bytedance.creativex.mediaimport.repository.api.IGroupStrategy
import com.bytedance.creativex.mediaimport.repository.api.IGroupStrategyProvider
import com.bytedance.creativex.mediaimport.repository.api.IMaterialItem
import com.bytedance.creativex.mediaimport.repository.api.IMaterialProcessor
import com.bytedance.creativex.mediaimport.repository.api.INITIAL_CURSOR
import com.bytedance.creativex.mediaimport.repository.api.MaterialCategoryType
import com.bytedance.creativex.mediaimport.repository.api.MaterialCursor
import com.bytedance.creativex.mediaimport.repository.api.MaterialRange
import com.bytedance.creativex.mediaimport.repository.internal.main.FolderItemInternal
import com.bytedance.creativex.mediaimport.repository.internal.main.GroupItemInternal

import io.reactivex.Observable

import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.locks.ReentrantLock
import kotlin.concurrent.withLock

open class DefaultFolderItemIterator(
    private val broadcastSource: IBroadcastSource<IMaterialItem>,
    private val groupStrategyProvider: IGroupStrategyProvider,
    private val categoryStrategy: ICategoryStrategy,
    private val folderStrategy: IFolderStrategy,
    processorProvider: Map<Class<out IMaterialProcessor<*>>, () -> IMaterialProcessor<*>>,
    startCursor: MaterialCursor = INITIAL_CURSOR
) : AbstractGroupByIterator<IFolderItem, Map<MaterialCategoryType, Class<out IGroupStrategy>>>(broadcastSource, processorProvider, startCursor) {
    /**
     * When the folder strategy gives a comparator, a sorted map keeps folders in comparator order
     * and treats keys the comparator calls equal as one folder; otherwise a LinkedHashMap keeps
     * folders in first-seen order.
     */
    internal val folderItemMap: MutableMap<FolderKey, FolderItemInternal> =
        folderStrategy.comparator?.let { comparator ->
            sortedMapOf<FolderKey, FolderItemInternal>(comparator)
        } ?: LinkedHashMap<FolderKey, FolderItemInternal>()
    /**
     * Each configured category starts with its default strategy class as both the current class
     * and the only known class; regroup adds more classes to clazzList later.
     */
    internal val categoryTypeToWrapperMap: MutableMap<MaterialCategoryType, GroupStrategyClazzWrapper> =
        ConcurrentHashMap<MaterialCategoryType, GroupStrategyClazzWrapper>().apply {
            //初始化的时候 需要把配置有的category全放map里
            categoryStrategy.categories.map { it.categoryType }.forEach {
                // categoryToGroupStrategy() returns a function, which is applied here to one
                // category type to get its default strategy class.
                val clazz = categoryStrategy.categoryToGroupStrategy().invoke(
                    it
                )
                put(it, GroupStrategyClazzWrapper(clazz, mutableListOf(clazz)))
            }
        }
    internal val reentrantLock = ReentrantLock()

    override val position: Int
        get() = cursorReference.get().position

    override fun isSameCursor(a: MaterialCursor, b: MaterialCursor) = a == b

    /**
     * Entries for categories that are not configured in categoryStrategy, or that have no wrapper,
     * are skipped without effect.
     */
    override fun regroup(regroupParam: Map<MaterialCategoryType, Class<out IGroupStrategy>>) {
        reentrantLock.lock()
        // Gathers every group built in this call, keyed by folder, category, strategy class and
        // group key, so each group is sorted once after all folders are done.
        val inSyncGroupItemMap =
            mutableMapOf<Quadruple<FolderKey, MaterialCategoryType, Class<out IGroupStrategy>, GroupKey>, GroupItemInternal>()
        categoryStrategy.categories.map { it.categoryType }.let { categoryList ->
            regroupParam.forEach {
                val categoryType = it.key
                val clazz = it.value
                if (categoryList.contains(categoryType)) {
                    categoryTypeToWrapperMap[categoryType]?.let { wrapper ->
                        wrapper.currentClazz = clazz
                        // Groups are built only once per class and category, so switching A to B
                        // and back to A builds groups only for B, and A keeps the groups it
                        // already had.
                        if (wrapper.clazzList.contains(clazz).not()) {
                            wrapper.clazzList.add(clazz)
                            folderItemMap.values.forEach { folderItemInternal ->
                                val folderKey =
                                    FolderKey(folderItemInternal.name, folderItemInternal.id)
                                // Folders that hold no items of this category are left out.
                                val categoryInternal =
                                    folderItemInternal.categoriesMap[categoryType] ?: return@forEach
                                categoryInternal.regroup(
                                    categoryType,
                                    clazz,
                                    groupStrategyProvider,
                                    inSyncGroupItemMap,
                                    folderKey
                                ) { folderFirst, categoryTypeSecond, clazzThird, groupKeyFourth ->
                                    Quadruple(
                                        folderFirst,
                                        categoryTypeSecond,
                                        clazzThird,
                                        groupKeyFourth
                                    )
                                }
                            }
                        }
                    }
                }
            }
        }
        // Each group built above is sorted with the comparator that the requested strategy gives
        // for its group key; a null comparator leaves the insertion order.
        inSyncGroupItemMap.forEach {
            val (_, categoryType, _, groupKey) = it.key
            regroupParam[categoryType]?.let { clazz ->
                groupStrategyProvider.provide(clazz).getMaterialItemComparator(groupKey)
                    ?.let { materialItemComparator ->
                        it.value.internalItems.sortWith(materialItemComparator)
                    }
            }
        }

        reentrantLock.unlock()
    }

    /**
     * The answer comes only from the broadcast source, not from the cursor's own hasNext flag.
     */
    override fun hasNext(): Boolean {
        return broadcastSource.hasNext()
    }

    override fun requestActual(req: Pair<Int, MaterialCursor>): Observable<Pair<MaterialCursor, Pair<List<IFolderItem>, Unit>>> {
        val (size, cursor) = req
        if (cursor.hasNext) {
            val toAppendGroupCount = size
            // size is a count of items, so a cursor at 40 with size 30 asks for the range that
            // starts at 40 with length 30.
            return broadcastSource.next(MaterialRange(cursor.position, toAppendGroupCount))
                .toObservable()
                .map { materialList ->
                    getObserver()?.observeGroupMaterialList(materialList.size, true)

                    val inSyncGroupItemMap =
                        mutableMapOf<Quadruple<FolderKey, MaterialCategoryType, Class<out IGroupStrategy>, GroupKey>, GroupItemInternal>()
                    materialList.forEach {
                        // The lock is taken per item, not around the whole batch, so a regroup can
                        // run between two items.
                        reentrantLock.lock()
                        doOnRequestedMaterialItem(it)
                        it.addToFolder(
                            folderStrategy,
                            folderItemMap,
                            categoryStrategy,
                            categoryTypeToWrapperMap,
                            groupStrategyProvider,
                            inSyncGroupItemMap
                        )
                        reentrantLock.unlock()
                    }
                    val folderList = reentrantLock.withLock {
                        inSyncGroupItemMap.forEach {
                            // The comparator comes from the class stored in the key, which is the
                            // class the group was built under, not necessarily the current one.
                            val (_, _, clazz, groupKey) = it.key
                            groupStrategyProvider.provide(clazz)
                                .getMaterialItemComparator(groupKey)
                                ?.let { materialItemComparator ->
                                    it.value.internalItems.sortWith(materialItemComparator)
                                }
                        }
                        // The visible items lists are replaced only after all sorting is done.
                        sortInternalItems()
                        folderItemMap.values.toList()
                    }

                    getObserver()?.observeGroupMaterialList(materialList.size, false)

                    // The cursor advances by the number of items actually returned: 40 plus 25
                    // returned gives 65, even if 30 were asked for.
                    MaterialCursor(
                        cursor.position + materialList.size,
                        broadcastSource.hasNext()
                    ) to (folderList to Unit)
                }
        } else {
            // With no more data nothing is fetched, but the lists are copied again so groups made
            // by a later regroup become visible, and the same cursor is returned.
            sortInternalItems()
            return Observable.just(
                MaterialCursor(cursor.position, cursor.hasNext) to
                        (folderItemMap.values.toList() to Unit)
            )
        }
    }

    /**
     * Copies each category's internalItems into items, but only for groups of the current strategy
     * class; groups under other classes keep their previous copy.
     */
    private fun sortInternalItems() {
        reentrantLock.lock()
        folderItemMap.values.forEach { folderItemInternal ->
            categoryTypeToWrapperMap.entries.forEach {
                folderItemInternal.categoriesMap[it.key]?.run {
                    items = internalItems.toList()
                    strategyToGroupsMap[it.value.currentClazz]?.values?.forEach { groupItem ->
                        groupItem.items = groupItem.internalItems.toList()
                    }
                }
            }
        }
        reentrantLock.unlock()
    }

    /**
     * Hook run under the lock for each fetched item, before it is filed into folders; by default
     * it does nothing.
     */
    open fun doOnRequestedMaterialItem(materialItem: IMaterialItem) {

    }
}
