/*
 * Extension helpers that bind a fetcher or cache to a target cache by building a MergeStrategy and
 * passing both ends, converted with asDataSource, to the abstract sync. The KeyMerge helpers route
 * a value to a target key, the BatchMerge helpers turn one list into key-value pairs, and the
 * PredicatedMerge helpers apply a merge only where a predicate holds. The higher-level syncAdded,
 * syncAppended, syncChanged and syncRemoved helpers just choose one of these and supply key,
 * predicate, batch and merge lambdas. Every helper returns the receipt from sync unchanged.
 */
package com.bytedance.jedi.model.repository

import com.bytedance.jedi.model.cache.ICache
import com.bytedance.jedi.model.cache.IListCache
import com.bytedance.jedi.model.datasource.IDataSource
import com.bytedance.jedi.model.datasource.asDataSource
import com.bytedance.jedi.model.fetcher.IBatchFetcher
import com.bytedance.jedi.model.fetcher.IFetcher
import com.bytedance.jedi.model.merge.MergeStrategy
import com.bytedance.jedi.model.sync.ISyncReceipt

/**
 * 用于多个ICache/IFetcher之间数据绑定时提供一些扩展函数
 */
abstract class SyncExtensions {

    /**
     * Every helper in this class ends here, so a subclass decides how and when the merge runs and
     * what the returned receipt controls.
     */
    abstract fun <K, V, K1, V1> sync(from: IDataSource<K, V>, to: IDataSource<K1, V1>, mergeStrategy: MergeStrategy<K, V, K1, V1>): ISyncReceipt

    /**
     * Each keySyncTo overload creates a fresh KeyMerge, runs the caller's block on it with apply,
     * and hands it to sync.
     */
    fun <K, V, K1, V1> ICache<K, V>.keySyncTo(to: ICache<K1, V1>, block: MergeStrategy.KeyMerge<K, V, K1, V1>.() -> Unit = {}) = sync(this.asDataSource(), to.asDataSource(), MergeStrategy.KeyMerge<K, V, K1, V1>().apply(block))
    fun <K, V, K1, V1> IFetcher<K, V, *, *>.keySyncTo(to: ICache<K1, V1>, block: MergeStrategy.KeyMerge<K, V, K1, V1>.() -> Unit = {}) = sync(this.asDataSource(), to.asDataSource(), MergeStrategy.KeyMerge<K, V, K1, V1>().apply(block))
    /**
     * With a list cache as target the merge value type becomes List<V1>, and this overload has no
     * default block, so the caller must configure it.
     */
    fun <K, V, K1, V1> IFetcher<K, V, *, *>.keySyncTo(to: IListCache<K1, V1>, block: MergeStrategy.KeyMerge<K, V, K1, List<V1>>.() -> Unit) = sync(this.asDataSource(), to.asDataSource(), MergeStrategy.KeyMerge<K, V, K1, List<V1>>().apply(block))
    fun <K, V, K1, V1> IBatchFetcher<K, V, *>.keySyncTo(to: ICache<K1, V1>, block: MergeStrategy.KeyMerge<K, V, K1, V1>.() -> Unit = {}) = sync(this.asDataSource(), to.asDataSource(), MergeStrategy.KeyMerge<K, V, K1, V1>().apply(block))

    /**
     * A list source paired with a single-value target needs a BatchMerge, typed on List<V>.
     */
    fun <K, V, K1, V1> IListCache<K, V>.batchSyncTo(to: ICache<K1, V1>, block: MergeStrategy.BatchMerge<K, List<V>, K1, V1>.() -> Unit = {}) = sync(this.asDataSource(), to.asDataSource(), MergeStrategy.BatchMerge<K, List<V>, K1, V1>().apply(block))
    fun <K, V, K1, V1> IFetcher<K, List<V>, *, *>.batchSyncTo(to: ICache<K1, V1>, block: MergeStrategy.BatchMerge<K, List<V>, K1, V1>.() -> Unit)= sync(this.asDataSource(), to.asDataSource(), MergeStrategy.BatchMerge<K, List<V>, K1, V1>().apply(block))

