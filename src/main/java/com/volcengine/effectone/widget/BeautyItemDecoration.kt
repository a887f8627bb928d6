/*
 * Spaces the items of a horizontal beauty list and draws a faint white divider after the first
 * item. getItemOffsets gives the first, second and last items their own margins and every other
 * item 6dp on each side. onDraw paints the divider only while adapter position 0 is the first
 * laid-out child.
 */
package com.volcengine.effectone.widget

import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.volcengine.effectone.utils.SizeUtil
import kotlin.math.roundToInt

class BeautyItemDecoration : RecyclerView.ItemDecoration() {

    private val paint by lazy {
        Paint().apply {
            this.isAntiAlias = true
            this.color = Color.WHITE
            // Alpha is round(0.12 × 255) = 31, so the white line is only faintly visible.
            this.alpha = (0.12f * 255).roundToInt()
        }
    }

    private val bounds = Rect()

    override fun getItemOffsets(
        outRect: Rect,
        view: View,
        parent: RecyclerView,
        state: RecyclerView.State
    ) {
        val itemPosition = parent.getChildAdapterPosition(view)
        // With no adapter the count is -1, so the last-item branch compares against -2 and never
        // matches.
        val itemCount = parent.adapter?.itemCount ?: -1

        if (itemPosition == 0) {
            outRect.left = SizeUtil.dp2px(14f)
            outRect.right = SizeUtil.dp2px(8f)
        } else if (itemPosition == 1) {
            outRect.left = SizeUtil.dp2px(12f)
            outRect.right = SizeUtil.dp2px(4f)
        } else if (itemPosition == itemCount - 1) {
            outRect.left = SizeUtil.dp2px(4f)
            outRect.right = SizeUtil.dp2px(14f)
        } else {
            outRect.left = SizeUtil.dp2px(6f)
            outRect.right = SizeUtil.dp2px(6f)
        }
    }

    override fun onDraw(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        super.onDraw(c, parent, state)
        val child = parent.getChildAt(0) ?: return
        if (parent.getChildAdapterPosition(child) != 0)
            return
        val layoutManager = parent.layoutManager ?: return
        c.save()

        val top = SizeUtil.dp2px(8f)
        val bottom = top + SizeUtil.dp2px(46f)

        // Thin divider on the right edge of the first item
        layoutManager.getDecoratedBoundsWithMargins(child, bounds)
        // The bounds include item 0's 8dp right offset, so the line sits at the outer edge of that
        // margin. Adding translationX keeps the line with the item while it animates.
        val right = bounds.right + child.translationX
        c.drawRect(right - 1, top.toFloat(), right.toFloat(), bottom.toFloat(), paint)
        c.restore()
    }
}
