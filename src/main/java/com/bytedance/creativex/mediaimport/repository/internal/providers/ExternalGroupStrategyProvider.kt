/*
 * Looks up a group strategy by its class in a map fixed at construction. A class with no entry
 * fails with IllegalArgumentException, and so does every class under the default empty map.
 */
package com.bytedance.creativex.mediaimport.repository.internal.providers

import com.bytedance.creativex.mediaimport.repository.api.IGroupStrategy
import com.bytedance.creativex.mediaimport.repository.api.IGroupStrategyProvider

class ExternalGroupStrategyProvider(
    private val strategyLazyBuilderMap: Map<Class<out IGroupStrategy>, IGroupStrategy> = emptyMap()
) : IGroupStrategyProvider {

    override fun provide(clazz: Class<out IGroupStrategy>): IGroupStrategy {
        return requireNotNull(strategyLazyBuilderMap[clazz]) {
            "AlbumSDK: GroupStrategyProvider error, current clazz is $clazz"
        }
    }
}
