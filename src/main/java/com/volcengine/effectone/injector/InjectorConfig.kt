/*
 * Holds a registry of implementation replacements: hook stores a class under the requested type T,
 * and getInjector reads it back for InjectorProvider.
 */
package com.volcengine.effectone.injector

import com.volcengine.effectone.data.IEffectOneConfig

/**
 * 注入器配置
 */
open class InjectorConfig : IEffectOneConfig {

    /**
     * Registering the same key twice keeps only the last class.
     */
    val hookMap = mutableMapOf<Class<out IInjector>, Class<out IInjector>>()

    /**
     * getInjector
     *
     * @param T Class<out IInjector>
     * @return Class<out IInjector>?
     */
    inline fun <reified T : IInjector> getInjector(): Class<out IInjector>? {
        return hookMap[T::class.java]
    }

    /**
     * hook
     *
     * @param clazz 替换 T 的实现类
     */
    inline fun <reified T : IInjector> hook(clazz: Class<out T>) {
        hookMap[T::class.java] = clazz
    }
}
