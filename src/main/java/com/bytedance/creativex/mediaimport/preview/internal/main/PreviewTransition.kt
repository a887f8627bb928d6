/*
 * Wraps another InitiativeTransition and delegates all of its members to it. Before starting, it
 * moves the target view out of its current parent into the given root, so the transition runs
 * inside that container. Ending simply forwards to the delegate.
 */
package com.bytedance.creativex.mediaimport.preview.internal.main

import android.view.View
import android.view.ViewGroup
import com.ss.android.ugc.aweme.transition.ITransition
import com.ss.android.ugc.aweme.transition.InitiativeTransition
import com.ss.android.ugc.aweme.transition.TransitionListener

class PreviewTransition(
    private val root: ViewGroup,
    private val target: View,
    private val delegate: InitiativeTransition
) : TransitionListener.DefaultTransitionListener(),
    InitiativeTransition by delegate {
    override fun startTransition(transition: ITransition?) {
        (target.parent as? ViewGroup)?.removeView(target)
        root.addView(target)
        delegate.startTransition(transition)
    }

    override fun endTransition(transition: ITransition?) {
        delegate.endTransition(transition)
    }
}
