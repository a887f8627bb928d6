/*
 * Shows the row of selected items on the media preview screen, built on MaterialSelectionListView.
 * Each row's selected state comes from the selector updater rather than the base class. After
 * init, the updater's selectionChanged stream refreshes the two affected rows and scrolls to the
 * new one. View holders from the base class get their thumbnail loader replaced. The whole list is
 * shown or hidden through contentView's visibility.
 */
package com.bytedance.creativex.mediaimport.preview.internal.selector

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.RecyclerView
import com.bytedance.creativex.getVisibleOrGone
import com.bytedance.creativex.mediaimport.preview.internal.IPreviewSelectionListView
import com.bytedance.creativex.mediaimport.repository.api.IMaterialItem
import com.bytedance.creativex.mediaimport.view.internal.IMaterialSelectorUpdater
import com.bytedance.creativex.mediaimport.view.internal.IMaterialSelectorViewModel
import com.bytedance.creativex.mediaimport.view.internal.MaterialSelectedState
import com.bytedance.creativex.mediaimport.view.internal.base.BaseMaterialSelectionListView
import com.bytedance.creativex.mediaimport.view.internal.base.payloadTrigger
import com.bytedance.creativex.mediaimport.view.internal.bindhandler.SelectionViewHolderThumbnailLoader
import com.bytedance.creativex.mediaimport.view.internal.selector.MaterialSelectionListView
import com.bytedance.creativex.mediaimport.view.internal.viewholder.SelectionListViewHolder
import com.bytedance.creativex.setVisibleOrGone
import com.volcano.publish.album.R

open class PreviewSelectionListView(
    context: Context,
    lifecycle: LifecycleOwner,
    selectorViewModel: IMaterialSelectorViewModel<IMaterialItem>?,
    private val selectorUpdater: IMaterialSelectorUpdater<IMaterialItem>?,
    root: ViewGroup? = null,
    attachToRoot: Boolean = false,
    viewConfigureBuilder: (BaseMaterialSelectionListView.ViewConfigure.() -> Unit)? = null
) : MaterialSelectionListView(
    context,
    lifecycle,
    selectorViewModel,
    root,
    attachToRoot,
    viewConfigureBuilder
), IPreviewSelectionListView<IMaterialItem> {

    /**
     * Does nothing when selectorUpdater is null, so the list then never reacts to selection moves
     * by itself. Each emission is destructured into the previous and the new selected position,
     * and the observer follows the given lifecycle.
     */
    private fun observeData(lifecycle: LifecycleOwner) {
        selectorUpdater?.let { updater ->
            updater.selectionChanged.observe(lifecycle) { (unSelectedPosition, selectedPosition) ->
                onSelectionChanged(unSelectedPosition, selectedPosition)
            }
        }
    }

    override fun createSelectorViewHolder(
        parent: ViewGroup,
        viewType: Int,
        contentClickListener: (IMaterialItem, Int, MaterialSelectedState) -> Unit,
        cancelClickListener: (IMaterialItem, Int, MaterialSelectedState) -> Unit
    ): RecyclerView.ViewHolder {
        return super.createSelectorViewHolder(
            parent,
            viewType,
            contentClickListener,
            cancelClickListener
        ).apply {
            // Holders of other types, or holders with a null holderBindHandler, are returned as
            // the base created them. Otherwise every handler that is a
            // SelectionViewHolderThumbnailLoader is removed before the Default loader for this
            // itemView is added.
            if (this is SelectionListViewHolder) {
                holderBindHandler?.run {
                    removeHandler {
                        it is SelectionViewHolderThumbnailLoader<*, *>
                    }
                    addHandler(SelectionViewHolderThumbnailLoader.Default(itemView))
                }
            }
        }
    }

    override var visible: Boolean
        get() = contentView.getVisibleOrGone()
        set(value) {
            contentView.setVisibleOrGone(value)
        }

    override fun init() {
        super.init()
        // Runs after super.init() so the base setup is done before selection events reach
        // dataAdapter.
        observeData(lifecycle)
    }

    /**
     * A negative position means there is no such item. For example, (2, 5) refreshes rows 2 and 5
     * and scrolls to 5, while (-1, 3) refreshes only row 3 and scrolls to it. Only the newly
     * selected row is ever scrolled to.
     */
    open fun onSelectionChanged(unSelectedPosition: Int, selectedPosition: Int) {
        if (unSelectedPosition >= 0) {
            dataAdapter.notifyItemChanged(
                unSelectedPosition,
                payloadTrigger // 触发方法，payload不要变化
            )
        }
        if (selectedPosition >= 0) {
            dataAdapter.notifyItemChanged(
                selectedPosition,
                payloadTrigger // 触发方法，payload不要变化
            )
            scrollTo(selectedPosition)
        }
    }

    override fun provideContentView(root: ViewGroup?): View {
        return LayoutInflater.from(context).inflate(
            R.layout.tools_media_import_preview_selection_list_view,
            root,
            true
        )
    }

    override fun updateSelectorListVisibility(nonSelected: Boolean) {
        // The list is hidden when nothing is selected and shown otherwise.
        visible = !nonSelected
    }

    override fun getSelectionViewState(data: IMaterialItem): MaterialSelectedState {
        // Without an updater, every item reads as NON_SELECTED.
        return selectorUpdater?.getPageSelectState(data) ?: MaterialSelectedState.NON_SELECTED
    }
}
