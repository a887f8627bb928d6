/*
 * Adds a position lookup for data and the selected group strategy class, as LiveData, to the core
 * list view model.
 */
package com.bytedance.creativex.mediaimport.view.internal

import androidx.lifecycle.LiveData
import com.bytedance.creativex.mediaimport.repository.api.IGroupStrategy

interface IMediaSelectListViewModel<DATA> : IMediaCoreListViewModel<DATA> {

    fun getDataPosition(data: DATA): Int

    fun getSelectedGroupStrategy(): LiveData<Class<out IGroupStrategy>>
}
