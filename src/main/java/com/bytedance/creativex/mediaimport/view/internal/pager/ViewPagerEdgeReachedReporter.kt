/*
 * Reports when the user drags a ViewPager beyond its first or last page: true when a drag hits an
 * edge, false when the next drag moves normally.
 */
package com.bytedance.creativex.mediaimport.view.internal.pager

import androidx.viewpager.widget.ViewPager
import com.bytedance.creativex.mediaimport.view.internal.IViewPagerEdgeReachedReporter
import io.reactivex.Observable
import io.reactivex.subjects.PublishSubject

class ViewPagerEdgeReachedReporter(private val viewPager: ViewPager) : IViewPagerEdgeReachedReporter {

    private val subject = PublishSubject.create<Boolean>()
    private var dragging = false
    private var moved = false

    init {
        viewPager.addOnPageChangeListener(object : ViewPager.SimpleOnPageChangeListener() {
            override fun onPageScrollStateChanged(state: Int) {
                if (state == ViewPager.SCROLL_STATE_DRAGGING) {
                    dragging = true
                    moved = false
                } else if (dragging) {
                    // A drag that ends without the pages moving was pushing against the first or
                    // last page.
                    dragging = false
                    subject.onNext(!moved)
                }
            }

            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
                if (dragging && positionOffsetPixels != 0) moved = true
            }
        })
    }

    override fun observeViewPagerEdgeReached(): Observable<Boolean> = subject.hide()
}
