/*
 * Wraps a ViewPager of DATA pages that can be selected by index or by data, with RxJava streams of
 * page selection and edge-reached events.
 */
package com.bytedance.creativex.mediaimport.view.internal

import androidx.viewpager.widget.ViewPager
import io.reactivex.Observable

interface IMediaSelectPagerView<DATA> {
    val viewPager: ViewPager

    /**
     * displayName defaults to name when it is not given.
     */
    data class Page<DATA>(val data: DATA, val name: String, val displayName: String = name)

    fun selectPage(index: Int)

    /**
     * Unlike the index overload, this one returns a Boolean.
     */
    fun selectPage(pageData: DATA): Boolean

    /**
     * defaultPage defaults to -1 when omitted.
     */
    fun updatePages(pages: List<Page<DATA>>, defaultPage: Int = -1)

    fun observePageSelected(): Observable<Pair<Page<DATA>, Int>>

    fun observePageEdgeReached(): Observable<Boolean>
}
