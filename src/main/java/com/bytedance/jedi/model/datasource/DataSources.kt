/*
 * The jedi data-source layer: a keyed source of values (request one or all, observe changes), an
 * Optional wrapper for missing values, and the link from a trace point (fetcher or cache) to the
 * data source built for it (record / asDataSource).
 */
package com.bytedance.jedi.model.datasource

import com.bytedance.jedi.model.cache.AbstractCache
import com.bytedance.jedi.model.cache.ICache
import com.bytedance.jedi.model.fetcher.IBatchFetcher
import com.bytedance.jedi.model.fetcher.IFetcher
import com.bytedance.jedi.model.fetcher.createDataSource
import com.bytedance.jedi.model.traceable.ITracePoint
import io.reactivex.Observable
import java.lang.ref.WeakReference
import java.util.Collections
import java.util.WeakHashMap

interface IDataSource<K, V> {
    fun request(k: K): Observable<Optional<V>>
    fun requestAll(): Observable<List<Pair<K, V>>>
    fun observe(k: K, vararg exclude: IDataSource<*, *>): Observable<Optional<V>>
    fun observeAll(debounce: Boolean, vararg exclude: IDataSource<*, *>): Observable<List<Pair<K, V>>>
    fun inheritance(): ITracePoint<*>?
}

abstract class AbstractDataSource<K, V>(private val inheritance: ITracePoint<*>?) : IDataSource<K, V> {
    override fun inheritance(): ITracePoint<*>? = inheritance
}

/** A value that may be absent; Rx streams cannot carry null. */
class Optional<V>(private val value: V?) {
    fun some(): V? = value
}

fun <V> V?.optional(): Optional<V> = Optional(this)

private val dataSources: MutableMap<ITracePoint<*>, WeakReference<IDataSource<*, *>>> =
    Collections.synchronizedMap(WeakHashMap())

/** Remembers the data source built for this trace point. */
fun ITracePoint<*>.record(dataSource: IDataSource<*, *>) {
    dataSources[this] = WeakReference(dataSource)
}

@Suppress("UNCHECKED_CAST")
fun <K, V> IFetcher<K, V, *, *>.asDataSource(): IDataSource<K, V> =
    (dataSources[this]?.get() as? IDataSource<K, V>) ?: createDataSource()

@Suppress("UNCHECKED_CAST")
fun <K, V> IBatchFetcher<K, V, *>.asDataSource(): IDataSource<K, V> =
    (dataSources[this]?.get() as? IDataSource<K, V>) ?: createDataSource()

@Suppress("UNCHECKED_CAST")
fun <K, V> ICache<K, V>.asDataSource(): IDataSource<K, V> =
    (dataSources[this]?.get() as? IDataSource<K, V>) ?: (this as AbstractCache<K, V>).dataSource
