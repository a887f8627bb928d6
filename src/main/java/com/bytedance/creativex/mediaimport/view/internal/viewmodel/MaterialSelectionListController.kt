/*
 * Keeps the ordered list of selected materials plus parallel lists grouped by media type and by
 * source type. add, remove and removeAt update all of them together. selectedList is public and
 * mutable, so changes must go through these methods to keep the other lists matching. Lookups go
 * by path, and clearing by category returns what it took out.
 */
package com.bytedance.creativex.mediaimport.view.internal.viewmodel

import com.bytedance.creativex.mediaimport.repository.api.BuiltInMaterialType
import com.bytedance.creativex.mediaimport.repository.api.IMaterialItem
import com.bytedance.creativex.mediaimport.repository.api.MaterialCategoryType
import com.bytedance.creativex.mediaimport.repository.api.MaterialSourceType
import com.bytedance.creativex.mediaimport.view.internal.IMaterialSelectionListController
import com.bytedance.creativex.mediaimport.view.internal.validator.IMaterialPropertyGetter

internal abstract class MaterialSelectionListController<DATA> : IMaterialSelectionListController<DATA>,
        IMaterialPropertyGetter<DATA> {

    /**
     * Holds items in selection order. This order gives the indexes used by getSelectIndex and
     * removeAt.
     */
    val selectedList = mutableListOf<DATA>()
    private val selectedImageList = mutableListOf<DATA>()
    private val selectedVideoList = mutableListOf<DATA>()
    /**
     * Groups items by getSourceType(). A group is created on first use and is emptied, never
     * removed.
     */
    private val listsBySourceType = mutableMapOf<MaterialSourceType, MutableList<DATA>>()

    override fun getSelectionList(): List<DATA> = selectedList

    /**
     * Returns -1 when no item has this path. If several items share the path, the first match
     * wins.
     */
    override fun getSelectIndex(data: DATA): Int = selectedList.indexOfFirst { getPath(it) == getPath(data) }

    override fun getSelectedImageList(): List<DATA> = selectedImageList

    override fun getSelectedVideoList(): List<DATA> = selectedVideoList

    override fun add(data: DATA, index: Int) {
        // A negative index appends. For example, add(x, -1) on a three-item list puts x at
        // position 3, while add(x, 0) puts it first. The type and source lists always append, so
        // they follow insertion time, not selectedList position.
        if (index >= 0) {
            selectedList.add(index, data)
        } else {
            selectedList.add(data)
        }
        listsBySourceType.getOrPut(getSourceType(data)) { mutableListOf() }.add(data)
        when {
            isVideo(data) -> selectedVideoList += data
            else -> selectedImageList += data
        }
    }

    override fun remove(data: DATA): Boolean {
        // This matches by equals rather than by path. The returned flag reflects only
        // selectedList.
        val result = selectedList.remove(data)
        listsBySourceType.getOrPut(getSourceType(data)) { mutableListOf() }.remove(data)
        return result.also {
            when {
                isVideo(data) -> selectedVideoList -= data
                else -> selectedImageList -= data
            }
        }
    }

    /**
     * Throws for an out-of-range index, as MutableList.removeAt does.
     */
    override fun removeAt(index: Int): DATA {
        return selectedList.removeAt(index).also { data ->
            listsBySourceType.getOrPut(getSourceType(data)) { mutableListOf() }.remove(data)
            when {
                isVideo(data) -> selectedVideoList -= data
                else -> selectedImageList -= data
            }
        }
    }

    override fun clearSelectionList(categoryType: MaterialCategoryType): List<DATA> {
        return when (categoryType) {
            BuiltInMaterialType.ALL -> {
                // Copies the list before clearing it, so the returned list stays intact.
                selectedList.toList().also {
                    selectedList.clear()
                    listsBySourceType.forEach {
                        it.value.clear()
                    }
                    selectedVideoList.clear()
                    selectedImageList.clear()
                }
            }
            BuiltInMaterialType.VIDEO -> {
                // Returns the former video list and strips every item that isVideo from
                // selectedList. The IMAGE branch mirrors this.
                selectedVideoList.toList().also {
                    selectedVideoList.clear()
                    selectedList.removeAll { isVideo(it) }
                }
            }
            BuiltInMaterialType.IMAGE -> {
                selectedImageList.toList().also {
                    selectedImageList.clear()
                    selectedList.removeAll { isVideo(it).not() }
                }
            }
            else -> TODO("XXY clearSelectState")
        }
    }

    internal class Default : MaterialSelectionListController<IMaterialItem>(),
            IMaterialPropertyGetter<IMaterialItem> by IMaterialPropertyGetter.Default
}
