/*
 * Hides both inherited indicators in every state, so single-select cells show neither the plus nor
 * the selected marker.
 */
package com.volcengine.ck.album.holder

import android.view.View
import com.bytedance.creativex.setVisibleOrGone

class SingleSelectState(itemView: View) : CommonPlusState(itemView) {
    /**
     * The selection index is not used.
     */
    override fun onSelected(selection: Int) {
        plusSelectView.setVisibleOrGone(false)
        hasSelectedView.setVisibleOrGone(false)
    }

    override fun onUnSelected() {
        plusSelectView.setVisibleOrGone(false)
        hasSelectedView.setVisibleOrGone(false)
    }
}
