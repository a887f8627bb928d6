/*
 * Keeps the preview pager and the material selector in step. Whenever the selected materials or
 * the current page change, it recomputes the current page item's index and selection state and
 * publishes them as LiveData. init must be called once so that both observers are registered with
 * the lifecycle owner. changeCurrentSelectState toggles the current page item through the selector
 * view model, and the change comes back through selectedMaterials.
 */
package com.bytedance.creativex.mediaimport.view.internal.selector

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.bytedance.creativex.mediaimport.preview.internal.IPreviewPagerViewModel
import com.bytedance.creativex.mediaimport.view.internal.IMaterialSelectorUpdater
import com.bytedance.creativex.mediaimport.view.internal.IMaterialSelectorViewModel
import com.bytedance.creativex.mediaimport.view.internal.MaterialSelectedState

class MaterialSelectorUpdater<DATA>(
        private val lifecycleOwner: LifecycleOwner,
        private val selectorViewModel: IMaterialSelectorViewModel<DATA>?,
        private val pagerViewModel: IPreviewPagerViewModel<DATA>?,
        private val isCurrentPageSelected: (currentPage: DATA?, pageData: DATA?) -> Boolean = { currentPage, pageData -> currentPage === pageData }
) : IMaterialSelectorUpdater<DATA> {

    // Holds the pair (previous index, current index); each new pair takes its first value from the
    // last one's second.
    private val selectionChangedData = MutableLiveData<Pair<Int, Int>>()

    private val selectorUpdateData = MutableLiveData<Triple<Int, MaterialSelectedState, DATA>>()

    override val selectionChanged: LiveData<Pair<Int, Int>>
        get() = selectionChangedData

    override val selectorUpdate: LiveData<Triple<Int, MaterialSelectedState, DATA>>
        get() = selectorUpdateData

    override fun changeCurrentSelectState() {
        currentPageItem()?.let {
            selectorViewModel?.changeSelectState(it)
        }
    }

    fun init(){
        observeSelection(lifecycleOwner)
    }

    // Null when there is no pager view model or no page has been selected yet, and callers then do
    // nothing.
    private fun currentPageItem() = pagerViewModel?.selectedPage?.value?.first

    private fun observeSelection(lifecycleOwner: LifecycleOwner) {
        selectorViewModel?.selectedMaterials?.observe(lifecycleOwner) {
            currentPageItem()?.let { updateSelection(it) }
        }
        pagerViewModel?.selectedPage?.observe(lifecycleOwner){
            it?.let { updateSelection(it.first) }
        }
    }

    private fun updateSelection(currentItem: DATA) {
        val currentPageIndex = selectorViewModel?.getSelectIndex(currentItem) ?: -1
        // Example: if the previous index was 2 and the new item's index is 5, this emits (2, 5);
        // the first update starts from -1.
        selectionChangedData.value = Pair(selectionChangedData.value?.second ?: -1, currentPageIndex)
        val selectState = selectorViewModel?.getSelectState(currentItem)
        selectorUpdateData.value = Triple(
                currentPageIndex,
                selectState ?: MaterialSelectedState.NON_SELECTED,
                currentItem
        )
    }

    override fun getPageSelectState(data: DATA): MaterialSelectedState {
        // The default comparison is by reference, so only the very instance shown on the current
        // page counts as selected.
        return if (isCurrentPageSelected(currentPageItem(), data)) {

            MaterialSelectedState.SELECTED
        } else {
            MaterialSelectedState.NON_SELECTED
        }
    }
}
