/*
 * Merges several material fetchers into one paged iterator, where each fetcher is bounded by its
 * own range and keeps its own cursor. A request from the base iterator enters requestActual, which
 * picks the fetchers whose range is not yet satisfied and splits the requested count among them.
 * It then fetches from all of them in parallel on the io scheduler and zips the results into one
 * list. Rounds repeat while the page is still short and some fetcher filled its share and has
 * more. The per-fetcher cursors in cursorReferences are the shared state, and the combined cursor
 * position advances by the sum of how far each one moved.
 */
package com.bytedance.creativex.mediaimport.repository.internal.iterablesource

import android.util.Log
import com.bytedance.creativex.mediaimport.repository.api.FULL_RANGE
import com.bytedance.creativex.mediaimport.repository.api.IMaterialCombinedIteratorObserver
import com.bytedance.creativex.mediaimport.repository.api.IMaterialFetcher
import com.bytedance.creativex.mediaimport.repository.api.IMaterialItem
import com.bytedance.creativex.mediaimport.repository.api.IMaterialIterator
import com.bytedance.creativex.mediaimport.repository.api.INITIAL_CURSOR
import com.bytedance.creativex.mediaimport.repository.api.MaterialCursor
import com.bytedance.creativex.mediaimport.repository.api.MaterialRange
import com.bytedance.creativex.mediaimport.repository.api.isRequestingAll
import com.ss.android.ugc.tools.repository.internal.fetcher.AbstractCukaieIterator
import io.reactivex.Observable
import io.reactivex.schedulers.Schedulers
import java.util.concurrent.atomic.AtomicReference

