/*
 * Grid spacing of the sticker panel: half the horizontal space on each side of an item and the
 * vertical space below it.
 */
package com.volcengine.effectone.sticker

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

class StickerItemDecoration(private val horizontalSpace: Float, private val verticalSpace: Float) :
    RecyclerView.ItemDecoration() {
    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        outRect.left = (horizontalSpace / 2).toInt()
        outRect.right = (horizontalSpace / 2).toInt()
        outRect.bottom = verticalSpace.toInt()
    }
}
