/*
 * Wraps the MediaHelper media lookups so that every image, GIF, video or music query first reports
 * its scene and media type to an optional listener, then runs. Callers use the shared instance,
 * set queryDataCallback on it, and call a query method. Each query method calls startQueryData and
 * then returns MediaHelper's result unchanged. Scene and media type codes are plain Int constants,
 * and nothing here checks that a passed scene is one of them.
 */
package com.ss.android.ugc.aweme.mediachoose

import android.content.Context
import com.ss.android.ugc.aweme.mediachoose.helper.MediaHelper
import com.ss.android.ugc.aweme.mediachoose.helper.MediaModel
import com.ss.android.ugc.aweme.mediachoose.helper.MediaQueryParams

class MediaQueryBusinessManager {

    /**
     * Listener told about the start of every query. When it is null, queries still run and nothing
     * is reported. Assigning it replaces any earlier listener.
     */
    var queryDataCallback: QueryDataCallback? = null

    /**
     * Codes that callers pass as queryScene. They are only forwarded to the listener and do not
     * change what MediaHelper returns.
     */
    object QueryScene {
        const val SCENE_ALBUM_PAGE: Int = 1
        const val SCENE_ECA_ALBUM_PAGE: Int = 11
        //图片特效上传场景
        const val SCENE_UPLOAD_IMAGE_EFFECT = 2
        //视频特效上传场景
        const val SCENE_UPLOAD_VIDEO_EFFECT = 3
        //预拉取相册数据
        const val SCENE_PRELOAD_DATA = 4

        const val SCENE_ICON_IMAGE = 5
        //一键mv
        const val SCENE_ONEKEY_MV = 6

        //西瓜发布页
        const val SCENE_XIGUA_PUBLISH = 7

        //拍同款
        const val SCENE_QUICK_PUBLISH_LOCAL = 8

        //电商im
        const val SCENE_ECOMMERCE_IM = 9

        //商品录制相册
        const val SCENE_ECOMMERCE_RECORD_ALBUM_PAGE = 10
        //外部服务录拍同款
        const val SCENE_EXTERNAL_SERVICE = 11

        //服务台本地音乐
        const val SCENE_LOCAL_MUSIC = 12

        //贴纸面板
        const val SCENE_STICKER_PANEL = 14

        //相册出图引导面板
        const val SCENE_ALBUM_GUIDE_PANEL = 15

        //家庭回忆本地化
        const val SCENE_SHARE_MEMORY_AGGREGATE_LOCAL = 16
    }

    /**
     * Media type codes reported to the listener. Each query method always reports one fixed code.
     */
    object SceneMediaType {
        const val VIDEO = 1
        const val IMAGE = 2
        const val GIF = 3
        const val MUSIC = 4
    }

    companion object {
        /**
         * Created on first access. Kotlin's default lazy mode synchronizes that creation, so all
         * callers share one manager and one listener slot.
         */
        val instance: MediaQueryBusinessManager by lazy {
            MediaQueryBusinessManager()
        }
    }

    fun queryGifImageData(
        context: Context,
        pageSize: Int,
        page: Int,
        queryParams: MediaQueryParams,
        queryScene: Int
    ): List<MediaModel> {
        startQueryData(queryScene, SceneMediaType.GIF)

        return MediaHelper.getGif(context, pageSize, page, queryParams)
    }

    fun queryImageData(
        context: Context,
        pageSize: Int,
        page: Int,
        queryParams: MediaQueryParams?,
        queryScene: Int
    ): List<MediaModel> {
        startQueryData(queryScene, SceneMediaType.IMAGE)

        return MediaHelper.getImages(context, pageSize, page, queryParams);
    }

    fun queryVideoData(
        context: Context,
        pageSize: Int,
        page: Int,
        queryParams: MediaQueryParams?,
        queryScene: Int
    ): List<MediaModel> {
        startQueryData(queryScene, SceneMediaType.VIDEO)

        return MediaHelper.getVideos(context, pageSize, page, queryParams)
    }

    fun queryMusicData(
        context: Context,
        pageSize: Int,
        page: Int,
        queryParams: MediaQueryParams?,
        queryScene: Int
    ): List<MediaModel> {
        startQueryData(queryScene, SceneMediaType.MUSIC)

        return MediaHelper.getMusics(context, pageSize, page, queryParams)
    }

    fun queryVideoDataForPath(
        context: Context,
        filePath: String?,
        queryScene: Int
    ) : MediaModel? {
        startQueryData(queryScene, SceneMediaType.VIDEO)

        return MediaHelper.getImageData(context, filePath)
    }

    fun queryImageDataForPath(
        context: Context,
        filePath: String?,
        queryScene: Int
    ) : MediaModel? {
        startQueryData(queryScene, SceneMediaType.IMAGE)

        return MediaHelper.getImageData(context, filePath)
    }

    /**
     * Public, so callers can report a query start themselves, with an extraMsg, without running a
     * MediaHelper lookup.
     */
    fun startQueryData(
        queryScene: Int,
        mediaType: Int,
        extraMsg: String? = null,
    ) {
        // With no listener set, this call is skipped.
        queryDataCallback?.queryStart(queryScene, mediaType, extraMsg)
    }

    interface QueryDataCallback {

        /**
         * extraMsg defaults to null, and the manager's own query methods never pass one.
         */
        fun queryStart(queryScene: Int, mediaType: Int, extraMsg: String? = null)
    }
}
