/*
 * Turns the current row of an image query cursor into a media item. It reads id, dimensions, MIME
 * type, name and bucket columns through the cursor and column indices the base parser provides,
 * and leaves duration at zero.
 */
package com.bytedance.creativex.mediaimport.repository.internal.cursor

import com.bytedance.creativex.mediaimport.repository.api.BuiltInMaterialType
import com.bytedance.creativex.mediaimport.repository.api.ICursorParseFilter
import com.bytedance.creativex.mediaimport.repository.api.IMaterialItem
import com.bytedance.creativex.mediaimport.repository.api.MediaType
import com.bytedance.creativex.mediaimport.repository.internal.main.MediaItemInternal

class DefaultImageCursorParser(
        skipOnNonPositiveSize: Boolean,
        buildMediaUriDuringQuery: Boolean,
        cursorParseFilter: ICursorParseFilter<IMaterialItem>
) : AbstractMediaCursorParser<IMaterialItem>(MediaType.IMAGE, skipOnNonPositiveSize, buildMediaUriDuringQuery, cursorParseFilter) {

    /**
     * Receives the path and size already read for this row, so the cursor must still sit on that
     * row. A closed cursor yields null instead of an item.
     */
    override fun parseDataActual(path: String, size: Long): IMaterialItem? {
        if (actualCursor.isClosed) return null
        val id = actualCursor.getLong(idIndex)
        val width = actualCursor.getInt(widthIndex)
        val height = actualCursor.getInt(heightIndex)
        // Still images have no playback length, so duration is always zero, unlike the video
        // parser, which drops zero-duration rows.
        val duration = 0L

        val mimeType = actualCursor.getString(mimeTypeIndex)
        val name = actualCursor.getString(nameIndex)
        val bucketName = actualCursor.getString(bucketNameIndex)
        val bucketId = actualCursor.getString(bucketIdIndex)
        return MediaItemInternal(
            BuiltInMaterialType.IMAGE,
            MediaType.IMAGE,
            getDate(), id, path, width, height, size, duration, bucketId, bucketName, mimeType, name, getRelativePath(path), prebuiltUri = buildMediaUri(path, id)
        )
    }
}
