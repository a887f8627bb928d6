/*
 * Wraps an optional resource as one sticker entry with its own type, download state and selection
 * flag; a null resource marks the clear entry, and the text accessors return empty strings for it.
 */
package com.volcengine.effectone.sticker.data

import com.volcengine.effectone.data.IEOResourceItem

/**
 * Equality and hashCode use only resource, because type, state and selected are declared in the
 * body.
 */
data class EOBaseStickerItem(val resource: IEOResourceItem?) {

    var type : String = TYPE_NORMAL
    /**
     * New items start as STATE_REMOTE.
     */
    var state: Int = STATE_REMOTE
    var selected: Boolean = false

    companion object {
        const val TYPE_NORMAL = "normal"
        const val TYPE_NONE = "none"
        const val TYPE_EXPECTANCY = "expectancy"

        const val STATE_REMOTE = 0x01
        const val STATE_DOWNLOADING = 0x02
        const val STATE_SUCCESS = 0x03
    }

    fun isClear(): Boolean {
        return resource == null
    }

    fun name(): String {
        return resource?.title ?: ""
    }

    fun path(): String {
        return resource?.absPath ?: ""
    }

    fun tips(): String {
        return resource?.tips ?: ""
    }

}
