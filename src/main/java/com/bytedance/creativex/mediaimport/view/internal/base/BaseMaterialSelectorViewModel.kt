/*
 * Drives a media material picker. Selection and cancellation requests pass through validators,
 * update shared state and publish the results as LiveData and Rx streams. The selected-state
 * controller and the selection-list controller come from subclasses and must be kept in step: each
 * change marks the item's state and also adds it to or removes it from the ordered list. Most work
 * runs in coroutines on the main scope, so validators may suspend and LiveData values are set on
 * the main thread. Pre-select validators decide whether an item may be picked. Post-select
 * validators then recompute confirm and per-type enable flags. Confirm validators gate emission of
 * the final selection.
 */
package com.bytedance.creativex.mediaimport.view.internal.base

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Transformations.map
import com.bytedance.creativex.mediaimport.repository.api.BuiltInMaterialType
import com.bytedance.creativex.mediaimport.repository.api.MaterialCategoryType
import com.bytedance.creativex.mediaimport.view.internal.IConfirmValidator
import com.bytedance.creativex.mediaimport.view.internal.IMaterialSelectedStateController
import com.bytedance.creativex.mediaimport.view.internal.IMaterialSelectionListController
import com.bytedance.creativex.mediaimport.view.internal.IMaterialSelectorViewModel
import com.bytedance.creativex.mediaimport.view.internal.IPostSelectValidator
import com.bytedance.creativex.mediaimport.view.internal.IPreSelectValidator
import com.bytedance.creativex.mediaimport.view.internal.MaterialSelectedState
import com.bytedance.creativex.mediaimport.view.internal.MaterialSelectedState.NON_SELECTED
import com.bytedance.creativex.mediaimport.view.internal.MaterialSelectedState.SELECTED
import com.bytedance.creativex.mediaimport.view.internal.MaterialSelectorConfigure
import com.bytedance.creativex.mediaimport.view.internal.MultiSelectStrategy
import com.bytedance.creativex.mediaimport.view.internal.getSelectState
import com.bytedance.creativex.mediaimport.view.internal.validator.IMaterialPropertyGetter
import com.bytedance.ktx.distinctUntilChanged
import com.ss.android.ugc.tools.view.base.HumbleViewModel
import io.reactivex.Observable
import io.reactivex.subjects.PublishSubject
import io.reactivex.subjects.Subject
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.onCompletion

