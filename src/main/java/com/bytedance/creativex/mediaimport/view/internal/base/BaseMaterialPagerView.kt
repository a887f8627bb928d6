/*
 * Base pager view that wraps a ViewPager, selects pages by index or by page data, and exposes
 * edge-reached events from a reporter built on first use. Subclasses supply the adapter and the
 * page list. selectPage(DATA) searches that list and uses the found position as a pager index, so
 * the list's order is expected to follow the adapter's.
 */
package com.bytedance.creativex.mediaimport.view.internal.base

import androidx.viewpager.widget.PagerAdapter
import androidx.viewpager.widget.ViewPager
import com.bytedance.creativex.mediaimport.view.internal.IMediaSelectPagerView
import com.bytedance.creativex.mediaimport.view.internal.IViewPagerEdgeReachedReporter
import com.bytedance.creativex.mediaimport.view.internal.pager.ViewPagerEdgeReachedReporter
import io.reactivex.Observable

abstract class BaseMaterialPagerView<DATA>(val innerViewPager: ViewPager) : IMediaSelectPagerView<DATA> {

    /**
     * lazy delays the call to the open provideEdgeReachedReporter until the first observe, so it
     * never runs during base-class construction.
     */
    private val edgeReachedReporter: IViewPagerEdgeReachedReporter by lazy {
        provideEdgeReachedReporter(innerViewPager)
    }

    override fun observePageEdgeReached(): Observable<Boolean> {
        return edgeReachedReporter.observeViewPagerEdgeReached()
    }

    open fun provideEdgeReachedReporter(innerViewPager: ViewPager): ViewPagerEdgeReachedReporter {
        return ViewPagerEdgeReachedReporter(innerViewPager)
    }

    override val viewPager: ViewPager
        get() {
        return innerViewPager
    }

    override fun selectPage(index: Int) {
        selectPageActual(index, smoothScroll = false)
    }

    fun selectPageActual(index: Int, smoothScroll: Boolean) {
        // Indexes at or past the adapter count are ignored. For example, with 3 pages,
        // selectPage(3) does nothing.
        if (index < getPagerAdapter().count) {
            innerViewPager.setCurrentItem(index, smoothScroll)
        }
    }

    override fun selectPage(pageData: DATA): Boolean {
        // Matching uses ==, so DATA's equals decides. The first match wins, and -1 means no page
        // holds the data.
        val index = getInnerPages().indexOfFirst { it.data == pageData }
        return index.takeIf { it >= 0 }?.let {
            selectPage(it)
            true
        } ?: false
    }

    abstract fun getPagerAdapter(): PagerAdapter

    abstract fun getInnerPages(): List<IMediaSelectPagerView.Page<DATA>>

}
