/*
 * What a bubble menu tells its owner (shown, hidden, an item tapped) and what one menu item is
 * (icon, text, kind).
 */
package com.volcengine.effectone.bubble

interface IBubbleCallback {
    fun onBubbleShown()
    fun onBubbleHidden()
    fun onBubbleItemClick(itemType: BubbleItemType)
}

interface IBubbleItem {
    val iconResId: Int
    val textResId: Int
    val itemType: BubbleItemType
}
