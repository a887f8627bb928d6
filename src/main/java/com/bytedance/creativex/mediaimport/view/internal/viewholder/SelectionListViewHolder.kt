/*
 * Binds an item in the selected-items list, which has a content view and a cancel view, by passing
 * each bind to a lazily built chain of duration, thumbnail and selected-state handlers. Unlike the
 * grid holder it takes no configuration, so the thumbnail loader receives only the item view.
 */
package com.bytedance.creativex.mediaimport.view.internal.viewholder

import android.view.View
import com.bytedance.creativex.mediaimport.repository.api.IMaterialItem
import com.bytedance.creativex.mediaimport.view.internal.IMediaViewHolderBindController
import com.bytedance.creativex.mediaimport.view.internal.MaterialSelectedState
import com.bytedance.creativex.mediaimport.view.internal.base.BaseSelectorViewHolder
import com.bytedance.creativex.mediaimport.view.internal.bindhandler.MediaViewHolderBindController
import com.bytedance.creativex.mediaimport.view.internal.bindhandler.SelectionViewHolderSelectedHandler
import com.bytedance.creativex.mediaimport.view.internal.bindhandler.SelectionViewHolderThumbnailLoader
import com.bytedance.creativex.mediaimport.view.internal.bindhandler.ViewHolderDurationHandler

open class SelectionListViewHolder(
    itemView: View,
    cancelView: View,
    contentClickListener: (IMaterialItem, Int, MaterialSelectedState) -> Unit,
    cancelClickListener: (IMaterialItem, Int, MaterialSelectedState) -> Unit
) : BaseSelectorViewHolder<IMaterialItem>(
    itemView,
    cancelView,
    contentClickListener,
    cancelClickListener
) {

    /**
     * Lazy so an overriding provideBindHandler runs only on first bind, after the subclass is
     * fully constructed.
     */
    private val holderBindLazy: Lazy<IMediaViewHolderBindController<IMaterialItem, BaseSelectorViewHolder.State>?> =
        lazy { provideBindHandler() }

    val holderBindHandler by holderBindLazy

    override fun bindDataAndState(
        mediaData: IMaterialItem,
        position: Int,
        state: BaseSelectorViewHolder.State
    ) {
        // When the controller is null, this method changes no views.
        holderBindHandler?.handleBind(mediaData, position, state)
    }

    /**
     * Override to swap the handler set; returning null turns binding off for this holder.
     */
    open fun provideBindHandler(): IMediaViewHolderBindController<IMaterialItem, BaseSelectorViewHolder.State>? {
        return MediaViewHolderBindController.withDefault(listOf(
            ViewHolderDurationHandler.Selection(itemView),
            SelectionViewHolderThumbnailLoader.Default(itemView),
            SelectionViewHolderSelectedHandler.Default(itemView)
        ))
    }
}
