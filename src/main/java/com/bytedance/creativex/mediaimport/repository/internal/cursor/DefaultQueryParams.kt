/*
 * Holds the default MediaStore query settings for images and videos; each QueryParam pairs a media
 * type with the columns to project, an optional selection and a sort order. Every param is built
 * lazily on first read. The filtered variants copy a base param, so they keep its columns and
 * newest-modified-first ordering and replace only the selection.
 */
package com.bytedance.creativex.mediaimport.repository.internal.cursor

import android.provider.MediaStore
import com.bytedance.creativex.mediaimport.repository.api.MediaType
import com.bytedance.creativex.mediaimport.repository.api.MimeType
import com.bytedance.creativex.mediaimport.repository.api.QueryParam
import com.bytedance.creativex.mediaimport.repository.api.SortOrder
import com.bytedance.creativex.mediaimport.repository.api.UnaryOperator
import com.bytedance.creativex.mediaimport.repository.api.asSelection
import com.bytedance.creativex.mediaimport.repository.api.mimeType
import com.bytedance.creativex.mediaimport.util.isQOrLater

object DefaultQueryParams {

    /**
     * Uses MimeType.ofImages() with its default arguments as the selection, sorted by
     * DATE_MODIFIED descending so the most recently modified rows come first.
     */
    val DEFAULT_IMAGE_QUERY_PARAM_NON_GIF: QueryParam by lazy {
        QueryParam(
            MediaType.IMAGE,
            imageColumns(),
            MimeType.ofImages().asSelection(),
            listOf(SortOrder.Desc(MediaStore.MediaColumns.DATE_MODIFIED))
        )
    }

    /**
     * Reading this also forces the base param above; the only difference is the selection, which
     * passes exclusiveGif = true to MimeType.ofImages.
     */
    val DEFAULT_IMAGE_QUERY_PARAM: QueryParam by lazy {
        DEFAULT_IMAGE_QUERY_PARAM_NON_GIF.copy(
            selection = MimeType.ofImages(hasGif = true).asSelection()
        )
    }

    /**
     * From Android Q on, RELATIVE_PATH takes the place of DATA in the second position, so the
     * projection depends on the running SDK level. Apart from duration, the list matches
     * videoColumns.
     */
    fun imageColumns(): List<String> = listOf(
        MediaStore.MediaColumns._ID, if (isQOrLater()) MediaStore.MediaColumns.RELATIVE_PATH else MediaStore.MediaColumns.DATA, MediaStore.MediaColumns.DATE_MODIFIED, MediaStore.MediaColumns.DISPLAY_NAME, MediaStore.MediaColumns.SIZE,
        MediaStore.MediaColumns.DATE_ADDED, MediaStore.MediaColumns.WIDTH, MediaStore.MediaColumns.HEIGHT, MediaStore.MediaColumns.MIME_TYPE,
        MediaStore.MediaColumns.BUCKET_DISPLAY_NAME, MediaStore.MediaColumns.BUCKET_ID
    )

    const val DEFAULT_MAX_CURSOR_SIZE = 0

    /**
     * A null selection returns every video row, ordered by DATE_MODIFIED descending.
     */
    val DEFAULT_VIDEO_QUERY_PARAM: QueryParam by lazy {
        QueryParam(
            MediaType.VIDEO,
            columns = videoColumns(),
            selection = null,
            sortOrders = listOf(SortOrder.Desc(MediaStore.MediaColumns.DATE_MODIFIED))
        )
    }

    val DEFAULT_VIDEO_QUERY_PARAM_NON_TS by lazy {
        // LIKE with % on both sides matches any MIME type containing "ts", such as video/mp2ts,
        // and not() inverts the match so those rows are left out.
        val selection = mimeType("%ts%", UnaryOperator.LIKE).not()
        DEFAULT_VIDEO_QUERY_PARAM.copy(selection = selection)
    }


    /**
     * Adds DURATION, the column DefaultVideoCursorParser reads to drop rows without a positive
     * duration; otherwise it mirrors imageColumns, including the SDK-dependent path column.
     */
    fun videoColumns(): List<String> = listOf(
        MediaStore.MediaColumns._ID, if (isQOrLater()) MediaStore.MediaColumns.RELATIVE_PATH else MediaStore.MediaColumns.DATA, MediaStore.MediaColumns.DATE_MODIFIED, MediaStore.MediaColumns.DISPLAY_NAME, MediaStore.MediaColumns.SIZE,
        MediaStore.MediaColumns.DATE_ADDED, MediaStore.MediaColumns.WIDTH, MediaStore.MediaColumns.HEIGHT, MediaStore.Video.VideoColumns.DURATION, MediaStore.MediaColumns.MIME_TYPE,
        MediaStore.MediaColumns.BUCKET_DISPLAY_NAME, MediaStore.MediaColumns.BUCKET_ID
    )
}
