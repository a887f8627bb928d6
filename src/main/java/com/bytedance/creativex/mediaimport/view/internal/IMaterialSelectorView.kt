/*
 * Exposes the selector's content ViewGroup and an RxJava stream of SelectorEvent values.
 */
package com.bytedance.creativex.mediaimport.view.internal

import android.view.ViewGroup
import io.reactivex.Observable

interface IMaterialSelectorView<DATA> {

    val selectorContentView: ViewGroup

    fun observeSelectorEvent(): Observable<SelectorEvent>
}
