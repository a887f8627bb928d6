/*
 * Mirrors every change notification of the receiver adapter onto a target adapter without changing
 * positions. The target must therefore show the receiver's items at the same positions.
 * FooterRecyclerViewAdapter relies on this because its footer sits after all delegate items.
 */
package com.ss.android.ugc.tools.view.widget.adapter

import androidx.recyclerview.widget.RecyclerView

/**
 * 把[RecyclerView.AdapterDataObserver]的事件代理给[target]。
 */
fun RecyclerView.Adapter<RecyclerView.ViewHolder>.registerAdapterDataObserverCompletelyDelegate(
    target: RecyclerView.Adapter<RecyclerView.ViewHolder>
) {
    // The observer is not returned, so it stays registered on the receiver and cannot be removed
    // through this function.
    registerAdapterDataObserver(object : RecyclerView.AdapterDataObserver() {

        override fun onChanged() {
            target.notifyDataSetChanged()
        }

        override fun onItemRangeChanged(positionStart: Int, itemCount: Int) {
            target.notifyItemRangeChanged(positionStart, itemCount)
        }

        override fun onItemRangeInserted(positionStart: Int, itemCount: Int) {
            target.notifyItemRangeInserted(positionStart, itemCount)
        }

        override fun onItemRangeMoved(fromPosition: Int, toPosition: Int, itemCount: Int) {
            target.notifyItemMoved(fromPosition, toPosition)
        }

        override fun onItemRangeRemoved(positionStart: Int, itemCount: Int) {
            target.notifyItemRangeRemoved(positionStart, itemCount)
        }

        override fun onItemRangeChanged(positionStart: Int, itemCount: Int, payload: Any?) {
            target.notifyItemRangeChanged(positionStart, itemCount, payload)
        }
    })
}
