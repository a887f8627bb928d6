/*
 * Reads metadata from local media files: duration, size, MIME type, creation time, rotation, GPS
 * location and frames for videos through MediaMetadataRetriever, and the same kinds of fields for
 * images through ExifInterface. Every read goes through getMetadataRetriever or getExifInterface,
 * so an installed FileMetaInfoQueryCallback is told the path and scene id of each access before
 * the file is opened. Three process-wide hooks are held as mutable fields on the object: an
 * optional query service, the callback, and a config. The config's exifSwitchOpen must be true
 * before any location is read. Video helpers open a fresh retriever per call and release it before
 * returning, swallowing errors from release.
 */
package com.ss.android.ugc.aweme.utils

import android.graphics.Bitmap
import android.media.MediaMetadataRetriever
import android.text.TextUtils
import android.util.Log

import androidx.exifinterface.media.ExifInterface

import com.ss.android.ugc.tools.utils.FileAdapterUtils

import java.io.IOException

object FileMetaInfoQueryManager {

    /**
     * Optional service that getVideoMetaDataInfo and getVideoCustomMetaDataValue ask first, and
     * the only source of custom key/value metadata; it can be set directly or through
     * setVESDKQueryVideoMetaService.
     */
    @JvmField
    var vesdkMetaQueryService: IVESDKVideoMetaQueryService? = null

    /**
     * Notified on every retriever or ExifInterface creation; null means no notification.
     */
    @JvmField
    var queryCallback: FileMetaInfoQueryCallback? = null

    /**
     * Location reads require config().exifSwitchOpen to be exactly true, so a null config counts
     * as switched off.
     */
    @JvmField
    var metaInfoConfig: IMetaInfoConfig? = null

