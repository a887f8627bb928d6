/*
 * Pre-select check that refuses GIFs whose width or height exceeds maxWH or whose size exceeds
 * maxFileSize. All three cases show the same toast.
 */
package com.volcengine.ck.album.validator

import com.bytedance.creativex.mediaimport.repository.api.IMaterialItem
import com.bytedance.creativex.mediaimport.repository.api.IMediaItem
import com.bytedance.creativex.mediaimport.repository.api.isGif
import com.bytedance.creativex.mediaimport.view.internal.IPreSelectValidator
import com.volcano.publish.album.R
import com.volcengine.effectone.singleton.AppSingleton
import com.volcengine.effectone.widget.EOToaster

/**
 * 动图选择限制（最大宽高限制/大小限制）
 */
class GifCheckValidator(
    private val maxWH: Int,
    private val maxFileSize: Long
) : IPreSelectValidator<IMaterialItem> {

    override suspend fun preCheck(
        incoming: IMaterialItem,
        selected: List<IMaterialItem>,
        selectedImage: List<IMaterialItem>,
        selectedVideo: List<IMaterialItem>,
        visible: Boolean
    ): Boolean {
        if (!visible) return true
        // Hidden items, and anything that is not an IMediaItem GIF, pass untouched.
        if ((incoming is IMediaItem) && incoming.isGif()) {
            // The limits are inclusive: a GIF exactly maxWH wide or exactly maxFileSize large is
            // still accepted.
            if (incoming.width > maxWH || incoming.height > maxWH || incoming.size > maxFileSize) {
                EOToaster.show(AppSingleton.instance, R.string.eo_album_gif_not_select_tip)
                return false
            }
        }
        return true
    }

}