abstract class BaseMaterialSelectorViewModel<DATA>(lifecycleOwner: LifecycleOwner) :
    HumbleViewModel(lifecycleOwner),
    IMaterialSelectorViewModel<DATA>,
    IMaterialPropertyGetter<DATA>,
    CoroutineScope {

    /**
     * Runs every launch on the main dispatcher, which LiveData's value setter requires; onCleared
     * cancels it.
     */
    private val scope = MainScope()
    /**
     * Read only by getPreselected; preselect replaces its contents as a whole.
     */
    private val preselectedList = arrayListOf<DATA>()
    /**
     * Lazy, so the abstract provider is called on first use and not while this base class is being
     * constructed, before subclass fields exist.
     */
    private val selectedStateControllerLazy = lazy { provideSelectedStateController() }
    private val selectionListControllerLazy = lazy { provideSelectionListController() }
    private val selectedMaterialsData = MutableLiveData<List<DATA>>()
    private val confirmEnableData = MutableLiveData<Boolean>()
    /**
     * Carries the items whose state just changed, paired with the state applied to all of them.
     */
    private val selectionChangedData = MutableLiveData<Pair<List<DATA>, MaterialSelectedState>>()
    /**
     * Holds (previous, new) strategies, or (new, null) when the caller asked to clear the previous
     * one.
     */
    private val multiSelectStrategyData =
        MutableLiveData<Pair<MultiSelectStrategy, MultiSelectStrategy?>>()
    /**
     * Holds the changed items that selectListChangedEvent(categoryType) maps through
     * filterChangedList per category.
     */
    private val selectListChangedData = MutableLiveData<List<DATA>>()
    /**
     * Entries are created on demand by getCategoryEnableState. For VIDEO and IMAGE the stored
     * value is the negation of the post-validator's select-enable flag, so true means that type
     * cannot be picked.
     */
    private val categoryEnableStates = mutableMapOf<MaterialCategoryType, MutableLiveData<Boolean>>()
    private val categoryVisibleStates =
        mutableMapOf<MaterialCategoryType, MutableLiveData<Boolean>>()

    /**
     * Emits a selection only after every confirm validator accepts it; callers see it through
     * observeSelectionConfirmed.
     */
    private val selectionConfirmSubject: Subject<List<DATA>> = PublishSubject.create()

    private val preSelectValidators = mutableListOf<IPreSelectValidator<DATA>>()
    /**
     * A validator lands here, in preSelectValidators, or in both, depending on its two support
     * flags in addPreSelectValidator.
     */
    private val selectableValidators = mutableListOf<IPreSelectValidator<DATA>>()
    private val postSelectValidators = mutableListOf<IPostSelectValidator<DATA>>()
    private val confirmValidators = mutableListOf<IConfirmValidator<DATA>>()
    /**
     * Mutated in place by updateSelectorConfigure; the single/multi decisions below read it at
     * call time.
     */
    private var materialSelectorConfigure = MaterialSelectorConfigure()

    val selectedStateController: IMaterialSelectedStateController<DATA>
        get() = selectedStateControllerLazy.value
    val selectionListController: IMaterialSelectionListController<DATA>
        get() = selectionListControllerLazy.value

    /**
     * Returns whatever list the controller gives back. Callers that keep it past a change take a
     * copy with toList().
     */
    val selectedList: List<DATA>
        get() = selectionListController.getSelectionList()

    private fun getSelectedImages(): List<DATA> = selectionListController.getSelectedImageList()

    private fun getSelectedVideos(): List<DATA> = selectionListController.getSelectedVideoList()

    abstract fun provideSelectedStateController(): IMaterialSelectedStateController<DATA>

    abstract fun provideSelectionListController(): IMaterialSelectionListController<DATA>

    abstract fun filterChangedList(
        rawList: List<DATA>,
        categoryType: MaterialCategoryType,
    ): List<DATA>

    /**
     * 返回切换后的选中状态.
     */
    open fun getChangedState(
        data: DATA,
        currentState: MaterialSelectedState,
    ): MaterialSelectedState = currentState.toggle()

    /**
     * 返回发生变更的数据，并通过[addWithPosition]通知需要添加的数据及位置，或需要移除的位置.
     */
    open fun getChangedSelectionsIndexed(
        forSelect: Boolean,
        data: DATA,
        addWithPosition: (Pair<DATA, Int>?, Int) -> Unit,
    ): List<DATA> =
        mutableListOf<DATA>().also { list ->
            if (forSelect) {
                list += data
                addWithPosition(data to -1, -1)
            } else {
                val index = selectionListController.getSelectIndex(data)
                if (index >= 0) {
                    list += selectedList[index]
                    addWithPosition(null, index)
                }
            }
        }

    override val confirmEnable: LiveData<Boolean>
        get() = confirmEnableData

    override val multiSelectStrategyChanged: LiveData<Pair<MultiSelectStrategy, MultiSelectStrategy?>>
        get() = multiSelectStrategyData

    override fun getPreselected(data: DATA) = preselectedList.contains(data)

    override fun getSelectIndex(data: DATA) = selectionListController.getSelectIndex(data)

    val selectListChangedEvent: LiveData<List<DATA>>
        get() = selectListChangedData

    /**
     * Delegates to the selected-state controller, not the selection list, so state and list
     * membership can differ if only one is updated.
     */
    override fun getSelectState(data: DATA): MaterialSelectedState {
        return selectedStateController.getSelectState(data)
    }

    /**
     * 上层通知回调起选对象是否可被选择.
     */
    override fun getSelectable(data: DATA): Boolean {
        // When selectable validators exist, the flags are ignored. runBlocking holds the calling
        // thread until the suspending checks return.
        if (selectableValidators.isNotEmpty()) {
            return runBlocking {
                validatePreSelect(selectableValidators, data, false)
            }
        } else {
            // Reads the per-type flag written by updateTypeEnableState. No value yet means
            // selectable; a stored true means disabled, so this returns false.
            return if (isVideo(data)) {
                !(getCategoryEnableState(BuiltInMaterialType.VIDEO).value ?: return true)
            } else {
                !(getCategoryEnableState(BuiltInMaterialType.IMAGE).value ?: return true)
            }
        }
    }

    override val selectedMaterials: LiveData<List<DATA>>
        get() = selectedMaterialsData

    override val selectionChanged: LiveData<Pair<List<DATA>, MaterialSelectedState>>
        get() = selectionChangedData

    /**
     * Points at the last selected item; this is -1 when nothing is selected.
     */
    override val selectionScrollPosition: Int
        get() = selectedList.lastIndex

    override fun getSupportMultiSelect(data: DATA): Boolean {
        return isMultiSelectSupported(data)
    }

    /**
     * ANDs every post validator's three flags, starting from Result.ENABLE. For example, if one
     * validator says confirm true and another says false, confirm ends up false. With no
     * validators, everything stays enabled. Each check sees the selection after the change was
     * applied.
     */
    protected suspend fun dispatchChangesAfterPostValidations(changedList: List<DATA>) {
        val changedResult = postSelectValidators.fold(IPostSelectValidator.Result.ENABLE) { sum, cur ->
            cur.postCheck(
                selected = selectedList,
                selectedImage = getSelectedImages(),
                selectedVideo = getSelectedVideos()
            ).let { curChanged ->
                IPostSelectValidator.Result(
                    curChanged.confirmEnable && sum.confirmEnable,
                    curChanged.videoSelectEnable && sum.videoSelectEnable,
                    curChanged.imageSelectEnable && sum.imageSelectEnable
                )
            }
        }
        dispatchConfirmState(changedList, changedResult.confirmEnable)
        updateTypeEnableState(changedResult)
    }

    /**
     * Only when the VIDEO or IMAGE flag actually changes does the ALL entry flip. A null ALL
     * becomes true, so its observers get a new value on every such change.
     */
    private fun updateTypeEnableState(changedResult: IPostSelectValidator.Result) {
        //检测视频和图片的选片禁用状态
        val videoStateChanged = getCategoryEnableState(BuiltInMaterialType.VIDEO).updateLiveValue(
            !changedResult.videoSelectEnable
        )
        val imageStateChanged = getCategoryEnableState(BuiltInMaterialType.IMAGE).updateLiveValue(
            !changedResult.imageSelectEnable
        )
        if (videoStateChanged || imageStateChanged) {
            //通知分类可以选择或不可选择
            with(getCategoryEnableState(BuiltInMaterialType.ALL)) {
                value = value?.not() ?: true
            }
        }
    }

    protected fun isSelected(data: DATA): Boolean {
        return getSelectState(data).isSelected
    }

    /**
     * Order matters: confirm state first, then the changed list, then a fresh copy of the whole
     * selection.
     */
    protected fun dispatchConfirmState(list: List<DATA>, confirmAvailable: Boolean) {
        confirmEnableData.value = confirmAvailable
        selectListChangedData.value = list
        dispatchSelectedMaterials()
    }

    protected fun dispatchSelectedMaterials() {
        // Copies so observers never share the controller's live list.
        selectedMaterialsData.value = selectedList.toList()
    }

    /**
     * 将[from]位置的数据移动到[to]. 如果[isReleased]，则不再移动，只通知选中列表和[selectListChangedEvent]；
     * 否则移动后通知选中列表，[dispatchChangeOnMoved]为true时同时通知[selectListChangedEvent].
     */
    override fun moveSelection(
        from: Int,
        to: Int,
        isReleased: Boolean,
        dispatchChangeOnMoved: Boolean,
    ) {
        // Negative indexes are ignored, so a drag that never settled on a slot changes nothing.
        if (from < 0 || to < 0) return
        if (isReleased) {
            dispatchSelectedMaterials()
            dispatchMovedChanges(from, to)
        } else {
            // Removes and re-inserts in one step. Moving from 0 to 2 in [a,b,c] gives [b,c,a].
            selectionListController.add(selectionListController.removeAt(from), to)
            dispatchSelectedMaterials()
            if (dispatchChangeOnMoved) {
                dispatchMovedChanges(from, to)
            }
        }
    }

    /**
     * Does nothing while getChangedSelectionsOnMoved returns null, which is its default.
     */
    private fun dispatchMovedChanges(from: Int, to: Int) {
        getChangedSelectionsOnMoved(from, to)?.let { updated ->
            selectListChangedData.value = updated
        }
    }

    /**
     * 获取移动操作后需要通知的updated数据
     */
    open fun getChangedSelectionsOnMoved(from: Int, to: Int): List<DATA>? = null

    /**
     * 返回[是否全部校验通过, 是否可以继续多选].
     */
    private suspend fun validatePreSelectInterruptible(
        validators: List<IPreSelectValidator<DATA>>,
        targetData: DATA,
        visibleSelect: Boolean,
        checkForInterruptSelectMultiple: Boolean,
    ): BooleanArray {
        // Stops at the first failing validator. The second flag is false only when interrupt
        // checking was asked for and that validator forces it. So a batch stops with [false,false]
        // but skips a single item with [false,true]. If all pass, the result is [true,true].
        for (cur in validators) {
            val checkResult = cur.preCheck(
                incoming = targetData,
                selected = selectedList,
                selectedImage = getSelectedImages(),
                selectedVideo = getSelectedVideos(),
                visible = visibleSelect,
            )
            if (!checkResult) {
                return if (checkForInterruptSelectMultiple && cur.isForceInterruptSelectMultiple()) {
                    booleanArrayOf(false, false)
                } else {
                    booleanArrayOf(false, true)
                }
            }
        }
        return booleanArrayOf(true, true)
    }

    private suspend fun validatePreSelect(
        validators: List<IPreSelectValidator<DATA>>,
        targetData: DATA,
        visibleSelect: Boolean,
    ): Boolean = validatePreSelectInterruptible(validators,targetData,visibleSelect,false).first()

    override val coroutineContext: CoroutineContext
        get() = scope.coroutineContext

    override fun observeSelectionConfirmed(): Observable<List<DATA>> = selectionConfirmSubject.hide()

    override fun onCleared() {
        super.onCleared()
        coroutineContext.cancel()
    }

    /**
     * The result arrives through onChecked on the main scope, not as a return value. It is never
     * called if the scope has been cancelled.
     */
    override fun preCheckValid(
        incoming: DATA,
        visible: Boolean,
        onChecked: (Boolean) -> Unit,
    ) {
        launch {
            val result = validatePreSelect(preSelectValidators, incoming, visible)
            onChecked(result)
        }
    }

    override fun preselect(list: List<DATA>) {
        preselectedList.clear()
        preselectedList.addAll(list)
    }

    /**
     * A negative position means append; any other value inserts at that index.
     */
    protected fun addToSelectedList(data: DATA, position: Int = -1) {
        if (position < 0) {
            selectionListController.add(data)
        } else {
            selectionListController.add(data, position)
        }
    }

    protected fun removeSelectedAt(position: Int): DATA {
        return selectionListController.removeAt(position)
    }

    protected fun removeFromSelection(data: DATA): Boolean {
        return selectionListController.remove(data)
    }

    override fun addConfirmValidator(validator: IConfirmValidator<DATA>) {
        confirmValidators.add(validator)
    }

    override fun removeConfirmValidator(validator: IConfirmValidator<DATA>) {
        confirmValidators.remove(validator)
    }

    override fun addPostSelectValidator(validator: IPostSelectValidator<DATA>) {
        postSelectValidators.add(validator)
    }

    override fun removePostSelectValidator(validator: IPostSelectValidator<DATA>) {
        postSelectValidators.remove(validator)
    }

    /**
     * The two flags are independent. A validator with neither flag is not stored anywhere, and
     * removal mirrors the same flag checks.
     */
    override fun addPreSelectValidator(validator: IPreSelectValidator<DATA>) {
        if (validator.isSelectableCheckSupport()) {
            selectableValidators += validator
        }
        if (!validator.isPreSelectCheckSupport()) return
        preSelectValidators += validator
    }

    override fun removePreSelectValidator(validator: IPreSelectValidator<DATA>) {
        if (validator.isSelectableCheckSupport()) {
            selectableValidators -= validator
        }
        if (!validator.isPreSelectCheckSupport()) return
        preSelectValidators -= validator
    }

    override fun requestConfirm() {
        launch {
            // Takes a snapshot so later selection changes can't alter what is validated and
            // emitted.
            runConfirmValidators(selectedList.toList())
        }
    }

    private suspend fun runConfirmValidators(selection: List<DATA>) {
        // The first confirm validator to fail ends the run silently, without emitting anything.
        for (validator in confirmValidators) {
            if (!validator.check(
                    selectedList = selection,
                    selectedImageList = getSelectedImages(),
                    selectedVideoList = getSelectedVideos()
                )
            ) return
        }
        selectionConfirmSubject.onNext(selection)
    }

    override fun select(data: DATA) {
        // The controller's synchronous check runs before launching, and the validators run inside
        // the coroutine. The call returns before either outcome is known.
        if(selectedStateController.checkSelectable(data).not()) return
        launch {
            val preCheckSuccess = validatePreSelect(preSelectValidators, data, true)
            if (!preCheckSuccess) return@launch

            // Items that don't fit the multi-select strategy replace the current selection instead
            // of being added.
            if (!isMultiSelectSupported(data)) {
                selectSingleActual(data)
            } else {
                tryChangeSelectState(data, SELECTED)
            }
        }
    }

    override fun selectDisabledEvent(categoryType: MaterialCategoryType): LiveData<Boolean> {
        // Emits the per-category flag only when it differs from the last emitted value.
        return getCategoryEnableState(categoryType).distinctUntilChanged()
    }

    override fun selectListChangedEvent(categoryType: MaterialCategoryType): LiveData<List<DATA>> {
        return map(selectListChangedEvent) { filterChangedList(it, categoryType) }
    }

    /**
     * Items are marked and appended one by one while the flow is collected. Already selected items
     * are skipped. An item that fails validation is skipped, unless its validator forces an
     * interrupt, which ends the batch. Listeners are told once, in onCompletion, with the whole
     * batch. The count is emitted last.
     */
    override fun selectMultiple(list: List<DATA>): Flow<Int> {
        val mergeList = mutableListOf<DATA>()
        var interrupted = false
        return flow<Int> {
            for (item in list) {
                // This coroutineContext is the view model's own property, so the loop stops once
                // onCleared cancels the scope.
                if (!coroutineContext.isActive) {
                    break
                }

                if (selectedStateController.getSelectState(item).isSelected) {
                    continue
                }

                val canContinue = validatePreSelectInterruptible(preSelectValidators, item, false,true)

                if (!canContinue[1]) {
                    interrupted = true
                    break
                } else if (!canContinue[0]) {
                    continue
                }
                applySelectState(item, SELECTED)
                addToSelectedList(item)
                mergeList.add(item)
            }
        }.onCompletion { cause ->
            if (cause != null || interrupted) {
                cancelSelectedIfInterrupted(mergeList)
            }
            if (mergeList.isNotEmpty()) {
                dispatchChangesAfterPostValidations(mergeList)
                selectionChangedData.value = mergeList to SELECTED
            }
            emit(mergeList.size)
        }
    }

    /**
     * Single-select replaces index 0, on the assumption that at most one item is held. The confirm
     * validators then run with just this item, even when the configured behaviour is not
     * selectable, so a single pick can confirm directly.
     */
    protected suspend fun selectSingleActual(data: DATA) {
        if (materialSelectorConfigure.singleSelectBehavior.selectable) {
            val selected = if (selectedList.isNotEmpty()) removeSelectedAt(0) else null
            val changedList = mutableListOf<DATA>()
            if (selected != null) {
                applySelectState(selected, NON_SELECTED)
                changedList.add(selected)
            }
            applySelectState(data, SELECTED)
            changedList.add(data)
            addToSelectedList(data)
            dispatchChangesAfterPostValidations(changedList)
        }
        runConfirmValidators(listOf(data))
    }

    private fun isMultiSelectSupported(data: DATA): Boolean {
        // For example, with VIDEO an image returns false, so select takes the single-select path
        // for it.
        return when (materialSelectorConfigure.multiSelectStrategy) {
            MultiSelectStrategy.ALL -> true
            MultiSelectStrategy.VIDEO -> isVideo(data)
            MultiSelectStrategy.IMAGE -> isVideo(data).not()
            MultiSelectStrategy.NON -> false
        }
    }

    /**
     * The callback edits the list, and then the state is applied. Post validation therefore sees
     * both the new list and the new state before listeners are told.
     */
    private suspend fun tryChangeSelectState(data: DATA, targetState: MaterialSelectedState) {
        val changedList = getChangedSelectionsIndexed(targetState.isSelected, data) { action, gotIndex ->
            if (action != null) addToSelectedList(action.first, action.second)
            if (gotIndex >= 0) removeSelectedAt(gotIndex)
        }
        applySelectState(data, targetState)
        dispatchChangesAfterPostValidations(changedList)
        selectionChangedData.value = listOf(data) to targetState
    }

    override fun selectSingle(data: DATA) {
        // Unlike select, this only checks whether the item is already selected, not the
        // controller's selectable check.
        if (isSelected(data)) return
        launch {
            val preCheckSuccess = validatePreSelect(preSelectValidators, data, true)
            if (!preCheckSuccess) return@launch
            selectSingleActual(data)
        }
    }

    override fun changeSelectState(data: DATA, currentState: MaterialSelectedState) {
        if (getChangedState(data, currentState).isSelected) {
            select(data)
        } else {
            cancel(data)
        }
    }

    override fun cancel(data: DATA) {
        // Mirrors select: the controller's synchronous check first, then the single or multi path
        // in a coroutine.
        if(selectedStateController.checkCancelable(data).not()) return
        launch {
            if (!isMultiSelectSupported(data)) {
                cancelActual(data)
            } else {
                tryChangeSelectState(data, NON_SELECTED)
            }
        }
    }

    protected suspend fun cancelActual(data: DATA) {
        // When single-select cancel is disabled, this does nothing. Otherwise the item at index 0
        // is removed, which relies on single-select holding one item.
        if (!materialSelectorConfigure.singleSelectBehavior.cancelable) return
        removeSelectedAt(0)
        applySelectState(data, NON_SELECTED)
        dispatchChangesAfterPostValidations(listOf(data))
    }

    /**
     * Works like selectMultiple without validators: only selected items are removed. onCompletion
     * dispatches once and then emits the count, whether or not collection was interrupted.
     */
    override fun cancelMultiple(list: List<DATA>): Flow<Int> {
        val mergeList = mutableListOf<DATA>()
        return flow<Int> {
            for (item in list) {
                if (!coroutineContext.isActive) {
                    break
                }

                if (!selectedStateController.getSelectState(item).isSelected) {
                    continue
                }
                applySelectState(item, NON_SELECTED)
                removeFromSelection(item)
                mergeList.add(item)
            }
        }.onCompletion {
            if (mergeList.isNotEmpty()) {
                dispatchChangesAfterPostValidations(mergeList)
                selectionChangedData.value = mergeList to NON_SELECTED
            }
            emit(mergeList.size)
        }
    }

    /**
     * Returns the launched Job; listeners are told in clearCategorySelectionsActual.
     */
    override fun clearSelections(
        categoryType: MaterialCategoryType,
    ) = launch {
        clearCategorySelectionsActual(categoryType)
    }

    protected fun clearCategorySelections(
        categoryType: MaterialCategoryType,
    ): List<DATA> {
        // Clears state before list membership, and returns the list controller's removed items so
        // they can be dispatched.
        selectedStateController.clearSelectState(categoryType)
        val clearList =
            selectionListController.clearSelectionList(
                categoryType,
            )
        return clearList
    }

    protected suspend fun clearCategorySelectionsActual(
        categoryType: MaterialCategoryType
    ) {
        val clearList =
            clearCategorySelections(
                categoryType,
            )
        dispatchChangesAfterPostValidations(clearList)
        // Dispatched even when nothing was cleared, so observers may receive an empty list.
        selectionChangedData.value = clearList to NON_SELECTED
    }

    override fun updateSelectorConfigure(
        clearPreviousMultiSelectStrategy: Boolean,
        builder: MaterialSelectorConfigure.() -> Unit,
    ) {
        // Captured before the builder runs, because the builder mutates the same configure object
        // in place.
        val previous = materialSelectorConfigure.multiSelectStrategy
        builder(materialSelectorConfigure)
        updateMultiSelectStrategy(
            previous,
            materialSelectorConfigure.multiSelectStrategy,
            clearPreviousMultiSelectStrategy,
        )
    }

    private fun updateMultiSelectStrategy(
        previous: MultiSelectStrategy,
        strategy: MultiSelectStrategy,
        clearPrevious: Boolean,
    ) {
        if (previous == strategy) return
        // For example, ALL to VIDEO posts (ALL, VIDEO), or (VIDEO, null) when clearing. An
        // unchanged strategy posts nothing.
        multiSelectStrategyData.value = if (clearPrevious) strategy to null else previous to strategy
    }

    private fun getCategoryEnableState(categoryType: MaterialCategoryType): MutableLiveData<Boolean> {
        return categoryEnableStates.getOrPut(categoryType) {
            MutableLiveData()
        }
    }

    /**
     * 仅在值发生变化时更新，返回是否发生了变化.
     */
    private fun MutableLiveData<Boolean>.updateLiveValue(newValue: Boolean): Boolean {
        val current = value
        // Null to true counts as a change, but null to false does not, so the value stays null.
        // true to false counts; true to true does not.
        val changed = (current == null && newValue) || (current != null && current != newValue)
        if (changed) {
            value = newValue
        }
        return changed
    }

    /**
     * Removes the last list entry once per merged item. This relies on the batch having been
     * appended at the end of the list. When the behaviour is off, the partial batch stays
     * selected.
     */
    private fun cancelSelectedIfInterrupted(mergeList: MutableList<DATA>) {
        if (!materialSelectorConfigure.selectMultipleBehavior.cancelSelectedIfSelectMultipleInterrupted) return

        mergeList.forEach {
            applySelectState(it, NON_SELECTED)
            removeSelectedAt(selectedList.size - 1)
        }
        mergeList.clear()
    }

    /**
     * Only the state controller is touched here; callers update the selection list themselves.
     */
    private fun applySelectState(data: DATA, targetState: MaterialSelectedState) =
        if (targetState.isSelected) {
            selectedStateController.selectAndGetState(data)
        } else {
            selectedStateController.cancelAndGetState(data)
        }

}
