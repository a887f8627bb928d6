/*
 * Row holder for the bottom strip of already-selected media. It keeps the library's selection-list
 * handling of content and cancel clicks. It only supplies its own bind handlers, a duration label
 * and a thumbnail loader, which are wrapped by MediaViewHolderBindController.withDefault into the
 * controller used for binding.
 */
package com.volcengine.ck.album.holder

import android.view.View
import com.bytedance.creativex.mediaimport.repository.api.IMaterialItem
import com.bytedance.creativex.mediaimport.view.internal.IMediaViewHolderBindController
import com.bytedance.creativex.mediaimport.view.internal.MaterialSelectedState
import com.bytedance.creativex.mediaimport.view.internal.base.BaseSelectorViewHolder
import com.bytedance.creativex.mediaimport.view.internal.bindhandler.MediaViewHolderBindController
import com.bytedance.creativex.mediaimport.view.internal.viewholder.SelectionListViewHolder

class AlbumBottomSelectionListViewHolder(
    itemView: View,
    cancelView: View,
    contentClickListener: (IMaterialItem, Int, MaterialSelectedState) -> Unit,
    cancelClickListener: (IMaterialItem, Int, MaterialSelectedState) -> Unit
) : SelectionListViewHolder(itemView, cancelView, contentClickListener, cancelClickListener) {
    override fun provideBindHandler(): IMediaViewHolderBindController<IMaterialItem, BaseSelectorViewHolder.State> {
        val duration = CKDurationSelectorViewHandler(itemView)
        // The duration handler is listed before the thumbnail loader, and this list order is the
        // order given to the controller.
        val handlers = listOf(duration, GlideBottomSelectionViewHolderThumbnailLoader(itemView))
        return MediaViewHolderBindController.withDefault(handlers)
    }
}
