/*
 * Events marking the start, cancel and finish of selecting all items in a category, and the start
 * and finish of clearing its selection, each tagged with the category type.
 */
package com.bytedance.creativex.mediaimport.view.internal

import com.bytedance.creativex.mediaimport.repository.api.MaterialCategoryType

/**
 * @brief 一键全选与清空选择事件
 * */
sealed class SelectAllEvent {

    class SelectAllStarted(
        val categoryType: MaterialCategoryType
    ) : SelectAllEvent()

    class SelectAllCanceled(
        val categoryType: MaterialCategoryType
    ) : SelectAllEvent()

    class SelectAllFinished(
        val categoryType: MaterialCategoryType
    ) : SelectAllEvent()

    class ClearSelectionStarted(
        val categoryType: MaterialCategoryType
    ) : SelectAllEvent()

    class ClearSelectionFinished(
        val categoryType: MaterialCategoryType
    ) : SelectAllEvent()
}
