/*
 * Holds the selected pager page and its index as LiveData. selectPage ignores a null page, so the
 * previous selection stays, and it must run on the main thread because it sets the value directly.
 */
package com.bytedance.creativex.mediaimport.view.internal.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.bytedance.creativex.mediaimport.view.internal.IMediaSelectPagerViewModel

open class MediaSelectPagerViewModel<DATA> : IMediaSelectPagerViewModel<DATA> {
    private val selectedPageData = MutableLiveData<Pair<DATA, Int>>()

    override val selectedPage: LiveData<Pair<DATA, Int>>
        get() = selectedPageData

    override fun selectPage(page: DATA?, index: Int) {
        page ?: return
        selectedPageData.value = page to index
    }

}
