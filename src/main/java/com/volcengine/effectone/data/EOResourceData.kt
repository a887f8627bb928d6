/*
 * Groups an effect resource value with an optional tab list and a single item.
 */
package com.volcengine.effectone.data

data class EOResourceData(
    // effect资源
    val resValue: Int = 0,
    // tabs资源，可能为空
    val tabs: List<IEOResourceItem> = listOf(),
    val resourceItem: IEOResourceItem? = null
)
