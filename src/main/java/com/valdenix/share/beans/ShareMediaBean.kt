/*
 * Gathers everything a share action may need as nullable, Java-visible fields: link, title,
 * description, an icon as a drawable or a URL, a thumbnail bitmap, a file with its type, a plan
 * flag and poster data. Callers fill only the fields their kind of share uses.
 */
package com.valdenix.share.beans

import android.graphics.Bitmap
import androidx.annotation.DrawableRes
import java.io.File
import kotlin.jvm.JvmField

class ShareMediaBean {
    @DrawableRes
    @JvmField
    var shareIconDrawable: Int? = null
    @JvmField
    var shareIconUrl: String? = null
    @JvmField
    var shareUrl: String? = null//跳转链接
    @JvmField
    var shareTitle: String? = null//分享标题
    @JvmField
    var shareDesc: String? = null//分享描述
    @JvmField
    var shareImageBitmap: Bitmap? = null//分享缩略图
    //纯图片或文件分享
    @JvmField
    var shareType: String? = null//用于区分是否是图片分享操作
    @JvmField
    var shareFileType: String? = null//字符串格式的分享文件类型，比如图片、word等
    @JvmField
    var shareFile: File? = null//分享文件
    @JvmField
    var isPlanShare: String? = null//判断是否是计划分享
    //海报分享
    @JvmField
    var sharePosterUrl: String? = null//背景链接
    @JvmField
    var posterId: String? = null

    // The properties are @JvmField (no generated accessors); Java callers set these through
    // plain setters.
    fun setShareType(shareType: String?) {
        this.shareType = shareType
    }

    fun setShareUrl(shareUrl: String?) {
        this.shareUrl = shareUrl
    }

    fun setShareIconUrl(shareIconUrl: String?) {
        this.shareIconUrl = shareIconUrl
    }

    fun setShareTitle(shareTitle: String?) {
        this.shareTitle = shareTitle
    }

    fun setShareDesc(shareDesc: String?) {
        this.shareDesc = shareDesc
    }
}
