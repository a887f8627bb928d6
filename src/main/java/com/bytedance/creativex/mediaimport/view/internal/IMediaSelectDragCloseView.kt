/*
 * Drag-to-close view that streams DRAGGING, PRE_CLOSE and CLOSED events and has a mutable active
 * flag.
 */
package com.bytedance.creativex.mediaimport.view.internal

import io.reactivex.Observable

interface IMediaSelectDragCloseView {

    fun observeBehavior(): Observable<Event>

    var active: Boolean

    enum class Event {
        DRAGGING,
        PRE_CLOSE,
        CLOSED
    }
}
