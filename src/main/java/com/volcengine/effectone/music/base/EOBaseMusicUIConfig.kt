/*
 * Holds the music panel's UI configuration: a resource loader, a fixed name and id of none, and
 * flags for looping exported music and for showing music in the recorder and the editor.
 */
package com.volcengine.effectone.music.base

import com.volcengine.effectone.api.AsyncResourceConfig
import com.volcengine.effectone.api.ResourceLoader
import com.volcengine.effectone.data.IUIConfig

class EOBaseMusicUIConfig() : AsyncResourceConfig(), IUIConfig {
    override var resourceLoader: ResourceLoader? = null

    override val name = "none"
    override val id: String = "none"
    // ---------------以下是业务参数-----------------
    var exportMusicLooped = false
    var showInRecorder = true
    var showInEditor = true
}
