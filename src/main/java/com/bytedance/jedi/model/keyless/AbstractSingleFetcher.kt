/*
 * Adapts the keyed fetcher base to one value by fixing both the key and the request type to Unit.
 */
package com.bytedance.jedi.model.keyless

import com.bytedance.jedi.model.fetcher.AbstractFetcher
import io.reactivex.Observable

abstract class AbstractSingleFetcher<V, RESP> : AbstractFetcher<Unit, V, Unit, RESP>(), ISingleFetcher<V, RESP> {

    abstract fun requestActual(): Observable<RESP>

    final override fun request(): Observable<RESP> = request(Unit)

    /**
     * Subclasses implement only the argument-free requestActual; this Unit-taking hook just
     * forwards to it.
     */
    final override fun requestActual(req: Unit): Observable<RESP> =
            requestActual()

    final override fun convertKeyActual(req: Unit) = Unit
}
