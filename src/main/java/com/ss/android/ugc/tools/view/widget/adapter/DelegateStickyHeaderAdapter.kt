/*
 * Wraps another adapter one-to-one: count, view types, holder creation and binding all go straight
 * to the delegate with the same positions. Sticky-header support comes from
 * StickyRecyclerHeadersAdapter. Span questions go to the delegate when it is itself a
 * GridAwareAdapter, and otherwise to GridAwareAdapter's own answer. Nothing in this class forwards
 * the delegate's change notifications to this adapter.
 */
package com.ss.android.ugc.tools.view.widget.adapter

import android.view.ViewGroup
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.ss.android.ugc.tools.view.widget.adapter.stickyheader.StickyRecyclerHeadersAdapter

/**
 * Delegate Adapter with sticky header.
 *
 * 代理粘性头Adapter。
 */
abstract class DelegateStickyHeaderAdapter(
    private val delegate: RecyclerView.Adapter<RecyclerView.ViewHolder>
) : GridAwareAdapter(), StickyRecyclerHeadersAdapter<RecyclerView.ViewHolder> {

    override fun getItemCount(): Int = delegate.itemCount

    override fun getItemViewType(position: Int): Int = delegate.getItemViewType(position)

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        delegate.onBindViewHolder(holder, position)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
        delegate.onCreateViewHolder(parent, viewType)

    /**
     * Positions need no mapping because no rows are added.
     */
    override fun getSpanSizeForGridLayoutManager(position: Int, gridLayoutManager: GridLayoutManager): Int =
        if (delegate is GridAwareAdapter) {
            delegate.getSpanSizeForGridLayoutManager(position, gridLayoutManager)
        } else {
            super.getSpanSizeForGridLayoutManager(position, gridLayoutManager)
        }

    override fun isFullSpanForStaggeredGridLayoutManager(position: Int): Boolean =
        if (delegate is GridAwareAdapter) {
            delegate.isFullSpanForStaggeredGridLayoutManager(position)
        } else {
            super.isFullSpanForStaggeredGridLayoutManager(position)
        }
}
