/*
 * Show/hide transition contracts of the picker views: the callbacks of a running transition
 * (before, progress with from/to offsets, end), a listener with empty defaults, a transition that
 * does nothing, and a view transition that is started and ended on demand.
 */
package com.ss.android.ugc.aweme.transition

interface ITransition {
    fun onShowPre()
    fun onShowing(progress: Float, to: Int, from: Int)
    fun onShowEnd()
    fun onHidePre()
    fun onHiding(progress: Float, from: Int, to: Int)
    fun onHideEnd()
}

interface TransitionListener : ITransition {
    open class DefaultTransitionListener : TransitionListener {
        override fun onShowPre() {}
        override fun onShowing(progress: Float, to: Int, from: Int) {}
        override fun onShowEnd() {}
        override fun onHidePre() {}
        override fun onHiding(progress: Float, from: Int, to: Int) {}
        override fun onHideEnd() {}
    }
}

class EmptyTransition : TransitionListener.DefaultTransitionListener()

interface InitiativeTransition {
    fun startTransition(transition: ITransition?)
    fun endTransition(transition: ITransition?)
    fun setTransitionListener(listener: TransitionListener)
}
