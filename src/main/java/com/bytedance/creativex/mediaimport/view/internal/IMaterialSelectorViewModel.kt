/*
 * Defines the view model behind material selection. It holds the selected DATA and confirm
 * availability as LiveData, and it changes selection per item, singly or in bulk. Selection and
 * confirmation pass through pre-select, post-select and confirm validators, which callers add and
 * remove. Confirmation is requested with requestConfirm, and the confirmed list arrives through
 * observeSelectionConfirmed as an RxJava stream. selectMultiple and cancelMultiple return
 * coroutine Flows of Int, and clearSelections returns a coroutine Job, so those operations finish
 * after the call returns.
 */
package com.bytedance.creativex.mediaimport.view.internal

import androidx.lifecycle.LiveData
import com.bytedance.creativex.mediaimport.repository.api.BuiltInMaterialType
import com.bytedance.creativex.mediaimport.repository.api.MaterialCategoryType
import io.reactivex.Observable
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.Flow

interface IMaterialSelectorViewModel<DATA> {

    val selectionChanged: LiveData<Pair<List<DATA>, MaterialSelectedState>>

    val multiSelectStrategyChanged: LiveData<Pair<MultiSelectStrategy, MultiSelectStrategy?>>

    val selectionScrollPosition: Int

    val confirmEnable: LiveData<Boolean>

    val selectedMaterials: LiveData<List<DATA>>

    fun getSelectState(data: DATA): MaterialSelectedState

    /**
     * currentState defaults to getSelectState(data), which is evaluated at call time. Callers pass
     * it only when they already hold the state.
     */
    fun changeSelectState(
            data: DATA,
            currentState: MaterialSelectedState = getSelectState(data)
    )

    /**
     * Reports its verdict through the onChecked callback rather than a return value, so the answer
     * may come later.
     */
    fun preCheckValid(incoming: DATA, visible: Boolean, onChecked: (Boolean) -> Unit)

    fun preselect(list: List<DATA>)

    fun clearSelections(categoryType: MaterialCategoryType = BuiltInMaterialType.ALL): Job

    fun updateSelectorConfigure(enabled: Boolean = false, builder: (MaterialSelectorConfigure) -> Unit)

    fun moveSelection(
            from: Int,
            to: Int,
            isReleased: Boolean = false,
            dispatchChangeOnMoved: Boolean = false
    )

    fun removeConfirmValidator(validator: IConfirmValidator<DATA>)

    fun addConfirmValidator(validator: IConfirmValidator<DATA>)

    fun addPreSelectValidator(validator: IPreSelectValidator<DATA>)

    fun removePreSelectValidator(validator: IPreSelectValidator<DATA>)

    fun addPostSelectValidator(validator: IPostSelectValidator<DATA>)

    fun removePostSelectValidator(validator: IPostSelectValidator<DATA>)

    fun requestConfirm()

    fun observeSelectionConfirmed(): Observable<List<DATA>>

    fun selectSingle(data: DATA)

    fun select(data: DATA)

    fun cancel(data: DATA)

    fun getSupportMultiSelect(data: DATA): Boolean

    fun getSelectable(data: DATA): Boolean

    fun getPreselected(data: DATA): Boolean

    fun getSelectIndex(data: DATA): Int

    fun cancelMultiple(list: List<DATA>): Flow<Int>

    fun selectMultiple(list: List<DATA>): Flow<Int>

    /**
     * Both return LiveData for one category type, so each category is observed on its own.
     */
    fun selectDisabledEvent(categoryType: MaterialCategoryType): LiveData<Boolean>

    fun selectListChangedEvent(categoryType: MaterialCategoryType): LiveData<List<DATA>>
}
