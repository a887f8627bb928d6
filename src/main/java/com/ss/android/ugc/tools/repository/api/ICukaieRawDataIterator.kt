/*
 * Like the fixed iterator, but each call passes count; next maps away the extra value and keeps
 * only the list.
 */
package com.ss.android.ugc.tools.repository.api

import io.reactivex.Single

interface ICukaieRawDataIterator<DATA, EXTRA> {

    val position: Int

    fun nextWithExtra(count: Int): Single<Pair<List<DATA>, EXTRA>>

    fun hasNext(): Boolean

    fun next(count: Int): Single<List<DATA>> {
        return nextWithExtra(count).map { (res, _) -> res }
    }
}
