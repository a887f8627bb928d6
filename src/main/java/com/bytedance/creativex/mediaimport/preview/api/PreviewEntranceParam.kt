package com.bytedance.creativex.mediaimport.preview.api

import android.view.View

import com.bytedance.creativex.mediaimport.repository.api.MaterialCategoryType
import com.bytedance.creativex.mediaimport.view.internal.MaterialSelectedState

/**
 * Parameters required to enter the preview page
 *
 */
data class PreviewEntranceParam<DATA>(
    val data: DATA,
    val list: List<DATA>,
    val selectionIndex: Int,
    val state: MaterialSelectedState,
    /**
     * The source category of the enter preview action
     * Default is null
     */
    val enterFrom: MaterialCategoryType? = null,
    /**
     * Custom View Animation Object Provider
     * The default is null
     */
    val transViewProvider: ((DATA) -> View?)? = null
)
