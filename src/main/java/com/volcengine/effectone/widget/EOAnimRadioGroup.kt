/*
 * Draws a row of text items over a sliding indicator view and moves that indicator between items
 * with a value animator when one is tapped. Items are added through addItem into a horizontal
 * container that sits above the indicator, and every item shares one click handler. A tap asks the
 * optional listener whether the item may be chosen, swaps the selected state and text colors,
 * notifies the listener, then animates the indicator from its current x to the tapped item's x.
 * Layout snaps the indicator to the selected item, and measurement caps the indicator's width at
 * one item's share of the inner width.
 */
package com.volcengine.effectone.widget

import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.accessibility.AccessibilityEvent
import android.view.accessibility.AccessibilityNodeInfo
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView
import androidx.annotation.ColorInt
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented
import com.volcano.publish.album.R

/**
 * 一个带有动画效果的RadioGroup
 */
class EOAnimRadioGroup @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : FrameLayout(context, attrs, defStyleAttr) {
    /**
     * Inner width, which is the measured width minus horizontal padding, recomputed on every
     * measure.
     */
    private var itemWidth = 0
    /**
     * startX and targetX are the two ends of the current slide, and both are set in onItemClick
     * before the animator starts.
     */
    private var startX = 0f
    private var targetX = 0f
    companion object {
        const val ANIM_DURATION = 250L
    }

    /**
     * Replaces the ANIM_DURATION default used by later slides.
     */
    fun setAnimaDuration(duration: Long) {
        animator.duration = duration
    }


    /**
     * Its background comes from the item_background attribute or from setBgViewBackground.
     */
    private val indicatorView = View(context).apply {
        this.layoutParams = LayoutParams(
            LayoutParams.MATCH_PARENT,
            LayoutParams.MATCH_PARENT
        )
    }

    private val itemContainer = LinearLayout(context).apply {
        this.layoutParams = LayoutParams(
            LayoutParams.MATCH_PARENT,
            LayoutParams.MATCH_PARENT
        )
    }

    /**
     * Runs from 0 to 1, and each frame sets the indicator x between startX and targetX.
     */
    private val animator = ValueAnimator.ofFloat(0f, 1f).apply {
        duration = ANIM_DURATION
        addUpdateListener { updateIndicatorPosition(it) }
    }

    private fun updateIndicatorPosition(animatedFraction: ValueAnimator) {
        val progress = animatedFraction.animatedValue as Float
        // For example, startX 0, targetX 200 and progress 0.5 put the indicator at 100.
        indicatorView.x = startX + (targetX - startX) * progress
        // The new item only gets the selected text color once the slide finishes, while the old
        // item's color was reset at the tap.
        if(progress == 1.0f) {
            setItemTextColor(itemContainer.getChildAt(selectedIndex),itemTextSelectColor)
        }
    }


    private val itemClickListener = OnClickListener { view -> onItemClick(view) }
    private var itemTextSize = 0f

    @ColorInt
    var itemTextNormalColor: Int = 0

    @ColorInt
    var itemTextSelectColor: Int = Color.WHITE

    /**
     * -1 means nothing is selected; getChildAt(-1) returns null, which setItemTextColor and
     * onLayout skip.
     */
    private var selectedIndex = -1

    private var itemChangeListener: OnItemChangeListener? = null

    fun addItem(content: String) {
        // Inflated with attachToRoot false so the container supplies the layout params, then added
        // explicitly below.
        val rb = LayoutInflater.from(context).inflate(R.layout.one_base_radio_item_view, itemContainer, false) as TextView
        rb.text = content
        // Text size is in pixels, matching the value getDimension reads in init.
        rb.setTextSize(TypedValue.COMPLEX_UNIT_PX,itemTextSize)
        rb.setTextColor(itemTextNormalColor)
        rb.setOnClickListener(itemClickListener)
        itemContainer.addView(rb)
    }


    init {
        // 获取自定义属性
        val  typedArray = context.obtainStyledAttributes(attrs, R.styleable.EOAnimRadioGroup, defStyleAttr, 0)
        // Missing attributes fall back to no background, size 0, normal color 0 and a white
        // selected color.
        var backgroundDrawable: Drawable? = null
        typedArray?.let {
            backgroundDrawable = it.getDrawable(R.styleable.EOAnimRadioGroup_item_background)
            itemTextSize = it.getDimension(R.styleable.EOAnimRadioGroup_item_textSize,0f)
            itemTextNormalColor = it.getColor(R.styleable.EOAnimRadioGroup_item_normal_textColor,0)
            itemTextSelectColor = it.getColor(R.styleable.EOAnimRadioGroup_item_select_textColor, Color.WHITE)
            it.recycle()
        }
        indicatorView.background = backgroundDrawable
        // The indicator is added before the container so the items are drawn over it.
        addView(indicatorView)
        addView(itemContainer)
    }

