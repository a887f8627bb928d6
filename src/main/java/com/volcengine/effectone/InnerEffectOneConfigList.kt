/*
 * Keeps configuration objects keyed by their runtime class in a ConcurrentHashMap, so concurrent
 * puts and gets stay consistent. putConfig keeps the first instance registered for a class and
 * only logs later duplicates. getConfig looks up the reified type and falls back to the given
 * default. checkConfig reports whether anything was registered at all.
 */
package com.volcengine.effectone

import com.volcengine.ck.logkit.LogKit
import com.volcengine.effectone.data.IEffectOneConfig
import java.util.concurrent.ConcurrentHashMap

/**
 * 需要初始化的单例
 */
object InnerEffectOneConfigList {

    const val TAG = "InnerEffectOneConfigList"

    @get:JvmName("lazyConfigMap")

    private val configMap by lazy {
        ConcurrentHashMap<Class<*>, IEffectOneConfig>()
    }

    fun checkConfig(): Boolean {
        return if (getConfigMap().isEmpty()) {
            LogKit.e(TAG, "EffectOneConfig is empty", null)
            false
        } else {
            true
        }
    }

    inline fun <reified T : IEffectOneConfig> getConfig(defaultValue: T? = null): T? {
        // Lookup is by exact class: a config stored under its concrete class is not found when
        // asking for an interface or supertype.
        return (getConfigMap()[T::class.java] as? T) ?: defaultValue
    }

    /**
     * This is public because public inline functions are expanded at call sites and cannot reach
     * the private map.
     */
    fun getConfigMap(): ConcurrentHashMap<Class<*>, IEffectOneConfig> = configMap

    inline fun <reified T : IEffectOneConfig> putConfig(config: T) {
        /**
         * putIfAbsent：如果指定的键key不存在对应的值value，则会将对应的值put到ConcurrentHashMap中
         * @return: null 操作成功 key的值不存在ConcurrentHashMap 键值对put成功
         *          已存在的值 非空对象，表示指定的key已存在ConcurrentHashMap，没有往ConcurrentHashMap put键值对
         */
        getConfigMap().putIfAbsent(
            config.javaClass, config
        )?.run {
            LogKit.d(TAG, "config: ${this::class.java} is already exist")
        }
    }

}
