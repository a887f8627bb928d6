/*
 * Shows ComposerNode entries as named items with at most one selected, marking it with a colored
 * dot and a stronger text color. The selection is kept both in selectedPosition and in each node's
 * selected flag: selectPos changes both, and bind only reads the flag. A tap passes the debounce
 * check, then calls selectPos, then passes the node to onItemClickAction. updateNodeList replaces
 * the whole list and works out the selected index again.
 */
package com.volcengine.effectone.beauty.sublist

import android.annotation.SuppressLint
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.volcano.publish.album.R
import com.volcengine.effectone.base.ComposerNode
import com.volcengine.effectone.singleton.AppSingleton
import com.volcengine.effectone.utils.NoDoubleClickUtils
import com.volcengine.effectone.utils.inflate

class NodeListAdapter : RecyclerView.Adapter<NodeListAdapter.NodeItemViewHolder>() {

    val nodes = mutableListOf<ComposerNode>()
    var selectedPosition = -1

    /**
     * Colors are picked by row position, not by node: row 0 gets the first color and row 3 the
     * fourth, so a node's dot color depends on where it sits in the list.
     */
    @SuppressLint("UseKtx")
    private val dotColors = intArrayOf(
        Color.parseColor("#30D8DB"),
        Color.parseColor("#FBB02E"),
        Color.parseColor("#FF453A"),
        Color.parseColor("#0084FF"),
        Color.parseColor("#0ACE82"),
        Color.parseColor("#FE7F2E")
    )

    var onItemClickAction: ((ComposerNode) -> Unit)? = null

    inner class NodeItemViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val circleDotView = itemView.findViewById<View>(R.id.node_circle_dot)

        val nameView = itemView.findViewById<TextView>(R.id.node_name)
        init {
            // Ignore repeated taps within 300 ms
            itemView.setOnClickListener { view ->
                if (!NoDoubleClickUtils.isDoubleClick(view, 300L)) {
                    val pos = absoluteAdapterPosition
                    // A tap on the current selection is ignored, so onItemClickAction only sees
                    // changes.
                    if (pos != RecyclerView.NO_POSITION && pos != selectedPosition) {
                        selectPos(pos)
                        onItemClickAction?.invoke(nodes[pos])
                    }
                }
            }
        }

        fun bind(position: Int, node: ComposerNode) {
            nameView.text = node.title
            val background = circleDotView.background
            // The dot is recolored only if its background is a GradientDrawable; any other
            // drawable keeps its own color.
            val drawable = (background as? GradientDrawable)
            drawable?.setColor(dotColors[position % dotColors.size])

            if (node.selected) {
                circleDotView.visibility = View.VISIBLE
                nameView.setTextColor(
                    ContextCompat.getColor(
                        AppSingleton.instance,
                        R.color.TextPrimary
                    )
                )
            } else {
                // INVISIBLE keeps the dot's space in the layout, so the name stays in place when
                // the selection moves.
                circleDotView.visibility = View.INVISIBLE
                nameView.setTextColor(
                    ContextCompat.getColor(
                        AppSingleton.instance,
                        R.color.TextPrimary3
                    )
                )
            }
        }
    }

    fun selectPos(position: Int) {
        val old = selectedPosition
        selectedPosition = position

        nodes.getOrNull(old)?.selected = false
        nodes.getOrNull(selectedPosition)?.selected = true

        notifyItemChanged(old)
        notifyItemChanged(selectedPosition)
    }

    override fun getItemCount(): Int = nodes.size

    @SuppressLint("NotifyDataSetChanged")
    fun updateNodeList(nodes: List<ComposerNode>) {
        this.nodes.clear()
        this.nodes.addAll(nodes)
        // nodes here is the parameter, which shadows the field; the field now holds the same
        // elements, so the index matches this.nodes, or is -1 if no node is selected.
        selectedPosition = nodes.indexOfFirst {
            it.selected
        }
        notifyDataSetChanged()
    }

    override fun onBindViewHolder(holder: NodeItemViewHolder, position: Int) {
        holder.bind(position, nodes[position])
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): NodeItemViewHolder {
        val root = parent.inflate(R.layout.eo_base_layout_select_node, false)
        return NodeItemViewHolder(root)
    }
}
