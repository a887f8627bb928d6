/*
 * Contract for one preview page of a DATA item. It exposes the page's root view and destroy hooks,
 * plus streams of gesture, monitoring and missing-file events.
 */
package com.bytedance.creativex.mediaimport.preview.internal

import android.view.View
import io.reactivex.Observable

interface IPreviewPageView<DATA> {
    val contentView: View
    fun doOnDestroy(block: () -> Unit)

    fun destroy()

    fun observeGestureEvent(): Observable<GestureEvent>

    fun observeMonitorEvent(): Observable<PreviewMonitorEvent<DATA>>

    fun observePreviewFileNotExist(): Observable<DATA>

    /**
     * Gestures a page can emit; only AlphaChange carries a value, a percent, and the others are
     * singletons.
     */
    sealed class GestureEvent {
        object Close : GestureEvent()
        data class AlphaChange(
            val percent: Float
        ) : GestureEvent()
        object ScaleBegin : GestureEvent()
        object ScaleEnd : GestureEvent()
        object SingleClick: GestureEvent()
    }
}