    /**
     * When the service returns a non-null result, that object is returned as is: no retriever is
     * opened, the callback is not notified and isContainLocationData is ignored.
     */
    @JvmStatic
    fun getVideoMetaDataInfo(
        filePath: String?,
        scene: Int,
        isContainLocationData: Boolean = false
    ): VideoMetaInfo {

        vesdkMetaQueryService?.queryMetaInfo(filePath)?.let { return it }
        val mediaMetadataRetriever = getMetadataRetriever(filePath, scene)
        // Absent numeric keys become 0 and absent strings stay null; fps, maxDuration and codec
        // are never set here, so they stay 0 on this path.
        return VideoMetaInfo().apply {
            createTime = mediaMetadataRetriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DATE)
            duration = (mediaMetadataRetriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION))?.toInt()
                    ?: 0
            mimeType = mediaMetadataRetriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_MIMETYPE)
            width = (mediaMetadataRetriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH))?.toInt()
                    ?: 0
            height = (mediaMetadataRetriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT))?.toInt()
                    ?: 0
            bitrate = (mediaMetadataRetriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_BITRATE))?.toInt()
                    ?: 0
            rotateDegree = mediaMetadataRetriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_ROTATION)?.toInt() ?: 0

            // Location is read only when the caller asks for it and the config switch is on;
            // otherwise latitude and longitude keep their 0f defaults.
            if (isContainLocationData && metaInfoConfig?.config()?.exifSwitchOpen == true) {
                mediaMetadataRetriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_LOCATION)?.let {
                    try {
                        // The location string carries signed latitude then signed longitude, so
                        // the split point is the last '-' after the first character or, failing
                        // that, the last '+';
                        // longitude runs from that sign up to but not including the final
                        // character, and any parse or index failure is caught, leaving the
                        // defaults.
                        var separate = it.lastIndexOf('-')
                        if (separate <= 0) {
                            separate = it.lastIndexOf('+')
                        }
                        latitude = it.substring(
                            0, separate
                        ).toFloat()
                        longitude = it.substring(
                            separate,
                            it.length - 1
                        ).toFloat()
                        Log.i("exif", "reading video location: latitude $latitude, longitude $longitude")
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
            }
        }.also {
            // Release runs after the info object is fully built, since every extractMetadata call
            // above needs the open retriever.
            try {
                mediaMetadataRetriever.release()
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    /**
     * Returns null for a null or empty key, when no service is set, when it has no map for the
     * file, or when the key is absent.
     */
    @JvmStatic
    fun getVideoCustomMetaDataValue(
        filePath: String?,
        key: String?,
        scene: Int,
    ): String? {
        var value: String? = null
        if (key.isNullOrEmpty()) {
            // key 为空时返回 null
            return value
        }
        // The callback hears about a video query here even though no retriever is opened; values
        // come only from the service's map.
        queryCallback?.queryVideoMetaInfo(filePath, scene)

        vesdkMetaQueryService?.queryCustomMetaInfo(filePath)?.also {
            value = it[key]
        }
        return value
    }


    /**
     * An empty path returns null before any callback or file access.
     */
    @JvmStatic
    fun getVideoFirstFrame(filePath: String, scene: Int): Bitmap? {
        if (TextUtils.isEmpty(filePath)) {
            return null
        }
        // This reports an image query; getMetadataRetriever then reports a video query too, so
        // both callback methods fire for one call.
        queryCallback?.queryImageMetaInfo(filePath, scene)

        val retriever = getMetadataRetriever(filePath, scene)
        // Time 0 with OPTION_CLOSEST_SYNC asks for the sync frame nearest the start.
        return retriever.getFrameAtTime(0, MediaMetadataRetriever.OPTION_CLOSEST_SYNC).also {
            try {
                retriever.release()
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }

    }

    /**
     * timeUs is in microseconds; the frame returned is the sync frame closest to it, not
     * necessarily the exact time.
     */
    @JvmStatic
    fun getVideoFrameAtTime(filePath: String, scene: Int, timeUs: Long): Bitmap? {
        if (TextUtils.isEmpty(filePath)) {
            return null
        }
        queryCallback?.queryImageMetaInfo(filePath, scene)
        val retriever = getMetadataRetriever(filePath, scene)
        return retriever.getFrameAtTime(
            timeUs,
            MediaMetadataRetriever.OPTION_CLOSEST_SYNC
        ).also {
            try {
                retriever.release()
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    /**
     * Returns [width, height], with 0 for any value that is missing; if width parses but height
     * fails, width is kept and height stays 0.
     */
    @JvmStatic
    fun getVideoViewSize(filePath: String?, scene: Int): IntArray {
        val mediaMetadataRetriever = getMetadataRetriever(filePath, scene)
        val viewSize = intArrayOf(0, 0)
        try {
            mediaMetadataRetriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH)?.let {
                viewSize[0] = it.toInt()
            }
            mediaMetadataRetriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT)?.let {
                viewSize[1] = it.toInt()
            }
        } catch (e: Exception) {
            e.printStackTrace()
        } finally {
            // Release sits in finally so the retriever is freed even when parsing throws.
            try {
                mediaMetadataRetriever.release()
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
        return viewSize
    }

    /**
     * Returns the container's MIME type string, or null when the retriever has none.
     */
    @JvmStatic
    fun getVideoMimeType(filePath: String?, scene: Int): String? {
        val mediaMetadataRetriever = getMetadataRetriever(filePath, scene)
        val mimeType = mediaMetadataRetriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_MIMETYPE)
        try {
            mediaMetadataRetriever.release()
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return mimeType
    }

    /**
     * Duration comes back in milliseconds as reported by the retriever, 0 when the key is absent.
     */
    @JvmStatic
    fun getVideoDuration(filePath: String?, scene: Int): Int {
        val mediaMetadataRetriever = getMetadataRetriever(filePath, scene)
        var duration: Int
        duration = mediaMetadataRetriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION)?.toInt() ?: 0
        try {
            mediaMetadataRetriever.release()
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return duration
    }

    /**
     * Returns [latitude, longitude] as doubles, with both 0.0 when the switch is off, the key is
     * absent or parsing fails.
     */
    @JvmStatic
    fun getVideoLocationData(filePath: String?, scene: Int): DoubleArray {
        val locationData = doubleArrayOf(0.0, 0.0)
        // With the switch off, the method returns before opening a retriever, so the callback is
        // not notified.
        if (metaInfoConfig?.config()?.exifSwitchOpen != true) {
            return locationData
        }
        val mediaMetadataRetriever = getMetadataRetriever(filePath, scene)
        try {
            mediaMetadataRetriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_LOCATION)?.let {
                try {
                    var separate = it.lastIndexOf('-')
                    if (separate <= 0) {
                        separate = it.lastIndexOf('+')
                    }
                    val latitude = it.substring(
                        0,
                        separate
                    )
                    val longitude = it.substring(
                        separate,
                        it.length - 1
                    )
                    locationData[0] = latitude.toDouble()
                    locationData[1] = longitude.toDouble()
                    Log.i("exif", "reading video location: latitude ${locationData[0]}, longitude ${locationData[1]}")
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        } finally {
            try {
                mediaMetadataRetriever.release()
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
        return locationData
    }

    /**
     * Returns the raw METADATA_KEY_DATE string unparsed, or null.
     */
    @JvmStatic
    fun getVideoCreateTime(filePath: String?, scene: Int): String? {
        val retriever = getMetadataRetriever(filePath, scene)
        var createTime = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DATE)
        try {
            retriever.release()
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return createTime
    }

    @JvmStatic
    fun setVESDKQueryVideoMetaService(service: IVESDKVideoMetaQueryService?) {
        this.vesdkMetaQueryService = service
    }

    @JvmStatic
    fun setMetaInfoConfig(config: IMetaInfoConfig?) {
        this.metaInfoConfig = config
    }

    @JvmStatic
    fun setFileMetaInfoQueryCallback(callback: FileMetaInfoQueryCallback?) {
        this.queryCallback = callback
    }

    // ------------------IMAGE META EXIF INFO OPERATION-----------------

    @JvmStatic
    fun getImageCustomAttribute(filePath: String?, tag: String): String? {

        // Reads any tag the caller names, but always under SCENE_CUSTOM_TAG, and returns null when
        // no ExifInterface could be made.
        return getExifInterface(filePath, MetaInfoScene.SCENE_CUSTOM_TAG)
            ?.getAttribute(tag)
    }

    /**
     * Whatever the content is, it always goes into TAG_USER_COMMENT; saveAttributes rewrites the
     * file and can throw IOException, and nothing is written when no ExifInterface is available.
     */
    @JvmStatic
    @Throws(IOException::class)
    fun setImageCustomAttribute(filePath: String?, content: String) {
        getExifInterface(filePath, MetaInfoScene.SCENE_CUSTOM_TAG)?.run {
            this.setAttribute(ExifInterface.TAG_USER_COMMENT, content)
            this.saveAttributes()
        }
    }


    /**
     * A file without readable EXIF yields an ImageMetaInfo with every field at its default rather
     * than null.
     */
    @JvmStatic
    fun getImageMetaInfo(
        filePath: String?,
        scene: Int,
        hasLocation: Boolean = false
    ): ImageMetaInfo {

        val exifInterface = getExifInterface(filePath, scene) ?: return ImageMetaInfo()
        return ImageMetaInfo().also {
            // Location needs both the caller's hasLocation and the config switch; when getLatLong
            // finds no GPS tags, both coordinates stay 0f and the zeros are still logged.
            if (hasLocation && metaInfoConfig?.config()?.exifSwitchOpen == true) {
                val latLong = FloatArray(2)
                if (exifInterface.getLatLong(latLong)) {
                    it.latitude = latLong[0]
                    it.longitude = latLong[1]
                }
                Log.i("exif", "reading image location: latitude ${it.latitude}, longitude ${it.longitude}")
            }
            // TAG_IMAGE_LENGTH is the EXIF height tag; missing width, height or date fall back to
            // 0, 0 and the empty string.
            it.width = exifInterface.getAttribute(ExifInterface.TAG_IMAGE_WIDTH)?.toInt() ?: 0
            it.height = exifInterface.getAttribute(ExifInterface.TAG_IMAGE_LENGTH)?.toInt() ?: 0
            it.createTime = exifInterface.getAttribute(ExifInterface.TAG_DATETIME) ?: ""
            it.rotateDegree = getImageRotateDegreeFromOrientation(
                exifInterface.getAttributeInt(
                    ExifInterface.TAG_ORIENTATION,
                    ExifInterface.ORIENTATION_NORMAL
                )
            )
        }

    }

    /**
     * Same orientation mapping as getImageMetaInfo, returning 0 when the file has no EXIF data.
     */
    @JvmStatic
    fun getImageRotateDegree(filePath: String?, scene: Int): Int {
        var rotate = 0
        val exifInterface = getExifInterface(filePath, scene) ?: return 0
        rotate = getImageRotateDegreeFromOrientation(
            exifInterface.getAttributeInt(
                ExifInterface.TAG_ORIENTATION,
                ExifInterface.ORIENTATION_NORMAL
            )
        )
        return rotate
    }

    fun getExifInterface(filePath: String?, scene: Int): ExifInterface? {
        queryCallback?.queryImageMetaInfo(filePath, scene)
        return FileAdapterUtils.getMediaExifInterfaceAndroidX(filePath)
    }

    /**
     * Callers own the returned retriever and must release it, as every helper here does after
     * reading.
     */
    fun getMetadataRetriever(filePath: String?, scene: Int): MediaMetadataRetriever {
        queryCallback?.queryVideoMetaInfo(filePath, scene)
        return FileAdapterUtils.getMediaMetadataRetriever(filePath)
    }

    /**
     * Only the three pure rotations map to degrees, for example ORIENTATION_ROTATE_270 gives 270;
     * normal, undefined and flipped or transposed orientations all give 0.
     */
    @JvmStatic
    fun getImageRotateDegreeFromOrientation(orientation: Int): Int {
        return when (orientation) {
            ExifInterface.ORIENTATION_ROTATE_90 -> MetaRotate.DEGREE_90
            ExifInterface.ORIENTATION_ROTATE_180 -> MetaRotate.DEGREE_180
            ExifInterface.ORIENTATION_ROTATE_270 -> MetaRotate.DEGREE_270
            else -> 0
        }
    }

    /**
     * Plain result holder; zero and empty-string defaults stand for values that were not found.
     */
    data class ImageMetaInfo(
        var longitude: Float = 0f,
        var latitude: Float = 0f,
        var createTime: String = "",
        var rotateDegree: Int = 0,
        var width: Int = 0,
        var height: Int = 0,
    )

    /**
     * Filled either by the query service or by the retriever fallback, and only the service can
     * set fps, maxDuration and codec.
     */
    data class VideoMetaInfo(
        var mimeType: String? = null,
        var createTime: String? = null,
        var longitude: Float = 0f,
        var latitude: Float = 0f,
        var width: Int = 0,
        var height: Int = 0,
        var duration: Int = 0,
        var fps: Int = 0,
        var bitrate: Int = 0,
        var rotateDegree: Int = 0,
        var maxDuration: Int = 0,
        var codec: Int = 0,
    )

    /**
     * exifSwitchOpen defaults to true, but location reads only see it through a configured
     * IMetaInfoConfig.
     */
    data class ReadMetaInfoConfig(
        var exifSwitchOpen: Boolean = true,
    )

    object MetaRotate {

        const val DEGREE_90 = 90

        const val DEGREE_180 = 180

        const val DEGREE_270 = 270
    }

    /**
     * Scene ids are passed straight through to FileMetaInfoQueryCallback and change nothing in how
     * files are read here.
     */
    object MetaInfoScene {
        const val SCENE_XIGUA_PUBLISH = 1

        const val SCENE_SMARTMOVIE = 2

        const val SCENE_ALBUM_PAGE = 3

        const val SCENE_ALBUM_PREVIEW = 4

        const val SCENE_FRAME = 5

        const val SCENE_RESIZE = 6

        const val SCENE_CUSTOMSTICKER = 7

        const val SCENE_IMAGE_PUBLISH = 8

        const val SCENE_NLE_IMAGE = 9

        const val SCENE_IMAGE_GROUP = 10

        const val SCENE_STICK_POINT = 11

        const val SCENE_ALBUM_QUERY_DATA = 12

        const val SCENE_MOMENT_SDK = 13

        const val SCENE_OTHER_UTILS = 14

        const val SCENE_EXTERNAL_SERVICE = 15

        const val SCENE_NLE_VIDEO = 16

        const val SCENE_MUSIC_DURATION = 17

        const val SCENE_WATERMARK_COMPOSER = 18

        const val SCENE_VIDEO_SPLIT = 19

        const val SCENE_FILE_SUFFIX = 20

        const val SCENE_CUSTOM_TAG = 21

        const val SCENE_IMAGETEXT_TAB = 22

        const val SCENE_IMG_TPL = 23

        const val SCENE_VIDEO_FIRST_FRAME = 24

    }

    /**
     * Both methods are called before the file is opened, with the same path and scene the caller
     * passed.
     */
    interface FileMetaInfoQueryCallback {

        fun queryImageMetaInfo(filePath: String?, scene: Int)

        fun queryVideoMetaInfo(filePath: String?, scene: Int)
    }

    /**
     * A null return from either method makes callers fall back: to the retriever for
     * queryMetaInfo, or to a null value for queryCustomMetaInfo.
     */
    interface IVESDKVideoMetaQueryService {

        fun queryMetaInfo(filePath: String?): VideoMetaInfo?

        fun queryCustomMetaInfo(filePath: String?): HashMap<String, String>?
    }

    /**
     * config() is called anew on every location check, so a changed switch takes effect on the
     * next read.
     */
    interface IMetaInfoConfig {

        fun config(): ReadMetaInfoConfig
    }
}
