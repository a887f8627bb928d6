/*
 * Exposes a stream of booleans reporting whether the pager reached an edge.
 */
package com.bytedance.creativex.mediaimport.view.internal

import io.reactivex.Observable

/**
 * @brief 上报ViewPager边界状态
 *  */
interface IViewPagerEdgeReachedReporter {

    fun observeViewPagerEdgeReached(): Observable<Boolean>
}
