/*
 * Serves media-store cursors as RxJava observables and caches, per QueryParam, the last cursor
 * that had rows along with its range. provideCursor does one of three things: it re-emits the
 * cached cursor, it queries the next window after a closed cached one, or it queries a first
 * window. Window sizes come from resolveMaxCursorSize and clampCursorSize. createCursorObservable
 * runs queryCursor on subscription, reports to the optional observer and fills the cache. release
 * closes cached cursors and disposes pending queries.
 */
package com.bytedance.creativex.mediaimport.repository.internal.providers

import android.annotation.SuppressLint
import android.content.Context
import android.database.Cursor
import android.util.Log
import androidx.core.os.CancellationSignal
import com.bytedance.creativex.mediaimport.repository.api.BuiltInMaterialType
import com.bytedance.creativex.mediaimport.repository.api.ICursorProvider
import com.bytedance.creativex.mediaimport.repository.api.IMediaCursorProviderObserver
import com.bytedance.creativex.mediaimport.repository.api.MaterialRange
import com.bytedance.creativex.mediaimport.repository.api.MaterialSourceType
import com.bytedance.creativex.mediaimport.repository.api.MediaType
import com.bytedance.creativex.mediaimport.repository.api.QueryParam
import com.bytedance.creativex.mediaimport.repository.internal.main.DefaultMaterialRepositoryReleaser
import com.bytedance.creativex.mediaimport.repository.internal.main.IMaterialRepositoryReleaser
import com.bytedance.creativex.mediaimport.util.isQOrLater
import io.reactivex.Observable
import io.reactivex.disposables.CompositeDisposable

