/*
 * Draws a media cell's selection indicator from the holder state. handleBind passes the selected
 * flag to the shared arbiter, then calls onSelected with the selection index or onUnSelected.
 * Subclasses change only these two hooks or the indicator lookup.
 */
package com.bytedance.creativex.mediaimport.view.internal.bindhandler

import android.view.View
import android.widget.TextView
import androidx.core.view.isVisible
import com.bytedance.creativex.mediaimport.repository.api.IMaterialItem
import com.bytedance.creativex.mediaimport.util.mediaListItemChangeSelectedStateArbiter
import com.bytedance.creativex.mediaimport.view.internal.IMediaViewHolderBindHandler
import com.bytedance.creativex.mediaimport.view.internal.base.BaseMediaViewHolder
import com.bytedance.creativex.mediaimport.view.internal.validator.IMaterialPropertyGetter
import com.volcano.publish.album.R

abstract class ViewHolderSelectedHandler<DATA>(val itemView: View) : IMediaViewHolderBindHandler<DATA, BaseMediaViewHolder.State>, IMaterialPropertyGetter<DATA> {
    open fun provideIndicatorView(content: View): TextView {
        return content.findViewById(R.id.image_select_indicator)
    }

    open fun onSelected(selection: Int) {
        indicatorText.setBackgroundResource(R.drawable.tools_media_import_ic_media_selected)
    }

    open fun onUnSelected() {
        indicatorText.setBackgroundResource(R.drawable.tools_media_import_bg_image_select)
    }


    val indicatorText by lazy {
        provideIndicatorView(itemView)
    }

    override fun handleBind(data: DATA, position: Int, state: BaseMediaViewHolder.State) {
        // Called before the hooks, with the same flag that chooses the branch below.
        mediaListItemChangeSelectedStateArbiter(indicatorText, state.selectedState.isSelected)
        if (state.selectedState.isSelected) {
            // The index is passed through unchanged; only Indexed reads it.
            onSelected(state.selectionIndex)
        } else {
            onUnSelected()
        }
    }

    open class Default(itemView: View) : ViewHolderSelectedHandler<IMaterialItem>(itemView), IMaterialPropertyGetter<IMaterialItem> by IMaterialPropertyGetter.Default

    /**
     * A selected cell shows its 1-based position: index 0 shows "1" and index 2 shows "3". A
     * negative index leaves the existing text in place.
     */
    open class Indexed(itemView: View) : ViewHolderSelectedHandler.Default(itemView) {
        override fun onSelected(selection: Int) {
            indicatorText.setBackgroundResource(R.drawable.tools_media_import_bg_image_selected)
            if (selection >= 0) {
                indicatorText.text = (selection + 1).toString()
            }
        }

        override fun onUnSelected() {
            super.onUnSelected()
            // Clearing the text stops a recycled holder from showing a number left from an earlier
            // item.
            indicatorText.text = ""
        }
    }

    /**
     * Toggles a separate multi-select view instead of swapping backgrounds. The gray indicator
     * background is set once at construction, and the overrides never change it.
     */
    class Duplicated(itemView: View) : ViewHolderSelectedHandler.Default(itemView) {
        init {
            indicatorText.setBackgroundResource(R.drawable.tools_media_import_icon_media_multi_select_gray)
        }

        open fun provideMultiSelectView(content: View): View {
            return content.findViewById(R.id.txt_multi_selected)
        }

        val multiSelectView: View by lazy { provideMultiSelectView(itemView) }
        override fun onSelected(selection: Int) {
            multiSelectView.isVisible = true
        }

        override fun onUnSelected() {
            multiSelectView.isVisible = false
        }
    }
}
