/*
 * Turns a resource item into an EOFilterItem, reading range and intensity from its JSON "config"
 * extra.
 */
package com.volcengine.effectone.filter

import com.volcengine.effectone.data.IEOResourceItem
import com.volcengine.effectone.utils.GsonSingleton

fun IEOResourceItem.toEOFilterItem(): EOFilterItem {
    val configData = extra?.get("config")
    // A missing or non-string config yields "", so the default EOFilterConfig is used instead of
    // parsing.
    val configString = if (configData is String) configData else ""
    val filterConfig =
        if (configString.isNotEmpty()) GsonSingleton.gson.fromJson(
            configString,
            EOFilterConfig::class.java
        )
        else EOFilterConfig()

    // The configured title is written back onto the source item as a side effect.
    filterConfig.titleDict?.getTitle()?.let { title = it }
    // Intensity is stored as a percentage, e.g. 80 becomes 0.8f.
    return EOFilterItem(this, filterConfig.getRange(), filterConfig.intensity / 100f)
}
