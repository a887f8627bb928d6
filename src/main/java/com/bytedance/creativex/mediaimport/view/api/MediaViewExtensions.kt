/*
 * Selects folders in a folder list view model by predicate.
 */
package com.bytedance.creativex.mediaimport.view.api

import com.bytedance.creativex.mediaimport.view.internal.IMediaFolderListViewModel

fun <DATA : Any> IMediaFolderListViewModel<DATA>.selectFolder(
    predicate: DATA.() -> Boolean
) {
    // If the list data has no value, nothing happens; every match is selected, in list order.
    getListData().value?.forEachIndexed { index, data ->
        if (predicate(data)) {
            selectFolder(data to index)
        }
    }
}
