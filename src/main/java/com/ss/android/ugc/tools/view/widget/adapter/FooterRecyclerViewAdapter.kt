/*
 * Appends one footer row after all items of a delegate adapter. Because the footer is always last,
 * delegate positions equal adapter positions. The delegate's notifications are therefore forwarded
 * unchanged, plus the footer's own when it comes or goes with the delegate's items, and every
 * non-footer call passes its position straight through. footerShown and
 * footerOnlyWhenNonEmpty together decide whether the extra row exists, and showHideFooter flips
 * the flag and notifies that single row.
 */
package com.ss.android.ugc.tools.view.widget.adapter

import android.view.ViewGroup
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager

/**
 * 带有尾部的[RecyclerView]的的[Adapter]。
 */
abstract class FooterRecyclerViewAdapter(
    val delegate: RecyclerView.Adapter<RecyclerView.ViewHolder>,
    /** 尾部只有当[delegate]的数据不为0时才会显示 */
    private val footerOnlyWhenNonEmpty: Boolean = true
) : GridAwareAdapter() {

    companion object {
        private const val FOOTER_VIEW_TYPE = Int.MIN_VALUE
    }

    /** 尾部是否显示 */
    private var footerShown = true

    init {
        // 把[delegate]的数据变化转发给当前Adapter
        @Suppress("LeakingThis")
        delegate.registerAdapterDataObserverCompletelyDelegate(this)
        // A footer kept only for a non-empty delegate comes with its first item and goes with its
        // last, so that row is notified too; count follows the delegate as the notices arrive.
        if (footerOnlyWhenNonEmpty) {
            delegate.registerAdapterDataObserver(object : RecyclerView.AdapterDataObserver() {
                private var count = delegate.itemCount

                override fun onChanged() {
                    count = delegate.itemCount
                }

                override fun onItemRangeInserted(positionStart: Int, itemCount: Int) {
                    if (count == 0 && footerShown) notifyItemInserted(itemCount)
                    count += itemCount
                }

                override fun onItemRangeRemoved(positionStart: Int, itemCount: Int) {
                    count -= itemCount
                    if (count == 0 && footerShown) notifyItemRemoved(0)
                }
            })
        }
    }

    override fun getItemCount(): Int {
        val dataCount = delegate.itemCount

        // Example: with footerOnlyWhenNonEmpty true, 0 items give 0 rows whatever footerShown is,
        // while 5 items give 6 rows when shown and 5 when hidden.
        return if (!footerOnlyWhenNonEmpty || dataCount != 0) {
            if (footerShown) {
                dataCount + 1
            } else {
                dataCount
            }
        } else {
            dataCount
        }
    }

    override fun getItemViewType(position: Int): Int {
        // The footer's row index equals the delegate count, for example row 5 with 5 items.
        return if (position == delegate.itemCount && footerShown) {
            FOOTER_VIEW_TYPE
        } else {
            delegate.getItemViewType(position)
        }
    }

    override fun getSpanSizeForGridLayoutManager(position: Int, gridLayoutManager: GridLayoutManager): Int =
        if (getItemViewType(position) == FOOTER_VIEW_TYPE) {
            gridLayoutManager.spanCount
        } else if (delegate is GridAwareAdapter) {
            delegate.getSpanSizeForGridLayoutManager(position, gridLayoutManager)
        } else {
            1
        }

    override fun isFullSpanForStaggeredGridLayoutManager(position: Int): Boolean =
        if (getItemViewType(position) == FOOTER_VIEW_TYPE) {
            true
        } else if (delegate is GridAwareAdapter) {
            delegate.isFullSpanForStaggeredGridLayoutManager(position)
        } else {
            false
        }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (getItemViewType(position) == FOOTER_VIEW_TYPE) {
            onBindFooterViewHolder(holder)
        } else {
            delegate.onBindViewHolder(holder, position)
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int, payloads: MutableList<Any>) {
        if (getItemViewType(position) == FOOTER_VIEW_TYPE) {
            onBindViewHolder(holder, position)
        } else {
            delegate.onBindViewHolder(holder, position, payloads)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
        if (FOOTER_VIEW_TYPE == viewType) {
            onCreateFooterViewHolder(parent)
        } else {
            delegate.onCreateViewHolder(parent, viewType)
        }

    override fun onViewAttachedToWindow(holder: RecyclerView.ViewHolder) {
        super.onViewAttachedToWindow(holder)
        val lp = holder.itemView.layoutParams
        if (lp != null && lp is StaggeredGridLayoutManager.LayoutParams) {
            // 使视图占用一行
            lp.isFullSpan = getItemViewType(holder.layoutPosition) == FOOTER_VIEW_TYPE
        }
    }

    /**
     * 展示或者隐藏尾部。
     */
    fun showHideFooter(showHide: Boolean) {
        // Repeating the current state does nothing, so no duplicate insert or remove is sent.
        if (footerShown == showHide) {
            return
        }

        // While the footer is suppressed for an empty delegate, the flag is only recorded and
        // nothing is notified because no row would be added or removed.
        if (footerOnlyWhenNonEmpty && delegate.itemCount == 0) {
            footerShown = showHide
            return
        }

        footerShown = showHide
        if (showHide) {
            // The notification goes to the delegate count, which is where getItemViewType places
            // the footer.
            notifyItemInserted(delegate.itemCount)
        } else {
            notifyItemRemoved(delegate.itemCount)
        }
    }

    abstract fun onCreateFooterViewHolder(parent: ViewGroup): RecyclerView.ViewHolder
    abstract fun onBindFooterViewHolder(holder: RecyclerView.ViewHolder)
}
