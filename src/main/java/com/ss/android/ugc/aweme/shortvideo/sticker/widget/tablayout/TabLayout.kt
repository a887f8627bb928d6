/*
 * Horizontal tab strip of the picker: tabs carry custom views, one tab is selected and marked by
 * an indicator line under it (hideIndicatorView hides it). tabMode 1 spreads the tabs over the
 * width, 0 lets them scroll. Listeners learn whether a selection came from paging
 * (TabLayoutOnPageChangeListener) or from the strip itself.
 */
package com.ss.android.ugc.aweme.shortvideo.sticker.widget.tablayout

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet
import android.util.TypedValue
import android.view.View
import android.widget.HorizontalScrollView
import android.widget.LinearLayout
import androidx.viewpager.widget.ViewPager

class TabLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : HorizontalScrollView(context, attrs, defStyleAttr) {

    interface OnTabSelectedListener {
        fun onTabSelected(tab: Tab, isFromViewPager: Boolean)
        fun onTabReselected(tab: Tab?)
        fun onTabUnselected(tab: Tab?)
    }

    /**
     * Position stays -1 until addTab assigns the tab's index. A custom view set after addTab is
     * never put into the strip.
     */
    class Tab internal constructor(private val parent: TabLayout) {
        var position: Int = -1
            internal set
        var customView: View? = null
            private set
        val view: View?
            get() = customView

        fun setCustomView(view: View): Tab {
            customView = view
            return this
        }

        /**
         * A selection made through the tab is reported as not coming from the pager.
         */
        fun select() {
            parent.selectTab(this, false)
        }

        val isSelected: Boolean
            get() = parent.selectedTab === this
    }

    /** Keeps the strip's selection in step with a ViewPager. */
    class TabLayoutOnPageChangeListener(private val tabLayout: TabLayout) : ViewPager.SimpleOnPageChangeListener() {
        /**
         * A page position with no matching tab is ignored.
         */
        override fun onPageSelected(position: Int) {
            tabLayout.tabs.getOrNull(position)?.let { tabLayout.selectTab(it, true) }
        }
    }

    private val strip = LinearLayout(context)
    private val tabs = ArrayList<Tab>()
    private val listeners = ArrayList<OnTabSelectedListener>()
    private val indicatorPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply { color = Color.BLACK }
    /**
     * The indicator thickness is 2dp converted to pixels, for example 6 px at density 3.
     */
    private val indicatorHeight = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 2f, resources.displayMetrics)

    var selectedTab: Tab? = null
        private set

    var tabTextColors: ColorStateList? = null

    /** 1: tabs share the width equally; 0: tabs keep their width and the strip scrolls. */
    var tabMode: Int = 1
        set(value) {
            // Only mode 1 fills the viewport, so the strip is stretched to the width its weighted
            // tabs share. Tabs already added are relaid out.
            field = value
            isFillViewport = value == 1
            updateTabParams()
        }

    var hideIndicatorView: Boolean = false
        set(value) {
            field = value
            invalidate()
        }

    init {
        isHorizontalScrollBarEnabled = false
        isFillViewport = true
        // A ViewGroup skips onDraw by default, and without this call the indicator would never be
        // painted.
        setWillNotDraw(false)
        addView(strip, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT))
    }

    fun newTab(): Tab = Tab(this)

    fun getTabCount(): Int = tabs.size

    fun getTabAt(index: Int): Tab? = tabs.getOrNull(index)

    /**
     * By default only the first tab added is selected. A tab without a custom view gets a blank
     * View, and clicking that view selects the tab.
     */
    @JvmOverloads
    fun addTab(tab: Tab, setSelected: Boolean = tabs.isEmpty()) {
        tab.position = tabs.size
        tabs.add(tab)
        val view = tab.customView ?: View(context)
        strip.addView(view, tabParams())
        view.setOnClickListener { selectTab(tab, false) }
        if (setSelected) selectTab(tab, false)
    }

    /**
     * Listeners get no onTabUnselected here, and positions restart from 0 for the next tabs.
     */
    fun removeAllTabs() {
        tabs.clear()
        strip.removeAllViews()
        selectedTab = null
    }

    fun addOnTabSelectedListener(listener: OnTabSelectedListener) {
        // A listener already registered is not added twice.
        if (!listeners.contains(listener)) listeners.add(listener)
    }

    fun removeOnTabSelectedListener(listener: OnTabSelectedListener) {
        listeners.remove(listener)
    }

    /**
     * Picking the current tab only fires onTabReselected. Otherwise the old view is unmarked and
     * reported, then the new tab is marked, scrolled to, redrawn and reported. Listeners are
     * iterated over a copy so a callback may add or remove listeners.
     */
    internal fun selectTab(tab: Tab, fromViewPager: Boolean) {
        val old = selectedTab
        if (old === tab) {
            listeners.toList().forEach { it.onTabReselected(tab) }
            return
        }
        old?.customView?.isSelected = false
        old?.let { listeners.toList().forEach { l -> l.onTabUnselected(it) } }
        selectedTab = tab
        tab.customView?.isSelected = true
        // The scroll is posted so layout is done, and it centres the tab: left 300 and width 100
        // in a 400-wide strip gives 350 - 200 = 150, never below 0.
        tab.customView?.let { v -> post { smoothScrollTo((v.left + v.width / 2 - width / 2).coerceAtLeast(0), 0) } }
        invalidate()
        listeners.toList().forEach { it.onTabSelected(tab, fromViewPager) }
    }

    /**
     * Width 0 with weight 1 gives each tab an equal share of the strip in mode 1.
     */
    private fun tabParams(): LinearLayout.LayoutParams =
        if (tabMode == 1) LinearLayout.LayoutParams(0, LayoutParams.MATCH_PARENT, 1f)
        else LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT)

    private fun updateTabParams() {
        for (i in 0 until strip.childCount) strip.getChildAt(i).layoutParams = tabParams()
        // The strip's width changes only once it has layout params.
        strip.layoutParams = strip.layoutParams?.apply {
            width = if (tabMode == 1) LayoutParams.MATCH_PARENT else LayoutParams.WRAP_CONTENT
        }
    }

    /**
     * The bar spans the middle half of the selected tab: a tab from 0 to 200 gets a bar from 50 to
     * 150 along the bottom edge. Its colour is tabTextColors' selected-state colour, or black.
     */
    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        if (hideIndicatorView) return
        val view = selectedTab?.customView ?: return
        val color = tabTextColors?.getColorForState(intArrayOf(android.R.attr.state_selected), Color.BLACK)
        indicatorPaint.color = color ?: Color.BLACK
        val quarter = view.width / 4f
        canvas.drawRect(view.left + quarter, height - indicatorHeight, view.right - quarter, height.toFloat(), indicatorPaint)
    }
}
