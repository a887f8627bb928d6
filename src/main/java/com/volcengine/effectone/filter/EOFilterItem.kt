/*
 * Describes one filter entry, wrapping a resource with its intensity, range, download state and
 * selection. A null resource marks the clear entry, whose icon, name and path are empty strings.
 */
package com.volcengine.effectone.filter

import com.volcengine.effectone.data.IEOResourceItem

data class EOFilterItem(
    val resource: IEOResourceItem?,
    val range: Pair<Int, Int>,
    var intensity: Float
) {
    var state: Int = STATE_REMOTE
    var selected: Boolean = false

    fun icon() = resource?.icon ?: ""

    fun name() = resource?.title ?: ""

    fun path() = resource?.absPath ?: ""

    fun isClear() = resource == null

    fun isFilter() = resource != null

    /**
     * Span of the range, e.g. (0,100) gives 100.
     */
    fun getRange() = range.second - range.first

    fun toNodePath(): String {
        // Path "/a/f" with intensity 0.65 gives "/a/f:Filter_ALL:0.65".
        return "${path()}:${NODE_KEY}:${intensity}"
    }

    companion object {
        const val STATE_REMOTE = 1
        const val STATE_DOWNLOADING = 2
        const val STATE_DOWNLOADED = 3

        const val NODE_KEY = "Filter_ALL"
    }
}
