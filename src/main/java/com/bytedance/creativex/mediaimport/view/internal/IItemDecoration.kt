/*
 * Gives callers the RecyclerView item decoration behind this type, so they can attach it to a
 * list.
 */
package com.bytedance.creativex.mediaimport.view.internal

import androidx.recyclerview.widget.RecyclerView

interface IItemDecoration {
    fun asRawItemDecoration(): RecyclerView.ItemDecoration
}
