/*
 * Tracks the selected state of DATA items. Callers can check whether an item is selectable or
 * cancelable, select or cancel it and get its new state back, or clear states by category.
 */
package com.bytedance.creativex.mediaimport.view.internal

import com.bytedance.creativex.mediaimport.repository.api.BuiltInMaterialType
import com.bytedance.creativex.mediaimport.repository.api.MaterialCategoryType

interface IMaterialSelectedStateController<DATA> {

    fun selectAndGetState(data: DATA): MaterialSelectedState

    fun checkSelectable(data: DATA): Boolean

    fun checkCancelable(data: DATA): Boolean

    /**
     * Returns null when no state is held. The getSelectState extension in this package turns that
     * null into NON_SELECTED.
     */
    fun getStateOrNull(data: DATA): MaterialSelectedState?

    fun cancelAndGetState(data: DATA): MaterialSelectedState

    /**
     * The default BuiltInMaterialType.ALL means a call without an argument covers every category.
     */
    fun clearSelectState(categoryType: MaterialCategoryType = BuiltInMaterialType.ALL)
}
