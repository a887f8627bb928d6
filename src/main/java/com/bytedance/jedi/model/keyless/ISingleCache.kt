/*
 * Lets a Unit-keyed cache hold a single value, so get and put need no key.
 */
package com.bytedance.jedi.model.keyless

import com.bytedance.jedi.model.cache.ICache
import com.bytedance.jedi.model.datasource.Optional
import io.reactivex.Observable

interface ISingleCache<V> : ICache<Unit, V> {
    fun get(): Observable<Optional<V>> = get(Unit)

    fun put(value: V?) = put(Unit, value)
}
