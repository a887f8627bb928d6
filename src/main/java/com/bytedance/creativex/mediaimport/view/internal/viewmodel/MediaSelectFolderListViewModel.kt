/*
 * Tracks the repository's folder list and the selected folder, and broadcasts folder changes to
 * list view models. requestDataActual subscribes to the folder publisher, throttles it, and hands
 * each list to onFoldersLoaded on the main thread. That method indexes the folders by key and then
 * keeps, re-finds or resets the selection. Every path ends in notifyFolderUpdated, which emits the
 * folder, its size and a one-shot regroup flag that regroup sets.
 */
package com.bytedance.creativex.mediaimport.view.internal.viewmodel

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.bytedance.creativex.mediaimport.repository.api.FolderKey
import com.bytedance.creativex.mediaimport.repository.api.IFolderItem
import com.bytedance.creativex.mediaimport.repository.api.IGroupStrategy
import com.bytedance.creativex.mediaimport.repository.api.IMaterialPublisher
import com.bytedance.creativex.mediaimport.repository.api.IMaterialRepository
import com.bytedance.creativex.mediaimport.repository.api.MaterialCategoryType
import com.bytedance.creativex.mediaimport.view.internal.IMediaFolderListViewModel
import com.bytedance.creativex.mediaimport.view.internal.base.BaseMediaSelectListViewModel
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.BehaviorSubject
import java.util.concurrent.TimeUnit

class MediaSelectFolderListViewModel(
    lifecycleOwner: LifecycleOwner,
    private val repository: IMaterialRepository
) : BaseMediaSelectListViewModel<IFolderItem>(lifecycleOwner), IMediaFolderListViewModel<IFolderItem> {

    /**
     * Lazy, so the repository creates the publisher only on first use.
     */
    private val _folderPublisher: IMaterialPublisher<IFolderItem, Map<MaterialCategoryType, Class<out IGroupStrategy>>>
        by lazy {
            repository.folderPublisher()
        }

    /**
     * Replays the last triple to late subscribers, and toSerialized lets onNext be called from any
     * thread.
     */
    private val folderUpdateSubject = BehaviorSubject.create<Triple<IFolderItem?, Int, Boolean>>().toSerialized()

    /**
     * First folder of the last loaded list, compared by identity to detect an unchanged list.
     */
    private var currentFolder: IFolderItem? = null

    /**
     * Grows across loads: keys are never removed, and a later folder with the same name and id
     * replaces the earlier one.
     */
    private val folderMap = mutableMapOf<FolderKey, IFolderItem>()

    /**
     * This property avoid folder items comparison cost. If the group strategy is changed, we assume that all
     * combinations of the folders is changed. We can't compare them and must update them.
     */
    private var regrouped: Boolean = false

    private val selectedFolderData = MutableLiveData<Pair<IFolderItem, Int>>()

    private val selectedGroupStrategiesData = MutableLiveData<Map<MaterialCategoryType, Class<out IGroupStrategy>>>()

    override val selectedFolder: LiveData<Pair<IFolderItem, Int>>
        get() = selectedFolderData

    override val selectedGroupStrategies: LiveData<Map<MaterialCategoryType, Class<out IGroupStrategy>>>
        get() = selectedGroupStrategiesData

    /**
     * throttleLatest lets at most one list through per 500 ms and keeps the newest, so bursts of
     * publisher updates collapse into one reload.
     */
    override fun requestDataActual() =
        folderPublisher().observable()
            .map { it.data }
            .throttleLatest(500, TimeUnit.MILLISECONDS)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .doOnNext { onFoldersLoaded(it) }!!

    fun folderPublisher() = _folderPublisher

    override fun observeFolderUpdated(): Observable<Triple<IFolderItem?, Int, Boolean>> =
        folderUpdateSubject.hide()

    fun notifyFolderUpdated(folder: IFolderItem?) {
        val size = folder?.size ?: 0
        // The regroup flag is consumed here, so only the first notification after a regroup
        // carries true.
        val regroup = regrouped
        if (regroup) {
            regrouped = false
        }
        folderUpdateSubject.onNext(Triple(folder, size, regroup))
    }

    private fun onFoldersLoaded(folderList: List<IFolderItem>) {
        // With no folders, the old first folder is posted with index 0, and a null update tells
        // the lists to clear.
        if (folderList.isEmpty()) {
            currentFolder?.let { selectedFolderData.value = it to 0 }
            notifyFolderUpdated(null)
            currentFolder = null
            return
        }
        indexFolders(folderList)
        val lastFolder = selectedFolderData.value?.first
        val newFirstFolder = folderList.firstOrNull()
        // When the same first-folder object comes back, the selection stands and is only
        // re-notified so that size changes reach the lists.
        if (lastFolder != null && currentFolder === newFirstFolder) {
            // first folder unchanged
            notifyFolderUpdated(lastFolder)
            return
        }
        currentFolder = newFirstFolder
        if (lastFolder != null) {
            // Matching by id keeps the user's choice across reloads that bring new objects. If id
            // 7 was selected at index 3 and reappears, selectFolder gets (new folder, 3).
            val newFolder = folderList.firstOrNull { it.id == lastFolder.id }
            when {
                newFolder != null ->
                    selectFolder(newFolder to (selectedFolderData.value?.second ?: 0))
                newFirstFolder != null ->
                    selectFolder(newFirstFolder to 0)
            }
        } else if(newFirstFolder != null) {
            selectFolder(newFirstFolder to 0)
        } else {
            notifyFolderUpdated(null)
        }
    }

    private fun indexFolders(folderList: List<IFolderItem>) {
        folderList.forEach { folderMap[FolderKey(it.name, it.id)] = it }
    }

    override fun refreshFolders() {
        folderPublisher().refreshAll()
    }

    override fun regroup(groupStrategyMap: Map<MaterialCategoryType, Class<out IGroupStrategy>>) {
        // The new strategies are merged into the existing map, or stored as given when none has been set.
        selectedGroupStrategiesData.value = selectedGroupStrategiesData.value?.let {
            it.toMutableMap().apply {
                putAll(groupStrategyMap)
            }
        } ?: groupStrategyMap
        // Set before asking the publisher to regroup, so the next notification marks the regroup.
        regrouped = true
        folderPublisher().regroup(groupStrategyMap)
    }

    override fun selectFolder(folder: Pair<IFolderItem, Int>) {
        // Compares the pair by identity, so a new pair with equal contents still notifies.
        if (selectedFolderData.value === folder) return
        selectedFolderData.value = folder
        notifyFolderUpdated(folder.first)
    }

    override fun getFolder(folderKey: FolderKey): IFolderItem? = folderMap[folderKey]
}
