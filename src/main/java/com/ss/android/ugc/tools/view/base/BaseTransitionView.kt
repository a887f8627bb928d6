/*
 * Wraps an overlay view in a show/hide state machine that drives an optional InitiativeTransition
 * and reports its progress as TransitionViewState events. show() and hide() either start the
 * transition or, while the opposite animation is running, store one pending action. The
 * transition's listener callbacks set visibility, advance the state, emit events and then replay
 * that pending action. Without a transitionTarget, every call falls back to the quiet methods.
 */
package com.ss.android.ugc.tools.view.base

import android.view.View
import com.ss.android.ugc.aweme.transition.EmptyTransition
import com.ss.android.ugc.aweme.transition.InitiativeTransition
import com.ss.android.ugc.aweme.transition.TransitionListener
import io.reactivex.Observable
import io.reactivex.subjects.PublishSubject
import io.reactivex.subjects.Subject

/**
 * 渲染一个视图浮层
 * @param target 目标View，通常是描述浮层主体的View
 * @param extraView 转场动画过程中展示的View
 * @param transitionTarget 执行显示或者隐藏动画的View，为空时不使用动画
 * @param transitionProvider 根据transitionTarget创建显示或者隐藏的动画效果
 */
class BaseTransitionView(private val target: View, extraView: View? = null, transitionTarget: View?, transitionProvider: (View) -> InitiativeTransition = { VerticalViewTransition(it) }) : ITransitionView {
    companion object {
        private fun isPreTransition(it: TransitionViewState) = it == TransitionViewState.PRE_SHOW || it == TransitionViewState.PRE_HIDE

        private fun isPreShow(it: TransitionViewState) = it == TransitionViewState.PRE_SHOW
    }

    // This is null when transitionTarget is null, and show() and hide() test it to choose the
    // quiet path.
    val transition = transitionTarget?.let { transitionProvider(transitionTarget) }
    private var state = State.UNKNOWN                   //当前状态
    // Only one request is stored, and each later call overwrites it: show() then hide() during
    // HIDING leaves NONE, so the view stays hidden.
    private var pendingAction = Action.NONE             //预处理action，暂未执行的
    private val viewStateSubject: Subject<TransitionViewState> = PublishSubject.create()

    /**
     * 状态机，当前状态
     */
    enum class State {
        UNKNOWN,        //默认
        SHOWING,        //正在显示
        SHOWN,          //显示
        HIDING,         //正在隐藏
        HIDE;           //隐藏
    }

    /**
     * 状态机，下一个需要执行的动作
     */
    enum class Action {
        NONE,
        SHOW,
        HIDE;
    }

    init {
        // Only these callbacks move the state to SHOWN or HIDE, and they are registered only when
        // a transition exists.
        transition?.setTransitionListener(object : TransitionListener.DefaultTransitionListener() {
            override fun onShowPre() {
                target.visibility = View.VISIBLE
                extraView?.visibility = View.VISIBLE
                viewStateSubject.onNext(TransitionViewState.PRE_SHOW)
            }

            override fun onShowEnd() {
                state = State.SHOWN
                extraView?.visibility = View.GONE
                viewStateSubject.onNext(TransitionViewState.SHOWN)
                // This runs after the state is set to SHOWN, so a queued hide() takes its else
                // branch and starts hiding.
                applyPendingAction()
            }

            override fun onHidePre() {
                extraView?.visibility = View.VISIBLE
                viewStateSubject.onNext(TransitionViewState.PRE_HIDE)
            }

            override fun onHideEnd() {
                state = State.HIDE
                extraView?.visibility = View.GONE
                target.visibility = View.GONE
                viewStateSubject.onNext(TransitionViewState.HIDDEN)
                applyPendingAction()
            }
        })
    }

    /**
     * 当前View是否正在展示
     */
    override val showing: Boolean
        get() = state == State.SHOWING || state == State.SHOWN

    // Example: show() during HIDING stores SHOW, onHideEnd sets the state to HIDE, and show() here
    // then reaches its else branch and starts the show animation.
    private fun applyPendingAction() {
        when (pendingAction) {
            Action.SHOW -> show()
            Action.HIDE -> hide()
            else -> Unit
        }
        pendingAction = Action.NONE
    }

    /**
     * 通过动画方式展示该浮层；注意如果当前正处于隐藏动画过程中时，隐藏动画结束后会自动执行显示动画
     */
    override fun show() {
        transition ?: run {
            showQuietly()
            return
        }
        when (state) {
            // A hide() queued during SHOWING is dropped here, so the later request wins.
            State.SHOWING, State.SHOWN -> pendingAction = Action.NONE
            State.HIDING -> pendingAction = Action.SHOW
            else -> {
                // The state is set before the animation starts, so a hide() that arrives
                // mid-animation is queued.
                state = State.SHOWING
                transition.startTransition(EmptyTransition())
            }
        }
    }

    /**
     * 通过动画方式隐藏该浮层；注意如果当前正处于显示动画过程中时，显示动画结束后会自动执行隐藏动画
     */
    override fun hide() {
        transition ?: run {
            hideQuietly()
            return
        }
        when (state) {
            State.SHOWING -> pendingAction = Action.HIDE
            State.HIDING, State.HIDE -> pendingAction = Action.NONE
            else -> {
                // UNKNOWN also lands here, so hide() on a view that was never shown still runs the
                // hide animation.
                state = State.HIDING
                transition.endTransition(EmptyTransition())
            }
        }
    }

    /**
     * 不通过动画，直接显示该浮层
     */
    override fun showQuietly() {
        // The state becomes SHOWN, so showing reads true and a later show() does not animate
        // again.
        state = State.SHOWN
        target.visibility = View.VISIBLE
        viewStateSubject.onNext(TransitionViewState.PRE_SHOW)

        viewStateSubject.onNext(TransitionViewState.SHOWN)
    }

    /**
     * 不通过动画，直接隐藏该浮层
     */
    override fun hideQuietly() {
        state = State.HIDE
        target.visibility = View.GONE
        viewStateSubject.onNext(TransitionViewState.PRE_HIDE)

        viewStateSubject.onNext(TransitionViewState.HIDDEN)
    }

    /**
     * 可以监听显示或隐藏的状态
     * 在显示或者隐藏动画开始之前发出事件， “显示”事件发射“true”, “隐藏”事件发射“false”
     */
    override fun observeShowHide(): Observable<Boolean> {
        // PRE_SHOW maps to true and PRE_HIDE maps to false, and SHOWN and HIDDEN are filtered out.
        return observeVisibleState()
            .filter(Companion::isPreTransition)
            .map(Companion::isPreShow)
    }

    override fun observeVisibleState(): Observable<TransitionViewState> {
        // Subject.hide() exposes only the Observable side, so callers cannot push events.
        return viewStateSubject.hide()
    }
}
