/*
 * Looks up a generated binding class by name and creates it by reflection, for a given view model
 * class. The class name is cached, and an entry cached as null marks an earlier failed lookup.
 * Reflection switches itself off after a found instance, a failed lookup or any exception. After
 * that, later calls return null until reflectionEnabled is set true again.
 */
package com.bytedance.jedi.arch

import androidx.annotation.RestrictTo

@RestrictTo(RestrictTo.Scope.LIBRARY)
internal class MiddlewareBindingFactoryReflectImpl : MiddlewareBindingFactory {
    @JvmField
    var reflectionEnabled = true

    override fun <S : State, VM : JediViewModel<S>, T : MiddlewareBinding<S, VM>> create(clazz: Class<VM>): T? {
        // For example, view model class a.FooViewModel maps to a.FooViewModel_MiddlewareBinding.
        val className = clazz.name + "_MiddlewareBinding"
        var middlewareBinding: MiddlewareBinding<S, VM>? = null

        try {
            if (reflectionEnabled) {
                val cachedClass = classCache[className]
                if (cachedClass == null && classCache.containsKey(className)) {
                    // avoid reflecting again since it was reflected but not found
                    this.reflectionEnabled = false
                    return null
                }

                val middlewareBindingClass = cachedClass ?: Class.forName(className).also {
                    classCache[className] = it
                }
                // The no-arg constructor is required; if the result is not a MiddlewareBinding,
                // reflection stays enabled and null is returned.
                val instance = middlewareBindingClass.newInstance() as? MiddlewareBinding<S, VM>
                if (instance != null) {
                    this.reflectionEnabled = false
                    middlewareBinding = instance
                }
            }
        } catch (exception: Exception) {
            // A null entry is cached so that the next call can return early.
            classCache[className] = null
            this.reflectionEnabled = false
        }
        return middlewareBinding as? T?
    }
}

/** Binding classes looked up so far, by name; a null value marks a name that was not found. */
private val classCache: MutableMap<String, Class<*>?> = java.util.Collections.synchronizedMap(HashMap())
