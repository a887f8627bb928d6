/*
 * Formats an item's duration for the selection cell in the same way as the default cell handler,
 * flooring it to whole thousands before the inherited formatter runs.
 */
package com.volcengine.ck.album.holder

import android.view.View
import com.bytedance.creativex.mediaimport.repository.api.IMaterialItem
import com.bytedance.creativex.mediaimport.view.internal.bindhandler.ViewHolderDurationHandler
import kotlin.math.floor

class CKDurationSelectorViewHandler(itemView: View) :
    ViewHolderDurationHandler.Selection(itemView) {
    override fun getFormattedDuration(data: IMaterialItem): String {
        // For example, 59999 becomes 59.999f and floors to 59, so partial units are dropped.
        val videoMS = floor(data.duration / 1000f).toInt()
        return formatVideoDuration(videoMS)
    }
}
