/*
 * Adapter that decides the span of each row itself: attached to a GridLayoutManager it installs a
 * span lookup asking getSpanSizeForGridLayoutManager, and in a staggered grid it marks rows that
 * isFullSpanForStaggeredGridLayoutManager names as full span. By default every row takes one cell.
 */
package com.ss.android.ugc.tools.view.widget.adapter

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager

abstract class GridAwareAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    open fun getSpanSizeForGridLayoutManager(position: Int, gridLayoutManager: GridLayoutManager): Int = 1

    open fun isFullSpanForStaggeredGridLayoutManager(position: Int): Boolean = false

    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        super.onAttachedToRecyclerView(recyclerView)
        val layoutManager = recyclerView.layoutManager
        if (layoutManager is GridLayoutManager) {
            layoutManager.spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
                override fun getSpanSize(position: Int): Int =
                    getSpanSizeForGridLayoutManager(position, layoutManager)
            }
        }
    }

    override fun onViewAttachedToWindow(holder: RecyclerView.ViewHolder) {
        super.onViewAttachedToWindow(holder)
        val params = holder.itemView.layoutParams
        if (params is StaggeredGridLayoutManager.LayoutParams) {
            val position = holder.bindingAdapterPosition
            if (position != RecyclerView.NO_POSITION) {
                params.isFullSpan = isFullSpanForStaggeredGridLayoutManager(position)
            }
        }
    }
}
