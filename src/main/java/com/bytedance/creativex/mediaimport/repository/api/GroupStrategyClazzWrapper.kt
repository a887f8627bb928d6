package com.bytedance.creativex.mediaimport.repository.api

/**
 * currentClazz 可读可写, clazzList 只读
 */
data class GroupStrategyClazzWrapper(
    var currentClazz: Class<out IGroupStrategy>,
    val clazzList: MutableList<Class<out IGroupStrategy>>
)
