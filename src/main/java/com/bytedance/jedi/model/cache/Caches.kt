/*
 * Keyed in-memory caches of the jedi data layer. Subclasses store values (getActual/putActual/
 * getAllActual/clearActual); get/put wrap them in streams, and every put is published on the
 * cache's data source so observers and syncs see it. A list cache holds one list per key.
 */
package com.bytedance.jedi.model.cache

import com.bytedance.jedi.model.datasource.AbstractDataSource
import com.bytedance.jedi.model.datasource.IDataSource
import com.bytedance.jedi.model.datasource.Optional
import com.bytedance.jedi.model.datasource.optional
import com.bytedance.jedi.model.datasource.record
import com.bytedance.jedi.model.fetcher.batchEmit
import com.bytedance.jedi.model.traceable.ITraceable
import com.bytedance.jedi.model.traceable.ITracePoint
import com.bytedance.jedi.model.traceable.ITraceableObserved
import com.bytedance.jedi.model.traceable.ITraceableObserver
import com.bytedance.jedi.model.traceable.Traceable
import com.bytedance.jedi.model.traceable.TraceableObservedImpl
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.rxkotlin.flatMapIterable

/**
 * Values leave get as Optional streams, while put takes a nullable value so that a null can remove
 * a key.
 */
interface ICache<K, V> : ITracePoint<Pair<K, V>> {
    fun get(k: K): Observable<Optional<V>>
    fun getAll(): Observable<List<Pair<K, V>>>
    /** A null value removes the key. */
    fun put(k: K, v: V?)
    fun clear()
}

interface IListCache<K, V> : ICache<K, List<V>>

abstract class AbstractCache<K, V> : ICache<K, V> {

    /**
     * The data source is built on first use and recorded against this cache, so asDataSource on
     * the cache returns this same instance. The first put or sync builds it.
     */
    internal val dataSource: CacheDataSource<K, V> by lazy { CacheDataSource(this).also { record(it) } }

    protected abstract fun getActual(k: K): V?
    protected abstract fun putActual(k: K, v: V?)
    protected abstract fun getAllActual(): List<Pair<K, V>>
    protected abstract fun clearActual()

    /**
     * fromCallable reads the value when the stream is subscribed, not when get is called. A
     * missing key emits an Optional holding null.
     */
    override fun get(k: K): Observable<Optional<V>> = Observable.fromCallable { getActual(k).optional() }

    override fun getAll(): Observable<List<Pair<K, V>>> = Observable.fromCallable { getAllActual() }

    /**
     * The value is stored before it is published. Only non-null values are fired, so removals and
     * clear are never seen by observers. The new Traceable starts an empty trace, and the data
     * source stamps this cache on it.
     */
    override fun put(k: K, v: V?) {
        putActual(k, v)
        if (v != null) dataSource.fireTraceable(Traceable.create(k to v))
    }

    override fun clear() = clearActual()

    /**
     * The incoming trace is kept, so this cache's stamp is added to the points the value already
     * passed. A sync that excludes one of those sources can then skip the value.
     */
    internal fun putFromSync(traceable: ITraceable<Pair<K, V>>) {
        val (k, v) = traceable.payload()
        putActual(k, v)
        dataSource.fireTraceable(traceable)
    }

    class CacheDataSource<K, V>(private val cache: AbstractCache<K, V>) :
        AbstractDataSource<K, V>(cache), ITraceableObserved<Pair<K, V>>, ITraceableObserver<Pair<K, V>> {

        private val traceable = TraceableObservedImpl<Pair<K, V>>(cache)

        override fun request(k: K): Observable<Optional<V>> = cache.get(k)

        override fun requestAll(): Observable<List<Pair<K, V>>> = cache.getAll()

        /**
         * Without debounce each published pair arrives as a one-element list. The lists are
         * flattened and kept only for this key: after put("a",1) and put("b",2), observe("a")
         * emits Optional(1) once.
         */
        override fun observe(k: K, vararg exclude: IDataSource<*, *>): Observable<Optional<V>> =
            observeAll(false, *exclude).flatMapIterable().filter { it.first == k }.map { it.second.optional() }

        /**
         * A value is dropped when its trace contains the inheritance point of any excluded source.
         * Sources without an inheritance point exclude nothing. Results are delivered on the main
         * thread.
         */
        override fun observeAll(debounce: Boolean, vararg exclude: IDataSource<*, *>): Observable<List<Pair<K, V>>> =
            observeTraceable()
                .filter { t -> exclude.none { source -> source.inheritance()?.let { t.containsTracing(it) } ?: false } }
                .map { it.payload() }
                .batchEmit(debounce)
                .observeOn(AndroidSchedulers.mainThread())

        override fun fireTraceable(traceable: ITraceable<Pair<K, V>>) = this.traceable.fireTraceable(traceable)

        override fun observeTraceable(): Observable<ITraceable<Pair<K, V>>> = traceable.observeTraceable()

        /**
         * Values pushed in by a sync are written through putFromSync, which keeps their trace.
         */
        override fun onNext(traceable: ITraceable<Pair<K, V>>) = cache.putFromSync(traceable)
    }
}

abstract class AbstractListCache<K, V> : AbstractCache<K, List<V>>(), IListCache<K, V>
