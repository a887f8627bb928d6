/*
 * Base for iterators that page MaterialCursor data and can also be read through a material
 * processor. asProcessorIterator looks up an iterator for the requested processor class in
 * processorIterators. Otherwise it builds a DefaultMaterialProcessorIterator over the shared
 * broadcast source, using a processor made by the factory registered for that class.
 */
package com.bytedance.creativex.mediaimport.repository.internal.iterablesource

import com.bytedance.creativex.mediaimport.repository.api.IGroupByIterator
import com.bytedance.creativex.mediaimport.repository.api.IGroupByIteratorObserver
import com.bytedance.creativex.mediaimport.repository.api.IMaterialItem
import com.bytedance.creativex.mediaimport.repository.api.IMaterialIterator
import com.bytedance.creativex.mediaimport.repository.api.IMaterialProcessor
import com.bytedance.creativex.mediaimport.repository.api.MaterialCursor
import com.bytedance.creativex.mediaimport.repository.api.INITIAL_CURSOR
import com.ss.android.ugc.tools.repository.internal.fetcher.AbstractCukaieIterator

abstract class AbstractGroupByIterator<DATA, REGROUP_PARAM>(
        private val broadcastSource: IBroadcastSource<IMaterialItem>,
        private val processorProvider: Map<Class<out IMaterialProcessor<*>>, () -> IMaterialProcessor<*>>,
        startCursor: MaterialCursor = INITIAL_CURSOR
) : AbstractCukaieIterator<DATA, MaterialCursor, Unit>(startCursor),
        IGroupByIterator<DATA, REGROUP_PARAM> {

    /**
     * Optional listener kept for callers and subclasses; it is null until setObserver is called.
     */
    private var observer: IGroupByIteratorObserver? = null

    /**
     * Insertion-ordered map from processor class to its iterator, read by asProcessorIterator.
     */
    private val processorIterators = LinkedHashMap<Class<out IMaterialProcessor<*>>, IMaterialIterator<*>>()

    fun getObserver(): IGroupByIteratorObserver? = observer

    fun setObserver(observer: IGroupByIteratorObserver) {
        this.observer = observer
    }

    @Suppress("UNCHECKED_CAST")
    override fun <PROCESSOR_DATA> asProcessorIterator(
            processorClazz: Class<out IMaterialProcessor<PROCESSOR_DATA>>
    ): IMaterialIterator<PROCESSOR_DATA> {
        return (processorIterators[processorClazz] as? IMaterialIterator<PROCESSOR_DATA>)
                ?: createProcessorIterator<PROCESSOR_DATA>(processorClazz).also { processorIterators[processorClazz] = it }
    }

    @Suppress("UNCHECKED_CAST")
    private fun <T> createProcessorIterator(
            processorClazz: Class<out IMaterialProcessor<T>>
    ): IMaterialIterator<T> {
        // A registered provider must yield a processor of the requested type
        val processor = processorProvider[processorClazz]?.let {
            // On a type mismatch the safe cast gives null, which requireNotNull turns into an
            // IllegalArgumentException.
            requireNotNull(it.invoke() as? IMaterialProcessor<T>)
        }
        // When no provider is registered for the class, processor is null and is passed on as
        // null.
        return DefaultMaterialProcessorIterator(broadcastSource, processor)
    }
}
