/*
 * Extends the core list view model with folders. It supports lookup by FolderKey and holds the
 * selected folder paired with an Int. It also keeps group strategies per category and emits folder
 * updates as an RxJava stream of Triples.
 */
package com.bytedance.creativex.mediaimport.view.internal

import androidx.annotation.MainThread
import androidx.lifecycle.LiveData
import com.bytedance.creativex.mediaimport.repository.api.FolderKey
import com.bytedance.creativex.mediaimport.repository.api.IGroupStrategy
import com.bytedance.creativex.mediaimport.repository.api.MaterialCategoryType
import io.reactivex.Observable

interface IMediaFolderListViewModel<DATA> : IMediaCoreListViewModel<DATA> {

    fun getFolder(folderKey: FolderKey): DATA?

    val selectedFolder: LiveData<Pair<DATA, Int>>

    val selectedGroupStrategies: LiveData<Map<MaterialCategoryType, Class<out IGroupStrategy>>>

    /**
     * Marked MainThread, so callers must invoke it from the main thread.
     */
    @MainThread
    fun selectFolder(folder: Pair<DATA, Int>)

    fun observeFolderUpdated(): Observable<Triple<DATA?, Int, Boolean>>

    fun refreshFolders()

    /**
     * Takes a map from category type to IGroupStrategy class, the same shape that
     * selectedGroupStrategies publishes.
     */
    fun regroup(groupStrategyMap: Map<MaterialCategoryType, Class<out IGroupStrategy>>)

}
