/*
 * Leaves outRect untouched for a full-span header at the first adapter position and a full-span
 * footer at the last. Every other item goes to the wrapped decoration's raw form.
 */
package com.bytedance.creativex.mediaimport.widget

import android.graphics.Rect
import android.view.View

import androidx.recyclerview.widget.RecyclerView

import com.bytedance.creativex.mediaimport.view.internal.IItemDecoration
import com.bytedance.creativex.mediaimport.view.internal.IPositionMappedItemDecoration

internal class HeaderSpacingItemDecoration(
    private val delegate: IPositionMappedItemDecoration,
    private val enableHeader: () -> Boolean = { false },
    private val headerFullSpan: () -> Boolean = { false },
    private val enableFooter: () -> Boolean = { false },
    private val footerFullSpan: () -> Boolean = { false },
) : RecyclerView.ItemDecoration(), IItemDecoration {
    override fun getItemOffsets(
        outRect: Rect,
        view: View,
        parent: RecyclerView,
        state: RecyclerView.State
    ) {
        val itemPosition = parent.getChildAdapterPosition(view)
        // With no adapter, no offsets are set at all. With 10 items and a full-span footer
        // enabled, position 9 is skipped while position 8 still gets the delegate's spacing.
        val itemCount = parent.adapter?.itemCount ?: return
        if ((itemPosition == 0 && enableHeader() && headerFullSpan())
            || (itemPosition == itemCount-1 && enableFooter() && footerFullSpan())
        ) {
            return
        }
        delegate.asRawItemDecoration().getItemOffsets(outRect, view, parent, state)
    }

    override fun asRawItemDecoration(): RecyclerView.ItemDecoration {
        return this
    }
}
