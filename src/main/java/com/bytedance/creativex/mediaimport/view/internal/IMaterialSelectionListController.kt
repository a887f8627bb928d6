/*
 * Holds the ordered list of selected DATA items, with image and video sublists. Items can be added
 * at an index, removed by index or value, and their index looked up.
 */
package com.bytedance.creativex.mediaimport.view.internal

import com.bytedance.creativex.mediaimport.repository.api.BuiltInMaterialType
import com.bytedance.creativex.mediaimport.repository.api.MaterialCategoryType

interface IMaterialSelectionListController<DATA> {
    fun getSelectionList(): List<DATA>

    fun getSelectedImageList(): List<DATA>

    fun getSelectedVideoList(): List<DATA>

    fun getSelectIndex(data: DATA): Int

    fun removeAt(index: Int): DATA

    fun add(data: DATA, index: Int = -1)

    fun remove(data: DATA): Boolean

    /**
     * Clearing is scoped by category type, and the default BuiltInMaterialType.ALL covers every
     * category. The call returns a List<DATA>.
     */
    fun clearSelectionList(categoryType: MaterialCategoryType = BuiltInMaterialType.ALL): List<DATA>
}
