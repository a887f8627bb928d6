/*
 * Inserts divider rows between the items of a delegate adapter. setDividers turns divider
 * positions given as delegate indices into adapter positions. positionToDelegate and
 * positionFromDelegate convert between the two numberings, and every count, view type, span and
 * bind call goes through them. Divider rows use a reserved view type and are created and bound by
 * the subclass; all other rows belong to the delegate.
 */
package com.ss.android.ugc.tools.view.widget.adapter

import android.view.ViewGroup
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import kotlin.Pair

/**
 * 带有[RecyclerView]列表分割线的[Adapter]。
 *
 * @param DATA 用于标注数据的类型。
 */
abstract class DividerRecyclerViewAdapter<DATA>(
    val delegate: RecyclerView.Adapter<RecyclerView.ViewHolder>
) : GridAwareAdapter() {

    companion object {
        /**
         * Reserved for divider rows; a delegate view type equal to this value would be taken for a
         * divider.
         */
        private const val DIVIDER_VIEW_TYPE = Int.MIN_VALUE + 1
    }

    /** 分割线列表 */
    private val dividerList: MutableList<Pair<Int, DATA>> = ArrayList()
    /** 分割线 */
    val dividers: MutableMap<Int, DATA> = LinkedHashMap()

    init {
        delegate.registerAdapterDataObserver(object : RecyclerView.AdapterDataObserver() {
            override fun onChanged() {
                notifyDataSetChanged()
            }

            override fun onItemRangeChanged(positionStart: Int, itemCount: Int) {
                // Both ends are mapped so that dividers inside the range are included. With
                // dividers after delegate items 0 and 2, changing items 1 to 2 (start 1, count 2)
                // maps to start 2 and end 5, a range of three rows.
                val start = positionFromDelegate(positionStart)
                val end = positionFromDelegate(positionStart + itemCount)
                notifyItemRangeChanged(start, end - start)
            }

            override fun onItemRangeChanged(positionStart: Int, itemCount: Int, payload: Any?) {
                val start = positionFromDelegate(positionStart)
                val end = positionFromDelegate(positionStart + itemCount)
                notifyItemRangeChanged(start, end - start, payload)
            }

            // Inserted, moved and removed ranges are not mapped; the whole list is refreshed
            // instead.
            override fun onItemRangeInserted(positionStart: Int, itemCount: Int) {
                notifyDataSetChanged()
            }

            override fun onItemRangeMoved(fromPosition: Int, toPosition: Int, itemCount: Int) {
                notifyDataSetChanged()
            }

            override fun onItemRangeRemoved(positionStart: Int, itemCount: Int) {
                notifyDataSetChanged()
            }
        })
    }

    /**
     * A divider counts only if its delegate index is below the last item's, so a divider placed
     * after the last item is never shown. An empty delegate gives -1 + 0 + 1 = 0.
     */
    override fun getItemCount(): Int = positionFromDelegate(delegate.itemCount - 1) + 1

    override fun getItemViewType(position: Int): Int {
        return if (dividers.keys.contains(position)) {
            DIVIDER_VIEW_TYPE
        } else {
            // The dividers before this row are subtracted: row 5, with dividers at rows 1 and 4,
            // becomes delegate item 3.
            delegate.getItemViewType(positionToDelegate(position))
        }
    }

    override fun getSpanSizeForGridLayoutManager(position: Int, gridLayoutManager: GridLayoutManager): Int {
        return if (getItemViewType(position) == DIVIDER_VIEW_TYPE) {
            // Dividers take the whole row.
            gridLayoutManager.spanCount
        } else if (delegate is GridAwareAdapter) {
            delegate.getSpanSizeForGridLayoutManager(positionToDelegate(position), gridLayoutManager)
        } else {
            1
        }
    }

    override fun isFullSpanForStaggeredGridLayoutManager(position: Int): Boolean {
        return if (getItemViewType(position) == DIVIDER_VIEW_TYPE) {
            true
        } else if (delegate is GridAwareAdapter) {
            delegate.isFullSpanForStaggeredGridLayoutManager(positionToDelegate(position))
        } else {
            false
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (getItemViewType(position) == DIVIDER_VIEW_TYPE) {
            onBindDividerViewHolder(holder, dividers[position]!!)
        } else {
            delegate.onBindViewHolder(holder, positionToDelegate(position))
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int, payloads: MutableList<Any>) {
        if (getItemViewType(position) == DIVIDER_VIEW_TYPE) {
            // Dividers ignore payloads and are fully rebound.
            onBindViewHolder(holder, position)
        } else {
            delegate.onBindViewHolder(holder, positionToDelegate(position), payloads)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return if (DIVIDER_VIEW_TYPE == viewType) {
            onCreateDividerViewHolder(parent)
        } else {
            delegate.onCreateViewHolder(parent, viewType)
        }
    }

    /**
     * 基于[Divider]的位置，从[Delegate]的角度计算位置。
     */
    fun positionFromDelegate(position: Int): Int = position + dividerList.filter { it.first < position }.size

    /**
     * 基于[Delegate]的角度计算位置，包括[Divider]的位置。
     */
    fun positionToDelegate(position: Int): Int = position - dividers.filterKeys { it < position }.size

    /**
     * 设置分割线的位置和数据。
     *
     * 注意：位置小于0的分割线会被忽略，相同位置的分割线只保留第一个。
     */
    fun setDividers(dividers: List<Pair<Int, DATA>>) {
        dividerList.clear()
        // distinctBy runs before sorting, so among duplicates the first in the caller's order is
        // kept.
        dividerList.addAll(dividers
            .filter { it.first >= 0 }
            .distinctBy { it.first }
        )

        if (dividerList.size > 1) {
            dividerList.sortBy { it.first }
        }

        this.dividers.clear()
        dividerList.forEach {
            // Each earlier divider pushes later ones down by one row, so a divider after delegate
            // item p lands at p plus the number of dividers before it plus 1. Pairs at 0 and 2
            // become keys 1 and 4, giving the rows item0, divider, item1, item2, divider, item3.
            this.dividers[it.first + this.dividers.size + 1] = it.second
        }

        notifyDataSetChanged()
    }

    /**
     * Called for the reserved view type only; the holder is then bound with the data stored under
     * that adapter position.
     */
    abstract fun onCreateDividerViewHolder(parent: ViewGroup): RecyclerView.ViewHolder
    abstract fun onBindDividerViewHolder(holder: RecyclerView.ViewHolder, data: DATA)
}
