/*
 * Decides whether a parsed item is dropped. The companion is a default filter for material items
 * that never drops anything.
 */
package com.bytedance.creativex.mediaimport.repository.api

interface ICursorParseFilter<DATA> {

    fun shouldFilter(data: DATA): Boolean

    companion object : ICursorParseFilter<IMaterialItem> {
        override fun shouldFilter(data: IMaterialItem): Boolean = false
    }
}
