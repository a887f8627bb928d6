/*
 * Filter settings default to intensity 80, an empty path and an empty range.
 */
package com.volcengine.effectone.data

data class EOResourceFilterParams(
    val intensity: Int = 80,
    val path: String = "",
    val range: List<Int> = listOf()
)
