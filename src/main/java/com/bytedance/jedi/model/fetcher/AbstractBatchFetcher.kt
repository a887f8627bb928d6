/*
 * Base for batch fetchers: request passes this fetcher and the subclass's requestActual stream to
 * fire.
 */
package com.bytedance.jedi.model.fetcher

import androidx.annotation.RestrictTo
import com.bytedance.jedi.model.datasource.IDataSource
import io.reactivex.Observable

abstract class AbstractBatchFetcher<K, V, RESP> : IBatchFetcher<K, V, RESP> {
    /**
     * Created from this fetcher on first access rather than during construction, and only once.
     */
    internal val dataSource: IDataSource<K, V> by lazy {
        createDataSource()
    }


    override fun request(): Observable<RESP> {
        return fire(requestActual())
    }

    @RestrictTo(RestrictTo.Scope.SUBCLASSES)
    abstract override fun convertValActual(resp: RESP): List<Pair<K, V>>

    abstract fun requestActual(): Observable<RESP>
}
