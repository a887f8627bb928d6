/*
 * Shows the media list with the parent list view's inflation, binding and section labels, changing
 * only how selected items are marked on each item. After the parent builds a holder, this class
 * removes that holder's selected-state handler and attaches ViewHolderSelectedHandler.Duplicated
 * instead. All constructor arguments pass unchanged to MediaSelectListView.
 */
package com.bytedance.creativex.mediaimport.view.internal.main

import android.content.Context
import android.view.ViewGroup
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.RecyclerView
import com.bytedance.creativex.mediaimport.repository.api.IMaterialItem
import com.bytedance.creativex.mediaimport.repository.api.MaterialCategory
import com.bytedance.creativex.mediaimport.repository.api.MaterialCategoryType
import com.bytedance.creativex.mediaimport.view.internal.IMaterialSelectorViewModel
import com.bytedance.creativex.mediaimport.view.internal.IMediaSelectListViewModel
import com.bytedance.creativex.mediaimport.view.internal.IMediaSelectPagerViewModel
import com.bytedance.creativex.mediaimport.view.internal.MaterialSelectedState
import com.bytedance.creativex.mediaimport.view.internal.base.BaseMediaSelectListView
import com.bytedance.creativex.mediaimport.view.internal.bindhandler.ViewHolderSelectedHandler
import com.bytedance.creativex.mediaimport.view.internal.viewholder.MediaSelectViewHolder

/**
 * Open so that subclasses can change holder creation again; the defaults for pager view model,
 * root, attach flag and configure block match those of the parent.
 */
internal open class MediaSelectDuplicatedListView constructor(
    context: Context,
    lifecycle: LifecycleOwner,
    categoryType: MaterialCategoryType,
    selectorViewModel: IMaterialSelectorViewModel<IMaterialItem>?,
    dataViewModel: IMediaSelectListViewModel<IMaterialItem>?,
    pagerViewModel: IMediaSelectPagerViewModel<MaterialCategory>? = null,
    root: ViewGroup? = null,
    attachToRoot: Boolean = false,
    listViewConfigureBuilder: ((BaseMediaSelectListView.ViewConfigure<IMaterialItem>) -> Unit)? = null
) : MediaSelectListView(
    context,
    lifecycle,
    categoryType,
    selectorViewModel,
    dataViewModel,
    pagerViewModel,
    root,
    attachToRoot,
    listViewConfigureBuilder,
    ) {
    /**
     * Only holder creation is overridden, so click listeners and the configured view holder
     * builder reach the holder through the parent call.
     */
    override fun createMediaViewHolder(
        parent: ViewGroup,
        viewType: Int,
        contentClickListener: (IMaterialItem, Int, MaterialSelectedState) -> Unit,
        selectorClickListener: (IMaterialItem, Int, MaterialSelectedState) -> Unit,
    ): RecyclerView.ViewHolder {
        // A holder that is not a MediaSelectViewHolder, or whose holderBindHandler is null, is
        // returned exactly as the parent built it.
        return super.createMediaViewHolder(parent, viewType, contentClickListener, selectorClickListener).also {
            (it as? MediaSelectViewHolder)?.holderBindHandler?.also { bindHandler ->
                bindHandler.removeHandler { handler -> handler is ViewHolderSelectedHandler }
                // Removal runs first, so every ViewHolderSelectedHandler the parent attached is
                // dropped before Duplicated is added, and the holder keeps only this selection
                // handler.
                bindHandler.addHandler(ViewHolderSelectedHandler.Duplicated(it.itemView))
            }
        }
    }
}
