/*
 * Turns folder updates from the folder list view model into a flat list of materials for one
 * category type, and keeps a path-to-position index. The first requestDataActual call wires up the
 * folder-update subscription and the group-strategy observer. Later calls only return the
 * replaying list subject. Each update parses the folder, rebuilds the index and emits the list,
 * and a null folder emits an empty list.
 */
package com.bytedance.creativex.mediaimport.view.internal.viewmodel

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import com.bytedance.creativex.mediaimport.repository.api.IFolderItem
import com.bytedance.creativex.mediaimport.repository.api.IGroupStrategy
import com.bytedance.creativex.mediaimport.repository.api.IMaterialItem
import com.bytedance.creativex.mediaimport.repository.api.MaterialCategoryType
import com.bytedance.creativex.mediaimport.repository.internal.strategy.DefaultGroupStrategy
import com.bytedance.creativex.mediaimport.view.internal.IMediaFolderListViewModel
import com.bytedance.creativex.mediaimport.view.internal.IMediaSelectListViewModel
import com.bytedance.creativex.mediaimport.view.internal.base.BaseMediaSelectListViewModel
import com.ss.android.ugc.tools.utils.ONLY_DEBUG_ERROR_CONSUMER
import io.reactivex.Observable
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.BehaviorSubject
import java.util.HashMap
import java.util.concurrent.atomic.AtomicBoolean

open class MediaSelectListViewModel(private val lifecycleOwner: LifecycleOwner,
                                    private val categoryType: MaterialCategoryType,
                                    private val folderViewModel: IMediaFolderListViewModel<IFolderItem>)
    : BaseMediaSelectListViewModel<IMaterialItem>(lifecycleOwner),
    IMediaSelectListViewModel<IMaterialItem> {

    private val listSubject = BehaviorSubject.create<List<IMaterialItem>>().toSerialized()

    /**
     * Guards the one-time wiring, so repeated requests add no duplicate subscriptions or
     * observers.
     */
    private val subscribed = AtomicBoolean(false)

    private var folderSubscription: Disposable? = null

    /**
     * Maps an item's path to its index in the last emitted list. If two items share a path, the
     * later index wins.
     */
    private val positionByPath = HashMap<String, Int?>()

    private val selectedGroupStrategy = MutableLiveData<Class<out IGroupStrategy>>()

    override fun requestDataActual(): Observable<List<IMaterialItem>> {
        // For example, (A, 10, false) followed by (A, 10, false) is dropped. (A, 12, false) or (A,
        // 10, true) passes.
        if (subscribed.compareAndSet(false, true)) {
            // skip repeated updates of the same folder and size unless it was regrouped
            folderSubscription = folderViewModel.observeFolderUpdated()
                    .distinctUntilChanged { prev, cur -> prev.first === cur.first && prev.second == cur.second && !cur.third }
                    .subscribe(
                            { onFolderUpdated(it) },
                            ONLY_DEBUG_ERROR_CONSUMER
                    )
            // This observer is bound to lifecycleOwner and is removed when that owner is
            // destroyed, separately from onCleared.
            folderViewModel.selectedGroupStrategies.observe(lifecycleOwner, Observer { onGroupStrategyChanged(it) })
        }
        return listSubject.hide().subscribeOn(Schedulers.io())
    }

    override fun getSelectedGroupStrategy(): LiveData<Class<out IGroupStrategy>> {
        return selectedGroupStrategy
    }

    /**
     * Returns -1 for a path missing from the current list.
     */
    override fun getDataPosition(data: IMaterialItem) = positionByPath[data.path] ?: -1

    private fun onFolderUpdated(folderUpdateData: Triple<IFolderItem?, Int, Boolean>) {
        updateMaterials(folderUpdateData.first)
    }

    private fun onGroupStrategyChanged(categoryStrategyMap: Map<MaterialCategoryType, Class<out IGroupStrategy>>) {
        // Only this view model's category is read. When the map has no entry for it, the current
        // strategy stays.
        categoryStrategyMap[categoryType]?.let {
            selectedGroupStrategy.value = it
        }
    }

    private fun updateMaterials(folder: IFolderItem?) {
        folder?.let {
            val mediaList = parseFolder(it)
            // Cleared before refilling, so paths from the previous folder no longer report
            // positions.
            positionByPath.clear()
            mediaList.forEachIndexed { index, media ->
                positionByPath[media.path] = index
            }
            listSubject.onNext(mediaList)
        } ?: run {
            positionByPath.clear()
            listSubject.onNext(emptyList())
        }
    }

    /**
     * Open so subclasses can choose items differently. The default takes the first group built by
     * DefaultGroupStrategy, or an empty list.
     */
    open fun parseFolder(folder: IFolderItem): List<IMaterialItem> =
            folder.getGroups(categoryType, DefaultGroupStrategy::class.java).firstOrNull()?.materialList
                    ?: emptyList()

    override fun onCleared() {
        super.onCleared()
        // Nulled after disposing so a repeated clear does nothing.
        folderSubscription?.dispose()
        folderSubscription = null
    }
}
