/*
 * Builds a media-selection screen model from injected child view models for categories, folders,
 * selection and paging, and creates the select-all and per-category list view models only when
 * first asked for. Every list view model is built on the one shared folder view model. The
 * select-all view model receives this object itself. Both factory methods are open, so a subclass
 * can supply other implementations or return null to leave a feature out.
 */
package com.bytedance.creativex.mediaimport.view.internal.viewmodel

import androidx.lifecycle.LifecycleOwner

import com.bytedance.creativex.mediaimport.repository.api.BuiltInMaterialType
import com.bytedance.creativex.mediaimport.repository.api.FolderKey
import com.bytedance.creativex.mediaimport.repository.api.IFolderItem
import com.bytedance.creativex.mediaimport.repository.api.IMaterialItem
import com.bytedance.creativex.mediaimport.repository.api.IMaterialRepository
import com.bytedance.creativex.mediaimport.repository.api.MaterialCategory
import com.bytedance.creativex.mediaimport.repository.api.MaterialCategoryType
import com.bytedance.creativex.mediaimport.view.internal.IMaterialSelectorViewModel
import com.bytedance.creativex.mediaimport.view.internal.IMediaCategoryViewModel
import com.bytedance.creativex.mediaimport.view.internal.IMediaFolderListViewModel
import com.bytedance.creativex.mediaimport.view.internal.IMediaSelectAllViewModel
import com.bytedance.creativex.mediaimport.view.internal.IMediaSelectListViewModel
import com.bytedance.creativex.mediaimport.view.internal.IMediaSelectPagerViewModel
import com.bytedance.creativex.mediaimport.view.internal.IMediaSelectViewModel

open class MediaSelectViewModel(
    private val lifecycleOwner: LifecycleOwner,
    private val mediaRepository: IMaterialRepository,
    private val folderKeyProvider: (IMaterialItem) -> FolderKey,
    private val categoryType: MaterialCategoryType = BuiltInMaterialType.ALL,
    override val mediaCategoryViewModel: IMediaCategoryViewModel? = MediaCategoryViewModel(
        lifecycleOwner,
        mediaRepository,
    ),
    override val mediaFolderViewModel: IMediaFolderListViewModel<IFolderItem>? = MediaSelectFolderListViewModel(
        lifecycleOwner,
        mediaRepository,
    ),
    override val mediaSelectorViewModel: IMaterialSelectorViewModel<IMaterialItem>? = MaterialIndexedSelectorViewModel(
        lifecycleOwner,
    ),
    override val mediaPagerViewModel: IMediaSelectPagerViewModel<MaterialCategory>? = MediaSelectPagerViewModel(),
    configureBuilder: (ViewModelConfigure.() -> Unit)? = null,
) : IMediaSelectViewModel<IMaterialItem, IFolderItem> {
    /**
     * The optional builder runs once, during construction. The object stays mutable, so flags set
     * on it before the select-all view model is first read still reach it.
     */
    val viewModelConfigure = ViewModelConfigure().also {
        configureBuilder?.invoke(it)
    }

    /**
     * Caches one list view model per category type, so repeated lookups for the same category
     * share one instance.
     */
    private val selectListViewModels =
        mutableMapOf<MaterialCategoryType, IMediaSelectListViewModel<IMaterialItem>?>()
    /**
     * Deferred so the open factory is not called while this object is still being constructed, and
     * so it runs at most once.
     */
    private val selectAllViewModelLazy = lazy {
        provideSelectAllViewModel(lifecycleOwner)
    }

    private fun getOrCreateSelectListViewModel(
        categoryType: MaterialCategoryType,
    ): IMediaSelectListViewModel<IMaterialItem>? {
        var listViewModel = selectListViewModels[categoryType]
        // A stored null counts as missing, so a factory that returns null is asked again on every
        // lookup.
        if (listViewModel == null) {
            listViewModel = provideSelectListViewModel(categoryType)
            selectListViewModels[categoryType] = listViewModel
        }
        return listViewModel
    }

    private fun getLazySelectAllViewModel() = selectAllViewModelLazy.value

    override val selectAllViewModel: IMediaSelectAllViewModel?
        get() = getLazySelectAllViewModel()

    override fun mediaSelectListViewModel(
        categoryType: MaterialCategoryType,
    ): IMediaSelectListViewModel<IMaterialItem>? {
        return getOrCreateSelectListViewModel(categoryType)
    }

    open fun provideSelectAllViewModel(
        lifecycleOwner: LifecycleOwner,
    ): IMediaSelectAllViewModel? {
        // isFolderSupportSelectAll is read at creation, so reassigning it afterwards does not
        // reach an already-built select-all view model.
        return MediaSelectAllViewModel(
            lifecycleOwner,
            folderKeyProvider,
            this,
            isFolderSupportSelectAll = viewModelConfigure.isFolderSupportSelectAll,
        )
    }

    open fun provideSelectListViewModel(
        categoryType: MaterialCategoryType,
    ): IMediaSelectListViewModel<IMaterialItem>? {
        // Without a folder view model, no list view model is created for any category.
        val mediaFolderViewModel = mediaFolderViewModel ?: return null
        return MediaSelectListViewModel(
            lifecycleOwner,
            categoryType,
            mediaFolderViewModel,
        )
    }

    /**
     * Only the folder view model is asked to load. Nothing happens when it is null.
     */
    override fun requestData() {
        mediaFolderViewModel?.requestData()
    }

    /**
     * isFolderSupportSelectAll is a predicate on a folder for a given category type. It is handed
     * to the select-all view model as is, null included.
     */
    open class ViewModelConfigure(
        var isFolderSupportSelectAll: (IFolderItem.(MaterialCategoryType) -> Boolean)? = null,
    )
}
