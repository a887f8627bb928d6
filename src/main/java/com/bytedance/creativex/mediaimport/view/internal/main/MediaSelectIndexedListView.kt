/*
 * Shows the media list the same way as MediaSelectListView, but changes how a holder shows its
 * selected state. Each holder the parent creates loses its ViewHolderSelectedHandler instances,
 * and ViewHolderSelectedHandler.Indexed, built on the holder's item view, is attached instead. The
 * other list behaviour, including binding and section text, comes unchanged from the parent.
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
 * Takes exactly the parent's constructor arguments and forwards them in the same order, adding no
 * state of its own.
 */
internal open class MediaSelectIndexedListView constructor(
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
     * The listeners passed in are forwarded to the parent call, so click handling stays as the
     * parent sets it up.
     */
    override fun createMediaViewHolder(
        parent: ViewGroup,
        viewType: Int,
        contentClickListener: (IMaterialItem, Int, MaterialSelectedState) -> Unit,
        selectorClickListener: (IMaterialItem, Int, MaterialSelectedState) -> Unit
    ): RecyclerView.ViewHolder {
        // The also block changes the holder in place and returns the same instance; holders of
        // other types, or with no bind handler, are not touched.
        return super.createMediaViewHolder(parent, viewType, contentClickListener, selectorClickListener).also {
            (it as? MediaSelectViewHolder)?.holderBindHandler?.also { bindHandler ->
                bindHandler.removeHandler { handler -> handler is ViewHolderSelectedHandler }
                // Removing first makes sure no earlier selected-state handler stays beside Indexed
                // on the same holder.
                bindHandler.addHandler(ViewHolderSelectedHandler.Indexed(it.itemView))
            }
        }
    }
}
