/*
 * Declares a paged source that loads a number of items from a cursor and emits the next cursor
 * together with the loaded items.
 */
package com.bytedance.creativex.mediaimport.repository.api

import io.reactivex.Observable
import kotlin.Pair

interface IMaterialFetcher<DATA, CURSOR> {

    fun fetch(count: Int, currentCursor: CURSOR): Observable<Pair<CURSOR, List<DATA>>>
}
