/*
 * Shows or hides a selection border on a selector item each time it is bound, based only on the
 * selected flag in the bind state. The border view is looked up from the item view once, on first
 * use, and then cached. Subclasses can override provideBorderView to use a different view. The
 * nested Default class fixes the data type to IMaterialItem and passes every property query to
 * IMaterialPropertyGetter.Default.
 */
package com.bytedance.creativex.mediaimport.view.internal.bindhandler

import android.net.Uri
import android.view.View
import com.bytedance.creativex.mediaimport.repository.api.IMaterialItem
import com.bytedance.creativex.mediaimport.repository.api.MaterialSourceType
import com.bytedance.creativex.mediaimport.view.internal.IMediaViewHolderBindHandler
import com.bytedance.creativex.mediaimport.view.internal.base.BaseSelectorViewHolder
import com.bytedance.creativex.mediaimport.view.internal.validator.IMaterialPropertyGetter
import com.bytedance.creativex.setVisibleOrGone
import com.volcano.publish.album.R

abstract class SelectionViewHolderSelectedHandler<DATA>(
    val itemView: View
) : IMediaViewHolderBindHandler<DATA, BaseSelectorViewHolder.State>, IMaterialPropertyGetter<DATA> {

    /**
     * The data and position arguments are ignored. Only the state's selection flag decides whether
     * the border shows, so the result is the same for any item.
     */
    override fun handleBind(data: DATA, position: Int, state: BaseSelectorViewHolder.State) {
        // 次item是否选中
        this.borderView.setVisibleOrGone(
            state.selectionViewState.isSelected
        )
    }

    /**
     * This is first resolved on the first handleBind. An overriding provideBorderView must be able
     * to run at that point, and its result is kept for the life of this handler.
     */
    val borderView: View by lazy { provideBorderView(itemView) }

    open fun provideBorderView(content: View): View {
        // The item layout must contain selection_border_view unless a subclass overrides this
        // method.
        return content.findViewById(R.id.selection_border_view)
    }

    open class Default(itemView: View) : SelectionViewHolderSelectedHandler<IMaterialItem>(itemView),
                                                       IMaterialPropertyGetter<IMaterialItem> {
        /**
         * Points to the shared IMaterialPropertyGetter.Default object. Every getter below forwards
         * to it, so the property rules are defined in one place.
         */
        private val defaultGetter: IMaterialPropertyGetter.Default = IMaterialPropertyGetter.Default
        override fun getPath(data: IMaterialItem): String {
            return defaultGetter.getPath(data)
        }

        override fun getMimeType(data: IMaterialItem): String? {
            return defaultGetter.getMimeType(data)
        }

        override fun getSize(data: IMaterialItem): Long {
            return defaultGetter.getSize(data)
        }

        override fun getWidth(data: IMaterialItem): Int {
            return defaultGetter.getWidth(data)
        }

        override fun getHeight(data: IMaterialItem): Int {
            return defaultGetter.getHeight(data)
        }

        override fun getDuration(data: IMaterialItem): Long {
            return defaultGetter.getDuration(data)
        }

        override fun getFormattedDuration(data: IMaterialItem): String {
            return defaultGetter.getFormattedDuration(data)
        }

        override fun isVideo(data: IMaterialItem): Boolean {
            return defaultGetter.isVideo(data)
        }

        override fun getSourceType(data: IMaterialItem): MaterialSourceType {
            return defaultGetter.getSourceType(data)
        }

        override fun getUri(data: IMaterialItem): Uri {
            return defaultGetter.getUri(data)
        }
    }
}
