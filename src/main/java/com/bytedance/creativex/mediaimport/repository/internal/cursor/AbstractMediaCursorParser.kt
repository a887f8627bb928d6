/*
 * Turns media-store cursor rows into DATA items, one page at a time. parseData wraps parseCursor,
 * which stores the cursor and reads up to count rows, or all rows when count is negative. It skips
 * rows that have no path before Q or a non-positive size, lets the subclass's parseDataActual
 * build each item, and keeps the items the filter accepts. It closes the cursor once the last row
 * is read. The lazy column indexes, getRelativePath, getDate and buildMediaUri all read the
 * current row through actualCursor, and the observer gets start and end notices for each page plus
 * a notice on stale data.
 */
package com.bytedance.creativex.mediaimport.repository.internal.cursor

import android.content.ContentUris
import android.database.Cursor
import android.database.StaleDataException
import android.net.Uri
import android.os.Environment
import android.provider.MediaStore
import com.bytedance.creativex.mediaimport.repository.api.ICursorParseFilter
import com.bytedance.creativex.mediaimport.repository.api.ICursorParser
import com.bytedance.creativex.mediaimport.repository.api.IMediaCursorParserObserver
import com.bytedance.creativex.mediaimport.repository.api.MediaType
import com.bytedance.creativex.mediaimport.util.isQOrLater
import java.io.File
import kotlin.math.max

/**
 * skipOnNonPositiveSize drops rows whose size is zero or less. buildMediaUriDuringQuery decides
 * whether buildMediaUri returns a Uri or null. cursorParseFilter rejects items after they have
 * been parsed.
 */
