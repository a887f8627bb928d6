/*
 * Concrete selection list for IMaterialItem. The base class runs the list and calls these two
 * hooks to create and fill each row. Creation inflates the selection item layout and hands its
 * delete area and both click listeners to a SelectionListViewHolder. Binding forwards the item,
 * its position and its state to that holder.
 */
package com.bytedance.creativex.mediaimport.view.internal.selector

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.RecyclerView
import com.bytedance.creativex.mediaimport.repository.api.IMaterialItem
import com.bytedance.creativex.mediaimport.view.internal.IMaterialSelectorViewModel
import com.bytedance.creativex.mediaimport.view.internal.MaterialSelectedState
import com.bytedance.creativex.mediaimport.view.internal.base.BaseMaterialSelectionListView
import com.bytedance.creativex.mediaimport.view.internal.base.BaseSelectorViewHolder
import com.bytedance.creativex.mediaimport.view.internal.viewholder.SelectionListViewHolder
import com.volcano.publish.album.R

open class MaterialSelectionListView(
        context: Context,
        lifecycle: LifecycleOwner,
        selectorViewModel: IMaterialSelectorViewModel<IMaterialItem>?,
        root: ViewGroup? = null,
        attachToRoot: Boolean = false,
        viewConfigureBuilder: ((BaseMaterialSelectionListView.ViewConfigure) -> Unit)? = null
) : BaseMaterialSelectionListView<IMaterialItem>(context, lifecycle, selectorViewModel, root, attachToRoot, viewConfigureBuilder) {

    override fun createSelectorViewHolder(parent: ViewGroup, viewType: Int, contentClickListener: (IMaterialItem, Int, MaterialSelectedState) -> Unit, cancelClickListener: (IMaterialItem, Int, MaterialSelectedState) -> Unit ): RecyclerView.ViewHolder {
        // Inflated with attachToRoot false so the RecyclerView can add the view itself.
        val view =  LayoutInflater.from(parent.context).inflate(R.layout.tools_media_import_selection_item_view, parent, false)
        // The delete_layout child goes to the holder together with both listeners, so the holder
        // gets its delete target ready-made.
        val delete = view.findViewById<View>(R.id.delete_layout)
        return SelectionListViewHolder(view, delete, contentClickListener, cancelClickListener)
    }

    /**
     * The safe cast skips holders of any other type without throwing, so they are left unbound.
     */
    override fun bindSelectorViewHolder(holder: RecyclerView.ViewHolder, position: Int, data: IMaterialItem, state: BaseSelectorViewHolder.State) {
        (holder as? SelectionListViewHolder)?.bind(data, position, state)
    }
}
