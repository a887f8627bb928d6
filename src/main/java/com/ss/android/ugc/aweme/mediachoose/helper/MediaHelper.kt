/*
 * Queries the device's images, GIFs, videos and audio and turns each result into a MediaModel.
 * Each public getter first calls buildSelectionParams, which merges the caller's MediaQueryParams
 * (clause, album path, time window, sort direction, page) into one selection, one argument list, a
 * sort order and a LIMIT fragment. It then picks a backend: BdMediaFileSystem with a numeric limit
 * and offset when FileAdapterUtils.needAdapterAndroidR() is true, otherwise a ContentResolver
 * query with the LIMIT fragment appended to the sort order. Cursor rows are read by column
 * position in cursorToImageModel and cursorToVideoModel, so the projection arrays and those
 * mappers must keep the same column order. Images then get location and size through
 * loadImageMetaInfo, and every backend applies the optional mediaQueryFilter before it adds a
 * model.
 */
package com.ss.android.ugc.aweme.mediachoose.helper

import android.annotation.SuppressLint
import android.content.Context
import android.database.Cursor
import android.graphics.BitmapFactory
import android.net.Uri
import android.os.Build
import android.os.Environment
import android.provider.MediaStore
import android.text.TextUtils
import android.util.Log
import bytedance.io.BdMediaFileSystem
import com.ss.android.ugc.aweme.utils.FileMetaInfoQueryManager
import com.ss.android.ugc.tools.utils.CollectionUtils
import com.ss.android.ugc.tools.utils.FileAdapterUtils
import java.io.File

/**
 * Holds no mutable state besides the lazily computed externalPath, so each call builds its own
 * params, cursor and result list and calls do not depend on one another.
 */
object MediaHelper {

    /**
     * Result of buildSelectionParams. selectionArgs stays mutable because getImages and getGif
     * append their MIME argument after the build, and that argument must come after every argument
     * the build produced.
     */
    class SelectionParams {
        /**
         * buildSelectionParams replaces this bare direction with a full clause such as
         * "date_modified DESC".
         */
        var orderBy: String = "DESC"

        /**
         * Holds a fragment such as " LIMIT 20 OFFSET 40". It starts with a space so it can be
         * appended to orderBy for MediaStore queries. The file-system backends get numeric limit
         * and offset values instead.
         */
        var limit: String = ""

        var selection: String? = null

        /**
         * Arguments bind to the "?" placeholders in selection by position, so each one is added in
         * the same step that appends its clause.
         */
        var selectionArgs: MutableList<String> = arrayListOf()

        /**
         * The image backends read deepFetchImgResolution from MediaQueryParams, not from this
         * copy.
         */
        var deepFetchImgResolution = true
    }

    /**
     * cursorToVideoModel reads this cursor by index 0 to 12, so reordering entries shifts every
     * field. The second DATA entry, at index 9, is what that mapper stores as thumbnail.
     */
    @JvmField
    val VIDEO_PROJECTION = arrayOf(
        MediaStore.Video.Media._ID,
        MediaStore.Video.Media.DATA,
        MediaStore.Video.Media.DATE_ADDED,
        MediaStore.Video.Media.DATE_MODIFIED,
        MediaStore.Video.Media.MIME_TYPE,
        MediaStore.Video.Media.DURATION,
        MediaStore.Video.Media.SIZE,
        MediaStore.Video.Media.LATITUDE,
        MediaStore.Video.Media.LONGITUDE,
        MediaStore.Video.Media.DATA,
        MediaStore.Video.Media.WIDTH,
        MediaStore.Video.Media.HEIGHT,
        MediaStore.Video.Media.DATE_TAKEN
    )

    /**
     * cursorToImageModel reads indexes 0 to 12 in this order. The second DATA entry at 8 becomes
     * thumbnail and ORIENTATION at 9 becomes rotation. The width, height and date-taken entries
     * use the Video.Media constants, which resolve to the same shared column names as the image
     * ones.
     */
    @JvmField
    val IMAGE_PROJECTION = arrayOf(
        MediaStore.Images.Media._ID,
        MediaStore.Images.Media.DATA,
        MediaStore.Images.Media.DATE_ADDED,
        MediaStore.Images.Media.DATE_MODIFIED,
        MediaStore.Images.Media.MIME_TYPE,
        MediaStore.Images.Media.SIZE,
        MediaStore.Images.Media.LATITUDE,
        MediaStore.Images.Media.LONGITUDE,
        MediaStore.Images.Media.DATA,
        MediaStore.Images.Media.ORIENTATION,
        MediaStore.Video.Media.WIDTH,
        MediaStore.Video.Media.HEIGHT,
        MediaStore.Video.Media.DATE_TAKEN
    )

    /**
     * Read from Environment once, on first access, then cached for the life of the process.
     */
    val externalPath: String by lazy { Environment.getExternalStorageDirectory().path }

