/*
 * Base of the paged iterators: keeps the current cursor, asks the subclass for the page after it
 * (requestActual with the requested count and the cursor) and moves the cursor to the one the page
 * ends at. A page started from a cursor that has moved on meanwhile leaves the cursor alone.
 */
package com.ss.android.ugc.tools.repository.internal.fetcher

import com.ss.android.ugc.tools.repository.api.ICukaieRawDataIterator
import io.reactivex.Observable
import io.reactivex.Single
import java.util.concurrent.atomic.AtomicReference

abstract class AbstractCukaieIterator<DATA, CURSOR : Any, EXTRA>(startCursor: CURSOR) :
    ICukaieRawDataIterator<DATA, EXTRA> {

    protected val cursorReference = AtomicReference(startCursor)

    abstract fun isSameCursor(a: CURSOR, b: CURSOR): Boolean

    abstract fun requestActual(req: Pair<Int, CURSOR>): Observable<Pair<CURSOR, Pair<List<DATA>, EXTRA>>>

    override fun nextWithExtra(count: Int): Single<Pair<List<DATA>, EXTRA>> {
        val requestCursor = cursorReference.get()
        return requestActual(count to requestCursor)
            .firstOrError()
            .map { (nextCursor, result) ->
                synchronized(cursorReference) {
                    if (isSameCursor(cursorReference.get(), requestCursor)) {
                        cursorReference.set(nextCursor)
                    }
                }
                result
            }
    }
}
