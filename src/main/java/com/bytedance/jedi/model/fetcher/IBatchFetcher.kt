/*
 * Defines a fetcher that loads a whole list of key-value pairs in one upstream call, and
 * DataSourceImpl, which adapts it to IDataSource. requestAll runs request() and turns each
 * response into pairs with convertValActual, while the single-key request is always empty. Readers
 * go through observeAll instead. It takes traces fired into the source's TraceableObservedImpl,
 * drops those from excluded sources, unwraps their payloads, batches them and delivers them on the
 * Android main thread. observe narrows that stream to one key.
 */
package com.bytedance.jedi.model.fetcher

import androidx.annotation.RestrictTo
import com.bytedance.jedi.model.datasource.AbstractDataSource
import com.bytedance.jedi.model.datasource.IDataSource
import com.bytedance.jedi.model.datasource.Optional
import com.bytedance.jedi.model.datasource.optional
import com.bytedance.jedi.model.traceable.ITracePoint
import com.bytedance.jedi.model.traceable.ITraceable
import com.bytedance.jedi.model.traceable.ITraceableObserved
import com.bytedance.jedi.model.traceable.TraceableObservedImpl
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.rxkotlin.flatMapIterable

/**
 * An Object can fetch a List<Pair<K,V>> from its upstream.
 */
interface IBatchFetcher<K, V, RESP> : ITracePoint<Pair<K, V>> {

    /**
     * Fetches everything at once; DataSourceImpl.requestAll maps each emitted response through
     * convertValActual.
     */
    fun request(): Observable<RESP>

    /**
     * Convert the response to a list of key-value pair
     */
    @RestrictTo(RestrictTo.Scope.LIBRARY)
    fun convertValActual(resp: RESP): List<Pair<K, V>>

    companion object {

        class DataSourceImpl<K, V, RESP>(
            inheritance: IBatchFetcher<K, V, RESP>
        ) : AbstractDataSource<K, V>(inheritance), ITraceableObserved<Pair<K, V>> {

            /**
             * Built from the same fetcher the base class receives; fireTraceable and
             * observeTraceable both delegate to it, so every trace fired into this source reaches
             * observeAll.
             */
            private val traceable = TraceableObservedImpl<Pair<K, V>>(inheritance)

            /**
             * Flattens each batch and keeps the pairs whose key equals k by ==. A batch
             * [(1,a),(2,b),(1,c)] observed with k = 1 emits a, then c; batches without k emit
             * nothing.
             */
            override fun observe(
                k: K,
                vararg exclude: IDataSource<*, *>
            ): Observable<Optional<V>> = observeAll(false, *exclude).share().flatMapIterable()
                .filter { k == it.first }
                .map { it.second.optional() }

            /**
             * With no excluded sources, none() is true and every trace passes. Otherwise a trace
             * is dropped when it already contains the trace point of any excluded source.
             */
            override fun observeAll(
                debounce: Boolean,
                vararg exclude: IDataSource<*, *>
            ): Observable<List<Pair<K, V>>> =
                observeTraceable()
                    // a source without a trace point excludes no trace
                    .filter { traceable ->
                        exclude.none { source ->
                            source.inheritance()?.let { traceable.containsTracing(it) } ?: false
                        }
                    }
                    .map { it.payload() }
                    .batchEmit(debounce)
                    .observeOn(AndroidSchedulers.mainThread())

            // a batch fetcher has no single-key request
            @RestrictTo(RestrictTo.Scope.SUBCLASSES)
            override fun request(k: K): Observable<Optional<V>> = Observable.empty()

            @RestrictTo(RestrictTo.Scope.SUBCLASSES)
            override fun requestAll(): Observable<List<Pair<K, V>>> =
                toInheritance<K, V, RESP>().request().map {
                    // toInheritance casts inheritance() back to IBatchFetcher, so this relies on
                    // it being the fetcher given to the constructor; any other type throws
                    // ClassCastException.
                    toInheritance<K, V, RESP>().convertValActual(it)
                }

            override fun fireTraceable(traceable: ITraceable<Pair<K, V>>) {
                this.traceable.fireTraceable(traceable)
            }

            override fun observeTraceable(): Observable<ITraceable<Pair<K, V>>> =
                traceable.observeTraceable()
        }
    }
}

/**
 * Casts the data source's trace point back to the fetcher it was created from.
 */
@Suppress("UNCHECKED_CAST")
private fun <K, V, RESP> IDataSource<K, V>.toInheritance(): IBatchFetcher<K, V, RESP> =
    inheritance() as IBatchFetcher<K, V, RESP>
