/*
 * Toggles two indicator views in a grid cell as the base selection handler reports changes. The
 * plus indicator shows while the cell is unselected, and the multi-selected marker shows while it
 * is selected. Both views are found lazily on first use, so each holder runs findViewById only
 * once per view.
 */
package com.volcengine.ck.album.holder

import android.view.View
import com.bytedance.creativex.mediaimport.view.internal.bindhandler.ViewHolderSelectedHandler
import com.bytedance.creativex.setVisibleOrGone
import com.volcano.publish.album.R

open class CommonPlusState(itemView: View) : ViewHolderSelectedHandler.Default(itemView) {
    /**
     * Kept as a public Lazy so subclasses reach the same cached lookup through the delegated
     * properties below.
     */
    val hasSelectedViewLazy =
        lazy { findMultiSelectedView(itemView) }

    val plusSelectViewLazy =
        lazy { findSelectIndicatorView(itemView) }

    fun findMultiSelectedView(content: View): View =
        content.findViewById<View>(R.id.txt_multi_selected)

    fun findSelectIndicatorView(content: View): View =
        content.findViewById<View>(R.id.fl_image_select_indicator)

    val hasSelectedView: View by hasSelectedViewLazy
    val plusSelectView: View by plusSelectViewLazy

    /**
     * The selection index is ignored here, so only the selected or unselected state matters.
     */
    override fun onSelected(selection: Int) {
        plusSelectView.setVisibleOrGone(false)
        hasSelectedView.setVisibleOrGone(true)
    }

    override fun onUnSelected() {
        plusSelectView.setVisibleOrGone(true)
        hasSelectedView.setVisibleOrGone(false)
    }
}
