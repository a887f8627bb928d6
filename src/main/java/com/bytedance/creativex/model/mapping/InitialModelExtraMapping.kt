/*
 * Delays filling the registry until the first get. A stored MappingInitializer runs once under the
 * instance lock, with a second check on the volatile field, and is then cleared so later gets go
 * straight to the registry.
 */
package com.bytedance.creativex.model.mapping

class InitialModelExtraMapping(isTypeSupported: (Class<*>) -> Boolean = { true }) :
        DefaultModelExtraMapping(isTypeSupported) {

    private @Volatile var initializer: MappingInitializer? = null

    @Throws(IllegalArgumentException::class)
    override operator fun get(name: String): Class<*> {
        if (initializer != null) {
            synchronized(this) {
                if (initializer != null) {
                    initializer!!.initialize(this)
                }
                initializer = null
            }
        }
        return super.get(name)
    }

    // An initializer set after earlier gets runs on the next get.
    fun setInitializer(initializer: MappingInitializer) {
        this.initializer = initializer
    }
}
