/*
 * Holds a shared string key naming the duet editing mode.
 */
package com.volcengine.effectone.data

object EffectExtConfig {

    const val DUET_EDITING_MODE = "duet_editing_mode"
}
