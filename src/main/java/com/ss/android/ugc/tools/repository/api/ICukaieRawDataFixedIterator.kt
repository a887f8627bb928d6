/*
 * Asynchronous iterator whose nextWithExtra takes no count; next drops the extra value and keeps
 * the list.
 */
package com.ss.android.ugc.tools.repository.api

import io.reactivex.Single

interface ICukaieRawDataFixedIterator<DATA, EXTRA> {

    val position: Int

    fun nextWithExtra(): Single<Pair<List<DATA>, EXTRA>>

    fun hasNext(): Boolean

    fun next(): Single<List<DATA>> {
        return nextWithExtra().map { (res, _) -> res }
    }
}