    /**
     * PredicatedMerge overloads differ only in whether the target holds single values or lists.
     */
    fun <K, V, K1, V1> ICache<K, V>.predicatedSyncTo(to: ICache<K1, V1>, block: MergeStrategy.PredicatedMerge<K, V, K1, V1>.() -> Unit = {}) = sync(this.asDataSource(), to.asDataSource(), MergeStrategy.PredicatedMerge<K, V, K1, V1>().apply(block))
    fun <K, V, K1, V1> ICache<K, V>.predicatedSyncTo(to: IListCache<K1, V1>, block: MergeStrategy.PredicatedMerge<K, V, K1, List<V1>>.() -> Unit = {}) = sync(this.asDataSource(), to.asDataSource(), MergeStrategy.PredicatedMerge<K, V, K1, List<V1>>().apply(block))
    fun <K, V, K1, V1> IFetcher<K, V, *, *>.predicatedSyncTo(to: IListCache<K1, V1>, block: MergeStrategy.PredicatedMerge<K, V, K1, List<V1>>.() -> Unit) = sync(this.asDataSource(), to.asDataSource(), MergeStrategy.PredicatedMerge<K, V, K1, List<V1>>().apply(block))

    /**
     * 单向Item 绑定（将ItembBean 单向更新到ListBean）
     * 
     * receiver: Item bean Fetcher
     * to: List bean cache
     * where: Bean 的where函数，为null时按predicate匹配
     * map: fetch到的itemBean 如何转化为 ListBean
     */

  fun <K, V, K1, V1> IFetcher<K, V, *, *>.syncAddedItemTo(to: IListCache<K1, V1>, where: ((K) -> K1)? = null , map:(V) -> V1): ISyncReceipt  {
     // With no where, the item is appended to the target lists that the predicate accepts; with
     // where, it goes only to the list under where(key).
     return if (where == null) {
         predicatedSyncTo(to) {
             predicate { o, _ -> o != null  }
             // Appends one mapped item, e.g. curV [x, y] becomes [x, y, map(o)].
             merge { o, curV -> curV + map(o) }
         }
     } else {
         keySyncTo(to) {
             key { o, _ -> where(o) }
             // A null fetched value returns the target list untouched; a missing list is treated
             // as empty, so the result is then just [map(value)].
             merge { o, o1, list -> if (o1 != null)  ((list ?: emptyList()) + map(o1)) as? List<V1> ?: list else list }
         }
     }
  }
    /**
     * single direction sync
     *
     * @receiver fetch new list items
     * @param to target cache
     * @param where fetcher의 where函数
     * @param needRefresh 是否需要刷新到to
     * @param map how to convert TypeOfFrom to TypeOfTo
     */
    inline fun <K, V, reified K1, V1> IFetcher<K,List<V>, *, *>.syncAppendedListTo(
                                   to: IListCache<K1, V1>,
                                   noinline where: (K) -> K1 = { k: K -> k as? K1 ?: throw RuntimeException() },
                                   noinline map: (List<V> ) ->  List<V1> = { it as? List<V1> ?: throw RuntimeException() },
                                   noinline needRefresh: (K) -> Boolean = { false }): ISyncReceipt =
        keySyncTo(to) {
            // The default where relies on K1 being reified, so the as? check is real and throws
            // RuntimeException when the key is not a K1.
            key { k, v -> where(k) }
            // Example: needRefresh false, oldV [a, b], v [c] gives [a, b, map(c)]; needRefresh
            // true gives map([c]) alone, or null if v is null.
            merge { k, v, oldV ->
                if (needRefresh(k)) v?.let { map(it) } else (oldV ?: emptyList()) + map(v ?: emptyList())
            }
        }


