/*
 * Builds MediaQueryParams for common album queries and runs them through
 * MediaQueryBusinessManager's shared instance, so the given scene is reported to its listener.
 * appendSelection joins selection clauses with AND. getMediaModelData merges a page of videos with
 * a page of images from a DCIM folder. getRangeImages and getRangeVideos pass the album path, time
 * range and order straight through, and they return null when there is no context.
 */
package com.ss.android.ugc.aweme.mediachoose.helper

import android.content.Context
import android.os.Environment
import android.text.TextUtils
import com.ss.android.ugc.aweme.mediachoose.MediaQueryBusinessManager

/**
 * Adds " AND " only when the receiver is non-empty. So "" with "a=1" gives "a=1", and "a=1" with
 * "b=2" gives "a=1 AND b=2". No parentheses are added.
 */
fun String.appendSelection(toBeAppend: String): String = this + if (!TextUtils.isEmpty(this)) {
    " AND " + toBeAppend
} else {
    toBeAppend
}

/**
 * 获取手机中的媒体文件，包括图片、视频
 *
 * @param context 上下文
 * @param pageSize 当前页需要返回的数据量
 * @param page 页码
 * @param folder DCIM 下的相册目录
 */
fun getMediaModelData(
    context: Context,
    pageSize: Int,
    page: Int,
    folder: String?,
    queryScene: Int
): List<MediaModel> {
    // With folder "Camera" the path is the DCIM directory plus "/Camera". With null it is the DCIM
    // directory itself.
    val selectAlbumPath = folder?.let { "${Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM).absolutePath}/$folder" }
        ?: Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM).absolutePath

    val mediaQueryParams = MediaQueryParams(
        selectAlbumPath = selectAlbumPath,
        isLoadLocationData = true
    )

    // Both queries read from the first item through the requested page, so each list holds at most
    // (page + 1) * pageSize items.
    val queryCount = pageSize * (page + 1)
    val videoList = MediaQueryBusinessManager.instance.queryVideoData(context, queryCount, 0, mediaQueryParams, queryScene)
    val imageList = MediaQueryBusinessManager.instance.queryImageData(context, queryCount, 0, mediaQueryParams, queryScene)

    val mergeList = arrayListOf<MediaModel>()
    mergeList.addAll(videoList)
    mergeList.addAll(imageList)
    // Uses MediaModel's own compareTo, which interleaves videos and images into one order.
    mergeList.sort()

    // Up to twice (page + 1) * pageSize items are merged and then cut back to the requested page.
    // For example, with pageSize 20, page 0 and 20 of each type, only the first 20 after sorting
    // are returned, as a subList view of mergeList.
    val fromIndex = minOf(pageSize * page, mergeList.size)
    return mergeList.subList(fromIndex, minOf(fromIndex + pageSize, mergeList.size))
}

/**
 * 获取特定范围内的媒体文件，包括图片
 *
 * @param context 上下文
 * @param hasGif 是否包含Gif
 * @param pageSize 当前页需要返回的数据量
 * @param page 页码
 * @param albumPath 媒体所属相册路径
 * @param startTime 媒体拍摄时间范围
 * @param endTime 媒体拍摄时间范围
 * @param order 媒体拍摄时间降序增序
 * @param isLoadLocationData 是否加载定位信息
 */
fun getRangeImages(context: Context?,
                   hasGif: Boolean = false,
                   pageSize: Int = -1,
                   page: Int = 0,
                   albumPath: String = "",
                   startTime: Long = 0,
                   endTime: Long = 0,
                   order: String = "ASC",
                   isLoadLocationData: Boolean = true,
                   queryScene: Int): List<MediaModel>? {
    // A missing context yields null rather than an empty list, so callers must handle both.
    context ?: return null
    // Here startTime and endTime default to 0 and order to "ASC", not MediaQueryParams' own
    // defaults of -1 and "DESC".
    val mediaQueryParams = MediaQueryParams(
        selectAlbumPath = albumPath,
        startTime = startTime,
        endTime = endTime,
        order = order,
        isLoadLocationData = isLoadLocationData,
        hasGif = hasGif
    )

    return MediaQueryBusinessManager.instance.queryImageData(context, pageSize, page, mediaQueryParams, queryScene)
}

/**
 * 获取特定范围内的媒体文件，包括视频
 *
 * @param context 上下文
 * @param pageSize 当前页需要返回的数据量
 * @param page 页码
 * @param albumPath 媒体所属相册路径
 * @param startTime 媒体拍摄时间范围
 * @param endTime 媒体拍摄时间范围
 * @param order 媒体拍摄时间降序增序
 */
fun getRangeVideos(context: Context?,
                   pageSize: Int = -1,
                   page: Int = 0,
                   albumPath: String = "",
                   startTime: Long = 0,
                   endTime: Long = 0,
                   order: String = "ASC",
                   queryScene: Int): List<MediaModel>? {
    context ?: return null
    // Unlike getRangeImages, location loading and GIF inclusion keep MediaQueryParams' defaults,
    // which are both false.
    val mediaQueryParams = MediaQueryParams(
        selectAlbumPath = albumPath,
        startTime = startTime,
        endTime = endTime,
        order = order,
    )

    return MediaQueryBusinessManager.instance.queryVideoData(context, pageSize, page, mediaQueryParams, queryScene)
}
