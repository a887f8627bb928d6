/*
 * Helpers for subscribing a JediView to one state property. selectNonNullSubscribe drops null
 * values. The two event variants build on it: Event content reaches the subscriber at most once
 * through checkHandled, and MultiEvent content arrives on every emission through peekContent.
 */
package com.bytedance.jedi.arch

import android.os.Handler
import android.os.Looper
import kotlin.reflect.KProperty1

/**
 * Bound to the main looper, so anything posted here runs on the main thread.
 */
@JvmField
val mainHandler = Handler(Looper.getMainLooper())

/**
 * Subscribes to [prop1] and only passes non-null values on to [subscriber].
 */
fun <A : Any, S : State> JediView.selectNonNullSubscribe(viewModel: BaseJediViewModel<S>, prop1: KProperty1<S, A?>, config: SubscriptionConfig<Tuple1<A?>> = SubscriptionConfig(), subscriber: (A) -> Unit) {
    this.selectSubscribe(viewModel, prop1, config) {
        if (it != null) {
            subscriber(it)
        }
    }
}

fun <A, S : State> JediView.subscribeEvent(viewModel: BaseJediViewModel<S>, prop1: KProperty1<S, Event<A>?>, config: SubscriptionConfig<Tuple1<Event<A>?>> = SubscriptionConfig(), subscriber: BaseJediView.(A) -> Unit) {
    selectNonNullSubscribe(viewModel, prop1, config) {
        // checkHandled sets the flag before calling the block, so an Event that is emitted again
        // is skipped.
        it.checkHandled { subscriber(this as BaseJediView, it) }
    }
}

fun <A : Any, S : State> JediView.subscribeMultiEvent(viewModel: BaseJediViewModel<S>, prop1: KProperty1<S, MultiEvent<A>?>, config: SubscriptionConfig<Tuple1<MultiEvent<A>?>> = SubscriptionConfig(), subscriber: BaseJediView.(A) -> Unit) {
    selectNonNullSubscribe(viewModel, prop1, config) {
        // peekContent ignores hasBeenHandled, so the same content is delivered on every non-null
        // emission.
        subscriber(this as BaseJediView, it.peekContent())
    }
}
