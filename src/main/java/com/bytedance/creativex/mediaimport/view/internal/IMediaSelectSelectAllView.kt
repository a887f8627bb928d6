/*
 * Select-all view that exposes its SelectAllEvent values as an RxJava stream.
 */
package com.bytedance.creativex.mediaimport.view.internal

import io.reactivex.Observable

interface IMediaSelectSelectAllView {
    fun observeSelectAllEvent(): Observable<SelectAllEvent>
}