@SuppressLint("RestrictedApi")
class DefaultMediaCursorProvider(
    releaser: DefaultMaterialRepositoryReleaser,
    private val maxCursorSizeProvider: (isFirstWindow: Boolean) -> Int,
    private val context: () -> Context,
    private val materialRangeProvider: (MaterialSourceType) -> MaterialRange
) : ICursorProvider, IMaterialRepositoryReleaser {
    /**
     * A new non-empty query replaces the entry. Entries are never removed, so closed cursors stay
     * here after release.
     */
    private val cursorCache = mutableMapOf<QueryParam, Pair<Cursor, MaterialRange>>()
    /**
     * Used only as a set of QueryParams whose first window has already been sized.
     */
    private val cursorMaxSizeCache = mutableMapOf<QueryParam, Unit>()
    private val cursorQueryDisposable = CompositeDisposable()

    private var observer: IMediaCursorProviderObserver? = null

    init {
        releaser.add(this)
    }

    /**
     * 按最大 cursor 大小限制数量
     */
    private fun clampCursorSize(origin: Int, maxCursorSize: Int): Int {
        // Example with max 50: origin 80 gives 50, origin 20 gives 20, and a negative origin gives
        // 50. With max 0 or less there is no cap, so 80 stays 80 and any negative origin becomes
        // -1.
        return when {
            maxCursorSize <= 0 -> origin.coerceAtLeast(-1)
            maxCursorSize > 0 && origin < 0 -> maxCursorSize
            else -> origin.coerceAtMost(maxCursorSize)
        }
    }

    override fun provideCursor(queryParam: QueryParam): Observable<Cursor> {
        val newMaterialRange = materialRangeProvider(
            if (queryParam.mediaType == MediaType.IMAGE)
                BuiltInMaterialType.IMAGE
            else
                BuiltInMaterialType.VIDEO
        )
        val cacheCursor = cursorCache[queryParam]

        return when {
            // 有缓存
            cacheCursor != null -> {
                val (cursor, currentMaterialRange) = cacheCursor
                // A closed cached cursor whose range is behind the new one leads to a query for
                // the gap only, starting at the old target position. Example: old target 100, new
                // target 250 and max 50 give a window at 100 with count 50.
                val lastCursorTargetPosition = currentMaterialRange.targetPosition
                // 已经关闭
                if (cursor.isClosed &&
                    currentMaterialRange < newMaterialRange
                ) {
                    val count = clampCursorSize(
                        newMaterialRange.targetPosition - currentMaterialRange.targetPosition,
                        resolveMaxCursorSize(queryParam)
                    )
                    createCursorObservable(
                        queryParam,
                        MaterialRange(
                            lastCursorTargetPosition,
                            count
                        )
                    )
                } else {
                    // An open cached cursor, or a closed one whose range is not behind, is
                    // re-emitted without a new query.
                    Observable.just(cursor)
                }
            }
            // 无缓存
            else -> {
                // Without a cache entry, the window starts at the provided start position and
                // covers the clamped total count.
                val count =
                    clampCursorSize(newMaterialRange.totalCount, resolveMaxCursorSize(queryParam))
                val materialRange = MaterialRange(
                    newMaterialRange.startPosition,
                    count
                )
                createCursorObservable(queryParam, materialRange)
            }
        }
    }

    private fun createCursorObservable(
        queryParam: QueryParam,
        range: MaterialRange
    ): Observable<Cursor> {
        // Each returned observable gets one signal, and disposing or terminating its subscription
        // cancels the running query.
        val cancellationSignal = CancellationSignal()
        return Observable.create<Cursor> { emitter ->
            if (emitter.isDisposed) return@create
            if (range.totalCount == 0) {
                emitter.onComplete()
                return@create
            }
            val mediaType = queryParam.mediaType
            // The observer hears of each query twice: first with -1, then with the row count, or
            // -1 when the query returned null.
            observer?.observeCursorQuery(true, mediaType, range, -1)
            val cursor =
                queryCursor(context(), queryParam, range, cancellationSignal)
            observer?.observeCursorQuery(false, mediaType, range, cursor?.count ?: -1)
            // 发送并且缓存
            if (cursor != null && cursor.count > 0) {
                // Only cursors with rows are cached and emitted, so an empty or failed query
                // completes with no item.
                cursorCache[queryParam] = cursor to range
                emitter.onNext(cursor)
            }
            // count==0且未关闭就关闭
            if (cursor != null && !cursor.isClosed && cursor.count == 0) {
                cursor.close()
            }
            emitter.onComplete()
        }
            .doOnSubscribe {
                cursorQueryDisposable.add(it)
            }
            .doOnDispose {
                cancellationSignal.cancel()
            }.doOnTerminate {
                cancellationSignal.cancel()
            }
    }

    /**
     * The first call for a QueryParam asks the provider with true and later calls with false, so
     * the first window can be sized differently.
     */
    private fun resolveMaxCursorSize(queryParam: QueryParam) =
        if (cursorMaxSizeCache[queryParam] == null) {
            cursorMaxSizeCache[queryParam] = Unit
            maxCursorSizeProvider(true)
        } else {
            maxCursorSizeProvider(false)
        }

    private fun queryCursor(
        context: Context,
        queryParam: QueryParam,
        range: MaterialRange,
        cancellationSignal: CancellationSignal?
    ): Cursor? {
        return try {
            when {
                // On Android Q and later the query arguments go in a Bundle. Earlier versions put
                // limit and offset into the sort-order string.
                isQOrLater() -> {
                    val queryBundle = queryParam.buildQueryBundle(range)
                    context.contentResolver
                        .query(
                            queryParam.mediaType.contentUri,
                            queryParam.projection(),
                            queryBundle,
                            if (cancellationSignal != null) {
                                // The androidx signal is unwrapped to the platform signal. If the
                                // cast fails, the query runs without cancellation.
                                cancellationSignal.cancellationSignalObject as? android.os.CancellationSignal
                            } else {
                                null
                            }
                        )
                }
                else -> {
                    this.context().queryContentResolver(
                        queryParam.mediaType.contentUri,
                        queryParam.projection(),
                        queryParam.selectionString(),
                        queryParam.selectionArgs(),
                        queryParam.sortOrderWithLimitAndOffset(range),
                        cancellationSignal
                    )
                }
            }
        } catch (e: Exception) {
            // Any thrown failure, cancellation included, becomes null, which the caller treats as
            // no result.
            null
        }
    }

    /**
     * Closes every cached cursor that is still open, then disposes the tracked subscriptions,
     * which cancels their signals. Cache entries remain, so a later provideCursor finds closed
     * cursors.
     */
    override fun release() {
        cursorCache.values.map { it.first }.forEach {
            if (!it.isClosed) {
                it.close()
                Log.d("AlbumKit", "cursor close!")
            }
        }
        //清除任务
        cursorQueryDisposable.clear()
    }

    fun setObserver(observer: IMediaCursorProviderObserver) {
        this.observer = observer
    }
}