    @SuppressLint("MissingPermission")
    @JvmStatic
    fun getImageData(context: Context, filePath: String?): MediaModel? {
        if (FileAdapterUtils.isMediaUriPath(filePath)) {
            return getImageByUri(context, filePath)
        }
        return getImageByFilePath(context, filePath)
    }

    /**
     * Queries the URI itself with no selection and maps only the first row. A null cursor, no rows
     * or any Throwable all give null, and finally closes the cursor on every one of these exits.
     */
    fun getImageByUri(context: Context, filePath: String?): MediaModel? {
        if (filePath == null || filePath.isEmpty()) {
            return null
        }
        var cursor: Cursor? = null
        try {
            cursor = context.contentResolver.query(Uri.parse(filePath), IMAGE_PROJECTION, null, null, null)
            if (cursor == null) {
                return null
            }
            // On a fresh cursor, moveToNext moves to the first row. If there is no row, execution
            // falls through to the null at the end.
            if (cursor.moveToNext()) {
                return cursorToImageModel(context, cursor)
            }
        } catch (t: Throwable) {
            return null
        } finally {
            cursor?.close()
        }
        return null
    }

    /**
     * Reuses the paged getter with an exact DATA equality clause. Passing -1 for both pageSize and
     * page takes its unpaged branch, so no LIMIT is added and the first match in date_modified
     * order is returned.
     */
    fun getImageByFilePath(context: Context, filePath: String?): MediaModel? {
        if (filePath.isNullOrEmpty()) {
            return null;
        }
        val model = getImages(context, -1, -1,
            MediaQueryParams(
                selection = "${MediaStore.Images.Media.DATA} = ?",
                selectionArgs = arrayOf(filePath)
            )
        )
        if (model.isNotEmpty()) {
            return model[0]
        }
        return null;
    }

    @SuppressLint("MissingPermission")
    @JvmStatic
    fun getVideoData(context: Context, filePath: String?): MediaModel? {
        if (FileAdapterUtils.isMediaUriPath(filePath)) {
            return getVideoByUri(context, filePath)
        }
        return getVideoByFilePath(context, filePath)
    }

    /**
     * Mirrors getImageByUri. It returns the first row mapped by cursorToVideoModel, or null on an
     * empty path, a null cursor, no rows or any Throwable.
     */
    fun getVideoByUri(context: Context, filePath: String?): MediaModel? {
        if (filePath == null || filePath.isEmpty()) {
            return null
        }
        var cursor: Cursor? = null
        try {
            cursor = context.contentResolver.query(Uri.parse(filePath), VIDEO_PROJECTION, null, null, null)
            if (cursor == null) {
                return null
            }
            if (cursor.moveToNext()) {
                return cursorToVideoModel(context, cursor)
            }
        } catch (t: Throwable) {
            return null
        } finally {
            cursor?.close()
        }
        return null
    }

    /**
     * Exact DATA match through getVideos with -1 paging, so the query is unpaged and the first
     * match is returned.
     */
    fun getVideoByFilePath(context: Context, filePath: String?): MediaModel? {
        if (filePath.isNullOrEmpty()) {
            return null;
        }
        val model = getVideos(context, -1, -1,
            MediaQueryParams(
                selection = "${MediaStore.Video.Media.DATA} = ?",
                selectionArgs = arrayOf(filePath)
            )
        )
        if (model.isNotEmpty()) {
            return model[0]
        }
        return null;
    }

    /**
     * A pageSize of zero or less selects the unpaged branch here. getGif, getVideos and getMusics
     * treat only -1 as unpaged.
     */
    @JvmStatic
    fun getImages(
        context: Context,
        pageSize: Int, page: Int,
        extraQueryParams: MediaQueryParams? = null
    ): MutableList<MediaModel> {
        val params = buildSelectionParams(
            extraQueryParams,
            page,
            pageSize
        )
        // GIFs are excluded unless the caller set hasGif to true. A null extraQueryParams also
        // counts as not true, so the default result has no GIFs.
        if (extraQueryParams?.hasGif != true) {
            params.selection = if (params.selection.isNullOrEmpty()) {
                "${MediaStore.Images.Media.MIME_TYPE} not like ?"
            } else {
                params.selection?.appendSelection("${MediaStore.Images.Media.MIME_TYPE} not like ?")
            }
            // "%gif%" is added after every argument buildSelectionParams produced, matching the
            // clause that was appended last.
            params.selectionArgs.add("%gif%")
        }
        // An empty argument list becomes null, so the query is sent with no arguments rather than
        // an empty array.
        var selectionArgs: Array<String>? = null
        if (params.selectionArgs.isNotEmpty()) {
            selectionArgs = params.selectionArgs.toTypedArray()
        }
        // A default MediaQueryParams spares the backends a null check. Their filter and meta-info
        // flags then take that class's defaults.
        val queryParams = extraQueryParams ?: MediaQueryParams()
        val models = when {
            pageSize <= 0 -> {
                if (FileAdapterUtils.needAdapterAndroidR()) {
                    getImagesFromFileSystem(context, params.selection, selectionArgs, params.orderBy, -1, -1, queryParams)
                } else {
                    getImagesFromMediaStore(context, params.selection, selectionArgs, params.orderBy, queryParams)
                }
            }
            else -> {
                // Example: page 3 with pageSize 20 gives offset 60. buildSelectionParams computed
                // the same value into its LIMIT fragment.
                val offset = (page * pageSize)
                if (FileAdapterUtils.needAdapterAndroidR()) {
                    getImagesFromFileSystem(context, params.selection, selectionArgs,
                        params.orderBy, pageSize, offset, queryParams)
                } else {
                    // The MediaStore path has no limit argument, so paging rides in the sort
                    // order, for example "date_modified DESC LIMIT 20 OFFSET 60".
                    getImagesFromMediaStore(context, params.selection, selectionArgs, params.orderBy + params.limit, queryParams)
                }
            }
        }
        return models
    }

