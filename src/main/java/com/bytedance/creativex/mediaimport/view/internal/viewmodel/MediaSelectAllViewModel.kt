/*
 * Fills in the hooks BaseMediaSelectAllViewModel needs for concrete material items and folders. It
 * reads a folder's items for a category, tests for video, and maps an item back to its folder. The
 * folder lookup goes through the optional parent view model's folder view model, using the key
 * that folderKeyProvider builds from the item.
 */
package com.bytedance.creativex.mediaimport.view.internal.viewmodel

import androidx.lifecycle.LifecycleOwner
import com.bytedance.creativex.mediaimport.repository.api.FolderKey
import com.bytedance.creativex.mediaimport.repository.api.IFolderItem
import com.bytedance.creativex.mediaimport.repository.api.IMaterialItem
import com.bytedance.creativex.mediaimport.repository.api.MaterialCategoryType
import com.bytedance.creativex.mediaimport.repository.api.isVideo
import com.bytedance.creativex.mediaimport.view.internal.IMediaSelectViewModel

open class MediaSelectAllViewModel(
    lifecycleOwner: LifecycleOwner,
    private val folderKeyProvider: (IMaterialItem) -> FolderKey,
    viewModel: IMediaSelectViewModel<IMaterialItem, IFolderItem>? = null,
    isFolderSupportSelectAll: ((folderItem: IFolderItem, categoryType: MaterialCategoryType) -> Boolean)? = null
) : BaseMediaSelectAllViewModel<IMaterialItem, IFolderItem>(
    lifecycleOwner,
    viewModel,
    isFolderSupportSelectAll
) {
    /**
     * Only the first group for the category counts, and a folder with no groups for it yields an
     * empty list.
     */
    override fun categoricalListInFolder(folder: IFolderItem, categoryType: MaterialCategoryType): List<IMaterialItem> {
        return folder.getGroups(categoryType).firstOrNull()?.materialList ?: emptyList()
    }

    override fun isVideo(data: IMaterialItem) = data.isVideo()

    /**
     * Returns null when there is no parent view model, it has no folder view model, or no folder
     * is indexed under the key.
     */
    override fun mediaRelatedFolder(data: IMaterialItem): IFolderItem? {
        return viewModel?.mediaFolderViewModel?.getFolder(folderKeyProvider(data))
    }
}
