/*
 * Pairs an ItemTouchHelper.Callback for the selection list with an RxJava stream of
 * SelectionItemTouchEvent values.
 */
package com.bytedance.creativex.mediaimport.view.internal

import androidx.recyclerview.widget.ItemTouchHelper
import io.reactivex.Observable

interface IMaterialSelectionItemMovedCallback {

    fun observeItemTouchEvent(): Observable<SelectionItemTouchEvent>

    fun provideItemTouchCallback(): ItemTouchHelper.Callback
}
