/*
 * Groups materials, read page by page from a broadcast source, into group items under several
 * grouping strategies, one of which is the current view. Each page read adds every material to the
 * groups of every strategy built so far, re-sorts the touched groups and copies the current
 * strategy's groups into their public item lists. regroup switches the current strategy and, the
 * first time a strategy is seen, builds its groups from materials already recorded.
 */
package com.bytedance.creativex.mediaimport.repository.internal.iterablesource

import com.bytedance.creativex.mediaimport.repository.api.GroupKey
import com.bytedance.creativex.mediaimport.repository.api.IGroupItem
import com.bytedance.creativex.mediaimport.repository.api.IGroupStrategy
import com.bytedance.creativex.mediaimport.repository.api.IGroupStrategyProvider
import com.bytedance.creativex.mediaimport.repository.api.IMaterialItem
import com.bytedance.creativex.mediaimport.repository.api.IMaterialProcessor
import com.bytedance.creativex.mediaimport.repository.api.INITIAL_CURSOR
import com.bytedance.creativex.mediaimport.repository.api.MaterialCursor
import com.bytedance.creativex.mediaimport.repository.api.MaterialRange
import com.bytedance.creativex.mediaimport.repository.internal.main.GroupItemInternal
import io.reactivex.Observable
import java.util.concurrent.atomic.AtomicReference
import java.util.concurrent.locks.ReentrantLock

