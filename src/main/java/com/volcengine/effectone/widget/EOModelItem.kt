/*
 * Pairs a model item with its selection flag and display style.
 */
package com.volcengine.effectone.widget

data class EOModelItem(
    val item: IEOModelItem,
    var selected: Boolean,
    var itemStyle: EOModelItemStyle
)
