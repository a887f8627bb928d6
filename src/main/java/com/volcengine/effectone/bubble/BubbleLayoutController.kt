/*
 * Manages the content of a BubblePopupWindow. setBubbleView wraps a caller's view in a
 * FixBubbleLayout styled from the window's bubbleParams and installs it as the window's content
 * view. The text and typeface setters act on bubbleTextView and do nothing while it is null.
 * setListener only stores the click listener.
 */
package com.volcengine.effectone.bubble

import android.graphics.Color
import android.graphics.Typeface
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

class BubbleLayoutController(private val popupWindow: BubblePopupWindow) {

    /**
     * Replaced on each setBubbleView call. bubbleView exposes it read-only.
     */
    var mBubbleView: FixBubbleLayout? = null

    val bubbleView: FixBubbleLayout?
        get() = mBubbleView

    private var bubbleTextView: TextView? = null

    private var clickListener: OnClickBubbleListener? = null

    fun setBubbleTextSize(unit: Int, bubbleTextSizee: Int) {
        bubbleTextView?.setTextSize(unit, bubbleTextSizee.toFloat())
    }

    fun setBubbleText(showText: String) {
        bubbleTextView?.text = showText
    }

    fun setBubbleText(showTextResId: Int) {
        bubbleTextView?.setText(showTextResId)
    }
    /**
     * 设置气泡的内容布局
     */
    fun setBubbleView(view: View?) {
        // bubbleParams are read once here, so values changed later do not reach this layout. The
        // wrapper starts GONE.
        mBubbleView = FixBubbleLayout(popupWindow.activity)
        mBubbleView?.let {
            it.setBackgroundColor(Color.TRANSPARENT)
            it.addView(view)
            it.gravity = Gravity.CENTER
            val params = ViewGroup.MarginLayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            )
            it.layoutParams = params
            it.visibility = View.GONE
            // A bgColor of 0 skips setBgColor.
            if (popupWindow.bubbleParams.bgColor != 0) {
                it.setBgColor(popupWindow.bubbleParams.bgColor)
            }
            it.setNeedPath(popupWindow.bubbleParams.needPath)
            it.setNeedPressFade(popupWindow.bubbleParams.needPressFade)

            popupWindow.setContentView(it)
        }
    }

    fun setListener(listener: OnClickBubbleListener) {
        this.clickListener = listener
    }

    fun setTextTypeface(tf: Typeface) {
        bubbleTextView?.typeface = tf
    }

    interface OnClickBubbleListener {
        fun clickBubble()
    }

}
