/*
 * Builds a fresh blank IEOResourceItem on each call, with empty strings, null lists and maps, and
 * an empty tips string rather than null.
 */
package com.volcengine.effectone.data

fun emptyResourceItem(): IEOResourceItem = object : IEOResourceItem {
    override var uniqueId: String = ""
    override var title: String = ""
    override var tips: String? = ""
    override var subItems: List<IEOResourceItem>? = null
    override var icon: String = ""
    override var builtInIcon: String = ""
    override var video: String = ""
    override var builtInVideo: String = ""
    override var absPath: String = ""
    override var params: Map<String, Any?>? = null
    // Starts defaultOn at -1 rather than 0.
    override var defaultOn: Int = -1
    override var extra: Map<String, Any?>? = null
}
