/*
 * Shows sticker items in a RecyclerView, marking the selected item with a stroke overlay and
 * showing a download indicator based on each item's state. Selection and download state are stored
 * on the shared item objects. selectPos, cancelPos and updateState change those items, keep the
 * selected index in selectedPos, and ask for the affected rows to be rebound so bind redraws them.
 * A click only reports a different row to stickerSelectedAction. The highlight moves only when
 * selectPos is called.
 */
package com.volcengine.effectone.sticker.adapter

import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.google.android.material.imageview.ShapeableImageView
import com.volcano.publish.album.R
import com.volcengine.effectone.EffectOneSdk
import com.volcengine.effectone.image.ImageOption
import com.volcengine.effectone.sticker.data.EOBaseStickerItem
import com.volcengine.effectone.utils.NoDoubleClickUtils
import com.volcengine.effectone.utils.inflate
import com.volcengine.effectone.widget.DownloadView

class EOBaseStickerRecyclerAdapter(private val stickerList: List<EOBaseStickerItem>) :
    RecyclerView.Adapter<EOBaseStickerRecyclerAdapter.RecorderStickerViewHolder>() {
    var stickerSelectedAction: ((item: EOBaseStickerItem, position: Int) -> Unit)? = null
    /**
     * Starts at the first item flagged as selected, or -1 when no item is flagged.
     */
    var selectedPos: Int = stickerList.indexOfFirst { it.selected }

    /**
     * Clears the current item's flag and rebinds its row so the stroke hides, then leaves nothing
     * selected.
     */
    fun cancelPos() {
        stickerList.getOrNull(selectedPos)?.selected = false
        notifyItemChanged(selectedPos)
        selectedPos = -1
    }

    override fun getItemCount(): Int = stickerList.size

    /**
     * Keeps a single selection: clears the old item's flag, sets the new one's, and rebinds both
     * rows. Selecting the current position does nothing. getOrNull makes -1 harmless as the
     * previous value, so moving from -1 to 3 flags only item 3.
     */
    fun selectPos(position: Int) {
        val preSelected = selectedPos
        if (position == preSelected) {
            return
        }
        selectedPos = position
        stickerList.getOrNull(preSelected)?.selected = false
        stickerList.getOrNull(selectedPos)?.selected = true
        notifyItemChanged(preSelected)
        notifyItemChanged(selectedPos)
    }

    /**
     * Stores the download state on the item and rebinds its row. A position of -1 means there is
     * no target and is ignored.
     */
    fun updateState(position: Int, state: Int) {
        if (position == -1) return
        stickerList.getOrNull(position)?.state = state
        notifyItemChanged(position)
    }

    override fun onBindViewHolder(holder: RecorderStickerViewHolder, position: Int) {
        holder.bind(stickerList[position])
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecorderStickerViewHolder {
        return RecorderStickerViewHolder(parent.inflate(R.layout.eo_base_layout_sticker_item))
    }

    inner class RecorderStickerViewHolder(itemView: View) :
        RecyclerView.ViewHolder(itemView) {
        private val stickerImage = itemView.findViewById<ShapeableImageView>(R.id.eo_base_sticker_item_view)
        private val nameView = itemView.findViewById<TextView>(R.id.eo_base_sticker_item_name)
        private val downloadView =
            itemView.findViewById<DownloadView>(R.id.eo_base_sticker_item_download_view)
        private val strokeView =
            itemView.findViewById<ImageView>(R.id.eo_base_sticker_item_stroke_view)

        init {
            itemView.setOnClickListener {
                // Clicks that NoDoubleClickUtils treats as double clicks within a 300 ms window
                // are ignored.
                if (!NoDoubleClickUtils.isDoubleClick(it, 300L)) {
                    // Read at click time because the holder is reused for different rows.
                    val position = absoluteAdapterPosition
                    if (position != RecyclerView.NO_POSITION && selectedPos != position) {
                        stickerSelectedAction?.invoke(stickerList[position], position)
                    }
                }
            }
        }

        fun bind(item: EOBaseStickerItem) {
            // The item-size dimension is used as the image load width and height, so the image
            // loads at the size it is displayed.
            val dimensionPixelSize =
                itemView.context.resources.getDimension(R.dimen.eo_base_sticker_item_size)
            stickerImage.scaleType = ImageView.ScaleType.CENTER_CROP
            item.resource?.let {
                EffectOneSdk.imageLoader
                    .loadImageView(stickerImage,
                        it,
                        ImageOption.Builder().width(dimensionPixelSize.toInt())
                            .height(dimensionPixelSize.toInt()).build())
            }
            nameView.text = item.name()
            // INVISIBLE rather than GONE keeps the stroke's layout space, so selecting an item
            // does not shift its contents.
            if (!item.selected) {
                strokeView.visibility = View.INVISIBLE
            } else {
                strokeView.visibility = View.VISIBLE
            }
            // 1: remote, 2: downloading; anything else hides the download indicator
            when (item.state) {
                1 -> {
                    downloadView.visibility = View.VISIBLE
                    downloadView.setState(DownloadView.DownloadState.REMOTE)
                }
                2 -> {
                    downloadView.visibility = View.VISIBLE
                    downloadView.setState(DownloadView.DownloadState.DOWNLOADING)
                }
                3 -> {
                    downloadView.visibility = View.GONE
                }
                else -> {
                    downloadView.visibility = View.GONE
                }
            }
        }
    }
}
