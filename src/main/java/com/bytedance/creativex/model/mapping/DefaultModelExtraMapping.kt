/*
 * Maps names to classes. set rejects classes that fail the predicate with check's
 * IllegalStateException, get throws IllegalArgumentException for unknown names, and reusing a name
 * replaces the earlier class.
 */
package com.bytedance.creativex.model.mapping

open class DefaultModelExtraMapping(
        private val isTypeSupported: (Class<*>) -> Boolean = { true }
) : IModelExtraMapping {

    protected val registry = mutableMapOf<String, Class<*>>()

    @Throws(IllegalArgumentException::class)
    override operator fun get(name: String): Class<*> {
        return registry[name] ?: throw IllegalArgumentException("unregistered key:$name")
    }

    override operator fun set(name: String, clazz: Class<*>) {
        check(isTypeSupported(clazz))
        registry[name] = clazz
    }

}
