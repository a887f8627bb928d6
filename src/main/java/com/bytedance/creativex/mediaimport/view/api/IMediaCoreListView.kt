/*
 * A list of the picker (grid of media, folder list, selection strip): its content view, the item
 * view at a data position, loading its data, scrolling to an item and releasing it.
 */
package com.bytedance.creativex.mediaimport.view.api

import android.view.View

interface IMediaCoreListView<DATA> {
    val listContentView: View
    fun getViewInPosition(position: Int): View?
    fun loadData()
    fun scrollTo(data: DATA)
    fun scrollTo(position: Int)
    fun destroy()
}
