/*
 * Spacing of the first (horizontal) row of share channels: horizontalSpace before every item and
 * after the last, verticalSpace on the row's top side.
 */
package com.valdenix.share.views.share

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

class ShareCustomTopDecoration(private val horizontalSpace: Int, private val verticalSpace: Int) :
    RecyclerView.ItemDecoration() {

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val position = parent.getChildAdapterPosition(view)
        val count = parent.adapter?.itemCount ?: 0
        outRect.left = horizontalSpace
        outRect.right = if (position == count - 1) horizontalSpace else 0
        outRect.top = verticalSpace
    }
}
