/*
 * A keyless fetcher whose response is the value itself.
 */
package com.bytedance.jedi.model.keyless

interface ISimpleSingleFetcher<V> : ISingleFetcher<V, V>
