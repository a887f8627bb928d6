/*
 * Converts resource items into sticker items and sticker tabs, first copying any title and tips
 * from the item's JSON config onto the item itself.
 */
package com.volcengine.effectone.sticker

import com.volcengine.effectone.beauty.data.EOStickerConfig
import com.volcengine.effectone.data.IEOResourceItem
import com.volcengine.effectone.sticker.data.EOBaseStickerItem
import com.volcengine.effectone.sticker.data.EOBaseStickerTabItem
import com.volcengine.effectone.utils.GsonSingleton

internal fun IEOResourceItem.toEOBaseStickerItem(): EOBaseStickerItem {
    // A missing or non-string config entry gives an empty string, which falls back to a default
    // config.
    val configJson = extra?.get("config") as? String ?: ""
    val config: EOStickerConfig = if (configJson.isNotEmpty()) {
        GsonSingleton.gson.fromJson(configJson, EOStickerConfig::class.java)
    } else {
        EOStickerConfig()
    }

    // These assignments change the source item before it is wrapped.
    config.titleDict?.getTitle()?.let { title = it }
    config.tipsDict?.getTitle()?.let { tips = it }

    return EOBaseStickerItem(this)
}

internal fun IEOResourceItem.toStickerTabItem(): EOBaseStickerTabItem {
    // A null subItems list gives a tab with no stickers.
    return EOBaseStickerTabItem(
        title = title,
        stickerList = subItems?.map { it.toEOBaseStickerItem() }?.toMutableList() ?: mutableListOf()
    )
}
