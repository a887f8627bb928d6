/*
 * Holds every option of the album picker in one mutable Parcelable data class, so a whole
 * configuration can be put into a Bundle or Intent. By default the picker allows 1 to 35 items,
 * images and videos, and any video duration (0 to Long.MAX_VALUE), and caps GIFs at 1920 for width
 * and height and 150L * 1024L * 1024L = 157,286,400 bytes. The finish callback is given as an
 * IAlbumFinish class, not an instance.
 */
package com.volcengine.ck.album.base

import android.os.Parcelable
import com.volcengine.ck.album.api.IAlbumFinish
import com.volcengine.ck.smart.AlbumExtraConfig
import kotlinx.parcelize.Parcelize

/**
 * Parcelize writes only the primary constructor properties, so a new option must be added there to
 * survive parcelling.
 */
@Parcelize
data class AlbumConfig(
    // 单选时的提示文案
    var hintText: String = "",

    // 是否单选
    var singleSelect: Boolean = false,

    // 是否直接确定
    var confirmDirectly: Boolean = false,

    // 单选模式下是否可以重复点击
    var canRepeat: Boolean = true,

    // 是否显示动图
    var showGif: Boolean = true,

    // 是否选择所有
    var allEnable: Boolean = false,

    // 是否选择照片
    var imageEnable: Boolean = true,

    // 是否选择视频
    var videoEnable: Boolean = true,

    // 最多选择项
    var maxSelectCount: Int = 35,

    // 最少选择项
    var minSelectCount: Int = 1,

    // 视频最小时长
    var minDuration: Long = 0,

    // 视频最大时长
    var maxDuration: Long = Long.MAX_VALUE,

    // 是否需要展示底托
    var enableDocker: Boolean = true,

    /**
     * target 的文本内容资源id
     */
    var confirmTextResId: Int = 0,

    /**
     * 是否允许添加素材到底托
     */
    var enableAddToDocker: Boolean = true,

    /**
     * 智能套餐配置
     */
    var albumExtraConfig: AlbumExtraConfig? = null,

    /**
     * 限制gif最大宽高
     */
    var maxGifWH: Int = 1920,

    /**
     * 限制gif最大文件大小
     */
    var maxGifFileSize: Long = 150L * 1024L * 1024L,

    /**
     * 配置完成的回调的实现类
     */
    var finishClazz: Class<out IAlbumFinish> = DefaultFinishImpl::class.java,

    /**
     * 裁剪配置
     */
    var ratioConfig: RatioConfig = RatioConfig()
) : Parcelable
