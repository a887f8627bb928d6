/*
 * Adds preview state to the media-select pager view model. It holds a LiveData flag for whether
 * paging is idle, with its updater, and the category the preview was entered from.
 */
package com.bytedance.creativex.mediaimport.preview.internal

import androidx.lifecycle.LiveData
import com.bytedance.creativex.mediaimport.repository.api.MaterialCategoryType
import com.bytedance.creativex.mediaimport.view.internal.IMediaSelectPagerViewModel

interface IPreviewPagerViewModel<DATA>: IMediaSelectPagerViewModel<DATA> {
    /**
     * 拖拽状态
     */
    val pageStateIdle: LiveData<Boolean>

    /**
     * 更新 上滑状态
     */
    fun updatePageState(idle: Boolean)

    val categoryEntered: LiveData<MaterialCategoryType?>
    fun enterFrom(category: MaterialCategoryType?)
}
