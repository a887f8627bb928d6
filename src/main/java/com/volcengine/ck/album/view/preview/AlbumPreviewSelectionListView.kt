/*
 * The strip of selected materials shown beneath the preview pager, built on
 * MaterialSelectionListView. init sets up two observers. One watches
 * selectorUpdater.selectionChanged; it redraws the old and new rows and scrolls to the new one.
 * The other watches selectorViewModel.selectedMaterials and shows the strip only while the
 * selection is non-empty. Each row's selected look comes from selectorUpdater's page state,
 * falling back to NON_SELECTED when there is no updater.
 */
package com.volcengine.ck.album.view.preview

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.RecyclerView
import com.bytedance.creativex.visibleOrGone
import com.bytedance.creativex.mediaimport.preview.internal.IPreviewSelectionListView
import com.bytedance.creativex.mediaimport.repository.api.IMaterialItem
import com.bytedance.creativex.mediaimport.view.internal.IMaterialSelectorUpdater
import com.bytedance.creativex.mediaimport.view.internal.IMaterialSelectorViewModel
import com.bytedance.creativex.mediaimport.view.internal.MaterialSelectedState
import com.bytedance.creativex.mediaimport.view.internal.base.BaseMaterialSelectionListView
import com.bytedance.creativex.mediaimport.view.internal.base.payloadTrigger
import com.bytedance.creativex.mediaimport.view.internal.selector.MaterialSelectionListView
import com.volcano.publish.album.R
import com.volcengine.ck.album.holder.AlbumBottomSelectionListViewHolder

class AlbumPreviewSelectionListView constructor(
    context: Context,
    lifecycle: LifecycleOwner,
    selectorViewModel: IMaterialSelectorViewModel<IMaterialItem>?,
    val selectorUpdater: IMaterialSelectorUpdater<IMaterialItem>?,
    root: ViewGroup? = null,
    attachToRoot: Boolean = false,
    viewConfigureBuilder: ((BaseMaterialSelectionListView.ViewConfigure) -> Unit)? = null
) : MaterialSelectionListView(
    context, lifecycle, selectorViewModel, root, attachToRoot, viewConfigureBuilder
), IPreviewSelectionListView<IMaterialItem> {

    /**
     * Registers nothing when selectorUpdater or its selectionChanged is null. The observer lives
     * only as long as the given lifecycle.
     */
    private fun observeData(lifecycle: LifecycleOwner) {
        selectorUpdater?.selectionChanged?.observe(lifecycle) {
            onSelectionChanged(it.first, it.second)
        }
    }

    /**
     * from and to are adapter positions, and a negative value means no row. For example, (2, -1)
     * refreshes row 2 and does not scroll. Passing payloadTrigger lets the holder take the
     * partial-bind path instead of a full rebind.
     */
    private fun onSelectionChanged(from: Int, to: Int) {
        if (from >= 0) {
            dataAdapter.notifyItemChanged(from, payloadTrigger)
        }
        if (to >= 0) {
            dataAdapter.notifyItemChanged(to, payloadTrigger)
            scrollTo(to)
        }
    }

    /**
     * Inflates with attachToRoot true, so when root is non-null the returned view is root itself
     * rather than the layout's top view.
     */
    override fun provideContentView(root: ViewGroup?): View =
        LayoutInflater.from(context)
            .inflate(R.layout.album_import_preview_selection_list_view, root, true)

    /**
     * Reads and writes straight through contentView.visibleOrGone and keeps no separate flag.
     */
    override var visible: Boolean
        get() = contentView.visibleOrGone
        set(value) {
            contentView.visibleOrGone = value
        }

    /**
     * Ignores nonSelected and always shows the strip. Hiding happens only through the
     * selectedMaterials observer set up in init.
     */
    override fun updateSelectorListVisibility(nonSelected: Boolean) {
        this.visible = true
    }

    override fun getSelectionViewState(data: IMaterialItem): MaterialSelectedState {
        return selectorUpdater?.getPageSelectState(data) ?: MaterialSelectedState.NON_SELECTED
    }

    /**
     * super.init() runs before the observers are attached. The initial visibility comes from the
     * current value, so the strip is correct before the first emission. A null view model or empty
     * list yields hidden.
     */
    override fun init() {
        super.init()
        observeData(lifecycle)
        visible = selectorViewModel?.selectedMaterials?.value?.isNotEmpty() == true
        selectorViewModel?.selectedMaterials?.observe(lifecycle) {
            visible = it.isNotEmpty()
        }
    }

    override fun createSelectorViewHolder(
        parent: ViewGroup,
        viewType: Int,
        contentClickListener: (IMaterialItem, Int, MaterialSelectedState) -> Unit,
        cancelClickListener: (IMaterialItem, Int, MaterialSelectedState) -> Unit
    ): RecyclerView.ViewHolder {
        val inflate = LayoutInflater.from(parent.context).inflate(
            R.layout.album_import_preview_selection_item_view,
            parent,
            false
        )
        // The delete_layout view is passed as the target for cancelClickListener, while the whole
        // item handles contentClickListener.
        return AlbumBottomSelectionListViewHolder(
            inflate,
            inflate.findViewById(R.id.delete_layout),
            contentClickListener,
            cancelClickListener
        )
    }
}
