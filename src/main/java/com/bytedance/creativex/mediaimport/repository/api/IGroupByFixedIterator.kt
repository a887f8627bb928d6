/*
 * A fixed iterator that can also regroup its items with a parameter. It can also expose them as
 * another iterator whose items come from a given processor class.
 */
package com.bytedance.creativex.mediaimport.repository.api

/**
 * 带有分组功能的迭代器
 */
interface IGroupByFixedIterator<DATA, REGROUP_PARAM> : IMaterialFixedIterator<DATA> {
    fun <PROCESSOR_DATA> asProcessorIterator(
        processorClazz: Class<out IMaterialProcessor<PROCESSOR_DATA>>
    ): IMaterialIterator<PROCESSOR_DATA>

    fun regroup(regroupParam: REGROUP_PARAM)
}
