/*
 * Declares how a material preview is opened and closed for a non-null DATA type. It also exposes
 * the preview view that is currently in use, if any. Both entry points take a starting position
 * and a selection state for the animation.
 */
package com.bytedance.creativex.mediaimport.preview.internal

import android.view.View
import com.bytedance.creativex.mediaimport.preview.api.IPreviewView
import com.bytedance.creativex.mediaimport.repository.api.MaterialCategoryType
import com.bytedance.creativex.mediaimport.view.internal.MaterialSelectedState

interface IMaterialPreviewCombiner<DATA : Any> {
    val previewView: IPreviewView<DATA>?

    fun enterPreview(
        data: DATA,
        dataList: List<DATA>,
        defaultPosition: Int,
        animType: MaterialSelectedState = MaterialSelectedState.NON_SELECTED,
        transViewProvider: ((data: DATA) -> View?)? = null
    )

    /**
     * Unlike the first overload, this one receives no item list and no view provider; it takes an
     * optional category type instead.
     */
    fun enterPreview(
        data: DATA,
        defaultPosition: Int,
        animType: MaterialSelectedState = MaterialSelectedState.NON_SELECTED,
        categoryType: MaterialCategoryType? = null
    )

    fun exitPreview()
}
