/*
 * Holds state read via get or getState, updated by reducer functions, and streamed as an RxJava
 * Observable.
 */
package com.bytedance.jedi.arch

import io.reactivex.Observable

interface Store<S> {
    fun get(block: S.() -> Unit)

    fun set(stateReducer: S.() -> S)

    fun setImmediate(stateReducer: S.() -> S)

    fun getState(): S

    fun getObservable(): Observable<S>
}
