/*
 * Contracts of the picker views written from their implementations and callers: confirm
 * validators, item-decoration adapter factory, the scroller handle, the bottom selector bar, the
 * bundle of view models of one picker screen and the per-holder bind handlers with their
 * controller.
 */
package com.bytedance.creativex.mediaimport.view.internal

import android.view.ViewGroup
import com.bytedance.creativex.mediaimport.repository.api.MaterialCategory
import com.bytedance.creativex.mediaimport.repository.api.MaterialCategoryType

/** Checked when the user confirms; false keeps the picker open. */
interface IConfirmValidator<DATA> {
    suspend fun check(selectedList: List<DATA>, selectedImageList: List<DATA>, selectedVideoList: List<DATA>): Boolean
}

interface IItemDecorationAdapterFactory {
    fun createAdapter(delegate: IItemDecoration): IItemDecoration
}

interface IListScrollerHandleView {
    var visible: Boolean
}

interface IMaterialSelectorBottomView<DATA> {
    fun init()
    fun updateHintText(hintText: String)
    fun provideContentView(root: ViewGroup): ViewGroup
}

interface IMediaSelectViewModel<DATA, FOLDER> {
    val mediaCategoryViewModel: IMediaCategoryViewModel?
    val mediaFolderViewModel: IMediaFolderListViewModel<FOLDER>?
    val mediaSelectorViewModel: IMaterialSelectorViewModel<DATA>?
    val mediaPagerViewModel: IMediaSelectPagerViewModel<MaterialCategory>?
    val selectAllViewModel: IMediaSelectAllViewModel?
    fun mediaSelectListViewModel(categoryType: MaterialCategoryType): IMediaSelectListViewModel<DATA>?
    fun requestData()
}

/** One concern of binding a media item to its view holder (thumbnail, duration, selection...). */
interface IMediaViewHolderBindHandler<DATA, STATE> {
    fun handleBind(data: DATA, position: Int, state: STATE)
}

interface IMediaViewHolderBindController<DATA, STATE> {
    fun addHandler(handler: IMediaViewHolderBindHandler<DATA, STATE>)
    fun removeHandler(handler: IMediaViewHolderBindHandler<DATA, STATE>)
    fun removeHandler(predicate: (IMediaViewHolderBindHandler<DATA, STATE>) -> Boolean)
    fun handleBind(data: DATA, position: Int, state: STATE)
}
