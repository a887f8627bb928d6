/*
 * Base view holder for folder rows that passes item clicks, through a debounced listener, to a
 * callback along with the bound item and its adapter position. Subclasses draw a row in bindData,
 * and bind then records the item so later clicks report it. Taps before the first bind are
 * ignored.
 */
package com.bytedance.creativex.mediaimport.view.internal.base

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.ss.android.ugc.aweme.views.DebounceOnClickListener

abstract class BaseFolderViewHolder<DATA>(itemView: View, private val clickListener: (DATA, position: Int) -> Unit) : RecyclerView.ViewHolder(itemView) {

    var data: DATA? = null

    init {
        itemView.setOnClickListener(object: DebounceOnClickListener(400) {
            override fun doClick(v: View?) {
                val position = adapterPosition
                // A holder that is being removed, or is not yet laid out, has no position, so the
                // click is dropped.
                if (position == RecyclerView.NO_POSITION) {
                    return
                }
                data?.let {
                    clickListener.invoke(it, position)
                }
            }
        })
    }

    open fun bind(folderData: DATA, position: Int, isPartLoad: Boolean) {
        bindData(folderData, position, isPartLoad)
        // This is set only after bindData returns, so during bindData the field still holds the
        // previous item, or null on the first bind.
        data = folderData
    }

    abstract fun bindData(folderData: DATA, position: Int, isPartLoad: Boolean)
}
