/*
 * Single-value fetcher whose response is itself the value, passed through unconverted.
 */
package com.bytedance.jedi.model.keyless

abstract class SimpleSingleFetcher<V> : AbstractSingleFetcher<V, V>(), ISimpleSingleFetcher<V> {
    final override fun convertValActual(req: Unit, resp: V): V? = resp
}
