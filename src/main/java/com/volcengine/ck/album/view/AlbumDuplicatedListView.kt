/*
 * Album media grid that supplies the album-specific rows, section labels and empty or loading
 * state to the shared media select list. The base list owns the adapter and calls back here. Rows
 * are built from the album item layout and carry albumConfig. Fast-scroll section text comes from
 * each item's date, and bind requests are forwarded to the holder. The state view is laid over the
 * list content, and its empty message is picked from the category type.
 */
package com.volcengine.ck.album.view

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.core.content.ContextCompat
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.RecyclerView
import com.bytedance.creativex.mediaimport.repository.api.BuiltInMaterialType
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
import com.bytedance.creativex.mediaimport.widget.mediaEmptyView
import com.ss.android.ugc.tools.view.widget.state.CommonUiState
import com.ss.android.ugc.tools.view.widget.state.IStateAware
import com.ss.android.ugc.tools.view.widget.state.StateView
import com.ss.android.ugc.tools.view.widget.state.stateLoadingView
import com.volcano.publish.album.R
import com.volcengine.ck.album.base.AlbumConfig
import com.volcengine.ck.album.holder.AlbumSelectViewHolder
import java.util.concurrent.TimeUnit
import kotlin.time.ExperimentalTime
import kotlin.time.DurationUnit
import kotlin.time.toDuration

open class AlbumDuplicatedListView(
    context: Context,
    lifecycle: LifecycleOwner,
    category: MaterialCategoryType,
    selectorViewModel: IMaterialSelectorViewModel<IMaterialItem>?,
    dataViewModel: IMediaSelectListViewModel<IMaterialItem>?,
    pagerViewModel: IMediaSelectPagerViewModel<MaterialCategory>? = null,
    root: ViewGroup? = null,
    attachToRoot: Boolean = false,
    listViewConfigureBuilder: (BaseMediaSelectListView.ViewConfigure<IMaterialItem>.() -> Unit)? = null,
    @JvmField val albumConfig: AlbumConfig
) : BaseMediaSelectListView<IMaterialItem>(
    context,
    lifecycle,
    category,
    selectorViewModel,
    dataViewModel,
    pagerViewModel,
    root,
    attachToRoot,
    listViewConfigureBuilder
) {

    @OptIn(ExperimentalTime::class)
    override fun convertPositionToSectionText(position: Int): CharSequence {
        if (position < 0 || position >= dataAdapter.itemCount) return ""
        val item = dataAdapter.getData(position)
        // The item at this position is taken from the adapter, and its date is read as a count of
        // seconds. It is turned into a Duration and formatted with the default year-month pattern,
        // so neighbouring items from the same month share one label.
        return monthOfFolder(DEFAULT_YEAR_MONTH_FORMAT, item.date.toDuration(DurationUnit.SECONDS))
    }

    override fun createMediaViewHolder(
        parent: ViewGroup,
        viewType: Int,
        contentClickListener: (IMaterialItem, Int, MaterialSelectedState) -> Unit,
        selectorClickListener: (IMaterialItem, Int, MaterialSelectedState) -> Unit
    ): RecyclerView.ViewHolder {
        // The row is inflated with attachToRoot false because the RecyclerView attaches each row
        // itself.
        val itemView = LayoutInflater.from(parent.context).inflate(
            R.layout.album_import_item_view, parent, false
        )
        val indicatorView = itemView.findViewById<View>(R.id.fl_image_select_indicator)
        // The select indicator found above is handed to the holder with both click listeners and
        // albumConfig, so the holder can tell a tap on the content from a tap on the selector.
        return AlbumSelectViewHolder(itemView, indicatorView, contentClickListener, selectorClickListener,albumConfig)
    }

    override fun providePageStateView(content: View): IStateAware<CommonUiState> {
        // Each entry maps a UI state to a builder that creates that state's view on demand inside
        // the given parent.
        val providers = mapOf(
            CommonUiState.LOADING to { parent: ViewGroup ->
                stateLoadingView(parent)
            },
            CommonUiState.EMPTY to { parent: ViewGroup ->
                mediaEmptyView(parent) { desc ->
                    desc.setTextColor(ContextCompat.getColor(desc.context, R.color.TextTertiary))
                    // The message depends on categoryType, so a video-only or image-only tab names
                    // what is missing.
                    desc.setText(
                        when (categoryType) {
                            BuiltInMaterialType.ALL -> {
                                R.string.eo_album_no_media
                            }
                            BuiltInMaterialType.VIDEO -> {
                                R.string.eo_album_no_video
                            }
                            BuiltInMaterialType.IMAGE -> {
                                R.string.eo_album_no_image
                            }
                            else -> {
                                // ALL and any category other than VIDEO or IMAGE get the same
                                // generic no-media text.
                                R.string.eo_album_no_media
                            }
                        }
                    )
                }
            }
        )
        val stateView = StateView(content.context, providers, CommonUiState.EMPTY)
        // The state view fills its parent so it covers the whole content area. contentView is cast
        // to ViewGroup below, and that cast throws if the content view is not a ViewGroup.
        stateView.layoutParams = FrameLayout.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.MATCH_PARENT
        )
        (contentView as ViewGroup).addView(stateView)
        // The caller gets the same instance that was just added, so it can drive the state of that
        // view.
        return stateView
    }


    override fun bindMediaViewHolder(
        holder: RecyclerView.ViewHolder, position: Int, data: IMaterialItem, state: BaseMediaViewHolder.State
    ) {
        // Holders of any other type are left unbound.
        if (holder is BaseMediaViewHolder<*>) {
            (holder as BaseMediaViewHolder<IMaterialItem>).bind(data, position, state)
        }
    }

}
