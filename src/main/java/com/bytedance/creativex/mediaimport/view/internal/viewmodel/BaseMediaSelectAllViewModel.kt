/*
 * Drives a select-all control for a media picker by observing the wrapped selector, pager and
 * folder view models. It publishes two LiveData flags: whether select-all is supported for the
 * current folder and category, and whether it is still available because not everything is
 * selected yet. Selection changes update per-folder video and image counts. These counts are
 * compared with the subclass's categorical lists to cache availability per category. selectAll and
 * cancelAll pass the current list to the selector and wrap the returned Flow with start and end
 * events on an Rx subject.
 */
package com.bytedance.creativex.mediaimport.view.internal.viewmodel

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.bytedance.creativex.mediaimport.repository.api.BuiltInMaterialType
import com.bytedance.creativex.mediaimport.repository.api.MaterialCategory
import com.bytedance.creativex.mediaimport.repository.api.MaterialCategoryType
import com.bytedance.creativex.mediaimport.view.internal.IMediaSelectAllViewModel
import com.bytedance.creativex.mediaimport.view.internal.IMediaSelectViewModel
import com.bytedance.creativex.mediaimport.view.internal.MaterialSelectedState
import com.bytedance.creativex.mediaimport.view.internal.SelectAllEvent
import io.reactivex.Observable
import io.reactivex.subjects.PublishSubject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.onCompletion

