/*
 * Creates IInjector instances by reflection, first swapping in any class hooked through
 * InjectorConfig.
 */
package com.volcengine.effectone.injector

import com.volcengine.ck.logkit.LogKit
import com.volcengine.effectone.InnerEffectOneConfigList

object InjectorProvider {
    const val TAG = "InjectorProvider"

    inline fun <reified T : IInjector> newInstance(vararg initargs: Any?): T {
        // If no InjectorConfig is registered, config is null and T itself is instantiated.
        val config = InnerEffectOneConfigList.getConfigMap()[InjectorConfig::class.java] as? InjectorConfig
        val hooked = config?.getInjector<T>()

        if (hooked != null) {
            LogKit.d(
                TAG,
                "${T::class.java} is replaced by $hooked"
            )
        }

        val injector = hooked ?: T::class.java

        try {
            // Calls the first declared constructor with initargs as given. Any failure, such as an
            // argument mismatch, is rethrown as IllegalArgumentException with the cause attached.
            return injector.declaredConstructors[0].newInstance(*initargs) as T
        } catch (e: Throwable) {
            throw IllegalArgumentException(
                "$TAG: new instance of $injector fail",
                e
            )
        }

    }
}
