/*
 * Formats an item's duration for the default grid cell by flooring it to whole thousands and
 * passing that count to the inherited formatter.
 */
package com.volcengine.ck.album.holder

import android.view.View
import com.bytedance.creativex.mediaimport.repository.api.IMaterialItem
import com.bytedance.creativex.mediaimport.view.internal.bindhandler.ViewHolderDurationHandler
import kotlin.math.floor

class CKDurationMediaViewHandler(itemView: View) : ViewHolderDurationHandler.Default(itemView) {

    override fun getFormattedDuration(data: IMaterialItem): String {
        // Flooring before toInt truncates, so a duration of 2999 gives 2.999f and then 2, never 3.
        val videoMS = floor(data.duration / 1000f).toInt()
        return formatVideoDuration(videoMS)
    }

}
