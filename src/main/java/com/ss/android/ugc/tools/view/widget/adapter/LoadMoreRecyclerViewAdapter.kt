/*
 * Turns the footer row into a load-more trigger. Each time the footer is bound, a callback is
 * posted to its view, and loadMoreListener fires only if the state is still NONE. Changing the
 * state rebinds the last row so the footer can show the new state.
 */
package com.ss.android.ugc.tools.view.widget.adapter

import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.ss.android.ugc.tools.view.widget.state.CommonUiState
import com.ss.android.ugc.tools.view.widget.state.IStateAware

/**************************************************************
 * ↓**    【LoadMoreRecyclerViewAdapter说明】    **↓
 *
 * 此类用于为列表添加Footer上拉加载更多功能
 *
 **************************************************************/
abstract class LoadMoreRecyclerViewAdapter(
    delegate: RecyclerView.Adapter<RecyclerView.ViewHolder>,
    footerOnlyWhenNonEmpty: Boolean = true
) : FooterRecyclerViewAdapter(
    delegate, footerOnlyWhenNonEmpty
), IStateAware<CommonUiState> {


    override var state = CommonUiState.NONE
        set(value) {
            field = value
            // Rebinds the last adapter position; with 10 rows that is position 9.
            notifyItemChanged(itemCount.dec())
        }

    var loadMoreListener: (() -> Unit)? = null

    final override fun onBindFooterViewHolder(holder: RecyclerView.ViewHolder) {
        onBindLoadMoreViewHolder(holder, state)
        // Posted rather than called directly, so the listener runs after this bind has returned.
        holder.itemView.post { triggerLoadMore() }
    }

    override fun onCreateFooterViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        return onCreateLoadMoreViewHolder(parent)
    }

    private fun triggerLoadMore() {
        // Any state other than NONE blocks the request, so rebinding the footer does not call the
        // listener again until the state returns to NONE.
        if (loadMoreListener != null && state == CommonUiState.NONE) {
            loadMoreListener!!.invoke()
        }
    }

    abstract fun onCreateLoadMoreViewHolder(parent: ViewGroup): RecyclerView.ViewHolder

    abstract fun onBindLoadMoreViewHolder(
        holder: RecyclerView.ViewHolder,
        loadMoreState: CommonUiState
    )
}
