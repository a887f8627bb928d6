/*
 * Controls select-all: showing or hiding its view, LiveData for whether it is supported and
 * available, the select-all and cancel-all operations, and an RxJava stream of events.
 */
package com.bytedance.creativex.mediaimport.view.internal

import androidx.lifecycle.LiveData
import io.reactivex.Observable
import kotlinx.coroutines.flow.Flow

interface IMediaSelectAllViewModel {

    fun showHideSelectAllView(showHide: Boolean)

    val selectAllSupportedChanged: LiveData<Boolean>

    val selectAllAvailableChanged: LiveData<Boolean>

    /**
     * selectAll and cancelAll both return a nullable Flow, so callers must handle null.
     */
    fun selectAll(): Flow<Int>?

    fun cancelAll(): Flow<Int>?

    fun observeSelectAllEvent(): Observable<SelectAllEvent>
}
