/*
 * Base for menu bubbles that build one clickable row per item, with dividers between the rows, and
 * that show nothing when there are no items; subclasses supply and keep the item list.
 */
package com.volcengine.effectone.bubble

import android.graphics.RectF
import android.view.View
import androidx.fragment.app.FragmentActivity
import com.volcengine.effectone.utils.NoDoubleClickUtils

abstract class EOBubbleView(
    contentView: View,
    val tag: String,
    bubbleCallback: IBubbleCallback?
) : BaseBubbleView(contentView, bubbleCallback) {

    abstract fun setItems(items: List<IBubbleItem>)

    abstract fun getItems(): List<IBubbleItem>

    override val layout: View
        get() {
        val viewGroup = createParentLayout()
        getItems().forEachIndexed { i, item ->
            val lineItem = createLineItem(item.iconResId, item.textResId)
            // A click that NoDoubleClickUtils flags as a double click is ignored; otherwise the
            // bubble hides first, and then the callback receives the item type.
            lineItem.setOnClickListener {
                if (!NoDoubleClickUtils.isDoubleClick(it)) {
                    hide()
                    bubbleCallback?.onBubbleItemClick(item.itemType)
                }
            }
            viewGroup.addView(lineItem)
            // Adds dividers only between rows, so n items give n - 1 dividers.
            if (i < getItems().size - 1) {
                viewGroup.addView(createLineView())
            }
        }
        return viewGroup
    }

    override fun show(
        activity: FragmentActivity,
        helpBoxRect: RectF,
        upX: Int,
        upY: Int,
        angle: Float,
        topMargin: Float
    ) {
        // An empty list returns before any popup work, so no empty bubble appears.
        if (getItems().isEmpty()) {
            return
        }
        super.show(activity, helpBoxRect, upX, upY, angle, topMargin)
    }
}
