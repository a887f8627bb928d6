/*
 * Stacks two FilterIndicator views vertically, with the first fed filter names and the second,
 * drawn at half scale, fed categories. Each constructor repeats the same setup, and both
 * setCurIndicator overloads pass the previous and current text plus the animation direction to
 * both children, then make the whole widget visible.
 */
package com.bytedance.creativex.filter.view.widget

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout

/**
 * This is a combination widget of two [FilterIndicator].
 * It will display two [FilterIndicator],
 * of which the top one displays the name of the filter, and the bottom one displays the name of the category
 *
 */
class CompositeFilterIndicator : LinearLayout {

    private val filterNameIndicator: FilterIndicator = FilterIndicator(context)
    private val categoryIndicator: FilterIndicator = FilterIndicator(context)

    constructor(context: Context) : super(context) {
        orientation = VERTICAL
        addView(filterNameIndicator)
        addView(categoryIndicator)
        // Half scale on both axes shrinks only how the second child is drawn; layout still
        // measures it at full size.
        categoryIndicator.scaleX = 0.5f
        categoryIndicator.scaleY = 0.5f
    }

    /**
     * Sends the same pre and cur text to both children, so the category row repeats the filter
     * name.
     */
    fun setCurIndicator(pre: CharSequence, cur: CharSequence, animRtl: Boolean) {
        filterNameIndicator.setCurIndicator(pre, cur, animRtl)
        categoryIndicator.setCurIndicator(pre, cur, animRtl)
        visibility = View.VISIBLE
    }

    fun setCurIndicator(
        pre: FilterNameWithCategory,
        cur: FilterNameWithCategory,
        animRtl: Boolean
    ) {
        filterNameIndicator.setCurIndicator(pre.filterName, cur.filterName, animRtl)
        // The nullable category is passed through as given.
        categoryIndicator.setCurIndicator(pre.category, cur.category, animRtl)
        visibility = View.VISIBLE
    }

    constructor(
        context: Context,
        attrs: AttributeSet
    ) : super(context, attrs) {
        orientation = VERTICAL
        addView(filterNameIndicator)
        addView(categoryIndicator)
        categoryIndicator.scaleX = 0.5f
        categoryIndicator.scaleY = 0.5f
    }

    constructor(
        context: Context,
        attrs: AttributeSet,
        defStyleAttr: Int
    ) : super(context, attrs, defStyleAttr) {
        orientation = VERTICAL
        addView(filterNameIndicator)
        addView(categoryIndicator)
        categoryIndicator.scaleX = 0.5f
        categoryIndicator.scaleY = 0.5f
    }
}
