/*
 * Publishes selector changes as LiveData. Each update is a Triple of an Int, a
 * MaterialSelectedState and the DATA item, and a separate stream carries Int pairs when the
 * selection changes.
 */
package com.bytedance.creativex.mediaimport.view.internal

import androidx.lifecycle.LiveData

interface IMaterialSelectorUpdater<DATA> {

    val selectorUpdate: LiveData<Triple<Int, MaterialSelectedState, DATA>>

    val selectionChanged: LiveData<Pair<Int, Int>>

    fun changeCurrentSelectState()

    fun getPageSelectState(data: DATA): MaterialSelectedState
}
