/*
 * Configures the recorder beauty panel; its name and id both default to the RECORDER_BEAUTY key.
 */
package com.volcengine.effectone.beauty

import com.volcengine.effectone.api.AsyncResourceConfig
import com.volcengine.effectone.api.ResourceLoader
import com.volcengine.effectone.data.IEOResourceItem
import com.volcengine.effectone.data.IUIConfig
import com.volcengine.effectone.resource.api.EOResourcePanelKey

class BeautyUIConfig(
    name: String = EOResourcePanelKey.RECORDER_BEAUTY.value,
    id: String = EOResourcePanelKey.RECORDER_BEAUTY.value
) :
    AsyncResourceConfig(), IUIConfig {

    override val id: String = id

    override val name: String = name

    /**
     * Starts as null and can be changed.
     */
    override var resourceLoader: ResourceLoader? = null

    /**
     * Supplies the default resource items on demand; it is null until assigned.
     */
    var defaultBeautyAction: (() -> List<IEOResourceItem>?)? = null

}
