/*
 * Contracts between the preview screen and its parts, written from PreviewView and the part
 * implementations: image and video pages, the selected-items strip, the bottom selector, the view
 * model bundle, and the combiners that switch between the grid (or the selection list) and the
 * preview.
 */
package com.bytedance.creativex.mediaimport.preview.internal

import android.view.View
import androidx.lifecycle.LifecycleObserver
import com.bytedance.creativex.mediaimport.preview.api.IPreviewView
import com.bytedance.creativex.mediaimport.repository.api.MaterialCategoryType
import com.bytedance.creativex.mediaimport.view.api.IMaterialSelectView
import com.bytedance.creativex.mediaimport.view.internal.IMaterialSelectionListView
import com.bytedance.creativex.mediaimport.view.internal.IMaterialSelectorViewModel
import com.bytedance.creativex.mediaimport.view.internal.IMediaSelectListViewModel
import com.bytedance.creativex.mediaimport.view.internal.MaterialSelectedState
import com.bytedance.creativex.mediaimport.view.internal.SelectionItemTouchEvent
import com.bytedance.creativex.mediaimport.view.internal.SelectionListEvent
import io.reactivex.Observable

/**
 * Contracts implemented by the preview's parts: the image page and the video page both extend
 * IPreviewPageView, and the video page also carries a settable lifecycle observer and reacts to
 * page selection and to the pager going idle. The selection strip exposes its visibility and two
 * event streams, one for list events and one for item touches. The view model bundle hands out
 * view models that may each be absent, including one select-list view model per category. The
 * combiner switches between the material select view and the preview, which it enters either by
 * position and category or with an explicit list of items.
 */
interface IPreviewImagePageView<DATA> : IPreviewPageView<DATA> {
    fun init()
}

interface IPreviewVideoPageView<DATA> : IPreviewPageView<DATA> {
    var lifecycleObserver: LifecycleObserver
    fun init()
    fun handlePageSelect(page: DATA)
    fun handlePageStateIdle(pager: Boolean)
}

interface IPreviewSelectionListView<DATA> {
    var visible: Boolean
    fun init()
    fun updateSelectorListVisibility(nonSelected: Boolean)
    fun observeSelectorListEvent(): Observable<SelectionListEvent<DATA>>
    fun observeSelectorItemTouchEvent(): Observable<SelectionItemTouchEvent>
}

interface IPreviewViewModel<DATA> {
    /**
     * Each view model here is nullable, so a bundle may leave any of them out and callers must
     * handle null.
     */
    val mediaSelectorViewModel: IMaterialSelectorViewModel<DATA>?
    val mediaPreviewPagerViewModel: IPreviewPagerViewModel<DATA>?
    fun mediaSelectListViewModel(categoryType: MaterialCategoryType): IMediaSelectListViewModel<DATA>?
}

interface IMaterialSelectAndPreviewCombiner<DATA> {
    fun getMaterialSelectView(): IMaterialSelectView
    /**
     * May return null, so callers check it before using the preview.
     */
    fun getPreviewView(): IPreviewView<DATA>?
    fun enterPreview(data: DATA, position: Int, state: MaterialSelectedState, categoryType: MaterialCategoryType?)
    /**
     * Overload for previewing an explicit list; transViewProvider may itself be null, and it may
     * return null for an item or be given a null item.
     */
    fun enterPreview(
        data: DATA,
        list: List<DATA>,
        position: Int,
        state: MaterialSelectedState,
        transViewProvider: ((DATA?) -> View?)?
    )
    fun showMaterialSelectView()
    fun hide()
    fun exitPreview()
}
