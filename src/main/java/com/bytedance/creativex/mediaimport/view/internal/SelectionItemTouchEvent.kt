/*
 * Drag-and-reorder events for the selection list: a drag starting at a position, moves between
 * positions, and the release.
 */
package com.bytedance.creativex.mediaimport.view.internal

sealed class SelectionItemTouchEvent {

    data class ItemMoved(
        val from: Int,
        val to: Int
    ) : SelectionItemTouchEvent()

    data class ItemReleased(
        val from: Int,
        val to: Int
    ) : SelectionItemTouchEvent()

    data class ItemDrag(
        val position: Int
    ) : SelectionItemTouchEvent()
}