    /**
     * Same flow as getImages, but it always restricts to MIME types containing "gif" and ignores
     * hasGif. Only pageSize -1 is unpaged. A pageSize of 0 goes to the paged branch with " LIMIT 0
     * OFFSET 0".
     */
    @JvmStatic
    fun getGif(
        context: Context,
        pageSize: Int, page: Int,
        extraQueryParams: MediaQueryParams? = null
    ): MutableList<MediaModel> {
        val result = arrayListOf<MediaModel>()
        val params = buildSelectionParams(
            extraQueryParams,
            page,
            pageSize
        )
        // The GIF condition is appended last, so "%gif%" must also be the last argument.
        params.selection = if (params.selection.isNullOrEmpty()) {
            "${MediaStore.Images.Media.MIME_TYPE} like ?"
        } else {
            params.selection?.appendSelection("${MediaStore.Images.Media.MIME_TYPE} like ?")
        }
        params.selectionArgs.add("%gif%")
        val queryParams = extraQueryParams ?: MediaQueryParams()
        // query data
        val selectionArgs = if (params.selectionArgs.size > 0) {
            params.selectionArgs.toTypedArray()
        } else {
            null
        }
        return when {
            pageSize == -1 -> {
                if (FileAdapterUtils.needAdapterAndroidR()) {
                    getImagesFromFileSystem(context, params.selection, selectionArgs, params.orderBy, -1, -1, queryParams)
                } else {
                    getImagesFromMediaStore(context, params.selection, selectionArgs, params.orderBy, queryParams)
                }
            }
            else -> {
                val offset = (page * pageSize)
                if (FileAdapterUtils.needAdapterAndroidR()) {
                    getImagesFromFileSystem(context, params.selection, selectionArgs,
                        params.orderBy, pageSize, offset, queryParams)
                } else {
                    getImagesFromMediaStore(context, params.selection, selectionArgs, params.orderBy + params.limit, queryParams)
                }
            }
        }
    }


    /**
     * Adds no MIME clause, so the selection is exactly what buildSelectionParams produced from the
     * caller's params.
     */
    @JvmStatic
    fun getVideos(
        context: Context,
        pageSize: Int, page: Int,
        extraQueryParams: MediaQueryParams? = null
    ): MutableList<MediaModel> {
        val params = buildSelectionParams(
            extraQueryParams,
            page,
            pageSize
        )
        val selectionArgs = if (params.selectionArgs.size > 0) {
            params.selectionArgs.toTypedArray()
        } else {
            null
        }
        val queryParams = extraQueryParams ?: MediaQueryParams()
        return when {
            pageSize == -1 -> {
                if (FileAdapterUtils.needAdapterAndroidR()) {
                    getVideosFromFileSystem(context, params.selection, selectionArgs, params.orderBy, -1, -1, queryParams)
                } else {
                    getVideosFromMediaStore(context, params.selection, selectionArgs, params.orderBy, queryParams)
                }
            }
            else -> {
                val offset = (page * pageSize)
                if (FileAdapterUtils.needAdapterAndroidR()) {
                    getVideosFromFileSystem(context, params.selection, selectionArgs, params.orderBy, pageSize, offset, queryParams)
                } else {
                    getVideosFromMediaStore(context, params.selection, selectionArgs, params.orderBy + params.limit, queryParams)
                }
            }
        }
    }

