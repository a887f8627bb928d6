/*
 * Extends the core list view for a selection list, adding RxJava streams of selection list events
 * and item touch events.
 */
package com.bytedance.creativex.mediaimport.view.internal

import com.bytedance.creativex.mediaimport.view.api.IMediaCoreListView
import io.reactivex.Observable

interface IMaterialSelectionListView<DATA> : IMediaCoreListView<DATA> {
    fun observeSelectorListEvent(): Observable<SelectionListEvent<DATA>>

    fun observeSelectorItemTouchEvent(): Observable<SelectionItemTouchEvent>

}
