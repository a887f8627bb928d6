/*
 * Keeps a target data source in step with changes from a source data source. sync subscribes to
 * the source's traceable change stream on the sync scheduler and drops changes whose trace already
 * contains the target. Each remaining payload goes through SyncTransformer or
 * BatchSyncTransformer, chosen by the merge strategy. These read the target's current values,
 * merge, and emit only pairs whose merged value differs. Each result is wrapped with
 * Traceable.create together with the incoming traceable, then passed to the target if it is an
 * ITraceableObserver.
 */
package com.bytedance.jedi.model.sync

import com.bytedance.jedi.model.datasource.IDataSource
import com.bytedance.jedi.model.merge.MergeStrategy
import com.bytedance.jedi.model.traceable.ITraceableObserved
import com.bytedance.jedi.model.traceable.ITraceableObserver
import com.bytedance.jedi.model.traceable.Traceable
import com.bytedance.jedi.model.util.Schedulers

import io.reactivex.Observable
import io.reactivex.ObservableSource
import io.reactivex.ObservableTransformer

/**
 * The source must implement ITraceableObserved, because sync casts it to one; the target receives
 * results only when it is an ITraceableObserver.
 */
internal class SynckerImpl<in K, in V, K1, V1>(
    private val from: IDataSource<K, V>,
    private val to: IDataSource<K1, V1>,
    private val strategy: MergeStrategy<K, V, K1, V1>
) : ISyncker {

    @Suppress("UNCHECKED_CAST")
    override fun sync(): ISyncReceipt {
        // When to.inheritance() is null, every change is filtered out. Errors inside one change's
        // inner stream are printed and replaced with an empty stream, so a failed merge drops only
        // that change and does not end the subscription.
        val disposable = (from as ITraceableObserved<Pair<K, V?>>).observeTraceable()
            .observeOn(Schedulers.sync())
            // skip changes that already passed through the target
            .filter { !it.containsTracing(to.inheritance() ?: return@filter false) }
            .flatMap { traceable ->
                when (strategy) {
                    is MergeStrategy.BatchMerge ->
                        Observable.just(traceable.payload())
                            .filter { it.second != null }
                            .map { it.second!! }
                            .compose(BatchSyncTransformer(to, strategy))
                    else ->
                        Observable.just(traceable.payload())
                            .compose(SyncTransformer(to, strategy as MergeStrategy<K, V?, K1, V1>))
                }
                    .map { Traceable.create(it, traceable) }
                    .doOnError { it.printStackTrace() }
                    .onExceptionResumeNext(Observable.empty())
                    .onErrorResumeNext(Observable.empty())
            }
            .subscribe(
                {
                    (to as? ITraceableObserver<Pair<K1, V1>>)?.onNext(it)
                },
                { it.printStackTrace() }
            )

        // The receipt wraps the subscription's disposable.
        return SyncReceipt(disposable)
    }

    /**
     * Handles KeyMerge and PredicatedMerge only. Any other strategy throws inside flatMap, which
     * sync turns into an empty result.
     */
    class SyncTransformer<K, V, K1, V1>(
        private val to: IDataSource<K1, V1>,
        private val mergeStrategy: MergeStrategy<K, V, K1, V1>
    ) : ObservableTransformer<Pair<K, V>, Pair<K1, V1>> {

        override fun apply(upstream: Observable<Pair<K, V>>): ObservableSource<Pair<K1, V1>> {
            // KeyMerge maps the source pair to one target key and merges with that key's current
            // value. PredicatedMerge scans every target entry, keeps those where both values are
            // non-null and the predicate holds, and merges into each of them.
            return upstream.flatMap { (key, value) ->
                when (mergeStrategy) {
                    is MergeStrategy.KeyMerge ->
                        Observable.just(mergeStrategy.key(key, value))
                            .flatMap { i ->
                                to.request(i)
                                    .map { i to it.some() }
                            }
                            .map { (i, cur) ->
                                val o = mergeStrategy.merge(key, value, cur)
                                // A null second value marks "unchanged", and the final filter
                                // removes it. Example: if merge returns "a" and cur is "a",
                                // syncEquals is true, so the pair becomes (i, null) and is
                                // dropped.
                                i to if (syncEquals(o, cur)) null else o
                            }
                    is MergeStrategy.PredicatedMerge ->
                        to.requestAll()
                            .flatMapIterable { it }
                            .filter { pair -> notNull(value, pair.second) { mergeStrategy.predicate(value!!, pair.second!!) } ?: false }
                            .map { (key, cur) ->
                                val o = mergeStrategy.merge(value!!, cur!!)
                                key to if (syncEquals(o, cur)) null else o
                            }
                    else -> throw RuntimeException()
                }
            }.filter { it.second != null }.map { it as Pair<K1, V1> }
        }
    }

    /**
     * batch splits one source value into target key/value pairs. Each pair is merged with the
     * target's current value for its key.
     */
    class BatchSyncTransformer<V, K1, V1>(
        private val to: IDataSource<K1, V1>,
        private val mergeStrategy: MergeStrategy<*, V, K1, V1>
    ) : ObservableTransformer<V, Pair<K1, V1>> {

        override fun apply(upstream: Observable<V>): ObservableSource<Pair<K1, V1>> {
            return when (mergeStrategy) {
                is MergeStrategy.BatchMerge -> upstream.flatMapIterable { mergeStrategy.batch(it) }
                    .flatMap { (k, v) ->
                        to.request(k).map {
                            val cur = it.some()
                            val o = mergeStrategy.merge(v, cur)
                            // This uses plain equality, not syncEquals, so the same collection
                            // instance counts here as unchanged.
                            k to if (o == cur) null else o
                        }
                            .filter { it.second != null }.map { it as Pair<K1, V1> }
                    }
                else -> throw RuntimeException()
            }
        }
    }

    companion object {
        private fun <T, R> applyBlock(a: T, b: T, block: (T, T) -> R) = block(a, b)

        // runs the block only when none of the arguments is null
        internal inline fun <R> notNull(vararg args: Any?, block: () -> R): R? {
            // Example: notNull(1, null) keeps 1 of 2 arguments, so it returns null without running
            // the block. With no arguments the sizes match and the block runs.
            return if (args.filterNotNull().size == args.size)
                block()
            else
                null
        }

        // true when the merged value counts as unchanged; the very same collection instance counts as changed
        @Suppress("UNCHECKED_CAST")
        private fun <T : Any> syncEquals(o: T?, cur: T?): Boolean {
            // Both null gives true here, because null is none of the three types.
            return if (o === cur)
                o !is Collection<*>
                        && o !is Map<*, *>
                        && o !is Array<*>
            else
                notNull(o, cur) {
                    // Exactly one null makes notNull return null, which becomes false. Lists and
                    // arrays are compared pairwise and recursively. Example: listOf(1, 2) against
                    // listOf(1, 3) fails at syncEquals(2, 3), which falls to cur == o and returns
                    // false.
                    when (o) {
                        is ISyncComparable<*> -> (o as ISyncComparable<T>).compareToSync(cur!!)
                        is List<*> -> {
                            // If cur is not a List, this cast throws ClassCastException instead of
                            // returning false.
                            cur as List<*>
                            if (o.size != cur.size) return@notNull false
                            o.zip(cur).forEach {
                                if (!syncEquals(it.first, it.second)) return@notNull false
                            }
                            true
                        }
                        is Array<*> -> {
                            cur as Array<*>
                            if (o.size != cur.size) return@notNull false
                            o.zip(cur).forEach {
                                if (!syncEquals(it.first, it.second)) return@notNull false
                            }
                            true
                        }
                        is Map<*, *> -> {
                            // Maps match only with equal size and with every key of o present in
                            // cur, its value matching recursively.
                            cur as Map<Any?, Any?>
                            if (o.size != cur.size) return@notNull false
                            for ((key, value) in o) {
                                if (!cur.containsKey(key)) return@notNull false
                                if (!syncEquals(value, cur[key])) return@notNull false
                            }
                            true
                        }
                        else -> cur == o
                    }
                } ?: false
        }
    }
}
