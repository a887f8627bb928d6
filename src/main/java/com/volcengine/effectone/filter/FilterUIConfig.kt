/*
 * Registers the recorder filter panel under the RECORDER_FILTER key, used as both its name and id,
 * with a resource loader assigned later.
 */
package com.volcengine.effectone.filter

import com.volcengine.effectone.api.AsyncResourceConfig
import com.volcengine.effectone.api.ResourceLoader
import com.volcengine.effectone.data.IUIConfig
import com.volcengine.effectone.resource.api.EOResourcePanelKey

class FilterUIConfig : AsyncResourceConfig(), IUIConfig {
    override var resourceLoader: ResourceLoader? = null
    override val name: String = EOResourcePanelKey.RECORDER_FILTER.value
    override val id: String = EOResourcePanelKey.RECORDER_FILTER.value
}
