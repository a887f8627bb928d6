/*
 * Publishes paged media items as a stream of PublisherResult values. The provided group-by
 * iterator is wrapped in a fixed iterator, which is pulled page by page on the io scheduler, and
 * each page goes out through a serialized BehaviorSubject. Observing starts this loop once, and
 * refreshAll rebuilds the iterators, waiting for a running pass to end first. Callers that pull
 * through iterator() cause emissions as a side effect, but only until someone observes.
 * Subscriptions are cleared when the releaser releases.
 */
package com.bytedance.creativex.mediaimport.repository.internal.publisher

import android.util.Log
import androidx.annotation.CallSuper
import com.bytedance.creativex.mediaimport.repository.api.IGroupByFixedIterator
import com.bytedance.creativex.mediaimport.repository.api.IGroupByIterator
import com.bytedance.creativex.mediaimport.repository.api.IMaterialIterator
import com.bytedance.creativex.mediaimport.repository.api.IMaterialIteratorIndexer
import com.bytedance.creativex.mediaimport.repository.api.IMaterialProcessor
import com.bytedance.creativex.mediaimport.repository.api.IMaterialPublisher
import com.bytedance.creativex.mediaimport.repository.api.PublisherResult
import com.bytedance.creativex.mediaimport.repository.api.toFixedIterator
import com.bytedance.creativex.mediaimport.repository.internal.main.DefaultMaterialRepositoryReleaser
import com.bytedance.creativex.mediaimport.repository.internal.main.IMaterialRepositoryReleaser
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.addTo
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.BehaviorSubject
import java.util.concurrent.atomic.AtomicBoolean