    private fun setItemTextColor(view: View?,@ColorInt color: Int) {
        view?.let {
            if(it is TextView) {
                it.setTextColor(color)
            }
        }
    }

    @SensorsDataInstrumented
    private fun onItemClick(view: View) {
        // targetX is stored only when the tap changes the selection.
        view.x.also { targetX ->
            val tempIndex = itemContainer.indexOfChild(view)
            // Tapping the item that is already selected only reaches the click tracking below.
            if(selectedIndex != tempIndex) {
                // With no listener set, every item may be chosen.
                val canChange = itemChangeListener?.canChosenItem(tempIndex) ?: true
                if(!canChange) {
                    //do nothing
                } else {
                    setItemTextColor(itemContainer.getChildAt(selectedIndex),itemTextNormalColor)
                    // This must run before selectedIndex changes, because updateSelectedState uses
                    // the old index to clear the previous item.
                    updateSelectedState(tempIndex)
                    selectedIndex = tempIndex
                    itemChangeListener?.onItemChanged(selectedIndex)
                    // The slide starts from wherever the indicator is now, even in the middle of an animation.
                    startX = indicatorView.x
                    this.targetX = targetX
                    animator.start()
                }

            }
        }
        // The click is tracked in every case, including refused or repeated taps.
        SensorsDataAutoTrackHelper.trackViewOnClick(view)
    }

    /**
     * Marks the new index as selected and the stored selectedIndex as unselected, skipping either
     * side when it is negative.
     */
    private fun updateSelectedState(selectedId: Int) {
        if(selectedId >= 0) {
            itemContainer.getChildAt(selectedId).isSelected = true
        }
        if(selectedIndex >= 0) {
            itemContainer.getChildAt(selectedIndex).isSelected = false
        }
    }

    /***
     * 布局时将指示器移到当前选中项的位置
     */
    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        super.onLayout(changed, left, top, right, bottom)
        // Keeps the indicator on the selected item after any layout, so a choice made by
        // setCurrentItem appears without a slide.
        itemContainer.getChildAt(selectedIndex)?.let {
            indicatorView.x = it.x
        }
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        // For example, a width of 300 with 10 px padding on each side gives 280, and with 3 items
        // the indicator may be at most 93 px wide.
        itemWidth = (MeasureSpec.getSize(widthMeasureSpec) - paddingLeft - paddingRight)
        val w = MeasureSpec.makeMeasureSpec(itemWidth/itemContainer.childCount.coerceAtLeast(1),MeasureSpec.AT_MOST)
        measureChild(indicatorView,w,heightMeasureSpec)
    }

    /**
     * Selects without animation, listener checks or callbacks, and recolors every item at once.
     */
    fun setCurrentItem(index: Int) {
        updateSelectedState(index)
        selectedIndex = index
        val childCount = itemContainer.childCount
        if(childCount > 0) {
            for( i in 0 until childCount) {
                setItemTextColor(itemContainer.getChildAt(i), if(i == index) itemTextSelectColor else itemTextNormalColor)
            }
        }
    }

    /**
     * Enabling focuses the item and moves accessibility focus to it, while disabling makes it
     * unfocusable, hides it from accessibility and clears its accessibility focus.
     */
    fun setSpeedAccessibility(index: Int,enable: Boolean) {
        val childView = itemContainer.getChildAt(index)
        if(enable) {
            childView.isFocusable = true
            childView.requestFocus()
            childView.importantForAccessibility = IMPORTANT_FOR_ACCESSIBILITY_YES
            childView.performAccessibilityAction(AccessibilityNodeInfo.ACTION_ACCESSIBILITY_FOCUS,null)
            childView.sendAccessibilityEvent(AccessibilityEvent.TYPE_VIEW_ACCESSIBILITY_FOCUSED)
            childView.sendAccessibilityEvent(AccessibilityEvent.TYPE_VIEW_HOVER_ENTER)
        } else {
            childView.isFocusable = false
            childView.importantForAccessibility = IMPORTANT_FOR_ACCESSIBILITY_NO
            childView.performAccessibilityAction(AccessibilityNodeInfo.ACTION_CLEAR_ACCESSIBILITY_FOCUS,null)
            childView.sendAccessibilityEvent(AccessibilityEvent.TYPE_VIEW_ACCESSIBILITY_FOCUS_CLEARED)
        }
    }

    fun setOnItemChangeListener(listener: OnItemChangeListener) {
        itemChangeListener = listener
    }

    fun setBgViewBackground(drawable: Drawable) {
        indicatorView.background = drawable
    }


    interface OnItemChangeListener {
        fun onItemChanged(index: Int)
        /**
         * Allows every item by default, so implementers only need onItemChanged.
         */
        fun canChosenItem(index: Int): Boolean {
            return true
        }
    }
}