class DefaultGroupItemIterator(
    broadcastSource: IBroadcastSource<IMaterialItem>,
    private val groupStrategyProvider: IGroupStrategyProvider,
    initialGroupStrategyClazz: Class<out IGroupStrategy>,
    processorProvider: Map<Class<out IMaterialProcessor<*>>, () -> IMaterialProcessor<*>>,
    startCursor: MaterialCursor = INITIAL_CURSOR
) : AbstractGroupByIterator<IGroupItem, Class<out IGroupStrategy>>(broadcastSource, processorProvider, startCursor) {

    private val materialSource = broadcastSource
    private val initialStrategyClass = initialGroupStrategyClazz

    /**
     * 按分组策略记录已读取的素材，重新分组时取其中第一份使用
     */
    private val materialsByStrategy =
        mutableMapOf<Class<out IGroupStrategy>, MutableList<IMaterialItem>>()

    /**
     * 分组策略对应的groupItem分组
     */
    private val groupsByStrategy =
        mutableMapOf<Class<out IGroupStrategy>, MutableMap<GroupKey, GroupItemInternal>>()

    /**
     * 当前的分组视图策略
     */
    private val currentStrategy = AtomicReference<Class<out IGroupStrategy>>(initialGroupStrategyClazz)

    /**
     * Held while materials are added to groupsByStrategy and materialsByStrategy, so a regroup
     * build and a page read do not fill the maps at the same time.
     */
    private val lock = ReentrantLock()

    override val position: Int
        get() = cursorReference.get().position

    /**
     * The starting strategy gets its group map up front so the first page has somewhere to go;
     * with a comparator the map keeps group keys sorted, otherwise it keeps insertion order.
     */
    init {
        groupsByStrategy[initialGroupStrategyClazz] =
                groupStrategyProvider.provide(initialGroupStrategyClazz).run {
                    comparator?.let { sortedMapOf<GroupKey, GroupItemInternal>(it) } ?: mutableMapOf()
                }
    }

    override fun isSameCursor(a: MaterialCursor, b: MaterialCursor): Boolean = a == b

    override fun hasNext(): Boolean {
        return materialSource.hasNext()
    }

    /**
     * The strategy is switched before any building, so an already built strategy becomes the view
     * at once and returns without taking the lock.
     */
    override fun regroup(regroupParam: Class<out IGroupStrategy>) {
        currentStrategy.set(regroupParam)

        // 该分组策略下的group信息已经生成
        if (groupsByStrategy.containsKey(regroupParam)) {
            return
        }

        lock.lock()
        // Each material read is recorded under every built strategy, so the first recorded list is
        // enough to rebuild; before any read it is empty and the new map stays empty.
        val materialList = materialsByStrategy.values.firstOrNull().orEmpty()

        val groupStrategy = groupStrategyProvider.provide(regroupParam)
        val desMap = groupStrategy.comparator?.let { sortedMapOf<GroupKey, GroupItemInternal>(it) } ?: mutableMapOf()
        val changedGroups = mutableMapOf<Pair<Class<out IGroupStrategy>, GroupKey>, GroupItemInternal>()

        materialList.forEach {
            addMaterialToGroups(it, desMap, regroupParam, changedGroups)
        }

        // Groups whose strategy gives no item comparator for their key keep the order materials
        // were added in.
        changedGroups.forEach { (gid, group) ->
            group.internalItems.sortWith(groupStrategy.getMaterialItemComparator(gid.second) ?: return@forEach)
        }

        desMap.values.forEach { it.items = it.internalItems.toList() }

        groupsByStrategy[regroupParam] = desMap
        lock.unlock()
    }

    /**
     * req pairs the read size with the start cursor; the next cursor moves by the items actually
     * returned, so a cursor at 20 with 10 items read gives 30.
     */
    override fun requestActual(req: Pair<Int, MaterialCursor>): Observable<Pair<MaterialCursor, Pair<List<IGroupItem>, Unit>>> {
        val readSize: Int = req.first
        val cursor: MaterialCursor = req.second
        // An exhausted cursor reads nothing and returns the current strategy's groups under an
        // equal cursor.
        if (!cursor.hasNext) {
            return Observable.just(
                MaterialCursor(
                    cursor.position,
                    cursor.hasNext
                ) to ((groupsByStrategy[currentStrategy.get()]?.values?.toList()
                    ?: emptyList()) to Unit)
            )
        }

        // Captured before the asynchronous read so the page is answered with the strategy current
        // when it was asked for, even if regroup runs meanwhile.
        val strategyBeforeRequesting = currentStrategy.get()
        return materialSource.next(
            MaterialRange(
                startPosition = cursor.position,
                totalCount = readSize
            )
        ).toObservable().map {
            // Observer calls bracket the grouping with the page size, true before and false after.
            getObserver()?.observeGroupMaterialList(it.size, true)

            val changedKeysMap =
                mutableMapOf<Pair<Class<out IGroupStrategy>, GroupKey>, GroupItemInternal>()
            it.forEach { materialItem ->
                lock.lock()
                groupsByStrategy.forEach { (strategy, groupsMap) ->
                    addMaterialToGroups(materialItem, groupsMap, strategy, changedKeysMap)
                }
                lock.unlock()
            }

            changedKeysMap.forEach { (gid, group) ->
                group.internalItems.sortWith(groupStrategyProvider.provide(gid.first).getMaterialItemComparator(gid.second) ?: return@forEach)
            }

            // The current strategy's groups and those of the strategy this page answers with get
            // their items copied; other strategies keep their earlier public lists.
            snapshotCurrentGroups()
            groupsByStrategy[strategyBeforeRequesting]?.values?.forEach { it.items = it.internalItems.toList() }

            getObserver()?.observeGroupMaterialList(it.size, false)

            // 外部使用的应该是一次readmore，从该View视图上位置出发加载了多少数据（
            MaterialCursor(
                cursor.position + it.size,
                hasNext = materialSource.hasNext()
            ) to ((groupsByStrategy[strategyBeforeRequesting]?.values?.toList()
                ?: emptyList<IGroupItem>()) to Unit)
        }
    }

    private fun snapshotCurrentGroups() {
        groupsByStrategy[currentStrategy.get()]?.forEach { (_, groupItem) ->
            groupItem.items = groupItem.internalItems.toList()
        }
    }

    /**
     * Records the material under the strategy and passes addToGroup a getter that creates a
     * missing group from the key's name and id; touched groups are collected keyed by strategy and
     * group key.
     */
    private fun addMaterialToGroups(
        materialItem: IMaterialItem,
        desMap: MutableMap<GroupKey, GroupItemInternal>,
        groupStrategyClazz: Class<out IGroupStrategy>,
        changedGroups: MutableMap<Pair<Class<out IGroupStrategy>, GroupKey>, GroupItemInternal>
    ) {
        val groupStrategy = groupStrategyProvider.provide(groupStrategyClazz)
        materialsByStrategy.getOrPut(groupStrategyClazz) { mutableListOf() }.add(materialItem)
        materialItem.addToGroup(
            groupStrategy,
            {
                desMap.getOrPut(it) {
                    GroupItemInternal(it.name, it.id)
                }
            },
            groupStrategyClazz,
            null,
            null,
            changedGroups
        ) { _, _, strategy, key ->
            strategy to key
        }
    }

}