    /**
     * Maps each row through cursorToVideoModel and keeps the models the filter does not reject.
     * filterCount counts only rows the mapper turned into null. Filter rejections are dropped
     * without being counted. There is no catch, so query errors propagate after finally closes the
     * cursor.
     */
    fun getVideosFromMediaStore(
        context: Context,
        selection: String?, selectionArgs: Array<String>?, sortOrder: String,
        extraQueryParams: MediaQueryParams
    ): MutableList<MediaModel> {
        val models = arrayListOf<MediaModel>()
        val projection = VIDEO_PROJECTION
        val uri = MediaStore.Video.Media.EXTERNAL_CONTENT_URI
        var cursor: Cursor? = null
        var resultCount = 0
        var filterCount = 0
        try {
            cursor = context.contentResolver.query(
                uri, projection, selection, selectionArgs, sortOrder
            )
            if (cursor == null) {
                return models
            }
            // The number of rows the query returned. It is the baseline for deciding whether every
            // row was skipped.
            resultCount = cursor.count
            while (cursor.moveToNext()) {
                val video = cursorToVideoModel(context, cursor)
                if (video == null) {
                    ++filterCount
                }
                video?.let {
                    if (extraQueryParams.mediaQueryFilter == null ||
                        extraQueryParams.mediaQueryFilter?.isFilter(it) == false
                    ) {
                        models.add(it)
                    }
                }
            }
        } finally {
            cursor?.close()
        }

        Log.e("album", "MediaHelper#getVideosForLocalPath filterCount: $filterCount resultCount: $resultCount")
        // Example: 10 rows that all map to null give a list holding only EMPTY_MEDIA_MODEL_HOLDER.
        // Zero rows give an empty list, so callers can tell the two cases apart.
        if (resultCount != 0 && filterCount == resultCount) {
            Log.e("album", "MediaHelper#getVideosForLocalPath skip all query result")
            models.add(MediaModel.EMPTY_MEDIA_MODEL_HOLDER)
        }
        return models
    }

    /**
     * Builds models from BdMediaFileSystem items. filterCount counts both size skips and filter
     * rejections. It is compared with the requested limit, not the number of items returned. With
     * limit -1 it can never match, and with limit 20 the placeholder appears only when 20 items
     * came back and all were dropped.
     */
    fun getVideosFromFileSystem(
        context: Context,
        selection: String?, selectionArgs: Array<String>?, sortOrder: String,
        limit: Int, offset: Int,
        extraQueryParams: MediaQueryParams
    ): MutableList<MediaModel> {
        val models = arrayListOf<MediaModel>()
        val videoList = BdMediaFileSystem.getVideos(context, selection, selectionArgs, sortOrder, limit,
            offset)
        if (CollectionUtils.isEmpty(videoList)) {
            return models
        }
        var filterCount = 0
        videoList.forEach {
            var fileSize = it.fileSize
            if (fileSize <= 0) {
                // When the item reports no size, the length is read from its URI and written back
                // to the item, so model.fileSize below sees the corrected value.
                fileSize = BdMediaFileSystem.getLength(context, it.uri)
                it.fileSize = fileSize
            }
            if (fileSize <= 0) {
                ++filterCount
                Log.e("album", "MediaHelper#getVideoForLocalUri skip cause of empty fileSize")
                return@forEach
            }
            // Videos from this backend get type 4, the same as cursorToVideoModel. The local URI
            // string goes into fileLocalUriPath in place of a file path.
            val model = MediaModel(it.id)
            model.fileLocalUriPath = it.uri.toString()
            model.relativePath = it.relativePath
            model.fileName = it.name
            model.date = it.dateAdded
            model.fileSize = it.fileSize
            model.modify = it.modify
            model.mimeType = it.mimeType
            model.width = it.width
            model.height = it.height
            model.duration = it.duration
            model.dateToken = it.dateToken
            model.type = 4
            if (extraQueryParams.mediaQueryFilter == null ||
                extraQueryParams.mediaQueryFilter?.isFilter(model) == false
            ) {
                models.add(model)
            } else {
                ++filterCount
            }
        }

        Log.e("album", "MediaHelper#getVideoForLocalUri filterCount: $filterCount resultCount: $limit")
        if (limit != 0 && filterCount == limit) {
            Log.e("album", "MediaHelper#getVideoForLocalUri skip all query result")
            models.add(MediaModel.EMPTY_MEDIA_MODEL_HOLDER)
        }
        return models
    }

    /**
     * Runs the same loop as the video version. Here each mapped image first gets its meta info, so
     * the filter can judge location and size. Null rows and filter rejections both add to
     * filterCount, and that count is compared with the cursor's row count.
     */
    fun getImagesFromMediaStore(
        context: Context,
        selection: String?, selectionArgs: Array<String>?, sortOrder: String,
        extraQueryParams: MediaQueryParams
    ): MutableList<MediaModel> {
        val models = arrayListOf<MediaModel>()
        val uri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI
        var cursor: Cursor? = null
        var resultCount = 0
        var filterCount = 0
        try {
            cursor = context.contentResolver.query(
                uri, IMAGE_PROJECTION, selection, selectionArgs, sortOrder
            )
            if (cursor == null) {
                return models
            }
            resultCount = cursor.count
            while (cursor.moveToNext()) {
                val image = cursorToImageModel(context, cursor)
                if (image == null) {
                    ++filterCount
                }
                image?.let {
                    // Runs before the filter check. It may do file I/O for location or dimensions
                    // on every row, including rows the filter then drops.
                    loadImageMetaInfo(
                        it, extraQueryParams.isLoadLocationData,
                        extraQueryParams.deepFetchImgResolution
                    )
                    if (extraQueryParams.mediaQueryFilter == null ||
                        extraQueryParams.mediaQueryFilter?.isFilter(it) == false
                    ) {
                        models.add(it)
                    } else {
                        ++filterCount
                    }
                }
            }
        } finally {
            cursor?.close()
        }

        Log.e("album", "MediaHelper#getImagesForLocalPath filterCount: $filterCount resultCount: $resultCount")
        if (resultCount != 0 && filterCount == resultCount) {
            Log.e("album", "MediaHelper#getImagesForLocalPath skip all query result")
            models.add(MediaModel.EMPTY_MEDIA_MODEL_HOLDER)
        }
        return models
    }