    fun <K, V, K1, V1> IFetcher<K, V, *, *>.syncChangedItemTo(
        to: IListCache<K1, V1>,
        where: ((K) -> K1)? = null,
        update: (oldStaleItem: V1, newItem: V) -> V1 = { _: V1, newItem: V -> newItem as V1 },
        needUpdate: (V1, V) -> Boolean
    ): ISyncReceipt {
        // Both branches keep list size and order and replace only the elements for which
        // needUpdate is true.
        return if (where == null) {
            predicatedSyncTo(to) {
                predicate { o, curV -> o != null && curV.isNotEmpty() }
                merge { o, curV ->
                    curV.map {
                        // Example: curV [a, b, c] with needUpdate true only for b gives [a,
                        // update(b, o), c].
                        var reuslt = it
                        if (needUpdate(it, o)) {
                            reuslt = update(it, o)
                        }
                        reuslt
                    }
                }
            }
        } else {
            keySyncTo(to) {
                key { o, oldV -> where(o) }
                // The second merge argument is the value passed to update as the new item; a null
                // one leaves every element as it was, and a null curV stays null.
                merge { o, oldV, curV ->
                    curV?.let {
                        it.map {
                            var result = it
                            if (oldV != null && needUpdate(it, oldV)) {
                                result = update(it, oldV)
                            }
                            result
                        }
                    }
                }
            }
        }
    }

    /**
     * For a single-value target, the merge only changes an existing entry, and does so only when a
     * new value also arrived.
     */
    fun <K, V, K1, V1> IFetcher<K, V, *, *>.syncChangedItemTo(
        to: ICache<K1, V1>,
        where: (K) -> K1 = { k: K -> k as K1 },
        update: (oldStaleItem: V1, newItem: V) -> V1
    ): ISyncReceipt {
        return keySyncTo(to) {
            key { o, _ -> where(o) }
            merge { o, newV, oldV -> if (newV != null && oldV != null) update(oldV, newV) else oldV }
        }
    }

    /**
     * No key is involved: every non-empty target list is scanned against the cached value.
     */
    fun <V, V1> ICache<*, V>.syncChangedItemTo(
        to: IListCache<*, V1>,
        update: (oldStaleItem: V1, newItem: V) -> V1 = { _: V1, newItem: V -> newItem as V1 },
        needUpdate: (V1, V) -> Boolean
    ): ISyncReceipt {
        return predicatedSyncTo(to) {
            predicate { o, curV -> o != null && curV.isNotEmpty() }
            merge { o, curV ->
                curV.map {
                    var result = it
                    if (needUpdate(it, o)) {
                        result = update(it, o)
                    }
                    result
                }
            }
        }
    }

    fun <V, K1, V1> IFetcher<*, List<V>, *, *>.syncChangedListTo(to: ICache<K1, V1>, map: ((V) -> Pair<K1, V1>)): ISyncReceipt {

        return batchSyncTo(to) {
            // Example: a fetched [u1, u2] becomes [map(u1), map(u2)], one key-value pair per
            // element for the target.
            batch { it.map { map.invoke(it) } }
        }
    }
    
    fun  <K, V, K1, V1> IFetcher<K, V, *, *>.syncRemovedItemTo(
            to: IListCache<K1, V1>,
            where: ((K) -> K1)? = null,
            needRemove: (V1, V) -> Boolean = { a, b -> a == b})
    : ISyncReceipt {
        // The default needRemove uses ==, so only elements equal to the fetched value are dropped.
        return if (where == null) {
            predicatedSyncTo(to) {
                predicate { o, curV -> o != null && curV.isNotEmpty()}
                merge { o, curV ->
                    curV.filterNot { needRemove(it, o) }
                }
            }
        } else {
           keySyncTo(to) {
                key { o, oldV -> where(o) }
                // When the second argument is null the filter keeps every element, so nothing is
                // removed.
                merge { o, oldV, curV->
                    curV?.filter { if (oldV != null) !(needRemove(it, oldV)) else true }
                }
            }
        }
    }

    /**
     * Same pairing as the fetcher version above, with a list cache as the source.
     */
    fun  <V, K1, V1> IListCache<*, V>.syncChangedListTo(to: ICache<K1, V1>, map:((V) -> Pair<K1, V1>)) : ISyncReceipt {
        return batchSyncTo(to) {
            batch { it.map { i -> map.invoke(i) } }
        }
    }

}
