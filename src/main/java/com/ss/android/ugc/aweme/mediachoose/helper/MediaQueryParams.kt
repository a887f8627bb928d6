/*
 * Carries the path, time range, order, raw selection and fetch flags that MediaHelper queries
 * receive. Because selectionArgs is an array, the data class's equals compares it by reference.
 */
package com.ss.android.ugc.aweme.mediachoose.helper

data class MediaQueryParams(
    //查询路径
    var selectAlbumPath: String? = null,

    //查询起始时间
    var startTime: Long = -1L,

    //查询结束时间
    var endTime: Long = -1L,

    //查询排序方式
    var order: String = "DESC",

    var selection: String? = null,
    var selectionArgs: Array<String>? = null,

    //是否深度获取图片分辨率信息
    var deepFetchImgResolution: Boolean = true,

    //是否获取经纬度信息
    var isLoadLocationData: Boolean = false,

    //是否获取Gif图片
    var hasGif: Boolean = false,

    //查询过滤器
    var mediaQueryFilter: IMediaQueryFilter? = null,
)
