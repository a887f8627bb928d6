/*
 * Tracks the selection state of materials as reference counts keyed by path, with separate maps
 * for videos and images, so the same path can be selected several times. Each select adds one and
 * each cancel removes one, and an item reads as selected while its count is above zero. isVideo
 * and getPath come from the IMaterialPropertyGetter side of the class.
 */
package com.bytedance.creativex.mediaimport.view.internal.viewmodel

import com.bytedance.creativex.mediaimport.repository.api.BuiltInMaterialType
import com.bytedance.creativex.mediaimport.repository.api.IMaterialItem
import com.bytedance.creativex.mediaimport.repository.api.MaterialCategoryType
import com.bytedance.creativex.mediaimport.view.internal.IMaterialSelectedStateController
import com.bytedance.creativex.mediaimport.view.internal.MaterialSelectedState
import com.bytedance.creativex.mediaimport.view.internal.getSelectState
import com.bytedance.creativex.mediaimport.view.internal.validator.IMaterialPropertyGetter

abstract class DuplicatedMaterialSelectedStateController<DATA : Any> : IMaterialSelectedStateController<DATA>, IMaterialPropertyGetter<DATA> {
    private val videoCounts = hashMapOf<String, Int>()
    private val imageCounts = hashMapOf<String, Int>()
    private fun Int.toMaterialState() = if (this > 0) MaterialSelectedState.SELECTED else MaterialSelectedState.NON_SELECTED
    /**
     * Picks the map by media kind, so a video and an image with the same path are counted
     * separately.
     */
    private fun getCountMap(data: DATA) = (if (isVideo(data)) videoCounts else imageCounts)
    override fun checkCancelable(data: DATA): Boolean {
        return getSelectState(data).isSelected
    }

    /**
     * Always true, which allows an already selected path to be selected again and its count
     * raised.
     */
    override fun checkSelectable(data: DATA): Boolean {
        return true
    }

    /**
     * Clearing drops the entries, so getStateOrNull returns null for them afterwards instead of
     * NON_SELECTED.
     */
    override fun clearSelectState(categoryType: MaterialCategoryType) {
        when (categoryType) {
            BuiltInMaterialType.ALL -> {
                videoCounts.clear()
                imageCounts.clear()
            }
            BuiltInMaterialType.VIDEO -> videoCounts.clear()
            BuiltInMaterialType.IMAGE -> imageCounts.clear()
            else -> TODO("XXY clearSelectState")
        }
    }

    override fun getStateOrNull(data: DATA): MaterialSelectedState? {
        return getCountMap(data)[getPath(data)]?.toMaterialState()
    }

    override fun selectAndGetState(data: DATA): MaterialSelectedState {
        val itemMap = getCountMap(data)
        // Example: selecting the same path twice stores 2; one cancel leaves 1, which still reads
        // SELECTED.
        itemMap[getPath(data)] = (itemMap[getPath(data)] ?: 0) + 1
        return MaterialSelectedState.SELECTED
    }

    override fun cancelAndGetState(data: DATA): MaterialSelectedState {
        val itemMap = getCountMap(data)
        // A path that was never selected keeps no entry and reports NON_SELECTED without being
        // added.
        val currentCount = itemMap[getPath(data)] ?: return MaterialSelectedState.NON_SELECTED
        // Keeps the count from going below zero. An entry that reaches 0 stays in the map, so
        // getStateOrNull then reports NON_SELECTED rather than null.
        val nextCount = (currentCount - 1).coerceIn(minimumValue = 0, maximumValue = currentCount)
        itemMap[getPath(data)] = nextCount
        return nextCount.toMaterialState()
    }

    /**
     * Ready-made controller for IMaterialItem that takes its path and video checks from
     * IMaterialPropertyGetter.Default.
     */
    open class Default : DuplicatedMaterialSelectedStateController<IMaterialItem>(),
        IMaterialPropertyGetter<IMaterialItem>
            by IMaterialPropertyGetter.Default
}
