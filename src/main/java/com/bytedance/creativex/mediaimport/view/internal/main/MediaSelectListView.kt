/*
 * Gives the generic media list view its concrete item handling for IMaterialItem. Each holder is
 * inflated from one item layout, and its selector view and the configured holder builder are
 * handed to MediaSelectViewHolder. Binding passes the item, position and state to the holder.
 * Section text turns an item's date into a year-month label, so subclasses that only change holder
 * handlers keep this labelling.
 */
package com.bytedance.creativex.mediaimport.view.internal.main

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.RecyclerView
import com.bytedance.creativex.mediaimport.repository.api.IMaterialItem
import com.bytedance.creativex.mediaimport.repository.api.MaterialCategory
import com.bytedance.creativex.mediaimport.repository.api.MaterialCategoryType
import com.bytedance.creativex.mediaimport.util.DEFAULT_YEAR_MONTH_FORMAT
import com.bytedance.creativex.mediaimport.util.monthOfFolder
import com.bytedance.creativex.mediaimport.view.internal.IMaterialSelectorViewModel
import com.bytedance.creativex.mediaimport.view.internal.IMediaSelectListViewModel
import com.bytedance.creativex.mediaimport.view.internal.IMediaSelectPagerViewModel
import com.bytedance.creativex.mediaimport.view.internal.MaterialSelectedState
import com.bytedance.creativex.mediaimport.view.internal.base.BaseMediaSelectListView
import com.bytedance.creativex.mediaimport.view.internal.base.BaseMediaViewHolder
import com.bytedance.creativex.mediaimport.view.internal.viewholder.MediaSelectViewHolder
import com.volcano.publish.album.R
import java.util.concurrent.TimeUnit
import kotlin.time.DurationUnit
import kotlin.time.toDuration

/**
 * Open so that the duplicated and indexed variants can reuse inflation and binding and change only
 * the handlers.
 */
internal open class MediaSelectListView constructor(
    context: Context,
    lifecycle: LifecycleOwner,
    categoryType: MaterialCategoryType,
    selectorViewModel: IMaterialSelectorViewModel<IMaterialItem>?,
    dataViewModel: IMediaSelectListViewModel<IMaterialItem>?,
    pagerViewModel: IMediaSelectPagerViewModel<MaterialCategory>? = null,
    root: ViewGroup? = null,
    attachToRoot: Boolean = false,
    listViewConfigureBuilder: ((BaseMediaSelectListView.ViewConfigure<IMaterialItem>) -> Unit)? = null
) : BaseMediaSelectListView<IMaterialItem>(
    context,
    lifecycle,
    categoryType,
    selectorViewModel,
    dataViewModel,
    pagerViewModel,
    root,
    attachToRoot,
    listViewConfigureBuilder
) {
    /**
     * Returns the month label for the item at the given adapter position.
     */
    override fun convertPositionToSectionText(position: Int): CharSequence {
        // Negative positions, or positions at or past the adapter's item count, give an empty label
        // without reading any data.
        if (position < 0 || position >= dataAdapter.itemCount) return ""
        // The item's date is read as seconds and turned into a Duration before formatting; a date
        // of 86400, for example, becomes a one-day duration, which monthOfFolder formats with
        // DEFAULT_YEAR_MONTH_FORMAT.
        return monthOfFolder(DEFAULT_YEAR_MONTH_FORMAT, dataAdapter.getData(position).date.toDuration(DurationUnit.SECONDS))
    }

    override fun createMediaViewHolder(
        parent: ViewGroup,
        viewType: Int,
        contentClickListener: (IMaterialItem, Int, MaterialSelectedState) -> Unit,
        selectorClickListener: (IMaterialItem, Int, MaterialSelectedState) -> Unit
    ): RecyclerView.ViewHolder {
        // The parent is passed for layout parameters, while attachToRoot is false so that
        // RecyclerView adds the view itself.
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.tools_media_import_item_view, parent, false)
        // The select indicator is looked up once here, and the holder takes it as a separate view
        // from the item.
        val selectorView = view.findViewById<View>(R.id.fl_image_select_indicator)
        return MediaSelectViewHolder(
            view,
            selectorView,
            contentClickListener,
            selectorClickListener,
            viewConfigure.viewHolderConfigureBuilder
        )
    }

    /**
     * A holder that is not a BaseMediaViewHolder is left unbound, because the safe cast yields
     * null.
     */
    override fun bindMediaViewHolder(
        holder: RecyclerView.ViewHolder,
        position: Int,
        data: IMaterialItem,
        state: BaseMediaViewHolder.State
    ) {
        (holder as? BaseMediaViewHolder<IMaterialItem>)?.bind(data, position, state)
    }
}
