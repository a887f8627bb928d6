/*
 * Remembers each material's selected state, keyed by path, with videos and images in separate maps
 * so one media type can be cleared without touching the other. Selecting or cancelling writes the
 * new state into the map for the item's type and returns that state. checkCancelable and
 * checkSelectable read the state back through getSelectState and test only isSelected.
 */
package com.bytedance.creativex.mediaimport.view.internal.viewmodel

import com.bytedance.creativex.mediaimport.repository.api.BuiltInMaterialType
import com.bytedance.creativex.mediaimport.repository.api.IMaterialItem
import com.bytedance.creativex.mediaimport.repository.api.MaterialCategoryType
import com.bytedance.creativex.mediaimport.view.internal.IMaterialSelectedStateController
import com.bytedance.creativex.mediaimport.view.internal.MaterialSelectedState
import com.bytedance.creativex.mediaimport.view.internal.getSelectState
import com.bytedance.creativex.mediaimport.view.internal.validator.IMaterialPropertyGetter

internal abstract class MaterialSelectedStateController<DATA> : IMaterialSelectedStateController<DATA>,
        IMaterialPropertyGetter<DATA> {

    /**
     * Keyed by path alone, so items that share a path share one state whatever their version.
     */
    private val imageStates = hashMapOf<String, MaterialSelectedState>()
    private val videoStates = hashMapOf<String, MaterialSelectedState>()

    private fun getStateMap(data: DATA) =
            if (isVideo(data)) videoStates else imageStates

    override fun checkCancelable(data: DATA): Boolean =
            getSelectState(data).isSelected


    override fun checkSelectable(data: DATA): Boolean =
            getSelectState(data).isSelected.not()

    /**
     * Null means the path was never selected or cancelled, or its map has been cleared since.
     */
    override fun getStateOrNull(data: DATA): MaterialSelectedState? =
            getStateMap(data)[getPath(data)]

    override fun clearSelectState(categoryType: MaterialCategoryType) {
        when (categoryType) {
            // ALL empties both maps, while VIDEO and IMAGE each empty only their own.
            BuiltInMaterialType.ALL -> {
                videoStates.clear()
                imageStates.clear()
            }
            BuiltInMaterialType.VIDEO -> videoStates.clear()
            BuiltInMaterialType.IMAGE -> imageStates.clear()
            else -> TODO("XXY clearSelectState")
        }
    }

    /**
     * Cancelling stores NON_SELECTED instead of removing the key, so getStateOrNull then returns
     * NON_SELECTED rather than null.
     */
    override fun cancelAndGetState(data: DATA): MaterialSelectedState =
            MaterialSelectedState.NON_SELECTED.also { state ->
                getStateMap(data)[getPath(data)] = state
            }

    override fun selectAndGetState(data: DATA): MaterialSelectedState =
            MaterialSelectedState.SELECTED.also { state ->
                getStateMap(data)[getPath(data)] = state
            }

    internal class Default : MaterialSelectedStateController<IMaterialItem>(),
            IMaterialPropertyGetter<IMaterialItem> by IMaterialPropertyGetter.Default
}
