/*
 * Bottom-sheet behaviour for a sheet that holds a ViewPager: when the page changes the sheet is
 * laid out again, so the behaviour picks the scrolling child again, and the callback also learns
 * when the sheet starts settling towards hidden (onPreHiding).
 */
package com.ss.android.ugc.tools.view.widget

import android.content.Context
import android.view.View
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.viewpager.widget.ViewPager
import com.google.android.material.bottomsheet.BottomSheetBehavior
import java.lang.ref.WeakReference

class ViewPagerBottomSheetBehavior<V : View>(context: Context) : BottomSheetBehavior<V>(context, null) {

    abstract class BottomSheetCallback : BottomSheetBehavior.BottomSheetCallback() {
        open fun onPreHiding(bottomSheet: View) {
        }
    }

    private var sheetRef: WeakReference<V>? = null
    private var callback: BottomSheetCallback? = null
    private var lastSlideOffset = 0f

    private val innerCallback = object : BottomSheetBehavior.BottomSheetCallback() {
        override fun onStateChanged(bottomSheet: View, newState: Int) {
            if (newState == STATE_SETTLING && isHideable && lastSlideOffset < 0f) {
                callback?.onPreHiding(bottomSheet)
            }
            callback?.onStateChanged(bottomSheet, newState)
        }

        override fun onSlide(bottomSheet: View, slideOffset: Float) {
            lastSlideOffset = slideOffset
            callback?.onSlide(bottomSheet, slideOffset)
        }
    }

    init {
        addBottomSheetCallback(innerCallback)
    }

    fun setBottomSheetCallback(callback: BottomSheetCallback?) {
        this.callback = callback
    }

    fun setupViewPager(viewPager: ViewPager) {
        viewPager.addOnPageChangeListener(object : ViewPager.SimpleOnPageChangeListener() {
            override fun onPageSelected(position: Int) {
                sheetRef?.get()?.requestLayout()
            }
        })
    }

    override fun onLayoutChild(parent: CoordinatorLayout, child: V, layoutDirection: Int): Boolean {
        sheetRef = WeakReference(child)
        return super.onLayoutChild(parent, child, layoutDirection)
    }
}
