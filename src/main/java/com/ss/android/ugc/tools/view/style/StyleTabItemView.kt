/*
 * Custom view of one tab: a title that takes the selected or unselected colour (optionally bold
 * only while selected) and a small dot that can be shown next to it.
 */
package com.ss.android.ugc.tools.view.style

import android.content.Context
import android.graphics.Color
import android.graphics.Typeface
import android.graphics.drawable.GradientDrawable
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.widget.LinearLayout

class StyleTabItemView(context: Context) : LinearLayout(context) {

    /**
     * Colour and typeface of the title are left to updateStyle; only the fixed look is set here.
     */
    private val textView = StyleTextView(context).apply {
        gravity = Gravity.CENTER
        setTextSize(TypedValue.COMPLEX_UNIT_SP, 15f)
        maxLines = 1
    }
    private val dotView = View(context)
    /**
     * The dot is red until setDotColor recolours this same drawable in place, so the view never
     * needs a new background.
     */
    private val dotDrawable = GradientDrawable().apply {
        shape = GradientDrawable.OVAL
        setColor(Color.RED)
    }
    /**
     * Defaults used until the setters replace them; every setter restyles at once.
     */
    private var selectColor = Color.BLACK
    private var unSelectColor = Color.GRAY
    private var onlyBoldOnSelection = false

    init {
        orientation = HORIZONTAL
        gravity = Gravity.CENTER
        addView(textView, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT))
        // Six dp in pixels, for example 18 px at density 3; half of it, 9 px, is the gap between
        // title and dot.
        val dotSize = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 6f, resources.displayMetrics).toInt()
        dotView.background = dotDrawable
        addView(dotView, LayoutParams(dotSize, dotSize).apply {
            gravity = Gravity.TOP
            marginStart = dotSize / 2
        })
        // The view starts unselected, so this applies the unselected colour before any setter
        // runs.
        updateStyle()
    }

    fun setText(text: CharSequence?) {
        textView.text = text
    }

    fun showOrHideDotView(visible: Boolean) {
        dotView.visibility = if (visible) View.VISIBLE else View.GONE
    }

    fun setDotColor(color: Int) {
        dotDrawable.setColor(color)
    }

    fun setSelectColor(color: Int) {
        selectColor = color
        updateStyle()
    }

    fun setUnSelectColor(color: Int) {
        unSelectColor = color
        updateStyle()
    }

    fun setOnlyBoldOnSelection(onlyBold: Boolean) {
        onlyBoldOnSelection = onlyBold
        updateStyle()
    }

    /**
     * Every selection change restyles the title, so callers only need to toggle selection.
     */
    override fun setSelected(selected: Boolean) {
        super.setSelected(selected)
        updateStyle()
    }

    private fun updateStyle() {
        textView.setTextColor(if (isSelected) selectColor else unSelectColor)
        // Bold unless the flag is on and the tab is unselected: with the flag off every tab is
        // bold, with it on only the selected one is.
        textView.typeface = if (!onlyBoldOnSelection || isSelected) Typeface.DEFAULT_BOLD else Typeface.DEFAULT
    }
}
