/*
 * A material iterator that can be regrouped with a parameter. It can also be viewed through a
 * processor class as an iterator of that processor's data type.
 */
package com.bytedance.creativex.mediaimport.repository.api

/**
 * 带有分组功能的迭代器
 */
interface IGroupByIterator<DATA, REGROUP_PARAM> : IMaterialIterator<DATA> {
    fun <PROCESSOR_DATA> asProcessorIterator(
        processorClazz: Class<out IMaterialProcessor<PROCESSOR_DATA>>
    ): IMaterialIterator<PROCESSOR_DATA>

    fun regroup(regroupParam: REGROUP_PARAM)
}
