/*
 * Reports which selected items need redrawing when the selection changes, for a selector that
 * shows each item's position. Moving an entry affects everything between the two positions, and
 * removing one shifts everything after it. For that reason both methods return a range of
 * selectedList rather than a single item.
 */
package com.bytedance.creativex.mediaimport.view.internal.viewmodel

import androidx.lifecycle.LifecycleOwner
import com.bytedance.creativex.mediaimport.repository.api.IMaterialItem

internal open class MaterialIndexedSelectorViewModel(
        lifecycleOwner: LifecycleOwner
) : MaterialSelectorViewModel(lifecycleOwner) {
    override fun getChangedSelectionsOnMoved(from: Int, to: Int): List<IMaterialItem> {
        return mutableListOf<IMaterialItem>().apply {
            val fromPosition = minOf(from, to)
            val toPosition = maxOf(from, to)

            // subList's end is exclusive, hence the +1. Example: moving from 5 to 2 gives the
            // range 2..5, which copies four items in list order.
            addAll(selectedList.subList(fromPosition, toPosition + 1))
        }
    }

    override fun getChangedSelectionsIndexed(
            isSelected: Boolean,
            data: IMaterialItem,
            addWithPosition: (Pair<IMaterialItem, Int>?, Int) -> Unit
    ): List<IMaterialItem> {
        return mutableListOf<IMaterialItem>().also { changedSelections ->
            if (isSelected) {
                changedSelections += data

                addWithPosition(data to -1, -1)
            } else {
                // An item that is not selected (index -1) yields an empty result and no callback.
                // Otherwise the result holds the removed item and every item after it.
                selectionListController.getSelectIndex(data).takeIf { it >= 0 }?.let { removePosition ->
                    changedSelections += selectedList.subList(
                            removePosition,
                            selectedList.size
                    )

                    addWithPosition(null, removePosition)
                }
            }
        }
    }
}
