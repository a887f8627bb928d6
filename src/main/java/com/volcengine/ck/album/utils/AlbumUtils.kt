/*
 * Object wrappers that forward to the isImage and isVideo extensions, for callers needing plain
 * functions.
 */
package com.volcengine.ck.album.utils

import com.bytedance.creativex.mediaimport.repository.api.IMaterialItem
import com.bytedance.creativex.mediaimport.repository.api.isImage
import com.bytedance.creativex.mediaimport.repository.api.isVideo

object AlbumUtils {

    fun isImage(item: IMaterialItem) = item.isImage()

    fun isVideo(item: IMaterialItem) = item.isVideo()
}
