/*
 * Serves ranges of material items from an underlying iterator and caches everything loaded, so
 * several consumers can read the same items. With broadcasting off, next passes the request
 * straight to the iterator. With it on, requestItems answers from the items array when the cache
 * covers the range, and otherwise loads more through loadItems and retries. The requesting flag
 * and endRequestSubject make concurrent requests wait for one running load instead of starting
 * their own.
 */
package com.bytedance.creativex.mediaimport.repository.internal.iterablesource

import com.bytedance.creativex.mediaimport.repository.api.IMaterialItem
import com.bytedance.creativex.mediaimport.repository.api.IMaterialIterator
import com.bytedance.creativex.mediaimport.repository.api.IMaterialIteratorIndexer
import com.bytedance.creativex.mediaimport.repository.api.MaterialRange
import com.bytedance.creativex.mediaimport.repository.api.isRequestingAll
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.subjects.PublishSubject
import io.reactivex.subjects.Subject
import java.util.concurrent.atomic.AtomicBoolean

class DefaultBroadcastSource(
        private val materialIterator: IMaterialIterator<IMaterialItem>,
        private val enableBroadcast: Boolean,
        private val indexer: IMaterialIteratorIndexer
) : IBroadcastSource<IMaterialItem> {

    /**
     * Grows only by appending loaded batches, so earlier indices stay stable.
     */
    private var items = arrayOf<IMaterialItem>()
    private val requesting = AtomicBoolean(false)
    private val _endRequestSubject = PublishSubject.create<Unit>()
    private val endRequestSubject: Subject<Unit> = _endRequestSubject.toSerialized()

    override fun next(req: MaterialRange): Single<List<IMaterialItem>> {
        return if (enableBroadcast) {
            requestItems(req)
        } else {
            materialIterator.next(req.totalCount)
        }
    }

    override fun hasNext(): Boolean = materialIterator.hasNext()

    private fun requestItems(req: MaterialRange): Single<List<IMaterialItem>> {
        return when {
            // Enough items are cached already, or nothing more can be loaded
            (!req.isRequestingAll() && items.size >= req.targetPosition) || materialIterator.hasNext().not() -> {
                // The copy is made when the Single is subscribed. If the iterator is exhausted,
                // the slice runs to the end of the cache: with 30 cached items and startPosition
                // 20, copyOfRange(20, 30) returns items 20 to 29.
                Single.create<List<IMaterialItem>> { emitter ->
                    val totalCount: Int =
                            if (materialIterator.hasNext()) req.totalCount
                            else items.size - req.startPosition
                    emitter.onSuccess(
                            items.copyOfRange(req.startPosition, req.startPosition + totalCount).toList()
                    )
                }
            }

            req.isRequestingAll() && materialIterator.hasNext().not() && requesting.get().not() -> {
                Single.create<List<IMaterialItem>> { emitter ->
                    emitter.onSuccess(
                            items.copyOfRange(
                                    req.startPosition, req.startPosition + (items.size - req.startPosition)
                            ).toList()
                    )
                }
            }

            // Another load is running: wait for it to end, then retry
            !requesting.compareAndSet(false, true) -> {
                endRequestSubject.mergeWith(Observable.fromCallable { requesting.get() }.filter { !it }.map { Unit })
                        .take(1).singleOrError()
                        .flatMap { requestItems(req) }
            }

            else -> {
                requesting.set(true)
                // The flag is set before loading, so requests that arrive in the meantime take the
                // waiting branch. After the load, the same range is checked again against the
                // larger cache.
                return loadItems(req).flatMap { requestItems(req) }
            }
        }
    }

    /**
     * Clears the flag before signalling, so retried requests do not see a load in progress.
     */
    private fun endRequest() {
        requesting.set(false)
        _endRequestSubject.onNext(Unit)
    }

    private fun loadItems(req: MaterialRange): Single<Unit> {
        val overSize = req.targetPosition - items.size
        // Loads no more than is needed to reach targetPosition. With 30 items cached,
        // targetPosition 50 and nextIndex 40, overSize is 20 and only 20 items are requested.
        val expectSize = indexer.nextIndex().coerceAtMost(overSize)
        return materialIterator.next(expectSize).map {
            items += it.toTypedArray()
            endRequest()
        }.doOnError { endRequest() }
    }
}
