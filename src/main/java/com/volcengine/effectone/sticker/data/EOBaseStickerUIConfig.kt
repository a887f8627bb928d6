/*
 * Describes the recorder sticker panel as an asynchronously loaded resource config, using the same
 * RECORDER_STICKER key value for both name and id.
 */
package com.volcengine.effectone.sticker.data

import com.volcengine.effectone.api.AsyncResourceConfig
import com.volcengine.effectone.api.ResourceLoader
import com.volcengine.effectone.data.IUIConfig
import com.volcengine.effectone.resource.api.EOResourcePanelKey

class EOBaseStickerUIConfig : AsyncResourceConfig(), IUIConfig {
    override val name: String = EOResourcePanelKey.RECORDER_STICKER.value
    override val id: String = EOResourcePanelKey.RECORDER_STICKER.value
    /**
     * Starts null until a loader is assigned.
     */
    override var resourceLoader: ResourceLoader? = null
}
