/*
 * Shows the selected materials as a RecyclerView list built on BaseMaterialSelectionListView. The
 * base calls createSelectorViewHolder to make each row, getViewHolderState to work out a row's
 * state, and bindSelectorViewHolder to apply that state to the row. Each row is a
 * TemplateSelectionListViewHolder that receives the row's delete view and both click listeners.
 */
package com.bytedance.creativex.mediaimport.view.internal.selector

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.recyclerview.widget.RecyclerView
import com.bytedance.creativex.mediaimport.repository.api.IMaterialItem
import com.bytedance.creativex.mediaimport.view.internal.IMaterialSelectorViewModel
import com.bytedance.creativex.mediaimport.view.internal.IMediaViewHolderBindController
import com.bytedance.creativex.mediaimport.view.internal.MaterialSelectedState
import com.bytedance.creativex.mediaimport.view.internal.base.BaseMaterialSelectionListView
import com.bytedance.creativex.mediaimport.view.internal.base.BaseSelectorViewHolder
import com.bytedance.creativex.mediaimport.view.internal.viewholder.SelectionListViewHolder
import com.volcano.publish.album.R

open class TemplateMaterialSelectionListView(
    context: Context,
    lifecycle: LifecycleOwner,
    selectorViewModel: IMaterialSelectorViewModel<IMaterialItem>?,
    root: ViewGroup? = null,
    attachToRoot: Boolean = false,
    viewConfigureBuilder: ((BaseMaterialSelectionListView.ViewConfigure) -> Unit)? = null
) : BaseMaterialSelectionListView<IMaterialItem>(
    context,
    lifecycle,
    selectorViewModel,
    root,
    attachToRoot,
    viewConfigureBuilder) {

    override fun createSelectorViewHolder(
        parent: ViewGroup,
        viewType: Int,
        contentClickListener: (data: IMaterialItem, position: Int, selectedState: MaterialSelectedState) -> Unit,
        cancelClickListener: (data: IMaterialItem, position: Int, selectedState: MaterialSelectedState) -> Unit
    ): RecyclerView.ViewHolder {
        // attachToRoot is false because RecyclerView attaches item views itself.
        val itemView = LayoutInflater.from(parent.context)
            .inflate(R.layout.tools_media_import_selection_item_view, parent, false)
        // The holder gets this view together with the cancel listener.
        val cancelView = itemView.findViewById<View>(R.id.delete_layout)
        return TemplateSelectionListViewHolder(itemView, cancelView, contentClickListener, cancelClickListener)
    }

    /**
     * Returns the base's source unchanged; the class is open, so a subclass may supply another
     * list.
     */
    override fun provideListDataSource(): LiveData<List<IMaterialItem>>? {
        return super.provideListDataSource()
    }

    /**
     * Holders that are not a SelectionListViewHolder are left unbound, with no error.
     */
    override fun bindSelectorViewHolder(
        holder: RecyclerView.ViewHolder,
        position: Int,
        data: IMaterialItem,
        state: BaseSelectorViewHolder.State
    ) {
        (holder as? SelectionListViewHolder)?.bind(data, position, state)
    }

    override fun getViewHolderState(
        data: IMaterialItem,
        position: Int,
        isPartLoad: Boolean
    ): BaseSelectorViewHolder.State {
        // The two selection states come from the base, but isPartLoad is taken from this call's
        // argument. For example, if the base state has isPartLoad false and the call passes true,
        // the returned state has true.
        val state = super.getViewHolderState(data, position, isPartLoad)
        return TemplateSelectorViewHolderState(
            state.selectionViewState,
            state.dataSelectedState,
            isPartLoad
        )
    }

    /**
     * As a data class, two states with equal fields compare equal.
     */
    private data class TemplateSelectorViewHolderState(
        override val selectionViewState: MaterialSelectedState,
        override val dataSelectedState: MaterialSelectedState,
        override val isPartLoad: Boolean
    ) : BaseSelectorViewHolder.State

    open class TemplateSelectionListViewHolder(
        itemView: View,
        cancelView: View,
        contentClickListener: (data: IMaterialItem, position: Int, selectedState: MaterialSelectedState) -> Unit,
        cancelClickListener: (data: IMaterialItem, position: Int, selectedState: MaterialSelectedState) -> Unit
    ) : SelectionListViewHolder(itemView, cancelView, contentClickListener, cancelClickListener) {

        /**
         * Keeps the base bind handler; the holder is open, so a subclass can replace it.
         */
        override fun provideBindHandler(): IMediaViewHolderBindController<IMaterialItem, BaseSelectorViewHolder.State>? {
            return super.provideBindHandler()
        }
    }
}
