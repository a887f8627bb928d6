/*
 * Keeps a list of items that drives the item count and position lookups. Its methods change the
 * list and send the matching RecyclerView notification. The Quietly variants change only the list,
 * so the caller must notify afterwards or the view shows stale rows.
 */
package com.ss.android.ugc.tools.view.widget.adapter

import androidx.recyclerview.widget.RecyclerView

/**
 * 一个简单封装的包含数据列表的[Adapter]。
 */
abstract class DataListAdapter<T> : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /** 获取缓存的数据列表 */
    val dataList: MutableList<T> = ArrayList()

    /** 获取缓存的数据列表 */
    val data: List<T>
        get() = dataList.toMutableList()

    /**
     * Copies the entries rather than keeping the given list, so later changes to the caller's list
     * do not reach the adapter. A null value leaves the list empty.
     */
    open fun setDataQuietly(data: List<T>?) {
        dataList.clear()

        if (data != null) {
            dataList.addAll(data)
        }
    }

    /**
     * 更新数据列表，并且刷新视图。
     */
    fun setData(data: List<T>?) {
        setDataQuietly(data)
        notifyDataSetChanged()
    }

    /**
     * 在指定位置中插入数据。
     */
    fun insertData(insert: List<T>?, position: Int) {
        if (insert != null) {
            // position must be between 0 and the current size, or the list throws.
            dataList.addAll(position, insert)
            notifyItemRangeInserted(position, insert.size)
        }
    }

    /**
     * 追加数据到数据列表，并且刷新视图。
     *
     * @param add 追加的数据
     */
    open fun appendData(add: List<T>?) {
        if (add != null) {
            val originSize = dataList.size
            dataList.addAll(add)
            // New rows start at the old size: five items plus three appended notifies inserted(5,
            // 3).
            notifyItemRangeInserted(originSize, add.size)
        }
    }

    /**
     * 更新指定位置的数据。
     *
     * @param data     数据。
     * @param position 位置。
     */
    fun update(data: T?, position: Int) {
        // A null value is ignored rather than stored, and position must be an existing index.
        if (data != null) {
            dataList[position] = data
            notifyItemChanged(position)
        }
    }

    /**
     * 清空数据。并刷新视图。
     */
    fun clearData() {
        clearDataQuietly()
        notifyDataSetChanged()
    }

    /**
     * 清空数据，不触发视图刷新。
     */
    fun clearDataQuietly() {
        dataList.clear()
    }

    /**
     * 获取某个位置的数据。
     *
     * @param position 位置。
     * @return 获取的数据。
     */
    fun getData(position: Int): T = dataList[position]

    /**
     * Final, so the count always equals dataList.size and direct edits to dataList need a manual
     * notify.
     */
    final override fun getItemCount(): Int = dataList.size
}