internal open class DefaultMaterialPublisher<DATA, REGROUP_PARAM>(
    private val iteratorProvider: () -> IGroupByIterator<DATA, REGROUP_PARAM>,
    private val iteratorIndexer: IMaterialIteratorIndexer,
    releaser: DefaultMaterialRepositoryReleaser
) : IMaterialPublisher<DATA, REGROUP_PARAM> {

    private val disposables = CompositeDisposable()

    private val itemListBehaviorSubject =
        BehaviorSubject.create<PublisherResult<DATA>>()

    /**
     * Serialized because onNext is called from io-thread callbacks and from nextWithExtra
     * mappings, which may run concurrently. The BehaviorSubject replays the latest result to late
     * subscribers.
     */
    private val itemListSubject = itemListBehaviorSubject.toSerialized()

    lateinit var actualIterator: IGroupByIterator<DATA, REGROUP_PARAM>
    lateinit var fixedIterator: IGroupByFixedIterator<DATA, REGROUP_PARAM>

    /**
     * Set once by startObserving and never reset here. From then on the outer iterator stops
     * emitting and rejects regroup.
     */
    val observed = AtomicBoolean(false)
    /**
     * Records a refreshAll that arrived mid-pass. onIterateFinished consumes it.
     */
    private val refreshPending = AtomicBoolean(false)
    /**
     * Guards against overlapping passes. It is claimed in startIterate and released in
     * onIterateFinished.
     */
    private val iterating = AtomicBoolean(false)

    init {
        releaser.add(object : IMaterialRepositoryReleaser {
            override fun release() {
                disposables.clear()
            }
        })
    }

    /**
     * The status is RUNNING while more pages remain, otherwise END. Any error travels alongside
     * the items.
     */
    fun emitItemList(itemList: List<DATA>, hasNext: Boolean, e: Throwable? = null) {
        itemListSubject.onNext(
            PublisherResult(
                itemList,
                if (hasNext) {
                    PublisherResult.Status.RUNNING
                } else {
                    PublisherResult.Status.END
                },
                e
            )
        )
    }

    /**
     * Forms a loop: each successful non-empty page calls actualIterate again, until the fixed
     * iterator reports no next page and the pass finishes.
     */
    fun actualIterate() {
        checkActualIterator()
        if (!fixedIterator.hasNext()) {
            onIterateFinished()
        } else if (fixedIterator.hasNext()) {
            iterateFixedIterator(this::actualIterate)
        }
    }

    open fun createFixedIterator(): IGroupByFixedIterator<DATA, REGROUP_PARAM> {
        return actualIterator.toFixedIterator(iteratorIndexer)
    }

    @Suppress("MemberVisibilityCanBePrivate")
    fun checkActualIterator(recreate: Boolean = false) {
        // Creates the iterators lazily on first use. With recreate it builds a fresh actual and
        // fixed pair, and also a new outer iterator, because OuterGroupByIterator captures its
        // delegate when it is constructed.
        if (!::actualIterator.isInitialized || recreate) {
            actualIterator = iteratorProvider.invoke()
            fixedIterator = createFixedIterator()
            if (recreate) {
                outerIterator = createOuterIterator()
            }
        }
    }

    fun onIterateFinished() {
        // Releases the pass flag before checking for a pending refresh, so the restarted
        // startIterate can claim it again.
        iterating.compareAndSet(true, false)
        if (refreshPending.compareAndSet(true, false)) {
            checkActualIterator(true)
            startIterate()
        }
    }

    /**
     * afterIterate runs only for a non-empty page. The default no-op fetches exactly one page.
     */
    fun iterateFixedIterator(afterIterate: () -> Unit = {}) {
        val startTime = System.currentTimeMillis()
        fixedIterator.next()
            .subscribeOn(Schedulers.io())
            .subscribe(
                { itemList ->
                    Log.d(
                        "AlbumKit",
                        "FolderPublisher.actualIterate, itemList -> ${itemList.size}, " +
                                "time cost -> ${System.currentTimeMillis() - startTime}"
                    )
                    emitItemList(itemList, fixedIterator.hasNext())
                    // An empty page ends the pass even if hasNext was true.
                    if (itemList.isEmpty()) {
                        onIterateFinished()
                    } else {
                        afterIterate()
                    }
                },
                { e ->
                    if (!itemListBehaviorSubject.hasValue()) {
                        emitItemList(emptyList(), fixedIterator.hasNext(), e)
                    }
                    e.printStackTrace()
                    onIterateFinished()
                }
            )
            .addTo(disposables)
    }

    lateinit var outerIterator: IGroupByIterator<DATA, REGROUP_PARAM>

    open fun createOuterIterator(): IGroupByIterator<DATA, REGROUP_PARAM> {
        return OuterGroupByIterator()
    }

    fun ensureOuterIterator() {
        if (!::outerIterator.isInitialized) {
            outerIterator = createOuterIterator()
        }
    }

    @CallSuper
    override fun iterator(): IGroupByIterator<DATA, REGROUP_PARAM> {
        checkActualIterator()
        ensureOuterIterator()
        return outerIterator
    }

    inner class OuterGroupByIterator : IGroupByIterator<DATA, REGROUP_PARAM> {
        /**
         * A snapshot taken at construction. position, hasNext and next use it, while nextWithExtra
         * and regroup read the current actualIterator.
         */
        val delegate = actualIterator

        override fun <PROCESSOR_DATA> asProcessorIterator(processorClazz: Class<out IMaterialProcessor<PROCESSOR_DATA>>): IMaterialIterator<PROCESSOR_DATA> {
            return delegate.asProcessorIterator(processorClazz)
        }

        override val position: Int
            get() = delegate.position

        override fun hasNext(): Boolean {
            return delegate.hasNext()
        }

        override fun next(count: Int): Single<List<DATA>> {
            return delegate.next(count)
        }

        override fun nextWithExtra(count: Int): Single<Pair<List<DATA>, Unit>> {
            // After observation the publisher loop drives iteration. Pulls here return an empty
            // page and leave the iterator where it is.
            return if (observed.get()) {
                Single.just(emptyList<DATA>() to Unit)
            } else {
                actualIterator.nextWithExtra(count).map {
                    emitItemList(it.first, actualIterator.hasNext())
                    it
                }
            }
        }

        override fun regroup(regroupParam: REGROUP_PARAM) {
            if (observed.get()) {
                // 通知了外部，不接受regroup
                return
            }
            actualIterator.regroup(regroupParam)
        }
    }

    fun startIterate() {
        // Only the first caller of an idle publisher starts a pass. Later calls return until
        // onIterateFinished runs.
        if (!iterating.compareAndSet(false, true)) {
            return
        }
        actualIterate()
    }

    fun startObserving() {
        // Only the first subscription request starts iterating. Repeated observable() calls share
        // the same subject.
        if (!observed.compareAndSet(false, true)) {
            return
        }
        startIterate()
    }

    final override fun observable(): Observable<PublisherResult<DATA>> {
        startObserving()
        // hide keeps callers from casting the stream back to the subject and pushing values into
        // it.
        return itemListSubject.hide()
    }

    final override fun refreshAll() {
        // During a pass the refresh is only flagged. For example, a refresh mid-page makes
        // onIterateFinished rebuild the iterators and run a new pass.
        if (iterating.get()) {
            refreshPending.compareAndSet(false, true)
            if (iterating.get() || !refreshPending.compareAndSet(true, false)) {
                return
            }
        }
        checkActualIterator(true)
        startIterate()
    }

    final override fun regroup(regroupParam: REGROUP_PARAM) {
        // Does nothing before any iterator exists, since fixedIterator would be uninitialized.
        if (!::actualIterator.isInitialized) {
            return
        }
        fixedIterator.regroup(regroupParam)
        // Emits one page after regrouping, without continuing the loop.
        iterateFixedIterator()
    }
}
