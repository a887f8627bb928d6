/*
 * Pages material items out of a broadcast source and sorts each item into categories and, inside
 * each category, into groups built by that category's current group strategy class. A page request
 * reads a range from the source and adds every item to its categories under the shared lock. It
 * then re-sorts the groups recorded as modified, copies the internal mutable lists into exposed
 * item snapshots, and emits the next cursor with the category list. Regroup switches a category's
 * strategy class, and builds groups from data already held when that class has not been used
 * before. Grouping, regroup and snapshot refresh all take one lock, so their steps never
 * interleave.
 */
package com.bytedance.creativex.mediaimport.repository.internal.iterablesource

import com.bytedance.creativex.mediaimport.repository.api.GroupKey
import com.bytedance.creativex.mediaimport.repository.api.GroupStrategyClazzWrapper
import com.bytedance.creativex.mediaimport.repository.api.ICategoryItem
import com.bytedance.creativex.mediaimport.repository.api.ICategoryStrategy
import com.bytedance.creativex.mediaimport.repository.api.IGroupStrategy
import com.bytedance.creativex.mediaimport.repository.api.IGroupStrategyProvider
import com.bytedance.creativex.mediaimport.repository.api.IMaterialItem
import com.bytedance.creativex.mediaimport.repository.api.IMaterialProcessor
import com.bytedance.creativex.mediaimport.repository.api.INITIAL_CURSOR
import com.bytedance.creativex.mediaimport.repository.api.MaterialCategoryType
import com.bytedance.creativex.mediaimport.repository.api.MaterialCursor
import com.bytedance.creativex.mediaimport.repository.api.MaterialRange
import com.bytedance.creativex.mediaimport.repository.internal.main.CategoryItemInternal
import com.bytedance.creativex.mediaimport.repository.internal.main.GroupItemInternal
import io.reactivex.Observable
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.locks.ReentrantLock

