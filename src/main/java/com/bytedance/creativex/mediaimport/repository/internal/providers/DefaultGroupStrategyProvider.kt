/*
 * Maps a requested group strategy class to an instance. The two built-in classes get lazily
 * created instances that every later call shares. Any other class is passed to the optional
 * external provider. Subclasses can replace the built-in instances by overriding the two factory
 * methods, which run at most once each, on the first request for their class.
 */
package com.bytedance.creativex.mediaimport.repository.internal.providers

import com.bytedance.creativex.mediaimport.repository.api.IGroupStrategy
import com.bytedance.creativex.mediaimport.repository.api.IGroupStrategyProvider
import com.bytedance.creativex.mediaimport.repository.internal.strategy.DefaultGroupStrategy
import com.bytedance.creativex.mediaimport.repository.internal.strategy.DurationGroupStrategy

open class DefaultGroupStrategyProvider(
    private val externalProvider: IGroupStrategyProvider?,
) : IGroupStrategyProvider {
    open fun provideDefaultGroupStrategy(): IGroupStrategy = DefaultGroupStrategy()

    open fun provideDurationGroupStrategy(): IGroupStrategy = DurationGroupStrategy()

    /**
     * Because this is lazy, provideDefaultGroupStrategy runs on the first request for
     * DefaultGroupStrategy, and every later request returns that same object.
     */
    private val localGroupStrategy by lazy { provideDefaultGroupStrategy() }

    private val durationGroupStrategy by lazy { provideDurationGroupStrategy() }

    override fun provide(clazz: Class<out IGroupStrategy>): IGroupStrategy {
        // Matching uses exact class equality, so a subclass of DefaultGroupStrategy falls to the
        // else branch. That branch throws IllegalArgumentException when externalProvider is null
        // or returns null.
        when (clazz) {
            DefaultGroupStrategy::class.java -> return localGroupStrategy
            DurationGroupStrategy::class.java -> return durationGroupStrategy
            else -> return externalProvider?.provide(clazz)
                ?: throw IllegalArgumentException("AlbumSDK: GroupStrategyProvider error, current clazz is $clazz")
        }
    }
}
