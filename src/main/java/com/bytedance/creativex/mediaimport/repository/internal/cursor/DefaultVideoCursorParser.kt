/*
 * Turns the current row of a video query cursor into a media item, or rejects the row by returning
 * null so the caller skips it. Rows are rejected when the path ends in .ts or the duration is not
 * positive. Reads go through the cursor and column indices supplied by the base parser, plus a
 * duration index of its own.
 */
package com.bytedance.creativex.mediaimport.repository.internal.cursor

import android.provider.MediaStore
import com.bytedance.creativex.mediaimport.repository.api.BuiltInMaterialType
import com.bytedance.creativex.mediaimport.repository.api.ICursorParseFilter
import com.bytedance.creativex.mediaimport.repository.api.IMaterialItem
import com.bytedance.creativex.mediaimport.repository.api.MediaType
import com.bytedance.creativex.mediaimport.repository.internal.main.MediaItemInternal
import java.util.Locale

class DefaultVideoCursorParser(
        skipOnNonPositiveSize: Boolean,
        buildMediaUriDuringQuery: Boolean,
        cursorParseFilter: ICursorParseFilter<IMaterialItem>
) : AbstractMediaCursorParser<IMaterialItem>(MediaType.VIDEO, skipOnNonPositiveSize, buildMediaUriDuringQuery, cursorParseFilter) {
    /**
     * Looked up by column name on first use and cached for this parser's lifetime, so the cursor
     * must already be set and its projection must include DURATION.
     */
    private val durationIndex: Int by lazy { actualCursor.getColumnIndex(MediaStore.Video.VideoColumns.DURATION) }

    /**
     * The extension check uses only the path, so it runs before any cursor access; lowercasing
     * first makes a name such as CLIP.TS match as well.
     */
    override fun parseDataActual(path: String, size: Long): IMaterialItem? {
        // Skip .ts format videos
        if (path.toLowerCase(Locale.getDefault()).endsWith(".ts")) return null

        if (actualCursor.isClosed) return null
        val duration = actualCursor.getLong(durationIndex)
        // A duration of zero or below drops the row before id and dimensions are read; for
        // example, a row reporting 0 ms is never listed.
        if (duration <= 0L) {
            return null
        }
        val id = actualCursor.getLong(idIndex)
        val width = actualCursor.getInt(widthIndex)
        val height = actualCursor.getInt(heightIndex)

        val mimeType = actualCursor.getString(mimeTypeIndex)
        val name = actualCursor.getString(nameIndex)
        val bucketName = actualCursor.getString(bucketNameIndex)
        val bucketId = actualCursor.getString(bucketIdIndex)

        // The relative path and media URI both derive from the same path, and the URI also uses
        // the row id, through the base parser's helpers.
        return MediaItemInternal(
            BuiltInMaterialType.VIDEO,
            MediaType.VIDEO,
            getDate(), id, path, width, height, size, duration, bucketId, bucketName, mimeType, name, getRelativePath(path), prebuiltUri = buildMediaUri(path, id)
        )
    }
}
