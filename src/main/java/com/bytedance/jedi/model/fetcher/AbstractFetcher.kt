/*
 * Base of the single-key fetchers: request runs the subclass's requestActual and publishes each
 * converted response on the fetcher's data source; batchEmit groups published values into lists.
 */
package com.bytedance.jedi.model.fetcher

import com.bytedance.jedi.model.datasource.IDataSource
import io.reactivex.Observable
import java.util.concurrent.TimeUnit

abstract class AbstractFetcher<K, V, REQ, RESP> : IFetcher<K, V, REQ, RESP> {

    internal val dataSource: IDataSource<K, V> by lazy { createDataSource() }

    override fun request(req: REQ): Observable<RESP> {
        dataSource
        return fire(req, requestActual(req))
    }

    abstract fun requestActual(req: REQ): Observable<RESP>
}

/** With debounce, values arriving within one frame (16 ms) come as one list; else one list each. */
fun <T> Observable<T>.batchEmit(debounce: Boolean): Observable<List<T>> =
    if (debounce) buffer(16, TimeUnit.MILLISECONDS).filter { it.isNotEmpty() } else map { listOf(it) }
