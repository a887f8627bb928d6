/*
 * Base contract for list view models: requestData asks for data, listData holds the list and
 * pageState holds the page UI state.
 */
package com.bytedance.creativex.mediaimport.view.internal

import androidx.lifecycle.LiveData
import com.ss.android.ugc.tools.view.widget.state.CommonUiState

interface IMediaCoreListViewModel<DATA> {

    fun getListData(): LiveData<List<DATA>>

    fun getPageState(): LiveData<CommonUiState>

    fun requestData()
}