abstract class BaseMediaSelectAllViewModel<DATA : Any, FOLDER : Any>(
    lifecycleOwner: LifecycleOwner,
    val viewModel: IMediaSelectViewModel<DATA, FOLDER>? = null,
    private val isFolderSupportSelectAll: ((FOLDER, MaterialCategoryType) -> Boolean)? = null
) : IMediaSelectAllViewModel {
    /**
     * True while at least one item of the current folder and category is unselected, so tapping
     * select-all would still change something.
     */
    private val selectAllAvailable = MutableLiveData<Boolean>()

    /**
     * Set by page or folder switches and by showHideSelectAllView; when support is false,
     * availability is left untouched.
     */
    private val selectAllSupported = MutableLiveData<Boolean>()

    /**
     * Cached availability per folder and category, rebuilt by updateCategoryStates; a category
     * with no entry counts as available.
     */
    private val folderCategoryStates = mutableMapOf<FOLDER, MutableMap<MaterialCategoryType, Boolean>>()

    // Per folder: [0] = selected video count, [1] = selected image count
    private val folderCounts = mutableMapOf<FOLDER, IntArray>()

    /**
     * PublishSubject keeps no history, so observers only receive events emitted after they
     * subscribe.
     */
    private val selectAllEventSubject = PublishSubject.create<SelectAllEvent>()

    /**
     * Without a wrapped view model no observers are registered, and every query below resolves to
     * null or returns early.
     */
    init {
        viewModel?.mediaSelectorViewModel?.selectionChanged?.observe(
            lifecycleOwner,
            ::onSelectionChanged
        )
        viewModel?.mediaPagerViewModel?.selectedPage?.observe(
            lifecycleOwner,
            ::onSelectedPageChanged
        )
        viewModel?.mediaFolderViewModel?.selectedFolder?.observe(
            lifecycleOwner,
            ::onSelectedFolderChanged
        )
    }

    override val selectAllAvailableChanged: LiveData<Boolean>
        get() = selectAllAvailable

    override val selectAllSupportedChanged: LiveData<Boolean>
        get() = selectAllSupported

    /**
     * Showing is refused silently when there is no current folder or page, or select-all is
     * unsupported; in that case the flag keeps its previous value.
     */
    override fun showHideSelectAllView(showHide: Boolean) {
        if (showHide) {
            val folder = getCurrentFolder() ?: return
            val currentType = getCurrentCategoryType() ?: return
            if (!isSelectAllSupported(folder, currentType)) {
                return
            }
            selectAllSupported.value = true
        } else {
            selectAllSupported.value = false
        }
    }

    /**
     * Returns null, and emits no event, when there is no current folder or category or its list is
     * empty. The started event is sent before the Flow is collected.
     */
    override fun selectAll(): Flow<Int>? {
        return runWithCategoricalList { categoryType, categoricalList ->
            selectAllEventSubject.onNext(SelectAllEvent.SelectAllStarted(categoryType))
            return@runWithCategoricalList viewModel?.mediaSelectorViewModel?.selectMultiple(
                categoricalList
            )?.onCompletion {
                selectAllEventSubject.onNext(
                    createSelectAllEvent(categoryType, it)
                )
            }
        }
    }

    override fun cancelAll(): Flow<Int>? {
        return runWithCategoricalList { categoryType, categoricalList ->
            selectAllEventSubject.onNext(SelectAllEvent.ClearSelectionStarted(categoryType))
            // Unlike selectAll, clearing always reports ClearSelectionFinished, whether the Flow
            // ended normally or with an error.
            return@runWithCategoricalList viewModel?.mediaSelectorViewModel?.cancelMultiple(
                categoricalList
            )?.onCompletion {
                selectAllEventSubject.onNext(
                    SelectAllEvent.ClearSelectionFinished(categoryType)
                )
            }
        }
    }

    override fun observeSelectAllEvent(): Observable<SelectAllEvent> {
        // hide() stops subscribers from casting back to the subject and pushing their own events.
        return selectAllEventSubject.hide()
    }

    private fun onSelectionChanged(pair: Pair<List<DATA>, MaterialSelectedState>) {
        onItemsSelectionChanged(pair.first, pair.second.isSelected)
    }

    /**
     * Nothing is counted when no folder or page is current, because the early returns come before
     * updateFolderCounts.
     */
    private fun onItemsSelectionChanged(changedList: List<DATA>, selected: Boolean) {
        val folder = getCurrentFolder() ?: return
        val currentType = getCurrentCategoryType() ?: return
        updateFolderCounts(changedList, selected)
        // Only the current folder's cached states are rebuilt, although counts may have changed
        // for other folders too.
        updateCategoryStates(folder)
        if (!isSelectAllSupported(folder, currentType)) {
            return
        }
        updateSelectAllAvailable(folder, currentType)
    }

    private fun onSelectedPageChanged(pair: Pair<MaterialCategory, Int>) {
        val folder = getCurrentFolder() ?: return
        val newType = pair.first.categoryType
        // Availability is refreshed only when the new page supports select-all; otherwise only the
        // support flag changes.
        if (updateSelectAllSupported(folder, newType)) {
            updateSelectAllAvailable(folder, newType)
        }
    }

    private fun onSelectedFolderChanged(pair: Pair<FOLDER, Int>?) {
        pair ?: return
        val newFolder = pair.first
        val currentType = getCurrentCategoryType() ?: return
        if (updateSelectAllSupported(newFolder, currentType)) {
            // Category states are rebuilt on entering a folder, so that counts collected while it
            // was not shown are reflected.
            updateCategoryStates(newFolder)
            updateSelectAllAvailable(newFolder, currentType)
        }
    }

    private fun createSelectAllEvent(
        categoryType: MaterialCategoryType,
        throwable: Throwable?
    ): SelectAllEvent {
        return when (throwable) {
            null -> SelectAllEvent.SelectAllFinished(categoryType)
            else -> SelectAllEvent.SelectAllCanceled(categoryType)
        }
    }

    private fun updateSelectAllAvailable(folder: FOLDER, changedCategoryType: MaterialCategoryType) {
        // A missing entry defaults to true, which happens for a folder whose states have never
        // been rebuilt.
        selectAllAvailable.value = getCategoryStates(folder)[changedCategoryType] ?: true
    }

    private inline fun <R> runWithCategoricalList(block: (MaterialCategoryType, List<DATA>) -> R?): R? {
        val type = getCurrentCategoryType() ?: return null
        val folder = getCurrentFolder() ?: return null
        val categoricalList = categoricalListInFolder(folder, type)
        // An empty list yields null, so callers cannot tell "nothing to do" apart from "no wrapped
        // view model".
        if (categoricalList.isEmpty()) {
            return null
        }
        return block(type, categoricalList)
    }

    private fun getCurrentCategoryType(): MaterialCategoryType? {
        return viewModel?.mediaPagerViewModel?.selectedPage?.value?.first?.categoryType
    }

    private fun getCurrentFolder(): FOLDER? {
        return viewModel?.mediaFolderViewModel?.selectedFolder?.value?.first
    }

    private fun isSelectAllSupported(folder: FOLDER, categoryType: MaterialCategoryType): Boolean {
        if (categoricalListInFolder(folder, categoryType).isEmpty()) {
            return false
        }
        // With no predicate supplied, any non-empty list counts as supported.
        return isFolderSupportSelectAll?.invoke(folder, categoryType) ?: true
    }

    /**
     * Compares the selected count with the list size, e.g. a VIDEO list of 3 with videoCount 3
     * gives true; ALL uses the sum of both counts.
     */
    private fun isAllSelected(
        folder: FOLDER,
        categoryType: MaterialCategoryType
    ): Boolean {
        val (videoCount, imageCount) = getFolderCounts(folder)
        val categoricalList = categoricalListInFolder(folder, categoryType)
        when (categoryType) {
            BuiltInMaterialType.VIDEO -> {
                if (categoricalList.size != videoCount) {
                    return false
                }
            }
            BuiltInMaterialType.IMAGE -> {
                if (categoricalList.size != imageCount) {
                    return false
                }
            }
            BuiltInMaterialType.ALL -> {
                if (categoricalList.size != videoCount + imageCount) {
                    return false
                }
            }
            else -> TODO("XXY")
        }
        return true
    }

    private fun getCategoryStates(folder: FOLDER): MutableMap<MaterialCategoryType, Boolean> {
        return folderCategoryStates.getOrPut(folder) { mutableMapOf() }
    }

    private fun getFolderCounts(folder: FOLDER): IntArray {
        return folderCounts.getOrPut(folder) { intArrayOf(0, 0) }
    }

    /**
     * Each item is counted against its own folder, found through mediaRelatedFolder, and items
     * without a folder are skipped. An item that is not a video counts as an image.
     */
    private fun updateFolderCounts(changedList: List<DATA>, selected: Boolean) {
        changedList.forEach { data ->
            val folder = mediaRelatedFolder(data) ?: return@forEach
            val (videoCount, imageCount) = getFolderCounts(folder)
            val videoIncrement = if (isVideo(data)) 1 else 0
            val imageIncrement = if (!isVideo(data)) 1 else 0
            if (selected) {
                // getFolderCounts has just stored the array, so the non-null assertion always
                // holds here.
                folderCounts[folder]!![0] = videoCount + videoIncrement
                folderCounts[folder]!![1] = imageCount + imageIncrement
            } else {
                folderCounts[folder]!![0] = videoCount - videoIncrement
                folderCounts[folder]!![1] = imageCount - imageIncrement
            }
        }
    }

    /**
     * Example: all 3 videos selected but only 1 of 2 images gives VIDEO false, IMAGE true and ALL
     * true, since ALL stays available while either kind is incomplete.
     */
    private fun updateCategoryStates(folder: FOLDER) {
        val isVideoSelectAllAvailable = !isAllSelected(folder, BuiltInMaterialType.VIDEO)
        val isImageSelectAllAvailable = !isAllSelected(folder, BuiltInMaterialType.IMAGE)
        getCategoryStates(folder)[BuiltInMaterialType.VIDEO] = isVideoSelectAllAvailable
        getCategoryStates(folder)[BuiltInMaterialType.IMAGE] = isImageSelectAllAvailable
        getCategoryStates(folder)[BuiltInMaterialType.ALL] =
            isVideoSelectAllAvailable || isImageSelectAllAvailable
    }

    private fun updateSelectAllSupported(folder: FOLDER, categoryType: MaterialCategoryType): Boolean {
        // Stores the result in the LiveData and also returns it, so callers can decide whether to
        // refresh availability.
        return isSelectAllSupported(folder, categoryType).also {
            selectAllSupported.value = it
        }
    }

    /**
     * Must return the items of the given folder shown under the given category; select-all acts on
     * exactly this list, and its size is compared with the counts.
     */
    abstract fun categoricalListInFolder(folder: FOLDER, categoryType: MaterialCategoryType): List<DATA>

    /**
     * Returning null excludes the item from the per-folder counts.
     */
    abstract fun mediaRelatedFolder(data: DATA): FOLDER?

    abstract fun isVideo(data: DATA): Boolean
}
