/*
 * Empty, zero-size holder for rows a list does not show (unknown view types).
 */
package com.bytedance.creativex.mediaimport.view.internal.base

import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView

class DefaultInvisibleViewHolder(parent: ViewGroup) : RecyclerView.ViewHolder(
    View(parent.context).apply {
        layoutParams = ViewGroup.LayoutParams(0, 0)
        visibility = View.GONE
    }
)
