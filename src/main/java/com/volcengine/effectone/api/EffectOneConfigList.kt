/*
 * configure runs the block on the given config first, then hands it to InnerEffectOneConfigList.
 * It returns this so calls can be chained.
 */
package com.volcengine.effectone.api

import com.volcengine.effectone.InnerEffectOneConfigList
import com.volcengine.effectone.data.IEffectOneConfig

object EffectOneConfigList {
    inline fun <reified T : IEffectOneConfig> configure(
        config: T,
        block: T.() -> Unit,
    ): EffectOneConfigList {
        config.block()
        InnerEffectOneConfigList.putConfig(config)
        return this
    }
}