    /**
     * Builds image models from BdMediaFileSystem. Unlike the video version, a size read through
     * getLength is not written back to the item, but it is still stored in model.fileSize. The
     * placeholder rule compares filterCount with limit, as getVideosFromFileSystem does.
     */
    fun getImagesFromFileSystem(
        context: Context,
        selection: String?, selectionArgs: Array<String>?, sortOrder: String,
        limit: Int, offset: Int,
        extraQueryParams: MediaQueryParams
    ): MutableList<MediaModel> {
        val models = arrayListOf<MediaModel>()
        val imageList = BdMediaFileSystem.getImages(context, selection, selectionArgs, sortOrder, limit, offset)
        if (CollectionUtils.isEmpty(imageList)) {
            return models
        }
        var filterCount = 0
        imageList.forEach {
            var fileSize = it.fileSize
            if (fileSize <= 0) {
                fileSize = BdMediaFileSystem.getLength(context, it.uri)
            }
            if (fileSize <= 0) {
                ++filterCount
                Log.e("album", "MediaHelper#getImagesForLocalUri skip cause of empty fileSize")
                return@forEach
            }
            val model = MediaModel(it.id)
            model.fileLocalUriPath = it.uri.toString()
            model.relativePath = it.relativePath
            model.fileName = it.name
            model.date = it.dateAdded
            model.fileSize = fileSize
            model.modify = it.modify
            model.mimeType = it.mimeType
            model.width = it.width
            model.height = it.height
            model.dateToken = it.dateToken
            // Orientation fills both orientation and rotateDegree. applyLocationMetaInfo or
            // fillImageResolution may later overwrite rotateDegree from the meta info.
            model.orientation = it.orientation
            model.dateToken = it.dateToken
            model.rotateDegree = it.orientation
            // A MIME type containing "gif" gives type 2. Anything else, including a null MIME
            // type, gives 1. cursorToImageModel uses the same rule.
            model.type = when (model.mimeType?.contains("gif")) {
                true -> 2
                else -> 1
            }
            loadImageMetaInfo(
                model, extraQueryParams.isLoadLocationData,
                extraQueryParams.deepFetchImgResolution
            )
            if (extraQueryParams.mediaQueryFilter == null || !extraQueryParams.mediaQueryFilter!!.isFilter(model)) {
                models.add(model)
            } else {
                ++filterCount
            }
        }

        Log.e("album", "MediaHelper#getImagesForLocalUri filterCount: $filterCount resultCount: $limit")
        if (limit != 0 && filterCount == limit) {
            Log.e("album", "MediaHelper#getImagesForLocalUri skip all query result")
            models.add(MediaModel.EMPTY_MEDIA_MODEL_HOLDER)
        }
        return models
    }

    /**
     * Audio uses the same selection builder as the other getters, so the album-path clause on DATA
     * and the date_modified window and sort apply to music too.
     */
    @JvmStatic
    fun getMusics(
        context: Context,
        pageSize: Int, page: Int,
        extraQueryParams: MediaQueryParams? = null
    ): MutableList<MediaModel> {
        val params = buildSelectionParams(
            extraQueryParams,
            page,
            pageSize
        )
        val selectionArgs = if (params.selectionArgs.size > 0) {
            params.selectionArgs.toTypedArray()
        } else {
            null
        }
        val queryParams = extraQueryParams ?: MediaQueryParams()
        return when {
            pageSize == -1 -> {
                if (FileAdapterUtils.needAdapterAndroidR()) {
                    getMusicsFromFileSystem(context, params.selection, selectionArgs, params.orderBy, -1, -1, queryParams)
                } else {
                    getMusicsFromMediaStore(context, params.selection, selectionArgs, params.orderBy, queryParams)
                }
            }
            else -> {
                val offset = (page * pageSize)
                if (FileAdapterUtils.needAdapterAndroidR()) {
                    getMusicsFromFileSystem(context, params.selection, selectionArgs, params.orderBy, pageSize, offset, queryParams)
                } else {
                    getMusicsFromMediaStore(context, params.selection, selectionArgs, params.orderBy + params.limit, queryParams)
                }
            }
        }
    }

