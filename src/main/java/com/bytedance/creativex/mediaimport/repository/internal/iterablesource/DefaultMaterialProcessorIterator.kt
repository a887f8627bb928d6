/*
 * Turns raw material pages from a broadcast source into pages of processed DATA, keeping the
 * current cursor in the inherited cursorReference. requestActual receives a count and a cursor. It
 * reads that many materials from the cursor's position, runs them through the processor, and
 * returns the advanced cursor together with the results.
 */
package com.bytedance.creativex.mediaimport.repository.internal.iterablesource

import com.bytedance.creativex.mediaimport.repository.api.IMaterialItem
import com.bytedance.creativex.mediaimport.repository.api.IMaterialIterator
import com.bytedance.creativex.mediaimport.repository.api.IMaterialProcessor
import com.bytedance.creativex.mediaimport.repository.api.INITIAL_CURSOR
import com.bytedance.creativex.mediaimport.repository.api.MaterialCursor
import com.bytedance.creativex.mediaimport.repository.api.MaterialRange
import com.ss.android.ugc.tools.repository.internal.fetcher.AbstractCukaieIterator

import io.reactivex.Observable
import io.reactivex.schedulers.Schedulers

/**
 * Default implementation with [IMaterialProcessor]
 */
internal class DefaultMaterialProcessorIterator<DATA>(
    private val broadcastSource: IBroadcastSource<IMaterialItem>,
    private val processor: IMaterialProcessor<DATA>?,
    startCursor: MaterialCursor = INITIAL_CURSOR
) : AbstractCukaieIterator<DATA, MaterialCursor, Unit>(startCursor), IMaterialIterator<DATA> {

    override val position: Int
        get() = cursorReference.get().position

    override fun hasNext(): Boolean {
        // A null processor means there is never anything to emit, whatever the cursor says.
        return cursorReference.get().hasNext && processor != null
    }

    override fun isSameCursor(a: MaterialCursor, b: MaterialCursor): Boolean {
        return a == b
    }

    override fun requestActual(
        req: Pair<Int, MaterialCursor>
    ): Observable<Pair<MaterialCursor, Pair<List<DATA>, Unit>>> {
        val (expected, requestCursor) = req
        // Emits an empty page with hasNext false at the unchanged position, which ends the
        // iteration.
        return if (!requestCursor.hasNext || processor == null) {
            Observable.just(
                MaterialCursor(
                    requestCursor.position,
                    false
                ) to (emptyList<DATA>() to Unit)
            )
        } else {
            // The cursor advances by expected even if fewer items come back. For example, position
            // 40 with expected 20 requests MaterialRange(40, 20) and yields position 60.
            // Processing is subscribed on the io scheduler.
            broadcastSource
                .next(MaterialRange(requestCursor.position, expected))
                .toObservable()
                .flatMap { materialList ->
                    processor.process(materialList)
                        .toObservable()
                        .subscribeOn(Schedulers.io())
                        .map {
                            // hasNext is read from the broadcast source after this page has been
                            // fetched. The Unit slot carries no extra data.
                            MaterialCursor(
                                requestCursor.position + expected,
                                broadcastSource.hasNext()
                            ) to (it to Unit)
                        }
                }
        }
    }
}
