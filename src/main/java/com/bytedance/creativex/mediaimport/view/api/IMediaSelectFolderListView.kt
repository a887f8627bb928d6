/*
 * Folder list view contract that adds a stream of clicked folders, each paired with its position.
 */
package com.bytedance.creativex.mediaimport.view.api

import io.reactivex.Observable

interface IMediaSelectFolderListView<DATA> : IMediaCoreListView<DATA> {
    /**
     * An observable stream of list item click
     */
    fun observeFolderClickEvent(): Observable<Pair<DATA, Int>>
}
