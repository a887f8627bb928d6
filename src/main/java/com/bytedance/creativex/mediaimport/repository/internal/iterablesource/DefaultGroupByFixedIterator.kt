/*
 * Wraps a group-by iterator so that callers ask for the next page without passing an argument:
 * each nextWithExtra takes a value from the indexer and forwards it to the delegate. Position,
 * hasNext, regroup and processor views pass straight through, so all iteration state lives in the
 * delegate.
 */
package com.bytedance.creativex.mediaimport.repository.internal.iterablesource

import com.bytedance.creativex.mediaimport.repository.api.IGroupByFixedIterator
import com.bytedance.creativex.mediaimport.repository.api.IGroupByIterator
import com.bytedance.creativex.mediaimport.repository.api.IMaterialIterator
import com.bytedance.creativex.mediaimport.repository.api.IMaterialIteratorIndexer
import com.bytedance.creativex.mediaimport.repository.api.IMaterialProcessor

import io.reactivex.Single

class DefaultGroupByFixedIterator<DATA, REGROUP_PARAM>(
    private val indexer: IMaterialIteratorIndexer,
    private val delegate: IGroupByIterator<DATA, REGROUP_PARAM>
) : IGroupByFixedIterator<DATA, REGROUP_PARAM> {
    override val position: Int
        get() = delegate.position

    override fun hasNext(): Boolean {
        return delegate.hasNext()
    }

    /**
     * nextIndex is called once for every request, before the delegate runs, so each call moves the
     * indexer on even if the request later fails.
     */
    override fun nextWithExtra(): Single<Pair<List<DATA>, Unit>> {
        return delegate.nextWithExtra(indexer.nextIndex())
    }

    override fun regroup(regroupParam: REGROUP_PARAM) {
        delegate.regroup(regroupParam)
    }

    /**
     * Returns the delegate's processor iterator directly, so paging through it does not use the
     * indexer.
     */
    override fun <PROCESSOR_DATA> asProcessorIterator(processorClazz: Class<out IMaterialProcessor<PROCESSOR_DATA>>): IMaterialIterator<PROCESSOR_DATA> {
        return delegate.asProcessorIterator(processorClazz);
    }
}