internal open class DefaultMaterialItemCombinedIterator(
    fetcherList: List<IMaterialFetcher<IMaterialItem, MaterialCursor>>,
    fetcherRangeList: List<MaterialRange> = List(fetcherList.size) {
        FULL_RANGE
    },
    startCursor: MaterialCursor = INITIAL_CURSOR
) : AbstractCukaieIterator<IMaterialItem, MaterialCursor, Unit>(startCursor),
    IMaterialIterator<IMaterialItem> {
    private val fetchers = fetcherList
    private val ranges = fetcherRangeList
    // One cursor per range, matched by index, starting at the range's startPosition with hasNext
    // true; these track each fetcher's own progress, while the inherited cursorReference holds the
    // combined one.
    private val cursorReferences =
        ranges.map {
            AtomicReference(MaterialCursor(it.startPosition, true))
        }
    // Guards reads and writes of cursorReferences between the snapshot at the start of a round and
    // the writes in combineResults.
    private val lock = Any()
    private var observer: IMaterialCombinedIteratorObserver? = null

    override val position: Int
        get() = cursorReference.get().position

    override fun hasNext(): Boolean {
        return cursorReference.get().hasNext
    }

    fun setObserver(observer: IMaterialCombinedIteratorObserver) {
        this.observer = observer
    }

    override fun isSameCursor(a: MaterialCursor, b: MaterialCursor): Boolean {
        return a == b
    }

    override fun requestActual(req: Pair<Int, MaterialCursor>): Observable<Pair<MaterialCursor, Pair<List<IMaterialItem>, Unit>>> {
        val (count, cursor) = req
        // fetchers为空直接返回
        if (fetchers.isEmpty()) {
            // With no fetchers there is nothing to read, so the cursor keeps its position but
            // hasNext turns false, which ends iteration.
            return Observable.just(
                MaterialCursor(cursor.position, false) to (
                    emptyList<IMaterialItem>() to Unit
                    )
            )
        }
        // 都配额足够了
        val availableFetcherIndexList = findUnfinishedIndexes(ranges, cursorReferences)
        // Every range already holds enough items for its cursor, so iteration ends the same way.
        if (availableFetcherIndexList.isEmpty()) {
            Log.d("AlbumKit", "${javaClass.simpleName} requestActual over")
            return Observable.just(
                MaterialCursor(cursor.position, false) to (
                    emptyList<IMaterialItem>() to Unit
                    )
            )
        }

        // The observer is told a combined fetch started, and onCombineFetchDone tells it the fetch
        // ended once a result is emitted.
        this.observer?.observeCombineFetch(true)
        // Any negative count is reduced to -1, which distributeFetchCounts hands to every fetcher
        // as is; the first round starts with an empty accumulated list.
        return combineFetch2(cursor, emptyList(), availableFetcherIndexList, count.coerceAtLeast(-1))
            .doOnNext {
                onCombineFetchDone(it)
            }
    }

    private fun findUnfinishedIndexes(
        rangeList: List<MaterialRange>,
        cursorList: List<AtomicReference<MaterialCursor>>
    ): List<Int> {
        // Throws if there are no ranges or the lists differ in length; a fetcher counts as
        // unfinished while its range is not enough for its current cursor.
        if (rangeList.isEmpty() || rangeList.size != cursorList.size) {
            throw IllegalArgumentException("rangeList.size is not equal to cursorList.size")
        }
        val list = mutableListOf<Int>()
        for (i in rangeList.indices) {
            val range = rangeList[i]
            val cursor = cursorList[i].get()
            if (!isEnough(range, cursor)) {
                list.add(i)
            }
        }
        return list
    }

    private fun combineFetch2(
        upstreamCursor: MaterialCursor,
        upstreamList: List<IMaterialItem>,
        upstreamFetcherIndexList: List<Int>,
        count: Int
    ): Observable<Pair<MaterialCursor, Pair<List<IMaterialItem>, Unit>>> {
        // Snapshot of each chosen fetcher's cursor, taken under the same lock that combineResults
        // writes with.
        val tempCursorList = synchronized(lock) {
            upstreamFetcherIndexList.map { cursorReferences[it].get() }
        }
        val tripleList =
            upstreamFetcherIndexList.mapIndexed { i, fetcherIndex ->
                TripleForCombined(fetcherIndex, cursorReferences[fetcherIndex].get(), i)
            }
        // 把count均分给各个availableFetcherIndexList
        val fetchCountArray = distributeFetchCounts(tripleList, IntArray(upstreamFetcherIndexList.size), count)
        Log.d("AlbumKit", "${javaClass.simpleName}, count -> $count, fetchCountArray -> ${fetchCountArray.toList()}")
        val zipList = upstreamFetcherIndexList.mapIndexed { i, fetcherIndex ->
            val fetcher = fetchers[fetcherIndex]
            // Each fetcher asks for its share from its snapshot cursor; a failing fetcher yields
            // its unchanged cursor and no items, so one error does not fail the round, and
            // subscribeOn(io) lets the fetches run in parallel before zip waits for all.
            fetcher.fetch(fetchCountArray[i], tempCursorList[i])
                .onErrorReturnItem(tempCursorList[i] to emptyList())
                .subscribeOn(Schedulers.io())
        }

        // Zipped results arrive in the order of upstreamFetcherIndexList, which combineResults
        // relies on to pair each result with its fetcher and share; fetchNextRound then returns
        // the merged page or starts another round.
        return Observable.zip(zipList) { resultList ->
            combineResults(
                upstreamCursor,
                upstreamList,
                upstreamFetcherIndexList,
                fetchCountArray,
                this,
                resultList
            )
        }.flatMap {
            fetchNextRound(
                count, upstreamList,
                this, it
            )
        }
    }

    private fun distributeFetchCounts(
        upstreamTripleList: List<TripleForCombined>,
        upstreamFetchCountArray: IntArray,
        upstreamCount: Int
    ): IntArray {
        // -1 means no limit and is copied into every slot.
        if (upstreamCount == -1) {
            upstreamFetchCountArray.fill(-1)
            return upstreamFetchCountArray
        }
        var count = upstreamCount
        val tripleList = mutableListOf<TripleForCombined>()
        // Each fetcher is offered the average, and the remainder travels in count to whichever
        // fetcher can take it; e.g. count 10 over three fetchers gives average 3 and remainder 1,
        // a requesting-all fetcher takes 4, a bounded one with 2 left takes 2 and carries 1, and a
        // bounded one with 10 left takes 4, totalling 10.
        val averageCount = count / upstreamTripleList.size
        count %= upstreamTripleList.size
        for (triple in upstreamTripleList) {
            var (fetcherIndex, upstreamCursor, arrayIndex) = triple
            val range = ranges[fetcherIndex]
            var enough = true
            if (range.isRequestingAll()) {
                upstreamFetchCountArray[arrayIndex] =
                    upstreamFetchCountArray[arrayIndex] + averageCount + count
                count = 0
            } else {
                // How many more items this bounded range allows from the fetcher's cursor.
                val diff = (range.targetPosition - upstreamCursor.position)
                // rangeFetchCount代表当前range还能请求多少
                val rangeFetchCount = diff
                // When the range cannot take its average plus the carried count, it gets only
                // diff, and both branches leave count as average + count - diff, the shortfall
                // passed on to later fetchers.
                if (rangeFetchCount < averageCount + count) {
                    if (rangeFetchCount >= averageCount) {
                        upstreamFetchCountArray[arrayIndex] =
                            upstreamFetchCountArray[arrayIndex] + rangeFetchCount
                        count -= (rangeFetchCount - averageCount)
                    } else {
                        upstreamFetchCountArray[arrayIndex] =
                            upstreamFetchCountArray[arrayIndex] + rangeFetchCount
                        count += (averageCount - rangeFetchCount)
                    }
                    enough = false
                } else {
                    // The whole offer fits, so the carried count is used up here and the cursor is
                    // advanced by what was granted.
                    val tempCount = averageCount + count
                    upstreamFetchCountArray[arrayIndex] =
                        upstreamFetchCountArray[arrayIndex] + tempCount
                    count = 0
                    upstreamCursor = MaterialCursor(
                        upstreamCursor.position + tempCount,
                        true
                    )
                }
            }

            if (enough) {
                tripleList.add(TripleForCombined(fetcherIndex, upstreamCursor, arrayIndex))
            }
        }
        // A shortfall left after the last fetcher is spread again by recursion over the fetchers
        // that still had room, with their advanced cursors, adding onto the shares already in the array.
        return if (count > 0 && tripleList.isNotEmpty()) {
            distributeFetchCounts(tripleList, upstreamFetchCountArray, count)
        } else {
            upstreamFetchCountArray
        }
    }

    private fun onCombineFetchDone(pair: Pair<MaterialCursor, Pair<List<IMaterialItem>, Unit>>) {
        this.observer?.observeCombineFetch(false)
    }

    companion object {
        private fun combineResults(
            upstreamCombinedCursor: MaterialCursor,
            upstreamList: List<IMaterialItem>,
            upstreamFetcherIndexList: List<Int>,
            fetchCountArray: IntArray,
            combined: DefaultMaterialItemCombinedIterator,
            resultList: Array<Any>
        ): Triple<MaterialCursor, List<IMaterialItem>, List<Int>> {
            // 添加一批新的list
            val list = ArrayList(upstreamList)
            // 判断是否enough
            val moreAvailableList = mutableListOf<Int>()
            var cursorPosition = upstreamCombinedCursor.position

            var hasNext = false
            for ((index, value) in resultList.withIndex()) {
                val (cursor, list2) = value as Pair<MaterialCursor, List<IMaterialItem>>
                val fetcherIndex = upstreamFetcherIndexList[index]
                // A fetcher stays in the next round only if it returned at least its share and its
                // cursor has more; with a share of -1 the size check always passes.
                if (list2.size >= fetchCountArray[index] && cursor.hasNext) {
                    moreAvailableList.add(fetcherIndex)
                }
                list.addAll(list2)
                Log.d(
                    "AlbumKit",
                    "${combined.javaClass.simpleName} combineFetch, position -> $cursorPosition, cursor.position -> ${cursor.position}, cursorReferenceList[fetcherIndex].get().position -> ${combined.cursorReferences[fetcherIndex].get().position}, cursor.hasNext -> ${cursor.hasNext}"
                )
                // The combined position grows by how far this fetcher's cursor moved, measured
                // against the stored cursor, so this must run before that cursor is overwritten
                // below.
                cursorPosition += cursor.position - combined.cursorReferences[fetcherIndex].get().position
                // The combined cursor has more if any fetcher has more.
                hasNext = hasNext or cursor.hasNext
                synchronized(combined.lock) {
                    combined.cursorReferences[fetcherIndex].set(cursor)
                }
            }
            hasNext = hasNext || synchronized(combined.lock) {
                combined.cursorReferences.any { it.get().hasNext }
            }
            return Triple(MaterialCursor(cursorPosition, hasNext), list, moreAvailableList)
        }

        private fun fetchNextRound(
            count: Int,
            upstreamList: List<IMaterialItem>,
            combined: DefaultMaterialItemCombinedIterator,
            triple: Triple<MaterialCursor, List<IMaterialItem>, List<Int>>
        ): Observable<Pair<MaterialCursor, Pair<List<IMaterialItem>, Unit>>> {
            val (cursor, list, moreAvailableList) = triple
            // Only items added this round are subtracted, since list begins with upstreamList;
            // e.g. count 10 and 6 new items leave 4 for another round, while count -1 keeps
            // remainCount negative so one round ends it.
            val remainCount = count - (list.size - upstreamList.size)
            if (moreAvailableList.isNotEmpty() && remainCount > 0 && cursor.hasNext) {
                return combined.combineFetch2(
                    cursor,
                    list, moreAvailableList, remainCount
                )
            }
            // Otherwise the accumulated list and combined cursor are emitted as one page.
            return Observable.just(cursor to (list to Unit))
        }
    }

}
