/*
 * Mutable sizes and background paint settings for the record button while recording. copy carries
 * over every field, so derived configs can change their own values without altering the one they
 * came from.
 */
package com.volcengine.effectone.api

import android.graphics.Color

class RecordingConfig {
    var panelRadius: Float = 0f
    var innerPanelRadius: Float = 0f
    var innerPanelCorners: Float = 0f
    var borderWidth: Float = 0f
    /**
     * Defaults to opaque white (alpha 255) until the values are set.
     */
    var recordingBgPanelPaintColor: Int = Color.WHITE
    var recordingBgPanelPaintAlpha: Int = 255

    fun copy(): RecordingConfig {
        return RecordingConfig().also {
            it.panelRadius = panelRadius
            it.innerPanelRadius = innerPanelRadius
            it.innerPanelCorners = innerPanelCorners
            it.borderWidth = borderWidth
            it.recordingBgPanelPaintColor = recordingBgPanelPaintColor
            it.recordingBgPanelPaintAlpha = recordingBgPanelPaintAlpha
        }
    }
}
