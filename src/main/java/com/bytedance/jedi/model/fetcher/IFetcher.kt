/*
 * Defines a fetcher that loads one value per request, and DataSourceImpl, which adapts it to
 * IDataSource. request(k) treats the key as the fetcher's request, calls request(req) and maps the
 * response with convertValActual. requestAll is empty because there is no batch call. Observation
 * runs through traces fired into a TraceableObservedImpl built from the same fetcher. observeAll
 * filters out excluded sources, unwraps payloads, batches them and delivers them on the Android
 * main thread, and observe keeps only the pairs for one key.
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
 * An Object can fetch a value of V from its upstream.
 *
 * The difference between
 * [IFetcher]
 * and
 * [IBatchFetcher]
 * is that
 * [IFetcher]
 * have a *key* parameter to indicate which data to fetch.
 * [IBatchFetcher] doesn't need such a key parameter since it fetches all
 */
interface IFetcher<K, V, REQ, RESP> : ITracePoint<Pair<K, V>> {

    /**
     * Called by DataSourceImpl.request with the key cast to REQ; each response becomes one value.
     */
    fun request(req: REQ): Observable<RESP>

    /**
     * Maps the response to the model object
     */
    @RestrictTo(RestrictTo.Scope.LIBRARY)
    fun convertValActual(req: REQ, resp: RESP): V?

    /**
     * Extracts the model object's key from the request
     */
    @RestrictTo(RestrictTo.Scope.LIBRARY)
    fun convertKeyActual(req: REQ): K

    companion object {

        internal class DataSourceImpl<K, V, REQ, RESP>(
            inheritance: IFetcher<K, V, REQ, RESP>
        ) : AbstractDataSource<K, V>(inheritance), ITraceableObserved<Pair<K, V>> {

            private val traceable = TraceableObservedImpl<Pair<K, V>>(inheritance)

            /**
             * Takes the same path as the batch variant: batches are flattened and only pairs whose
             * key == k pass, each mapped to an Optional of its value.
             */
            override fun observe(
                k: K,
                vararg exclude: IDataSource<*, *>
            ): Observable<Optional<V>> = observeAll(false, *exclude).share().flatMapIterable()
                .filter { k == it.first }
                .map { it.second.optional() }

            /**
             * An empty exclude list lets every trace through, since none() on no elements is true.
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

            /**
             * When the cast yields null, as for a null key, no request is made and the result is
             * empty. Otherwise the fetcher is cast once and reused for both the request and the
             * conversion, and a null from convertValActual is still wrapped by optional().
             */
            @Suppress("UNCHECKED_CAST")
            override fun request(k: K): Observable<Optional<V>> =
                (k as? REQ)?.let { req ->
                    toInheritance<K, V, REQ, RESP>().let { fetcher ->
                        fetcher.request(req).map { resp ->
                            fetcher.convertValActual(req, resp).optional()
                        }
                    }
                } ?: Observable.empty()

            /**
             * A single-key fetcher offers no fetch-all path, so this emits nothing.
             */
            @RestrictTo(RestrictTo.Scope.SUBCLASSES)
            override fun requestAll(): Observable<List<Pair<K, V>>> = Observable.empty()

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
private fun <K, V, REQ, RESP> IDataSource<K, V>.toInheritance(): IFetcher<K, V, REQ, RESP> =
    inheritance() as IFetcher<K, V, REQ, RESP>
