/*
 * Registry that maps the name of a model extra to the class of its value.
 */
package com.bytedance.creativex.model.mapping

interface IModelExtraMapping {
    operator fun get(name: String): Class<*>
    operator fun set(name: String, clazz: Class<*>)
}

/** Fills a mapping with its entries when it is first read. */
fun interface MappingInitializer {
    fun initialize(mapping: IModelExtraMapping)
}
