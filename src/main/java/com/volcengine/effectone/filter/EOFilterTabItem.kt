/*
 * Pairs a tab title with the filter items listed under it.
 */
package com.volcengine.effectone.filter

data class EOFilterTabItem(val title: String, val itemList: List<EOFilterItem>)