    /**
     * Reads columns by name through getColumnIndexOrThrow, so the local projection order does not
     * matter. Any Exception is printed and the models collected so far are returned. No
     * placeholder is ever added here.
     */
    fun getMusicsFromMediaStore(
        context: Context,
        selection: String?, selectionArgs: Array<String>?, sortOrder: String,
        extraQueryParams: MediaQueryParams
    ): MutableList<MediaModel> {
        val models = arrayListOf<MediaModel>()
        val projection = arrayOf(
            MediaStore.Audio.Media._ID,
            MediaStore.Audio.Media.TITLE,
            MediaStore.Audio.Media.ALBUM_ID,
            MediaStore.Audio.Media.ALBUM,
            MediaStore.Audio.Media.ARTIST,
            MediaStore.Audio.Media.DISPLAY_NAME,
            MediaStore.Audio.Media.DURATION,
            MediaStore.Audio.Media.SIZE,
            MediaStore.Audio.Media.DATA
        )
        val uri = MediaStore.Audio.Media.EXTERNAL_CONTENT_URI
        var cursor: Cursor? = null
        try {
            cursor = context.contentResolver.query(
                uri, projection, selection, selectionArgs, sortOrder
            )
            if (cursor == null) {
                return models;
            }
            while (cursor!!.moveToNext()) {

                val id = cursor.getLong(cursor.getColumnIndexOrThrow(MediaStore.Audio.Media._ID))
                val title = cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Audio.Media.TITLE))
                val albumId = cursor.getLong(cursor.getColumnIndexOrThrow(MediaStore.Audio.Media.ALBUM_ID))
                val album = cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Audio.Media.ALBUM))
                val artist = cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Audio.Media.ARTIST))
                val displayName = cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Audio.Media.DISPLAY_NAME))
                val duration = cursor.getLong(cursor.getColumnIndexOrThrow(MediaStore.Audio.Media.DURATION))
                val size = cursor.getLong(cursor.getColumnIndexOrThrow(MediaStore.Audio.Media.SIZE))
                val data = cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Audio.Media.DATA))


                val media = MediaModel(id)
                media.fileName = displayName
                media.audio.album = album
                media.audio.artist = artist
                media.audio.name = title
                media.audio.albumID = albumId

                media.duration = duration
                media.fileSize = size
                // This path stores the raw DATA value. The file-system backend stores a URI string
                // in the same field.
                media.fileLocalUriPath = data
                if (extraQueryParams.mediaQueryFilter == null ||
                    extraQueryParams.mediaQueryFilter?.isFilter(media) == false
                ) {
                    models.add(media)
                }
            }

        } catch (ex: Exception) {
            ex.printStackTrace();
        } finally {
            cursor?.close()
        }
        return models;
    }

    /**
     * Like the video file-system path, it refreshes a missing size from the URI and writes it back
     * to the item. Skipped items are logged but not counted, and no placeholder is added.
     */
    fun getMusicsFromFileSystem(
        context: Context,
        selection: String?, selectionArgs: Array<String>?, sortOrder: String,
        limit: Int, offset: Int,
        extraQueryParams: MediaQueryParams
    ): MutableList<MediaModel> {
        val models = arrayListOf<MediaModel>()
        val musicList = BdMediaFileSystem.getMusics(context, selection, selectionArgs, sortOrder, limit,
            offset)
        if (CollectionUtils.isEmpty(musicList)) {
            return models
        }

        musicList.forEach {
            var fileSize = it.fileSize
            if (fileSize <= 0) {
                fileSize = BdMediaFileSystem.getLength(context, it.uri)
                it.fileSize = fileSize
            }
            if (fileSize <= 0) {
                Log.w("album", "MediaHelper#getMusicForLocalUri skip cause of empty fileSize")
                return@forEach
            }
            val model = MediaModel(it.id)
            model.fileName = it.name
            model.audio.album = it.album
            model.audio.albumID = it.albumId
            model.audio.artist = it.artist
            model.audio.name = it.title
            model.duration = it.duration
            model.fileSize = it.fileSize
            model.fileLocalUriPath = it.uri.toString()
            model.relativePath = it.relativePath
            if (extraQueryParams.mediaQueryFilter == null ||
                extraQueryParams.mediaQueryFilter?.isFilter(model) == false
            ) {
                models.add(model)
            }
        }

        return models
    }

    /**
     * 读取图片的经纬度信息，并按需补全宽高
     */
    fun loadImageMetaInfo(
        mediaModel: MediaModel,
        isLoadLocationData: Boolean,
        deepFetchImgResolution: Boolean
    ) {
        // Example: deepFetchImgResolution false with width 1080 and height 0 still sets
        // needFetchResolution, because one dimension is missing.
        val needFetchResolution = deepFetchImgResolution || mediaModel.width <= 0 || mediaModel.height <= 0
        var info: FileMetaInfoQueryManager.ImageMetaInfo? = null

        // The meta-info query runs only on API 29 (Q) and above, and only when location was
        // requested. Otherwise info stays null, and fillImageResolution falls back to decoding
        // bounds.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q && isLoadLocationData) {
            // A Throwable from the query is swallowed and info stays null. Location is then left
            // unchanged, and resolution comes from the bitmap decode.
            try {
                //浅查询原图宽高和经纬度
                info = FileMetaInfoQueryManager.getImageMetaInfo(
                    mediaModel.fileLocalUriPath,
                    12,
                    isLoadLocationData
                )
            } catch (t: Throwable) {

            }

            if (isLoadLocationData) {
                applyLocationMetaInfo(mediaModel, info)
            }
        }

        // Even when it is called, fillImageResolution returns at once if both dimensions are
        // already positive.
        if (!needFetchResolution) {
            return
        }

        //深度获取图片宽高
        fillImageResolution(mediaModel, info)
    }

    /**
     * Copies latitude, longitude and rotateDegree from the meta info. It does nothing when
     * lngLatStr already holds a value or when the meta info is null.
     */
    fun applyLocationMetaInfo(
        mediaModel: MediaModel,
        metaInfo: FileMetaInfoQueryManager.ImageMetaInfo?
    ) {
        //已经有经纬度，不需要再读document了
        if (!TextUtils.isEmpty(mediaModel.lngLatStr)) {
            return
        }

        try {
            if (metaInfo != null) {
                mediaModel.latitude = metaInfo.latitude.toDouble()
                mediaModel.longitude = metaInfo.longitude.toDouble()
                mediaModel.rotateDegree = metaInfo.rotateDegree
            }
        } catch (t: Throwable) {

        }
    }


    /**
     * Fills only missing dimensions. GIF and WebP MIME types are left as they are. Otherwise it
     * uses the meta info when present, or else decodes only the bounds from fileLocalUriPath. If
     * that decode fails, BitmapFactory reports -1 for outWidth and outHeight. Any Throwable keeps
     * the previous values.
     */
    fun fillImageResolution(
        mediaModel: MediaModel,
        metaInfo: FileMetaInfoQueryManager.ImageMetaInfo?
    ) {
        if (mediaModel.width > 0 && mediaModel.height > 0) {
            return
        }

        when {
            mediaModel.mimeType?.contains("gif") == true -> {
                //gif不需要再探宽高了
            }
            mediaModel.mimeType?.contains("webp") == true -> {
                //webp不需要再探宽高了
            }
            else -> {
                try {
                    if (metaInfo != null) {
                        mediaModel.width = metaInfo.width
                        mediaModel.height = metaInfo.height
                        mediaModel.rotateDegree = metaInfo.rotateDegree
                    } else {
                        val option = BitmapFactory.Options()
                        // inJustDecodeBounds reads only the header dimensions into option, without
                        // allocating pixel memory.
                        option.inJustDecodeBounds = true
                        FileAdapterUtils.decodeBitmap(mediaModel.fileLocalUriPath, option)
                        mediaModel.width = option.outWidth
                        mediaModel.height = option.outHeight
                    }
                } catch (t: Throwable) {

                }
            }
        }
    }

    /**
     * Maps a row of IMAGE_PROJECTION by position. It returns null when both the cursor size and
     * the file length read through BdMediaFileSystem are zero or less, or when the path is empty.
     */
    fun cursorToImageModel(context: Context, cursor: Cursor): MediaModel? {
        val id = cursor.getLong(0)
        val filePath = cursor.getString(1)
        val date = cursor.getLong(2)
        val modify = cursor.getLong(3)
        val mimeType = cursor.getString(4)
        var fileSize: Long = cursor.getLong(5)
        val latitude = cursor.getDouble(6)
        val longitude = cursor.getDouble(7)
        val thumbNail = cursor.getString(8)
        val rotate = cursor.getInt(9)
        val width = cursor.getInt(10)
        val height = cursor.getInt(11)
        val dateToken = cursor.getLong(12)
        // The file-system length is checked only when the cursor size is zero or less. The stored
        // fileSize stays the cursor value.
        if (fileSize <= 0 && BdMediaFileSystem.getLength(context, Uri.fromFile(File(filePath))) <= 0) {
            Log.e("album", "MediaHelper#cursorToImageModel skip cause of empty fileSize" + filePath)
            return null
        }

        return MediaModel(id).apply {
            fileLocalUriPath = filePath
            // Inside the inline apply block, this return exits cursorToImageModel itself, so a
            // half-filled model is never returned for an empty path.
            if (TextUtils.isEmpty(filePath)) {
                return null
            }
            relativePath = filePath

            this.date = date
            this.fileSize = fileSize
            this.thumbnail = thumbNail
            this.latitude = latitude
            this.longitude = longitude
            this.modify = modify
            this.dateToken = dateToken
            this.orientation = rotate
            this.rotateDegree = rotate
            this.width = width
            this.height = height
            // The MIME type is copied into the model and also chooses between type 2 (GIF) and
            // type 1.
            this.mimeType = mimeType
            type =
                if (mimeType?.contains("gif") == true) 2 else 1
        }
    }

    /**
     * Maps a row of VIDEO_PROJECTION by position. Unlike the image mapper, it keeps the length
     * from the file-system fallback as fileSize. It returns null when that length is still zero or
     * less, or when the path is empty.
     */
    fun cursorToVideoModel(context: Context, cursor: Cursor): MediaModel? {
        val id = cursor.getLong(0)
        var filePath = cursor.getString(1)
        val date = cursor.getLong(2)
        val modify = cursor.getLong(3)
        val mimeType = cursor.getString(4)
        val duration = cursor.getLong(5)
        var fileSize = cursor.getLong(6)
        val latitude = cursor.getDouble(7)
        val longitude = cursor.getDouble(8)
        val thumbNail = cursor.getString(9)
        val width = cursor.getInt(10)
        val height = cursor.getInt(11)
        val dateToken = cursor.getLong(12)
        if (fileSize <= 0) {
            fileSize = BdMediaFileSystem.getLength(context, Uri.fromFile(File(filePath)))
            if (fileSize <= 0) {
                Log.e("album", "MediaHelper#cursorToVideoModel skip cause of empty fileSize" + filePath)
                return null
            }
        }

        return MediaModel(id).apply {
            fileLocalUriPath = filePath
            // This return also exits the enclosing function, because apply is inline.
            if (TextUtils.isEmpty(filePath)) {
                return null
            }
            relativePath = filePath
            this.date = date
            this.modify = modify
            this.mimeType = mimeType
            this.duration = duration
            this.fileSize = fileSize
            type = 4
            this.thumbnail = thumbNail
            this.latitude = latitude
            this.longitude = longitude
            this.width = width
            this.height = height
            this.dateToken = dateToken
        }
    }

    /**
     * Merges the inputs in a fixed order: the caller's selection and arguments first, then the
     * album path, start time and end time. The arguments line up with their placeholders this way.
     * Example: no caller selection, album "Camera" and startTime 1000 give a DATA like clause
     * joined to "date_modified >= ?", with arguments ["%Camera%", "1000"].
     */
    fun buildSelectionParams(
        extraQueryParams: MediaQueryParams?,
        page: Int, pageSize: Int
    ): SelectionParams {
        val sort = extraQueryParams?.order ?: "DESC"
        val selection = extraQueryParams?.selection
        val selectionArgs = extraQueryParams?.selectionArgs
        val selectAlbumPath: String? = extraQueryParams?.selectAlbumPath
        val startTime = extraQueryParams?.startTime ?: -1L
        val endTime = extraQueryParams?.endTime ?: -1L

        // Sorting is always on date_modified. Only the direction comes from the caller, and it
        // defaults to DESC.
        val sortOrder = "${MediaStore.Images.Media.DATE_MODIFIED} $sort"
        // Example: pageSize 20 and page 2 give " LIMIT 20 OFFSET 40". With pageSize -1 the
        // fragment is still built, but the unpaged branches never append it.
        var limitQuery = " LIMIT $pageSize OFFSET ${(page * pageSize)}"
        var allSelection = selection
        val allSelectionArgs = arrayListOf<String>()
        if (selectionArgs?.isNotEmpty() == true) {
            allSelectionArgs.addAll(selectionArgs)
        }
        // The album path is matched as a substring of DATA, wrapped in % on both sides.
        if (!selectAlbumPath.isNullOrEmpty()) {
            allSelection = if (allSelection.isNullOrEmpty()) {
                "${MediaStore.Images.Media.DATA} like ?"
            } else {
                allSelection.appendSelection("${MediaStore.Images.Media.DATA} like ?")
            }
            allSelectionArgs.add("%$selectAlbumPath%")
        }

        // A time bound is added only when it is positive, so the -1 default and 0 both mean no
        // bound. The value is compared as is with date_modified, which MediaStore stores in
        // seconds.
        if (startTime > 0) {
            allSelection = if (allSelection.isNullOrEmpty()) {
                "${MediaStore.Video.Media.DATE_MODIFIED} >= ?"
            } else {
                allSelection.appendSelection("${MediaStore.Video.Media.DATE_MODIFIED} >= ?")
            }
            allSelectionArgs.add(startTime.toString())
        }
        if (endTime > 0) {
            allSelection = if (allSelection.isNullOrEmpty()) {
                "${MediaStore.Video.Media.DATE_MODIFIED} <= ?"
            } else {
                allSelection.appendSelection("${MediaStore.Video.Media.DATE_MODIFIED} <= ?")
            }
            allSelectionArgs.add(endTime.toString())
        }
        val params = SelectionParams()
        params.orderBy = sortOrder
        params.limit = limitQuery
        params.selection = allSelection
        params.selectionArgs = allSelectionArgs
        // Falls back to true when no params are given, the same as the field's own default.
        params.deepFetchImgResolution = extraQueryParams?.deepFetchImgResolution ?: true
        return params
    }
}
