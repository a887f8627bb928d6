package com.bytedance.jedi.model.fetcher

import android.annotation.SuppressLint
import com.bytedance.jedi.model.datasource.asDataSource
import com.bytedance.jedi.model.traceable.ITraceableObserved
import com.bytedance.jedi.model.traceable.Traceable
import io.reactivex.Observable

// Emits each converted response as a traceable key/value pair on the fetcher's data source.
@SuppressLint("CheckResult")
internal fun <K, V, REQ, RESP> IFetcher<K, V, REQ, RESP>.fire(
        request: REQ, observable: Observable<RESP>
) = observable.doOnNext { newValue ->
    convertValActual(request, newValue)?.let { convertedValue ->
        (asDataSource() as? ITraceableObserved<Pair<K, V>>)?.fireTraceable(Traceable.create(convertKeyActual(request) to convertedValue))
    }
}

// Emits every converted key/value pair of a batch response on the fetcher's data source.
@SuppressLint("CheckResult")
internal fun <K, V, RESP> IBatchFetcher<K, V, RESP>.fire(
        observable: Observable<RESP>
) = observable.doOnNext { newValue ->
    convertValActual(newValue).forEach {
        (asDataSource() as? ITraceableObserved<Pair<K, V>>)?.fireTraceable(Traceable.create(it.first to it.second))
    }
}
