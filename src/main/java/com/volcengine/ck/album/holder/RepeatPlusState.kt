package com.volcengine.ck.album.holder

import android.view.View
import com.bytedance.creativex.setVisibleOrGone
import com.volcengine.ck.album.base.AlbumConfig

/**
 * Shows the plus and selected indicators for cells that can be added more than once, and
 * albumConfig.enableAddToDocker decides which of the two show. When the flag is off, both
 * indicators stay hidden in every state.
 */
class RepeatPlusState(itemView: View, val albumConfig: AlbumConfig) :
    CommonPlusState(itemView) {
    override fun onSelected(selection: Int) {
        // With the flag on, the plus stays visible even after selection, next to the selected
        // marker.
        if (albumConfig.enableAddToDocker) {
            plusSelectView.setVisibleOrGone(true)
            hasSelectedView.setVisibleOrGone(true)
        } else {
            plusSelectView.setVisibleOrGone(false)
            hasSelectedView.setVisibleOrGone(false)
        }
    }

    override fun onUnSelected() {
        // When unselected, the plus shows only if the flag is on, and the selected marker is
        // always hidden.
        if (albumConfig.enableAddToDocker) {
            plusSelectView.setVisibleOrGone(true)
            hasSelectedView.setVisibleOrGone(false)
        } else {
            plusSelectView.setVisibleOrGone(false)
            hasSelectedView.setVisibleOrGone(false)
        }
    }
}
