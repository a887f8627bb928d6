/*
 * Turns a target view inside a CoordinatorLayout into a hideable bottom sheet that can be dragged
 * closed. It republishes the sheet's drag, pre-hide and hidden states as events. The behavior
 * exists only when drag-close is enabled. Otherwise active reads as true, setting it does nothing
 * and no events are emitted. Events pass through a PublishSubject, so subscribers see only the
 * events that occur after they subscribe.
 */
package com.bytedance.creativex.mediaimport.view.internal.main

import android.view.View
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.viewpager.widget.ViewPager
import com.bytedance.creativex.mediaimport.view.internal.IMediaSelectDragCloseView
import com.bytedance.creativex.mediaimport.view.internal.IMediaSelectDragCloseView.Event
import com.ss.android.ugc.tools.view.widget.ViewPagerBottomSheetBehavior
import io.reactivex.Observable
import io.reactivex.subjects.PublishSubject

open class MediaSelectDragCloseView(
        target: View,
        viewPager: ViewPager,
        enableDragClose: Boolean
) : IMediaSelectDragCloseView {
    private val eventSubject = PublishSubject.create<Event>()
    private val behavior = if (enableDragClose) {
        val behavior = ViewPagerBottomSheetBehavior<View>(target.context)
        // The behavior is attached only when the target's params are CoordinatorLayout params.
        // With other params it is still built and kept, but it is never attached.
        val layoutParams = target.layoutParams
        (layoutParams as? CoordinatorLayout.LayoutParams)?.behavior = behavior
        behavior.apply {
            // Posted so that it runs after this property is assigned, which the !! in
            // updatePeekHeight relies on, and after the target has had a chance to be measured.
            target.post { updatePeekHeight(target) }
            isHideable = true
            setupViewPager(viewPager)
            setBottomSheetCallback(object : ViewPagerBottomSheetBehavior.BottomSheetCallback() {
                override fun onSlide(bottomSheet: View, slideOffset: Float) {
                }

                override fun onStateChanged(bottomSheet: View, newState: Int) {
                    // 1: dragging, 5: hidden
                    when (newState) {
                        1 ->
                            eventSubject.onNext(Event.DRAGGING)

                        5 ->
                            eventSubject.onNext(Event.CLOSED)
                    }
                }

                override fun onPreHiding(bottomSheet: View) {
                    eventSubject.onNext(Event.PRE_CLOSE)
                }
            })
        }
    } else {
        null
    }

    private fun updatePeekHeight(target: View) {
        behavior!!.run {
            peekHeight = target.measuredHeight
        }
    }

    // States: 3 expanded, 5 hidden
    override var active: Boolean
        get() = behavior?.state != 5
        set(value) {
            behavior?.state = if (value) {
                3
            } else {
                5
            }
        }

    override fun observeBehavior(): Observable<Event> {
        return eventSubject.hide()
    }
}
