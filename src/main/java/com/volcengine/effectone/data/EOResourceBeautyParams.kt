/*
 * Holds a beauty item's node string, key, integer intensity and integer range list.
 */
package com.volcengine.effectone.data

data class EOResourceBeautyParams(
    val nodes: String? = null,
    val key: String? = null,
    val intensity: Int = 0,
    val range: List<Int> = listOf()
)
