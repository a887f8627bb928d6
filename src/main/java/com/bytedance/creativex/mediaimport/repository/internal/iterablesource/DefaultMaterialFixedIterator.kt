/*
 * Wraps a material iterator so each nextWithExtra call reads the page chosen by the indexer, while
 * position and hasNext come straight from the wrapped iterator.
 */
package com.bytedance.creativex.mediaimport.repository.internal.iterablesource

import com.bytedance.creativex.mediaimport.repository.api.IMaterialFixedIterator
import com.bytedance.creativex.mediaimport.repository.api.IMaterialIterator
import com.bytedance.creativex.mediaimport.repository.api.IMaterialIteratorIndexer
import io.reactivex.Single

class DefaultMaterialFixedIterator<DATA>(
    private val indexer: IMaterialIteratorIndexer,
    private val delegate: IMaterialIterator<DATA>
) : IMaterialFixedIterator<DATA> {

    override val position: Int get() = delegate.position

    override fun hasNext(): Boolean = delegate.hasNext()

    /**
     * The indexer is asked once per call.
     */
    override fun nextWithExtra(): Single<Pair<List<DATA>, Unit>> =
        delegate.nextWithExtra(indexer.nextIndex())

}
