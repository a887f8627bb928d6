/*
 * Fetcher with Unit key and request that offers an argument-free request call.
 */
package com.bytedance.jedi.model.keyless

import com.bytedance.jedi.model.fetcher.IFetcher
import io.reactivex.Observable

interface ISingleFetcher<V, RESP> : IFetcher<Unit, V, Unit, RESP> {

    fun request(): Observable<RESP>
}
