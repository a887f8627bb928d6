/*
 * Contract for overlays that show or hide, animated or not, and publish visibility changes.
 */
package com.ss.android.ugc.tools.view.base

import io.reactivex.Observable

interface ITransitionView {
    fun show()
    fun hide()
    fun showQuietly()
    fun hideQuietly()
    val showing: Boolean
    fun observeShowHide(): Observable<Boolean>
    fun observeVisibleState(): Observable<TransitionViewState>
}
