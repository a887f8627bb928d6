/*
 * Builds the preview's ITransitionView: a BaseTransitionView animates the target with the caller's
 * transition, and PreviewTransitionView adds the quiet attach and detach around it.
 */
package com.bytedance.creativex.mediaimport.preview.internal.main

import android.view.View
import android.view.ViewGroup
import com.ss.android.ugc.aweme.transition.InitiativeTransition
import com.ss.android.ugc.aweme.transition.TransitionListener
import com.ss.android.ugc.tools.view.base.BaseTransitionView
import com.ss.android.ugc.tools.view.base.ITransitionView

fun previewTransitionView(
    root: ViewGroup,
    target: View,
    transitionProvider: (target: View) -> InitiativeTransition,
    onHideEnd: () -> Unit
): ITransitionView = PreviewTransitionView(
    root = root,
    target = target,
    delegate = BaseTransitionView(
        target = target,
        transitionTarget = target,
        transitionProvider = { targetView ->
            val transition = transitionProvider(targetView).apply {
                // This listener replaces any listener the provider set; after a hide animation
                // ends it detaches the target from root, as hideQuietly does, and then calls
                // onHideEnd.
                setTransitionListener(object : TransitionListener.DefaultTransitionListener() {
                    override fun onHideEnd() {
                        root.removeView(target)
                        onHideEnd.invoke()
                    }
                })
            }
            PreviewTransition(root, target, transition)
        }
    )
)
