/*
 * Holds the preview pager's idle flag and the category the preview was entered from as LiveData.
 * Observers get read-only views, and writes go through enterFrom and updatePageState.
 */
package com.bytedance.creativex.mediaimport.preview.internal.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.bytedance.creativex.mediaimport.preview.internal.IPreviewPagerViewModel
import com.bytedance.creativex.mediaimport.repository.api.IMaterialItem
import com.bytedance.creativex.mediaimport.repository.api.MaterialCategoryType
import com.bytedance.creativex.mediaimport.view.internal.viewmodel.MediaSelectPagerViewModel

class PreviewPagerViewModel
    :
    MediaSelectPagerViewModel<IMaterialItem>(),
	IPreviewPagerViewModel<IMaterialItem> {

    private val pageStateIdleData = MutableLiveData<Boolean>()

    private val categoryEnteredData = MutableLiveData<MaterialCategoryType?>()

    override val pageStateIdle: LiveData<Boolean>
        get() = pageStateIdleData

    override val categoryEntered: LiveData<MaterialCategoryType?>
        get() = categoryEnteredData

    override fun enterFrom(categoryType: MaterialCategoryType?) {
        // Unlike updatePageState, this writes even when the category is unchanged, so observers
        // see every call, null included.
        categoryEnteredData.value = categoryType
    }

    override fun updatePageState(isIdle: Boolean) {
        // Equal values are skipped, so repeats notify no one. The first call always writes because
        // the value starts as null, so updatePageState(true) called twice notifies once.
        if (pageStateIdleData.value == isIdle) {
            return
        }
        pageStateIdleData.value = isIdle
    }
}
