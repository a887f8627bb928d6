/*
 * Stand-in for ByteDance's closed storage-compat library (bytedance.io.BdMediaFileSystem), which no
 * registry serves: pages of the device's videos, images and audio read from MediaStore through the
 * ContentResolver (limit/offset as query arguments from Android R on), the byte length behind a
 * content URI and whether a content URI still exists.
 */
package bytedance.io

import android.content.ContentResolver
import android.content.ContentUris
import android.content.Context
import android.database.Cursor
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.provider.MediaStore

/**
 * Each list method hands its MediaStore table and a row mapper to query, which builds every item's
 * URI by appending the row's _ID to that table and returns an empty list when the query throws or
 * yields no cursor. A limit or offset of zero or less is left out. Before Android R an offset
 * needs a positive limit, and a null sortOrder becomes _ID DESC; from R on it stays null. The
 * cursor helpers read a missing or SQL NULL column as 0, or as null for strings.
 */
object BdMediaFileSystem {

    class VideoItem(
        val id: Long, val uri: Uri, val name: String?, val relativePath: String?, val mimeType: String?,
        var fileSize: Long, val dateAdded: Long, val modify: Long, val dateToken: Long,
        val width: Int, val height: Int, val duration: Long
    )

    class ImageItem(
        val id: Long, val uri: Uri, val name: String?, val relativePath: String?, val mimeType: String?,
        var fileSize: Long, val dateAdded: Long, val modify: Long, val dateToken: Long,
        val width: Int, val height: Int, val orientation: Int
    )

    class MusicItem(
        val id: Long, val uri: Uri, val name: String?, val relativePath: String?, var fileSize: Long,
        val title: String?, val album: String?, val albumId: Long, val artist: String?, val duration: Long
    )

    @JvmStatic
    fun getVideos(
        context: Context, selection: String?, selectionArgs: Array<String>?, sortOrder: String?, limit: Int, offset: Int
    ): List<VideoItem> = query(context, MediaStore.Video.Media.EXTERNAL_CONTENT_URI, selection, selectionArgs, sortOrder, limit, offset) { c, uri ->
        VideoItem(
            c.long(MediaStore.MediaColumns._ID), uri, c.string(MediaStore.MediaColumns.DISPLAY_NAME),
            c.string(RELATIVE_PATH), c.string(MediaStore.MediaColumns.MIME_TYPE), c.long(MediaStore.MediaColumns.SIZE),
            c.long(MediaStore.MediaColumns.DATE_ADDED), c.long(MediaStore.MediaColumns.DATE_MODIFIED),
            c.long(DATE_TAKEN), c.int(MediaStore.MediaColumns.WIDTH), c.int(MediaStore.MediaColumns.HEIGHT),
            c.long(DURATION)
        )
    }

    @JvmStatic
    fun getImages(
        context: Context, selection: String?, selectionArgs: Array<String>?, sortOrder: String?, limit: Int, offset: Int
    ): List<ImageItem> = query(context, MediaStore.Images.Media.EXTERNAL_CONTENT_URI, selection, selectionArgs, sortOrder, limit, offset) { c, uri ->
        ImageItem(
            c.long(MediaStore.MediaColumns._ID), uri, c.string(MediaStore.MediaColumns.DISPLAY_NAME),
            c.string(RELATIVE_PATH), c.string(MediaStore.MediaColumns.MIME_TYPE), c.long(MediaStore.MediaColumns.SIZE),
            c.long(MediaStore.MediaColumns.DATE_ADDED), c.long(MediaStore.MediaColumns.DATE_MODIFIED),
            c.long(DATE_TAKEN), c.int(MediaStore.MediaColumns.WIDTH), c.int(MediaStore.MediaColumns.HEIGHT),
            c.int(ORIENTATION)
        )
    }

    @JvmStatic
    fun getMusics(
        context: Context, selection: String?, selectionArgs: Array<String>?, sortOrder: String?, limit: Int, offset: Int
    ): List<MusicItem> = query(context, MediaStore.Audio.Media.EXTERNAL_CONTENT_URI, selection, selectionArgs, sortOrder, limit, offset) { c, uri ->
        MusicItem(
            c.long(MediaStore.MediaColumns._ID), uri, c.string(MediaStore.MediaColumns.DISPLAY_NAME),
            c.string(RELATIVE_PATH), c.long(MediaStore.MediaColumns.SIZE), c.string(MediaStore.MediaColumns.TITLE),
            c.string(MediaStore.Audio.AudioColumns.ALBUM), c.long(MediaStore.Audio.AudioColumns.ALBUM_ID),
            c.string(MediaStore.Audio.AudioColumns.ARTIST), c.long(DURATION)
        )
    }

    /** Bytes behind the URI, 0 when it cannot be opened. */
    @JvmStatic
    fun getLength(context: Context, uri: Uri): Long = try {
        context.contentResolver.openAssetFileDescriptor(uri, "r")?.use { it.length.coerceAtLeast(0L) } ?: 0L
    } catch (e: Exception) {
        0L
    }

    @JvmStatic
    fun isUriExists(context: Context, uri: Uri?): Boolean = if (uri == null) false else try {
        context.contentResolver.query(uri, arrayOf(MediaStore.MediaColumns._ID), null, null, null)
            ?.use { it.moveToFirst() } ?: false
    } catch (e: Exception) {
        false
    }

    private const val RELATIVE_PATH = "relative_path"
    private const val DATE_TAKEN = "datetaken"
    private const val DURATION = "duration"
    private const val ORIENTATION = "orientation"

    private fun <T> query(
        context: Context, table: Uri, selection: String?, selectionArgs: Array<String>?, sortOrder: String?,
        limit: Int, offset: Int, read: (Cursor, Uri) -> T
    ): List<T> {
        val resolver = context.contentResolver
        val cursor = try {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                val args = Bundle().apply {
                    putString(ContentResolver.QUERY_ARG_SQL_SELECTION, selection)
                    putStringArray(ContentResolver.QUERY_ARG_SQL_SELECTION_ARGS, selectionArgs)
                    putString(ContentResolver.QUERY_ARG_SQL_SORT_ORDER, sortOrder)
                    if (limit > 0) putInt(ContentResolver.QUERY_ARG_LIMIT, limit)
                    if (offset > 0) putInt(ContentResolver.QUERY_ARG_OFFSET, offset)
                }
                resolver.query(table, null, args, null)
            } else {
                val paging = if (limit > 0) " LIMIT $limit" + (if (offset > 0) " OFFSET $offset" else "") else ""
                resolver.query(table, null, selection, selectionArgs, (sortOrder ?: "${MediaStore.MediaColumns._ID} DESC") + paging)
            }
        } catch (e: Exception) {
            null
        } ?: return emptyList()
        val result = ArrayList<T>()
        cursor.use { c ->
            while (c.moveToNext()) {
                val id = c.long(MediaStore.MediaColumns._ID)
                result.add(read(c, ContentUris.withAppendedId(table, id)))
            }
        }
        return result
    }

    private fun Cursor.index(column: String): Int = getColumnIndex(column)
    private fun Cursor.long(column: String): Long = index(column).let { if (it < 0 || isNull(it)) 0L else getLong(it) }
    private fun Cursor.int(column: String): Int = index(column).let { if (it < 0 || isNull(it)) 0 else getInt(it) }
    private fun Cursor.string(column: String): String? = index(column).let { if (it < 0) null else getString(it) }
}
