package com.bytedance.creativex.filter.view.widget

/**
 * This is a combination data class.
 * It currently holds two data,
 *        filterName: The name of the filter, displayed at the top
 *        category: the name of the filter category, displayed at the bottom
 *
 */
data class FilterNameWithCategory(
    val filterName: String,
    val category: String?
)
