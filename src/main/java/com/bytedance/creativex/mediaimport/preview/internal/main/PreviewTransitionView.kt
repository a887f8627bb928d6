/*
 * Adapts a delegate ITransitionView so quiet show and hide also attach and detach the target under
 * root, while animated show, hide and the observable streams pass straight to the delegate.
 */
package com.bytedance.creativex.mediaimport.preview.internal.main

import android.view.View
import android.view.ViewGroup
import com.ss.android.ugc.tools.view.base.ITransitionView
import com.ss.android.ugc.tools.view.base.TransitionViewState
import io.reactivex.Observable

class PreviewTransitionView(
    private val root: ViewGroup,
    private val target: View,
    private val delegate: ITransitionView
) : ITransitionView {

    override val showing: Boolean
        get() = delegate.showing

    override fun hide() {
        delegate.hide()
    }

    override fun hideQuietly() {
        root.removeView(target)
        delegate.hideQuietly()
    }

    override fun observeShowHide(): Observable<Boolean> = delegate.observeShowHide()

    override fun observeVisibleState(): Observable<TransitionViewState> = delegate.observeVisibleState()

    override fun show() {
        delegate.show()
    }

    /**
     * The target is first removed from any current parent, because Android refuses to add a view
     * that already has a parent.
     */
    override fun showQuietly() {
        (target.parent as? ViewGroup)?.removeView(target)
        root.addView(target)
        delegate.showQuietly()
    }

}
