/*
 * Bottom selection strip for the album that lists the chosen materials, each with a delete
 * control. The base selection list owns the adapter and calls back to create and bind rows, and
 * this class supplies the album row layout and holder. After the base init it observes the
 * selector's selected materials to show or hide its content. Its content view is inflated straight
 * into root.
 */
package com.volcengine.ck.album.view

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.RecyclerView
import com.bytedance.creativex.mediaimport.repository.api.IMaterialItem
import com.bytedance.creativex.mediaimport.view.internal.IMaterialSelectorViewModel
import com.bytedance.creativex.mediaimport.view.internal.MaterialSelectedState
import com.bytedance.creativex.mediaimport.view.internal.base.BaseMaterialSelectionListView
import com.bytedance.creativex.mediaimport.view.internal.base.BaseSelectorViewHolder
import com.bytedance.creativex.mediaimport.view.internal.viewholder.SelectionListViewHolder
import com.volcano.publish.album.R
import com.volcengine.ck.album.holder.AlbumBottomSelectionListViewHolder

/**
 * to override createSelectorViewHolder 和 bindSelectorViewHolder
 */

class AlbumMaterialSelectionListView(
    context: Context,
    lifecycle: LifecycleOwner,
    selectorViewModel: IMaterialSelectorViewModel<IMaterialItem>?,
    root: ViewGroup? = null,
    attachToRoot: Boolean = false,
    viewConfigureBuilder: (BaseMaterialSelectionListView.ViewConfigure.() -> Unit)? = null
) : BaseMaterialSelectionListView<IMaterialItem>(
    context,
    lifecycle,
    selectorViewModel,
    root,
    attachToRoot,
    viewConfigureBuilder
) {

    /**
     *   create AlbumBottomSelectionListViewHolder
     */
    override fun createSelectorViewHolder(
        parent: ViewGroup,
        viewType: Int,
        contentClickListener: (IMaterialItem, Int, MaterialSelectedState) -> Unit,
        cancelClickListener: (IMaterialItem, Int, MaterialSelectedState) -> Unit
    ): RecyclerView.ViewHolder {
        val itemView = LayoutInflater.from(parent.context).inflate(
            R.layout.album_import_preview_selection_item_view, parent, false
        )
        // delete_layout is passed to the holder as its cancel view, together with both click
        // listeners.
        val cancelView = itemView.findViewById<View>(R.id.delete_layout)
        return AlbumBottomSelectionListViewHolder(
            itemView, cancelView, contentClickListener, cancelClickListener
        )
    }

    override fun init() {
        // If selectorViewModel is null, no observer is registered and this class never changes the
        // strip's visibility.
        super.init()
        selectorViewModel?.selectedMaterials?.observe(lifecycle) { items ->
            // hide the selection bar while nothing is selected
            if (items.isEmpty()) {
                contentView.isVisible = false
            } else {
                contentView.isVisible = true
            }
        }
    }

    override fun provideContentView(root: ViewGroup?): View {
        // attachToRoot is true here. When root is non-null, the inflated layout is added to it and
        // inflate returns root itself rather than the layout's own root view.
        return LayoutInflater.from(context)
            .inflate(R.layout.album_import_selection_list_view, root, true)
    }

    override fun bindSelectorViewHolder(
        holder: RecyclerView.ViewHolder,
        position: Int,
        data: IMaterialItem,
        state: BaseSelectorViewHolder.State
    ) {
        // Rows whose holder is not a SelectionListViewHolder are left unbound.
        if (holder is SelectionListViewHolder) {
            holder.bind(data, position, state)
        }
    }

}
