/*
 * Core of the jedi MVVM layer, written from its users in this package: a view model holds an
 * immutable State in a store; views (IdentitySubscriber/JediView) select one property of the state
 * and are called on the main thread whenever its value changes. A MiddlewareBinding generated for
 * a view model class (Foo_MiddlewareBinding) may attach middleware when the model is created.
 */
package com.bytedance.jedi.arch

import androidx.lifecycle.ViewModel
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.subjects.BehaviorSubject
import kotlin.reflect.KProperty1

/** Immutable screen state held by a jedi view model. */
interface State

data class Tuple1<out A>(val a: A)

/** Options of one subscription; by default only changes of the selected value are delivered. */
class SubscriptionConfig<T>(val uniqueOnly: Boolean = true)

abstract class JediViewModel<S : State> : ViewModel() {

    open fun getBindingFactory(): MiddlewareBindingFactory = MiddlewareBindingFactoryReflectImpl()

    /** Called once after creation; stateMapper may adjust the first state. */
    abstract fun initialize(stateMapper: (S) -> S)
}

abstract class BaseJediViewModel<S : State> : JediViewModel<S>(), Store<S> {

    private val subject: BehaviorSubject<S> by lazy { BehaviorSubject.createDefault(defaultState()) }

    protected abstract fun defaultState(): S

    override fun initialize(stateMapper: (S) -> S) {
        subject.onNext(stateMapper(subject.value!!))
    }

    override fun get(block: S.() -> Unit) = block(getState())

    override fun set(stateReducer: S.() -> S) {
        AndroidSchedulers.mainThread().scheduleDirect { setImmediate(stateReducer) }
    }

    @Synchronized
    override fun setImmediate(stateReducer: S.() -> S) {
        subject.onNext(stateReducer(subject.value!!))
    }

    override fun getState(): S = subject.value!!

    override fun getObservable(): Observable<S> = subject.hide()
}

interface MiddlewareBinding<S : State, VM : JediViewModel<S>> {
    fun binding(viewModel: VM)
}

interface MiddlewareBindingFactory {
    fun <S : State, VM : JediViewModel<S>, T : MiddlewareBinding<S, VM>> create(clazz: Class<VM>): T?
}

/** Something that subscribes to view-model state; subscriptions end with dispose(). */
interface IdentitySubscriber {
    val subscriptions: CompositeDisposable

    fun <S : State, A> selectSubscribe(
        viewModel: BaseJediViewModel<S>,
        prop1: KProperty1<S, A>,
        config: SubscriptionConfig<Tuple1<A>> = SubscriptionConfig(),
        subscriber: (A) -> Unit
    ): Disposable {
        val selected = viewModel.getObservable().map { Tuple1(prop1.get(it)) }
        return (if (config.uniqueOnly) selected.distinctUntilChanged() else selected)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe { subscriber(it.a) }
            .also { subscriptions.add(it) }
    }
}

/** A view that subscribes to jedi view models; event subscribers run with it as receiver. */
interface BaseJediView : JediView
