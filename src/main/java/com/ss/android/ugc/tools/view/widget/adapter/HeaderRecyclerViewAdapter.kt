/*
 * Wraps another adapter and adds one header row at position 0, so every delegate position is
 * shifted by the header count. Delegate change events are re-sent with positions moved up through
 * positionFromDelegate, while view type, bind, create and span calls go down through
 * positionToDelegate. The header counts as zero rows when it is hidden, or when
 * headerOnlyWhenNonEmpty is set and the delegate is empty. Subclasses supply only the header's
 * create and bind.
 */
package com.ss.android.ugc.tools.view.widget.adapter

import android.view.ViewGroup

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

/**************************************************************
 * ↓**    【HeaderRecyclerViewAdapter说明】    **↓
 *
 * 此类用于为列表添加固定头部.
 *
 *
 **************************************************************/
abstract class HeaderRecyclerViewAdapter(
    val delegate: RecyclerView.Adapter<RecyclerView.ViewHolder>,
    private val headerOnlyWhenNonEmpty: Boolean = true
) : GridAwareAdapter() {

    /**
     * Changed only through showHideHeader; even when true, headerItemCount still reports zero for
     * an empty delegate if headerOnlyWhenNonEmpty is set.
     */
    private var headerShown = true

    init {
        // Registered once at construction so every delegate change reaches the RecyclerView in
        // outer positions; with the header showing, an insert at delegate position 0 is sent as an
        // insert at position 1.
        delegate.registerAdapterDataObserver(object : RecyclerView.AdapterDataObserver() {
            override fun onChanged() {
                notifyDataSetChanged()
            }

            override fun onItemRangeChanged(positionStart: Int, itemCount: Int) {
                notifyItemRangeChanged(positionFromDelegate(positionStart), itemCount)
            }

            override fun onItemRangeChanged(positionStart: Int, itemCount: Int, payload: Any?) {
                notifyItemRangeChanged(positionFromDelegate(positionStart), itemCount, payload)
            }

            override fun onItemRangeInserted(positionStart: Int, itemCount: Int) {
                if (headerOnlyWhenNonEmpty && headerShown && delegate.itemCount == itemCount) {
                    notifyItemRangeInserted(0, itemCount + 1)
                    return
                }
                notifyItemRangeInserted(positionFromDelegate(positionStart), itemCount)
            }

            override fun onItemRangeMoved(fromPosition: Int, toPosition: Int, itemCount: Int) {
                notifyItemMoved(positionFromDelegate(fromPosition), positionFromDelegate(toPosition))
            }

            override fun onItemRangeRemoved(positionStart: Int, itemCount: Int) {
                if (headerOnlyWhenNonEmpty && headerShown && delegate.itemCount == 0) {
                    notifyItemRangeRemoved(0, itemCount + 1)
                    return
                }
                notifyItemRangeRemoved(positionFromDelegate(positionStart), itemCount)
            }
        })
        headerShown = true
    }

    private fun headerItemCount(): Int {
        val delegatedItemCount = delegate.itemCount
        // Returns 1 or 0: zero when the header is hidden, or when headerOnlyWhenNonEmpty is set
        // and the delegate has no items, so an empty list shows no rows at all.
        return if(headerOnlyWhenNonEmpty && delegatedItemCount == 0 || !headerShown) 0 else 1
    }

    override fun getItemCount(): Int {
        // Example: 3 delegate items with the header showing give 4 rows.
        return headerItemCount() + delegate.itemCount
    }

    override fun getItemViewType(position: Int): Int {
        // Other positions are passed to the delegate after the header row is subtracted.
        return if (headerShown && position == 0) ViewTypeContract.ITEM_VIEW_TYPE_HEADER else delegate.getItemViewType(
            positionToDelegate(
                position
            )
        )
    }

    override fun getSpanSizeForGridLayoutManager(position: Int, gridLayoutManager: GridLayoutManager): Int {
        return when {
            // The header always fills the row, e.g. all 3 columns when spanCount is 3; other rows
            // use a grid-aware delegate's span, or else one column.
            getItemViewType(position) == ViewTypeContract.ITEM_VIEW_TYPE_HEADER -> gridLayoutManager.spanCount
            delegate is GridAwareAdapter -> delegate.getSpanSizeForGridLayoutManager(
                positionToDelegate(
                    position
                ), gridLayoutManager
            )
            else -> 1
        }
    }

    override fun isFullSpanForStaggeredGridLayoutManager(position: Int): Boolean {
        return when {
            getItemViewType(position) == ViewTypeContract.ITEM_VIEW_TYPE_HEADER -> true
            delegate is GridAwareAdapter -> delegate.isFullSpanForStaggeredGridLayoutManager(
                positionToDelegate(
                    position
                )
            )
            else -> false
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (getItemViewType(position) == ViewTypeContract.ITEM_VIEW_TYPE_HEADER) {
            onBindHeaderViewHolder(holder)
        } else {
            delegate.onBindViewHolder(holder, positionToDelegate(position))
        }
    }

    override fun onBindViewHolder(
        holder: RecyclerView.ViewHolder,
        position: Int,
        payloads: List<Any>
    ) {
        if (getItemViewType(position) == ViewTypeContract.ITEM_VIEW_TYPE_HEADER) {
            // Header binding ignores payloads and falls back to a full bind.
            onBindViewHolder(holder, position)
        } else {
            delegate.onBindViewHolder(holder, positionToDelegate(position), payloads)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // A delegate view type equal to this reserved value would be created as a header.
        return if (ViewTypeContract.ITEM_VIEW_TYPE_HEADER == viewType) {
            onCreateHeaderViewHolder(parent)
        } else {
            delegate.onCreateViewHolder(parent, viewType)
        }
    }

    /**
     * With the header counted, delegate index 1 becomes adapter index 2; positionToDelegate does
     * the reverse.
     */
    fun positionFromDelegate(position: Int) = position + headerItemCount()

    fun positionToDelegate(position: Int) = position - headerItemCount()

    abstract fun onBindHeaderViewHolder(holder: RecyclerView.ViewHolder)

    abstract fun onCreateHeaderViewHolder(parent: ViewGroup): RecyclerView.ViewHolder

    fun showHideHeader(showHide: Boolean) {
        if (headerShown == showHide) return
        // Here the row count leaves out the header anyway, so nothing is notified and only the
        // flag is updated.
        if (headerOnlyWhenNonEmpty && delegate.itemCount == 0) {
            headerShown = showHide
            return
        }
        headerShown = showHide
        // Only row 0 is notified, because the header is the only row that appears or disappears.
        if(headerShown) {
            notifyItemInserted(0)
        } else {
            notifyItemRemoved(0)
        }
    }

}
