/*
 * Title view that exposes close events as an RxJava stream of Unit values.
 */
package com.bytedance.creativex.mediaimport.view.internal

import io.reactivex.Observable

interface IMediaSelectTitleView {

    fun observeCloseEvent(): Observable<Unit>
}
