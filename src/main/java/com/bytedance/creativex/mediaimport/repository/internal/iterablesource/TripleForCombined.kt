/*
 * Bundles a fetcher index, a material cursor and a fetch-count index as one value with data-class
 * equality.
 */
package com.bytedance.creativex.mediaimport.repository.internal.iterablesource

import com.bytedance.creativex.mediaimport.repository.api.MaterialCursor

data class TripleForCombined(
    val availableFetcherIndex: Int,
    val materialCursor: MaterialCursor,
    val fetchCountIndex: Int) {
    /**
     * Renders the three fields comma-separated in parentheses.
     */
    override fun toString(): String = "($availableFetcherIndex, $materialCursor, $fetchCountIndex)"
}
