/*
 * Shows a list of SelectableColor entries as color circles with at most one selected. The
 * selection lives both in selectedPosition and in each entry's selected flag: selectPos changes
 * both and redraws the old and new rows, while bind only reads the flag. A tap moves the selection
 * first and then passes the tapped color to onItemClickAction.
 */
package com.volcengine.effectone.beauty.sublist

import android.annotation.SuppressLint
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.volcano.publish.album.R
import com.volcengine.effectone.beauty.data.SelectableColor
import com.volcengine.effectone.utils.NoDoubleClickUtils
import com.volcengine.effectone.utils.inflate
import com.volcengine.effectone.widget.ColorCircleView

class ColorListAdapter : RecyclerView.Adapter<ColorListAdapter.ColorListViewHolder>() {

    val colors = mutableListOf<SelectableColor>()
    /**
     * Index of the selected color, or -1 when none is selected.
     */
    var selectedPosition = -1
    var onItemClickAction: ((SelectableColor) -> Unit)? = null

    fun selectPos(position: Int) {
        val old = selectedPosition
        selectedPosition = position

        // getOrNull ignores an out-of-range index such as the initial -1, so the first selection
        // only sets the new flag.
        colors.getOrNull(old)?.selected = false
        colors.getOrNull(selectedPosition)?.selected = true

        notifyItemChanged(old)
        notifyItemChanged(selectedPosition)
    }

    inner class ColorListViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val colorCircleView: ColorCircleView = itemView.findViewById(R.id.eo_base_color_circle_view)

        init {
            // Ignore repeated taps within 300 ms
            itemView.setOnClickListener { view ->
                if (!NoDoubleClickUtils.isDoubleClick(view, 300L)) {
                    val pos = absoluteAdapterPosition
                    // Tapping the circle that is already selected does nothing, so the callback
                    // runs only when the selection actually changes.
                    if (pos != RecyclerView.NO_POSITION && pos != selectedPosition) {
                        selectPos(pos)
                        onItemClickAction?.invoke(colors[pos])
                    }
                }
            }
        }

        fun bind(color: SelectableColor) {
            colorCircleView.isSelected = color.selected
            colorCircleView.setPanelColor(color.color)
        }
    }

    override fun getItemCount(): Int = colors.size

    @SuppressLint("NotifyDataSetChanged")
    fun updateColorList(data: List<SelectableColor>) {
        colors.clear()
        colors.addAll(data)
        // The selection comes from the data: the first entry with selected set wins, and the
        // result is -1 if no entry is flagged.
        selectedPosition = colors.indexOfFirst {
            it.selected
        }
        notifyDataSetChanged()
    }

    override fun onBindViewHolder(holder: ColorListViewHolder, position: Int) {
        holder.bind(colors[position])
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ColorListViewHolder {
        val root = parent.inflate(R.layout.eo_base_layout_circle_color, false)
        return ColorListViewHolder(root)
    }
}
