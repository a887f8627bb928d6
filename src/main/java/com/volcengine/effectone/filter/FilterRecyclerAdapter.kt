/*
 * Shows a list of EOFilterItem as filter thumbnails with a name, a selection highlight and a
 * download indicator, and reports taps on them. The adapter keeps selectedPosition alongside each
 * item's own selected flag: selectPos changes both and rebinds the old and new rows, and a row tap
 * runs selectPos and then filterSelectedAction. If the flags are changed outside the adapter,
 * updateSelectPosition must be called so the index matches them again. updateState writes an
 * item's download state and rebinds its row, and bind draws either a "none" row or a resource row.
 */
package com.volcengine.effectone.filter

import android.graphics.Typeface
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

import com.google.android.material.imageview.ShapeableImageView
import com.volcano.publish.album.R
import com.volcengine.effectone.EffectOneSdk
import com.volcengine.effectone.image.ImageOption
import com.volcengine.effectone.singleton.AppSingleton
import com.volcengine.effectone.utils.NoDoubleClickUtils
import com.volcengine.effectone.utils.inflate
import com.volcengine.effectone.widget.DownloadView

import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper

internal class FilterRecyclerAdapter(private val data: List<EOFilterItem>) :
    RecyclerView.Adapter<FilterRecyclerAdapter.FilterItemHolder>() {

    /**
     * Set to -1 when no item is flagged selected; the tap handler compares against this index, so
     * it must stay in step with the flags.
     */
    private var selectedPosition = data.indexOfFirst { it.selected }
    /**
     * The Int receiver is the tapped adapter position. It runs only when a tap changes the
     * selection, after the flags and rows are already updated.
     */
    var filterSelectedAction: ((Int, EOFilterItem) -> Unit)? = null

    /**
     * Clears the old item's flag, sets the new one's flag, and rebinds both rows so the highlight
     * moves. getOrNull skips the flag write for -1 or out-of-range positions.
     */
    internal fun selectPos(position: Int) {
        val oldPos = selectedPosition
        selectedPosition = position
        data.getOrNull(oldPos)?.selected = false
        data.getOrNull(selectedPosition)?.selected = true
        notifyItemChanged(oldPos)
        notifyItemChanged(selectedPosition)
    }

    override fun getItemCount(): Int {
        return data.size
    }

    /**
     * Rebuilds the index from the flags after code such as FilterViewModel.selectFilter has
     * changed them. Without it, a tap compares against a stale index and the wrong row is
     * unhighlighted.
     */
    fun updateSelectPosition() {
        selectedPosition = data.indexOfFirst { it.selected }
    }

    /**
     * -1 means the item is not in this list, so nothing is written or rebound.
     */
    fun updateState(position: Int, state: Int) {
        if (position == -1) return
        data.getOrNull(position)?.apply {
            this.state = state
        }
        notifyItemChanged(position)
    }

    override fun onBindViewHolder(holder: FilterItemHolder, position: Int) {
        holder.bind(data[position])
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): FilterItemHolder {
        val view = parent.inflate(R.layout.one_base_layout_filter_item)
        return FilterItemHolder(view)
    }

    internal inner class FilterItemHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

        val iconView: ShapeableImageView = itemView.findViewById(R.id.one_editor_filter_icon_view)
        val selectedMarkView: ImageView =
            itemView.findViewById(R.id.eo_base_filter_icon_selected_view)
        val downloadView: DownloadView =
            itemView.findViewById(R.id.one_editor_download_view)
        val nameView: TextView = itemView.findViewById(R.id.one_editor_filter_name)

        /**
         * The listener is attached once per holder, so it reads absoluteAdapterPosition at tap
         * time because recycled holders show other items.
         */
        init {
            itemView.setOnClickListener {
                if (!NoDoubleClickUtils.isDoubleClick(it, clickIntervalMs)) {
                    val pos = absoluteAdapterPosition
                    // Tapping the row that is already selected does nothing apart from the
                    // tracking call below.
                    if (pos != RecyclerView.NO_POSITION && pos != selectedPosition) {
                        selectPos(pos)
                        filterSelectedAction?.invoke(pos, data[pos])
                    }
                }
                // Runs on every tap, including taps rejected as double clicks and taps on the
                // selected row.
                SensorsDataAutoTrackHelper.trackViewOnClick(it)
            }
        }

        /**
         * The "none" row always uses the fixed label and icon and hides the download indicator,
         * whatever the item's state.
         */
        private fun bindClear(item: EOFilterItem) {
            val clearName = AppSingleton.instance.getString(R.string.eo_base_item_none)
            nameView.text = clearName
            iconView.setImageResource(R.drawable.eo_base_item_none)
            iconView.scaleType = ImageView.ScaleType.CENTER_INSIDE
            if (item.selected) {
                iconView.strokeColor =
                    ContextCompat.getColorStateList(AppSingleton.instance, R.color.Primary)
                nameView.typeface = Typeface.DEFAULT_BOLD
                nameView.setTextColor(
                    ContextCompat.getColor(
                        AppSingleton.instance,
                        R.color.Primary
                    )
                )
                selectedMarkView.visibility = View.VISIBLE
            } else {
                iconView.strokeColor = null
                nameView.typeface = Typeface.DEFAULT
                nameView.setTextColor(
                    ContextCompat.getColor(
                        AppSingleton.instance,
                        R.color.ConstTextInverse5
                    )
                )
                selectedMarkView.visibility = View.INVISIBLE
            }
            downloadView.visibility = View.GONE
        }

        /**
         * scaleType is reset here because a recycled holder may last have drawn a "none" row with
         * CENTER_INSIDE. The image load is skipped when resource is null.
         */
        private fun bindResource(item: EOFilterItem) {
            val size =
                itemView.context.resources.getDimension(R.dimen.eo_editor_filter_item_size)
            iconView.scaleType = ImageView.ScaleType.CENTER_CROP
            item.resource?.let {
                EffectOneSdk.imageLoader.loadImageView(
                    iconView,
                    it,
                    ImageOption.Builder().width(size.toInt()).height(size.toInt()).build()
                )
            }

            nameView.text = item.name()

            if (item.selected) {
                iconView.strokeColor =
                    ContextCompat.getColorStateList(AppSingleton.instance, R.color.Primary)
                nameView.typeface = Typeface.DEFAULT_BOLD
                nameView.setTextColor(
                    ContextCompat.getColor(
                        AppSingleton.instance,
                        R.color.Primary
                    )
                )
                selectedMarkView.visibility = View.VISIBLE
            } else {
                iconView.strokeColor = null
                nameView.typeface = Typeface.DEFAULT
                nameView.setTextColor(
                    ContextCompat.getColor(
                        AppSingleton.instance,
                        R.color.ConstTextInverse5
                    )
                )
                selectedMarkView.visibility = View.INVISIBLE
            }

            // Item download state: 1 remote, 2 downloading, 3 hides the indicator
            when (item.state) {
                1 -> {
                    downloadView.visibility = View.VISIBLE
                    downloadView.setState(DownloadView.DownloadState.REMOTE)
                }
                2 -> {
                    downloadView.visibility = View.VISIBLE
                    downloadView.setState(DownloadView.DownloadState.DOWNLOADING)
                }
                // Any other state value leaves the indicator exactly as the holder's previous bind
                // set it.
                3 -> {
                    downloadView.visibility = View.GONE
                }
            }
        }

        /**
         * The isClear flag alone chooses the layout, so a "none" item never shows a thumbnail or a
         * download state.
         */
        fun bind(item: EOFilterItem) {
            if (item.isClear()) {
                bindClear(item)
            } else {
                bindResource(item)
            }
        }
    }

    companion object {
        /**
         * Taps closer together than 500 ms are passed to isDoubleClick for rejection.
         */
        const val clickIntervalMs = 500L
    }
}
