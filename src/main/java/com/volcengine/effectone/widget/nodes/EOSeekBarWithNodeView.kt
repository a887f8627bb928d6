/*
 * Combines an intensity seek bar with a horizontal node list, both inflated from one layout.
 * updateState uses the node count to decide which of the two is shown and reports the active node.
 * Clicks in the list are forwarded to the same selection listener. The intensity methods pass
 * straight through to the seek bar. Set the selection listener before calling updateState, or the
 * initial selection is not reported.
 */
package com.volcengine.effectone.widget.nodes

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.SeekBar
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.volcano.publish.album.R
import com.volcengine.effectone.base.ComposerNode
import com.volcengine.effectone.beauty.sublist.NodeListAdapter
import com.volcengine.effectone.widget.EOIndicatorSeekBar

open class EOSeekBarWithNodeView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    private val seekBar: EOIndicatorSeekBar
    private val nodeListView: RecyclerView
    private val nodeListAdapter: NodeListAdapter = NodeListAdapter()
    private var nodeSelectedListener: EOSeekBarNodeSelectedListener? = null

    init {
        inflate(context, R.layout.eo_base_seekbar_with_node, this)
        seekBar = findViewById(R.id.eo_base_seekbar)
        nodeListView = findViewById(R.id.eo_base_compose_node_list)
        nodeListView.layoutManager = LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
        nodeListView.adapter = nodeListAdapter
        // The lambda reads the field at click time, so a listener set later still receives clicks.
        nodeListAdapter.onItemClickAction = { node -> nodeSelectedListener?.onNodeSelected(node) }
    }

    fun invalidateSeekBar(range: List<Int>, intensity: Float) {
        // Only the first and last elements are used as bounds; an empty list throws
        // NoSuchElementException.
        seekBar.setRange(range.first(), range.last())
        seekBar.setIntensity(intensity)
        seekBar.invalidate()
    }

    fun progress2Intensity(progressValue: Int): Float {
        return seekBar.progress2Intensity(progressValue)
    }

    fun updateState(nodeList: List<ComposerNode>) {
        if (nodeList.isEmpty()) {
            seekBar.visibility = View.GONE
            nodeListView.visibility = View.GONE
        } else if (nodeList.size == 1) {
            // With one node no list is needed, and the seek bar shows only if that node asks for
            // it.
            val node = nodeList.first()
            if (node.showSeekBar()) {
                seekBar.visibility = View.VISIBLE
            } else {
                seekBar.visibility = View.GONE
            }
            nodeListView.visibility = View.GONE
            nodeSelectedListener?.onNodeSelected(node)
        } else {
            seekBar.visibility = View.VISIBLE
            nodeListView.visibility = View.VISIBLE
            nodeListAdapter.updateNodeList(nodeList)
            // Reports the first node flagged selected, or null when none is, so the listener must
            // handle having no selection.
            nodeSelectedListener?.onNodeSelected(nodeList.firstOrNull { it.selected })
        }
    }

    fun setOnSeekBarChangeListener(listener: SeekBar.OnSeekBarChangeListener) {
        seekBar.setOnSeekBarChangeListener(listener)
    }

    fun getIntensity(): Float {
        return seekBar.getIntensity()
    }

    fun setNodeSelectedListener(nodeSelectedListener: EOSeekBarNodeSelectedListener) {
        this.nodeSelectedListener = nodeSelectedListener
    }
}