abstract class AbstractMediaCursorParser<DATA>(
    val mediaType: MediaType,
    private val skipOnNonPositiveSize: Boolean,
    private val buildMediaUriDuringQuery: Boolean,
    private val cursorParseFilter: ICursorParseFilter<DATA>
) : ICursorParser<DATA> {
    private var parseObserver: IMediaCursorParserObserver? = null

    private val mediaContentUri: Uri? = if (isQOrLater()) {
        mediaType.contentUri
    } else {
        null
    }

    /**
     * Each index is resolved once, from the first cursor that parseCursor stores, and then reused
     * for every later cursor, so all cursors must share one column layout.
     */
    protected val idIndex by lazy {
        actualCursor.getColumnIndexOrThrow(MediaStore.MediaColumns._ID)
    }

    // relative path on Q and later, absolute path before Q
    protected val pathIndex by lazy {
        if (isQOrLater()) {
            actualCursor.getColumnIndexOrThrow(MediaStore.MediaColumns.RELATIVE_PATH)
        } else {
            actualCursor.getColumnIndexOrThrow(MediaStore.MediaColumns.DATA)
        }
    }

    protected val nameIndex by lazy {
        actualCursor.getColumnIndexOrThrow(MediaStore.MediaColumns.DISPLAY_NAME)
    }

    protected val widthIndex by lazy {
        actualCursor.getColumnIndexOrThrow(MediaStore.MediaColumns.WIDTH)
    }

    protected val heightIndex by lazy {
        actualCursor.getColumnIndexOrThrow(MediaStore.MediaColumns.HEIGHT)
    }

    protected val sizeIndex by lazy {
        actualCursor.getColumnIndexOrThrow(MediaStore.MediaColumns.SIZE)
    }

    protected val mimeTypeIndex by lazy {
        actualCursor.getColumnIndexOrThrow(MediaStore.MediaColumns.MIME_TYPE)
    }

    protected val addDateIndex by lazy {
        actualCursor.getColumnIndexOrThrow(MediaStore.MediaColumns.DATE_ADDED)
    }

    protected val modifyDateIndex by lazy {
        actualCursor.getColumnIndexOrThrow(MediaStore.MediaColumns.DATE_MODIFIED)
    }

    /**
     * Uses getColumnIndex, so a missing bucket column yields -1 instead of throwing.
     */
    protected val bucketIdIndex by lazy {
        actualCursor.getColumnIndex(MediaStore.MediaColumns.BUCKET_ID)
    }

    protected val bucketNameIndex by lazy {
        actualCursor.getColumnIndex(MediaStore.MediaColumns.BUCKET_DISPLAY_NAME)
    }

    /**
     * Length of the external storage root plus a trailing separator, for example 20 for
     * "/storage/emulated/0/".
     */
    private val rootPathLength by lazy {
        val baseDir = Environment.getExternalStorageDirectory().path + File.separator
        baseDir.length
    }

    private var currentCursor: Cursor? = null
    private var dateBlock: ((Long, Long) -> Long?)? = null

    protected abstract fun parseDataActual(path: String, size: Long): DATA?

    open fun getRelativePath(path: String): String? {
        return if (isQOrLater()) {
            if (actualCursor.isClosed) {
                return null
            }
            actualCursor.getString(pathIndex)
        } else {
            // 每个系统的MEDIA_CATALOG都不同，例如/storage/Huawei，所以直接通过path计算相对路径
            val lastIndex = path.lastIndexOf(File.separator)

            // With a root length of 20, "/storage/emulated/0/DCIM/Camera/a.jpg" gives
            // "DCIM/Camera/". For a file directly in the root the end index is 19, below the
            // start, so substring throws and null is returned.
            try {
                path.substring(rootPathLength, lastIndex) + File.separator
            } catch (e: IndexOutOfBoundsException) {
                null
            }
        }
    }

    private fun parseCursor(
        cursor: Cursor,
        count: Int,
        offset: Int
    ): Triple<List<DATA>, Int, Boolean> {
        // Returns before the cursor is stored, so actualCursor stays unset if the first call asks
        // for zero rows.
        if (count == 0) {
            return Triple(emptyList(), 0, !cursor.isClosed)
        }
        var mayHaveNext = true
        currentCursor = cursor
        parseObserver?.observeParseMediaList(
            true,
            mediaType,
            offset,
            count,
            0,
            0
        )
        var parseIndex = 0
        val resultList = mutableListOf<DATA>()
        var filterSpend = 0L
        // a negative count means no limit
        while ((count <= -1 || parseIndex < count) && !cursor.isClosed) {
            if (!cursor.isClosed &&
                cursor.moveToNext().not()
            ) {
                // Closing marks the cursor as used up for later calls, and mayHaveNext set to
                // false tells the caller that no rows remain.
                cursor.close()
                mayHaveNext = false
                break
            }
            // Before Q, rows without a file path are skipped
            val pathBeforeQ: String? = if (isQOrLater()) {
                null
            } else {
                actualCursor.getString(pathIndex)
            }
            if (!isQOrLater() && pathBeforeQ.isNullOrEmpty()) {
                continue
            }
            val size = actualCursor.getLong(sizeIndex)
            if (skipOnNonPositiveSize && size <= 0) {
                continue
            }
            // On Q and later, the path passed in is always empty.
            val dataResult = parseDataActual(pathBeforeQ ?: "", size)
            if (dataResult != null) {
                val filterStartTime = System.currentTimeMillis()
                // Only the time spent in shouldFilter is added to filterSpend, which the end
                // notice reports.
                if (!cursorParseFilter.shouldFilter(dataResult)) {
                    resultList.add(dataResult)
                }
                filterSpend += System.currentTimeMillis() - filterStartTime
            }
            // Counts rows handed to parseDataActual, including rows that parsed to null or were
            // filtered out. With count 3 and rows A, B (size 0), C (filtered) and D, the loop
            // returns [A, D] with a count of 3.
            parseIndex++
            if (cursor.isLast) {
                // Closing on the last row happens right away, instead of waiting for a later
                // call's failed moveToNext.
                cursor.close()
                mayHaveNext = false
                break
            }
        }
        parseObserver?.observeParseMediaList(
            false,
            mediaType,
            offset,
            count,
            resultList.size,
            filterSpend
        )
        // The second value counts consumed rows, not the items returned.
        return Triple(resultList, parseIndex, mayHaveNext)
    }

    override fun parseData(
        actualCursor: Cursor,
        count: Int,
        startPosition: Int
    ): Triple<List<DATA>, Int, Boolean> {
        return try {
            val (list, count, mayHaveNext) = parseCursor(actualCursor, count, startPosition)
            Triple(list, count, mayHaveNext)
        } catch (e: StaleDataException) {
            parseObserver?.observeParseStaleDataException()
            Triple(emptyList(), 0, false)
        }
    }

    fun setCursorParseObserver(observer: IMediaCursorParserObserver) {
        parseObserver = observer
    }

    private fun nowSeconds(): Long {
        return System.currentTimeMillis() / 1000
    }

    protected open fun getDate(): Long {
        if (actualCursor.isClosed) return 0
        val now = nowSeconds()
        // Example: a date added of 1000 and a modified date of 0 make the modified date 1000, so
        // without a block the result is 1000. A block that returns null also falls back to the
        // larger date.
        val dateAdded: Long = if (addDateIndex == -1) now else actualCursor.getLong(addDateIndex)
        var dateModify =
            if (modifyDateIndex == -1) dateAdded else actualCursor.getLong(modifyDateIndex)
        if (dateModify <= 0) {// If modify date is missing, replace with date added
            dateModify = dateAdded
        }
        // A caller-supplied block may decide which date to use
        return dateBlock?.invoke(dateAdded, dateModify) ?: max(dateAdded, dateModify)
    }

    protected fun buildMediaUri(pathBeforeQ: String, id: Long): Uri? {
        return if (!buildMediaUriDuringQuery) {
            null
        } else {
            if (isQOrLater()) {
                // On Q and later this builds a content Uri from the row id; earlier versions get a
                // file Uri built from the absolute path.
                ContentUris.withAppendedId(requireNotNull(mediaContentUri), id)
            } else {
                Uri.fromFile(File(pathBeforeQ))
            }
        }
    }

    /**
     * Throws IllegalArgumentException until parseCursor has stored a cursor, so every index and
     * row reader depends on parseData having run first.
     */
    protected val actualCursor: Cursor
        get() {
            return requireNotNull(currentCursor) { "should not access actualCursor before parseData is called" }
        }

    fun setGetDateBlock(getDateBlock: (Long, Long) -> Long?) {
        dateBlock = getDateBlock
    }
}
