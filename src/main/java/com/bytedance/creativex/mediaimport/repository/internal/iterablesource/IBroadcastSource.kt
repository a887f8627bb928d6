/*
 * Declares a paged source: next loads a MaterialRange asynchronously, and hasNext reports whether
 * more remain.
 */
package com.bytedance.creativex.mediaimport.repository.internal.iterablesource

import com.bytedance.creativex.mediaimport.repository.api.MaterialRange

import io.reactivex.Single

interface IBroadcastSource<DATA> {
    fun hasNext(): Boolean
    fun next(req: MaterialRange): Single<List<DATA>>
}
