/*
 * Holds the selected page and its index as LiveData, and selectPage accepts a null page.
 */
package com.bytedance.creativex.mediaimport.view.internal

import androidx.lifecycle.LiveData

interface IMediaSelectPagerViewModel<DATA> {

    val selectedPage: LiveData<Pair<DATA, Int>>

    fun selectPage(page: DATA?, index: Int)

}
