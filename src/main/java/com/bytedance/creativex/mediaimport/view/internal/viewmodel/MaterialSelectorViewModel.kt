/*
 * Sets up the base selector view model for IMaterialItem: it registers a dimension validator at
 * construction and chooses the state and list controllers by duplicateMode. In duplicate mode each
 * pick becomes a new numbered copy, and every state change resolves to SELECTED, so choosing an
 * item again adds it rather than toggling it off. Otherwise the base toggling and the path-based
 * controllers apply.
 */
package com.bytedance.creativex.mediaimport.view.internal.viewmodel

import androidx.lifecycle.LifecycleOwner
import com.bytedance.creativex.mediaimport.repository.api.BuiltInMaterialType
import com.bytedance.creativex.mediaimport.repository.api.IMaterialItem
import com.bytedance.creativex.mediaimport.repository.api.MaterialCategoryType
import com.bytedance.creativex.mediaimport.view.internal.IMaterialSelectedStateController
import com.bytedance.creativex.mediaimport.view.internal.IMaterialSelectionListController
import com.bytedance.creativex.mediaimport.view.internal.MaterialSelectedState
import com.bytedance.creativex.mediaimport.view.internal.base.BaseMaterialSelectorViewModel
import com.bytedance.creativex.mediaimport.view.internal.validator.IMaterialPropertyGetter
import com.bytedance.creativex.mediaimport.view.internal.validator.MediaDimensionUpdatePreSelectValidator

internal open class MaterialSelectorViewModel(
        lifecycleOwner: LifecycleOwner,
        private val duplicateMode: Boolean = false
) : BaseMaterialSelectorViewModel<IMaterialItem>(lifecycleOwner),
        IMaterialPropertyGetter<IMaterialItem> by IMaterialPropertyGetter.Default {

    init {
        // Runs during construction, so the validator is in place before any selection is made.
        addPreSelectValidator(MediaDimensionUpdatePreSelectValidator)
    }

    /**
     * Both providers read the same constructor flag, so the state controller and the list
     * controller always agree on the mode.
     */
    override fun provideSelectedStateController(): IMaterialSelectedStateController<IMaterialItem> =
            if (duplicateMode) DuplicatedMaterialSelectedStateController.Default() else MaterialSelectedStateController.Default()

    override fun provideSelectionListController(): IMaterialSelectionListController<IMaterialItem> =
            if (duplicateMode) MaterialDuplicatedSelectionListController.Default() else MaterialSelectionListController.Default()

    /**
     * ALL returns the list unchanged. Any other category keeps only items whose sourceType equals
     * it; for example, VIDEO keeps items whose sourceType is VIDEO.
     */
    override fun filterChangedList(rawList: List<IMaterialItem>, categoryType: MaterialCategoryType): List<IMaterialItem> =
            if (categoryType == BuiltInMaterialType.ALL) {
                rawList
            } else {
                rawList.filter { it.sourceType == categoryType }
            }

    /**
     * In duplicate mode currentState is ignored, so an item that is already selected never
     * switches to NON_SELECTED here.
     */
    override fun getChangedState(data: IMaterialItem, currentState: MaterialSelectedState): MaterialSelectedState =
            if (duplicateMode) MaterialSelectedState.SELECTED else super.getChangedState(data, currentState)
}
