/*
 * Gives every IMaterialObserver callback an empty body, so a subclass overrides only the events it
 * needs: cursor queries, stale-data parse failures, media-list parsing with its counts and filter
 * time, combined fetches and group listing.
 */
package com.bytedance.creativex.mediaimport.repository.api

abstract class MaterialObserver : IMaterialObserver {
    override fun observeCursorQuery(
        isStart: Boolean,
        mediaType: MediaType,
        range: MaterialRange,
        cursorCount: Int
    ) {
        //no-op
    }

    override fun observeParseStaleDataException() {
        //no-op
    }

    override fun observeParseMediaList(
        isStart: Boolean,
        mediaType: MediaType,
        startPosition: Int,
        requestCount: Int,
        actualCount: Int,
        filterTimeCost: Long
    ) {
        //no-op
    }

    override fun observeCombineFetch(isStart: Boolean) {
        //no-op
    }

    override fun observeGroupMaterialList(listSize: Int, isStart: Boolean) {
        //no-op
    }
}