class DefaultCategoryItemIterator(
    private val broadcastSource: IBroadcastSource<IMaterialItem>,
    private val groupStrategyProvider: IGroupStrategyProvider,
    private val categoryStrategy: ICategoryStrategy,
    processorProvider: Map<Class<out IMaterialProcessor<*>>, () -> IMaterialProcessor<*>>,
    startCursor: MaterialCursor = INITIAL_CURSOR
) : AbstractGroupByIterator<ICategoryItem, Map<MaterialCategoryType, Class<out IGroupStrategy>>>(
    broadcastSource,
    processorProvider,
    startCursor
) {

    /**
     * Built with linkedMapOf so that categoryItems.values.toList() in requestActual emits
     * categories in the order categoryStrategy declares them; a repeated category type keeps its
     * first position but takes the later entry's item.
     */
    private val categoryItems: MutableMap<MaterialCategoryType, CategoryItemInternal> =
        categoryStrategy.categories.associateTo(linkedMapOf()) { category ->
            category.categoryType to CategoryItemInternal(
                category.name,
                category.categoryType
            )
        }

    /**
     * Each category starts with the class returned by categoryToGroupStrategy as both its current
     * class and the only entry of its class list. The class list records every class already
     * grouped, so regroup rebuilds groups only for classes not yet seen.
     */
    private val groupStrategyClazzWrappers: Map<MaterialCategoryType, GroupStrategyClazzWrapper> =
        categoryStrategy.categories.map { it.categoryType }
            .associateTo(ConcurrentHashMap<MaterialCategoryType, GroupStrategyClazzWrapper>()) { categoryType ->
                val clazz =
                    categoryStrategy.categoryToGroupStrategy().invoke(categoryType)
                val wrapper =
                    GroupStrategyClazzWrapper(
                        clazz,
                        mutableListOf(clazz)
                    )
                return@associateTo categoryType to wrapper
            }

    private val lock = ReentrantLock()


    override val position: Int
        get() {
            // Casts the base class's current cursor and throws a ClassCastException if it holds
            // anything other than a MaterialCursor.
            return (cursorReference.get() as MaterialCursor).position
        }

    override fun hasNext(): Boolean {
        // Asks the source directly rather than reading the cursor's own hasNext flag.
        return broadcastSource.hasNext()
    }

    override fun isSameCursor(a: MaterialCursor, b: MaterialCursor): Boolean {
        return a == b
    }

    override fun regroup(regroupParam: Map<MaterialCategoryType, Class<out IGroupStrategy>>) {
        // renew groups;
        lock.lock()
        val modifiedItems =
            mutableMapOf<Triple<MaterialCategoryType, Class<out IGroupStrategy>, GroupKey>, GroupItemInternal>()
        // Category types absent from the strategy, or lacking a wrapper, are skipped, so unknown
        // keys in regroupParam have no effect.
        val validCategoryTypes = categoryStrategy.categories.map { it.categoryType }
        regroupParam.forEach { (categoryType, newStrategyClazz) ->
            if (!validCategoryTypes.contains(categoryType)) {
                // ignore invalid categories.
                return@forEach
            }

            // update groupStrategyClazzWrappers;
            val wrapper = groupStrategyClazzWrappers[categoryType] ?: return@forEach
            // The current class is updated even for a class that is already known, so switching
            // back to an earlier strategy reuses its existing groups without grouping again.
            wrapper.currentClazz = newStrategyClazz
            // Only a class that is new to this category triggers grouping over the data already
            // held, and the class is recorded first so that a later call does not repeat the work.
            if (!wrapper.clazzList.contains(newStrategyClazz)) {
                wrapper.clazzList.add(newStrategyClazz)
                categoryItems.forEach { (_, categoryItemInternal) ->
                    // get GroupItems using {@param newStrategyClazz} with old data.
                    // if the group is newly created, add it to {@param modifiedItems} and reSort it's items;
                    categoryItemInternal.regroup(
                        categoryType,
                        newStrategyClazz,
                        groupStrategyProvider,
                        modifiedItems,
                        null
                    ) { _, createdCategoryType, createdStrategyClazz, groupKey ->
                        Triple(createdCategoryType, createdStrategyClazz, groupKey)
                    }
                }
            }
        }

        // Each modified group is sorted with the comparator of the class requested for its
        // category; when the strategy returns no comparator, the group keeps its insertion order.
        modifiedItems.forEach { (key, groupInternal) ->
            val (categoryType, _, groupKey) = key
            val clazz = regroupParam[categoryType] ?: return@forEach
            // we should sort items explicitly, for exist group's item will not sort;
            groupStrategyProvider
                .provide(clazz)
                .getMaterialItemComparator(
                    groupKey
                )
                ?.let { comparator ->
                    groupInternal.internalItems.sortWith(comparator)
                }
        }
        lock.unlock()
    }

    override fun requestActual(req: Pair<Int, MaterialCursor>): Observable<Pair<MaterialCursor, Pair<List<ICategoryItem>, Unit>>> {
        // The pair carries the page size and the cursor that the page starts from.
        val (pagSize, currentCursor) = req
        // An exhausted cursor skips reading from the source and only re-emits the current state.
        return if (currentCursor.hasNext) {
            broadcastSource.next(
                MaterialRange(
                    currentCursor.position,
                    pagSize
                )
            ).toObservable().map { materialList ->
                getObserver()?.observeGroupMaterialList(materialList.size, true)

                val modifiedItems =
                    mutableMapOf<Triple<MaterialCategoryType, Class<out IGroupStrategy>, GroupKey>, GroupItemInternal>()

                materialList.forEach {
                    // The lock is taken per item rather than per page, so a regroup can run
                    // between two items of the same page.
                    lock.lock()
                    // group;
                    // if the group is newly created, add it to {@param modifiedItems} and reSort it's items;
                    it.addToCategory(
                        categoryStrategy,
                        { categoryType -> categoryItems[categoryType] },
                        groupStrategyClazzWrappers,
                        groupStrategyProvider,
                        null,
                        modifiedItems
                    ) { _, createdCategoryType, createdStrategyClazz, groupKey ->
                        Triple(createdCategoryType, createdStrategyClazz, groupKey)
                    }
                    lock.unlock()
                }

                // Sorting happens once per modified group after the whole page is added, not once
                // per item.
                lock.lock()
                modifiedItems.forEach { (key, groupInternal) ->
                    val (_, groupStrategyClass, groupKey) = key

                    // we should sort items explicitly, for exist group's item will not sort;
                    groupStrategyProvider
                        .provide(groupStrategyClass)
                        .getMaterialItemComparator(
                            groupKey
                        )
                        ?.let { comparator ->
                            groupInternal.internalItems.sortWith(comparator)
                        }
                }
                lock.unlock()

                // Snapshots are refreshed before the result is built, so the emitted categories
                // expose lists that include this page.
                refreshItemSnapshots()

                getObserver()?.observeGroupMaterialList(materialList.size, false)

                // For example, a cursor at position 40 that reads a page of 20 items yields a next
                // cursor at position 60, whose hasNext flag comes from the source.
                MaterialCursor(currentCursor.position + materialList.size, broadcastSource.hasNext()) to
                    (categoryItems.values.toList() to Unit)
            }
        } else {
            // Even without reading, the snapshots are refreshed so that groups created by an
            // earlier regroup become visible.
            refreshItemSnapshots()
            Observable.just(
                MaterialCursor(currentCursor.position, currentCursor.hasNext) to (categoryItems.values.toList() to Unit)
            )
        }
    }

    // copies the mutable internal item lists of each category and its current groups into their exposed items
    private fun refreshItemSnapshots() {
        lock.lock()
        // Only the groups under each category's current class are copied, so groups of other
        // classes keep their older snapshots until their class becomes current and a refresh runs.
        groupStrategyClazzWrappers.forEach { (categoryType, wrapper) ->
            val categoryInternal = categoryItems[categoryType] ?: return@forEach
            // toList copies the list, so consumers holding an emitted snapshot do not see items
            // that later grouping adds to the internal list.
            categoryInternal.items = categoryInternal.internalItems.toList()
            categoryInternal.strategyToGroupsMap[wrapper.currentClazz]?.values?.forEach { groupInternal ->
                groupInternal.items = groupInternal.internalItems.toList()
            }
        }
        lock.unlock()
    }
}
