/*
 * Builds a click listener that reads the holder's current adapter position at click time and
 * passes it to onClick.
 */
package com.bytedance.creativex.mediaimport.view.internal.base

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.ss.android.ugc.aweme.views.DebounceOnClickListener

internal inline fun positionCheckedListener(holder: RecyclerView.ViewHolder, crossinline onClick: (Int) -> Unit): View.OnClickListener =
    object : DebounceOnClickListener(400) {
        override fun doClick(v: View?) {
            val adapterPosition = holder.adapterPosition
            // Skips clicks while the holder has no position (NO_POSITION).
            if (adapterPosition == RecyclerView.NO_POSITION) {
                return
            }
            onClick(adapterPosition)
        }
    }
