/*
 * Feeds a horizontal or vertical RecyclerView of selectable text items, padded with a blank spacer
 * at each end so the first and last items can scroll to the centre. Adapter positions are data
 * indices shifted by one: position 0 and the final position are spacers, and getItemAt converts
 * back. Selection state lives on the EOModelItem objects. selectItem flips those flags and asks
 * for both affected rows to be rebound, and bind reads the flag to choose colour and weight.
 */
package com.volcengine.effectone.widget

import android.graphics.Typeface
import android.util.TypedValue
import android.view.View
import android.view.ViewGroup
import android.widget.Space
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper
import com.volcano.publish.album.R
import com.volcengine.effectone.utils.inflate

class EODurationSelectAdapter(
    private val data: List<EOModelItem>,
    private val itemViewSize: Float = 58f,
    private val isLandScape: Boolean = false
): RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Holds the adapter position, not the data index, of the selected row; -1 means nothing is
     * selected yet.
     */
    private var selectedPosition = -1
    /**
     * Receives the clicked row's adapter position, which is one more than its data index.
     */
    var onItemClick: ((Int) -> Unit)? = null

    fun getItemAt(adapterPosition: Int): EOModelItem? {
        // Position 0 is the leading spacer. The trailing spacer maps to index data.size, which
        // getOrNull turns into null.
        return if (adapterPosition< 1) null
        else return data.getOrNull(adapterPosition - 1)
    }

    /**
     * Takes a data index directly, unlike getItemAt, and returns the wrapped item rather than the
     * model.
     */
    fun getCurrentItem(dataIndex: Int): IEOModelItem? {
        return data.getOrNull(dataIndex)?.item
    }

    override fun getItemCount(): Int {
        //前后各会多出一个space，用于居中选中项
        return data.size + 2
    }

    //first and last items is blank space
    override fun getItemViewType(position: Int): Int {
        return if (position == 0) TYPE_SPACE_START
        else if (position == itemCount - 1) TYPE_SPACE_START
        else TYPE_CONTENT
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        getItemAt(position)?.let {
            (holder as? EODurationContentItem)?.bind(it)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return if (viewType == TYPE_SPACE_START) {
            // Landscape stacks items vertically, so the spacer is sized from the parent's height
            // instead of its width. The parent must already be measured; otherwise the size comes
            // out as 0.
            val parentSize = if (isLandScape) parent.measuredHeight.toFloat()
                             else parent.measuredWidth.toFloat()
            // Half of the leftover space centres an end item: a 400 px parent with 58 px items
            // gives 171 px spacers, and 171 + 29 places the first item's middle at 200.
            val spaceSize = if (parentSize > itemViewSize) {
                ((parentSize - itemViewSize) / 2).toInt()
            } else {
                0
            }
            val spaceView = Space(parent.context)
            spaceView.layoutParams = if (isLandScape)
                             ViewGroup.LayoutParams(
                                 ViewGroup.LayoutParams.MATCH_PARENT,
                                 spaceSize
                             )
                          else ViewGroup.LayoutParams(spaceSize, ViewGroup.LayoutParams.MATCH_PARENT)
            EODurationSpaceItem(spaceView)
        }
        else {
            // Content rows get a fixed size of itemViewSize pixels along the scroll axis, the same
            // value the spacer size is computed from.
            EODurationContentItem(parent.inflate(R.layout.one_base_duration_item_view)
                .apply {
                    layoutParams = if (isLandScape)
                        ViewGroup.LayoutParams(
                            ViewGroup.LayoutParams.MATCH_PARENT,
                            itemViewSize.toInt()
                        )
                        else ViewGroup.LayoutParams(itemViewSize.toInt(), ViewGroup.LayoutParams.MATCH_PARENT)
                })
        }
    }

    fun selectItem(dataIndex: Int) {
        // Example: data index 2 is adapter position 3. Selecting it while position 5 is selected
        // clears data item 4's flag, sets item 2's, and rebinds positions 5 and 3.
        val adapterPosition = dataIndex + 1
        if (adapterPosition < 0 || adapterPosition > itemCount) {
            return
        }
        if (adapterPosition == selectedPosition) {
            return
        }
        val lastPosition = selectedPosition
        selectedPosition = adapterPosition
        getItemAt(lastPosition)?.selected = false
        getItemAt(selectedPosition)?.selected = true
        notifyItemChanged(lastPosition)
        notifyItemChanged(selectedPosition)
    }

    inner class EODurationSpaceItem(
        itemView: View
    ): RecyclerView.ViewHolder(itemView)

    inner class EODurationContentItem(
        itemView: View
    ): RecyclerView.ViewHolder(itemView) {

        init {
            itemView.setOnClickListener {
                if (absoluteAdapterPosition != RecyclerView.NO_POSITION) onItemClick?.invoke(absoluteAdapterPosition)
                SensorsDataAutoTrackHelper.trackViewOnClick(it)
            }
        }

        fun bind(model: EOModelItem) {
            (itemView as? TextView)?.let { textView ->
                textView.text = model.item.getContent()
                // Text size is applied in raw pixels, so itemTextSize must already be a pixel
                // value.
                textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, model.itemStyle.itemTextSize)
                textView.setTypeface(textView.typeface, model.itemStyle.itemTextStyle)
                if (model.selected) {
                    textView.setTextColor(model.itemStyle.itemSelectTextColor)
                    textView.typeface = Typeface.DEFAULT_BOLD
                } else {
                    textView.setTextColor(model.itemStyle.itemNormalTextColor)
                    textView.typeface = Typeface.DEFAULT
                }
            }
        }
    }



    companion object {
        const val TYPE_SPACE_START = 0
        const val TYPE_CONTENT = 1
        const val TYPE_SPACE_END = 2
    }
}
