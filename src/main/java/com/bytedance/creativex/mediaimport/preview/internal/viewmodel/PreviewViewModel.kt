/*
 * Bundles the view models the preview screen needs: a selector view model, a pager view model and
 * a per-category list view model lookup. The lookup is a function given at construction, so list
 * view models are fetched on demand rather than stored here.
 */
package com.bytedance.creativex.mediaimport.preview.internal.viewmodel

import com.bytedance.creativex.mediaimport.preview.internal.IPreviewPagerViewModel
import com.bytedance.creativex.mediaimport.preview.internal.IPreviewViewModel
import com.bytedance.creativex.mediaimport.repository.api.IMaterialItem
import com.bytedance.creativex.mediaimport.repository.api.MaterialCategoryType
import com.bytedance.creativex.mediaimport.view.internal.IMaterialSelectorViewModel
import com.bytedance.creativex.mediaimport.view.internal.IMediaSelectListViewModel
import com.bytedance.creativex.mediaimport.view.internal.IMediaSelectViewModel

/**
 * By default each instance gets its own new PreviewPagerViewModel, and the provider returns null
 * for every category.
 */
open class PreviewViewModel(
    selectorViewModel: IMaterialSelectorViewModel<IMaterialItem>?,
    previewPagerViewModel: IPreviewPagerViewModel<IMaterialItem>?
    = PreviewPagerViewModel(),
    private val mediaSelectListViewModelProvider: (MaterialCategoryType) -> IMediaSelectListViewModel<IMaterialItem>?
    = { null },
) : IPreviewViewModel<IMaterialItem> {
    companion object {
        /**
         * Reuses the media select view model's selector and sends each category lookup back to it.
         * The pager view model keeps its default.
         */
        fun create(mediaSelectViewModel: IMediaSelectViewModel<IMaterialItem, *>): IPreviewViewModel<IMaterialItem> {
            return PreviewViewModel(
                mediaSelectViewModel.mediaSelectorViewModel,
                mediaSelectListViewModelProvider = { mediaSelectViewModel.mediaSelectListViewModel(it) }
            )
        }
    }

    override val mediaSelectorViewModel: IMaterialSelectorViewModel<IMaterialItem>? = selectorViewModel

    override val mediaPreviewPagerViewModel: IPreviewPagerViewModel<IMaterialItem>? = previewPagerViewModel

    // The provider runs on every call, and no result is cached.
    override fun mediaSelectListViewModel(categoryType: MaterialCategoryType): IMediaSelectListViewModel<IMaterialItem>? {
        return mediaSelectListViewModelProvider(categoryType)
    }
}
