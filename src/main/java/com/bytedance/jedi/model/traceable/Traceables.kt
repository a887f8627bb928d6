/*
 * Trace of a value through the jedi data layer: each value travels as an ITraceable that records
 * the trace points (fetchers, caches) it passed, so a sync can skip values that already came from
 * its target. A TraceableObservedImpl stamps fired values with its own point and republishes them.
 */
package com.bytedance.jedi.model.traceable

import io.reactivex.Observable
import io.reactivex.subjects.PublishSubject

/** A source of values of type T that traces can name. */
interface ITracePoint<T>

interface ITraceable<out T> {
    fun containsTracing(point: ITracePoint<*>): Boolean
    fun payload(): T
}

interface ITraceableObserved<T> {
    fun fireTraceable(traceable: ITraceable<T>)
    fun observeTraceable(): Observable<ITraceable<T>>
}

interface ITraceableObserver<T> {
    fun onNext(traceable: ITraceable<T>)
}

class Traceable<T> private constructor(
    private val payload: T,
    private val points: Set<ITracePoint<*>>
) : ITraceable<T> {

    override fun containsTracing(point: ITracePoint<*>): Boolean = points.contains(point)

    override fun payload(): T = payload

    internal fun with(point: ITracePoint<*>): Traceable<T> = Traceable(payload, points + point)

    companion object {
        /** A new value, carrying on the trace of parent when it derives from another value. */
        @JvmStatic
        @JvmOverloads
        fun <T> create(payload: T, parent: ITraceable<*>? = null): ITraceable<T> =
            Traceable(payload, (parent as? Traceable<*>)?.points ?: emptySet())

        internal fun <T> stamp(traceable: ITraceable<T>, point: ITracePoint<*>): ITraceable<T> =
            (traceable as? Traceable<T>)?.with(point) ?: Traceable(traceable.payload(), setOf(point))
    }
}

class TraceableObservedImpl<T>(private val point: ITracePoint<*>) : ITraceableObserved<T> {
    private val subject = PublishSubject.create<ITraceable<T>>().toSerialized()

    override fun fireTraceable(traceable: ITraceable<T>) {
        subject.onNext(Traceable.stamp(traceable, point))
    }

    override fun observeTraceable(): Observable<ITraceable<T>> = subject.hide()
}
