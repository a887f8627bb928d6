/*
 * Mutable style holder for the record button's idle state. copy builds a separate instance with
 * every field copied, so a derived state can change values without touching its source.
 */
package com.volcengine.effectone.api

class NoRecordConfig {
    var innerPanelColor: Int = 0
    var innerPanelRadius: Float = 0f
    var borderColor: Int = 0
    var borderRadius: Float = 0f
    var borderWidth: Float = 0f

    fun copy(): NoRecordConfig {
        return NoRecordConfig().also {
            it.innerPanelColor = innerPanelColor
            it.innerPanelRadius = innerPanelRadius
            it.borderColor = borderColor
            it.borderWidth = borderWidth
            it.borderRadius = borderRadius
        }
    }
}
