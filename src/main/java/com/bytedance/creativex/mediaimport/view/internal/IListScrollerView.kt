/*
 * Describes a list scroller that streams scroll start and end events and the scroll proportion as
 * RxJava observables.
 */
package com.bytedance.creativex.mediaimport.view.internal

import io.reactivex.Observable

interface IListScrollerView {

    fun observeViewEvent(): Observable<ViewEvent>

    fun observeScrollProportion(): Observable<Float>

    sealed class ViewEvent {
        // Both events carry isHandleDragging so subscribers can tell handle drags apart from other
        // scrolls.
        data class ScrollStart(val isHandleDragging: Boolean) : ViewEvent()
        data class ScrollEnd(val isHandleDragging: Boolean) : ViewEvent()
    }
}
