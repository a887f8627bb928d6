/*
 * Extends the media-select pager with a stream of pager scroll-state changes and a callback for
 * background alpha.
 */
package com.bytedance.creativex.mediaimport.preview.internal

import com.bytedance.creativex.mediaimport.view.internal.IMediaSelectPagerView
import io.reactivex.Observable

interface IPreviewMainPagerView<DATA> : IMediaSelectPagerView<DATA> {
    // 页面状态 滑动状态变化回调
    fun observePagerStateChange(): Observable<Int>

    // 背景透明度变化回调
    fun onAlphaChange(alpha: Float)
}
