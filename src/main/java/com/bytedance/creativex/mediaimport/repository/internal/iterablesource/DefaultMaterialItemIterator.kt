/*
 * Pages through a single fetcher within one range: requestActual ends iteration once the range is
 * enough for the cursor, and otherwise passes the count and cursor straight to the fetcher,
 * wrapping its list with Unit for the base iterator.
 */
package com.bytedance.creativex.mediaimport.repository.internal.iterablesource

import com.bytedance.creativex.mediaimport.repository.api.IMaterialFetcher
import com.bytedance.creativex.mediaimport.repository.api.IMaterialItem
import com.bytedance.creativex.mediaimport.repository.api.IMaterialIterator
import com.bytedance.creativex.mediaimport.repository.api.MaterialCursor
import com.bytedance.creativex.mediaimport.repository.api.MaterialRange
import com.ss.android.ugc.tools.repository.internal.fetcher.AbstractCukaieIterator
import io.reactivex.Observable

internal open class DefaultMaterialItemIterator(
    mediaFetcher: IMaterialFetcher<IMaterialItem, MaterialCursor>,
    range: MaterialRange,
    startCursor: MaterialCursor = MaterialCursor(range.startPosition, true)
) : AbstractCukaieIterator<IMaterialItem, MaterialCursor, Unit>(startCursor),
    IMaterialIterator<IMaterialItem> {
    private val fetcher: IMaterialFetcher<IMaterialItem, MaterialCursor> = mediaFetcher
    private val range = range

    override val position: Int
        get() = cursorReference.get().position

    override fun hasNext(): Boolean {
        return cursorReference.get().hasNext
    }

    override fun isSameCursor(a: MaterialCursor, b: MaterialCursor): Boolean {
        return a == b
    }

    override fun requestActual(req: Pair<Int, MaterialCursor>): Observable<Pair<MaterialCursor, Pair<List<IMaterialItem>, Unit>>> {
        val (count, cursor) = req
        // Once the range is satisfied the fetcher is never called; the cursor keeps its position
        // with hasNext false.
        return if (isEnough(range, cursor)) {
            Observable.just(
                MaterialCursor(cursor.position, false) to (
                    emptyList<IMaterialItem>() to Unit
                    )
            )
        } else {
            fetcher.fetch(count, cursor).map { (fetchedCursor, list) ->
                fetchedCursor to (list to Unit)
            }
        }
    }
}
