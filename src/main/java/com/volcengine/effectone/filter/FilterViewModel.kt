/*
 * Holds the filter panel's state for one activity: the tab lists, the selected filter, its
 * intensity and the item currently shown. selectFilter is the entry point that keeps the items'
 * selected flags consistent with the filterSelected LiveData. Because adapters keep their own
 * selected index, they must call updateSelectPosition after this changes the flags. Values are
 * only written through the public setters, which must run on the main thread because they assign
 * LiveData.value.
 */
package com.volcengine.effectone.filter

import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import com.volcengine.effectone.InnerEffectOneConfigList
import com.volcengine.effectone.viewmodel.BasePanelViewModel
import com.volcengine.effectone.viewmodel.EffectOneViewModelFactory

internal class FilterViewModel(activity: FragmentActivity) : BasePanelViewModel<FilterUIConfig>(activity) {

    /**
     * Null when no FilterUIConfig was registered in InnerEffectOneConfigList.
     */
    private val config: FilterUIConfig? =
        InnerEffectOneConfigList.getConfigMap()[FilterUIConfig::class.java] as? FilterUIConfig

    override val uiConfig: FilterUIConfig?
        get() {
        return config
    }

    val filterItemList = mutableListOf<EOFilterTabItem>()

    private val mutableFilterSelected = MutableLiveData<EOFilterItem>()
    val filterSelected: LiveData<EOFilterItem> = mutableFilterSelected

    fun currentFilter(): EOFilterItem? = filterSelected.value

    private val mutableFilterIntensity = MutableLiveData<FilterIntensity>()
    val filterIntensity: LiveData<FilterIntensity> = mutableFilterIntensity

    private val mutableVisibleItem = MutableLiveData<EOFilterItem>()
    val currentVisibleItem: LiveData<EOFilterItem> = mutableVisibleItem

    override fun getReportParam(): Map<String, String> {
        val reportParam = mutableMapOf<String, String>()
        reportParam["filterId"] = filterSelected.value?.name() ?: ""
        // With no selected filter, this gives the string "null", while filterId falls back to "".
        reportParam["filterValue"] = filterSelected.value?.intensity.toString()
        return reportParam
    }

    /**
     * Every item in every tab whose path equals the given item's path becomes selected, and all
     * others are cleared. The given item itself is not flagged unless it is one of the list
     * entries.
     */
    fun selectFilter(filterItem: EOFilterItem) {
        filterItemList.forEach {
            it.itemList.forEach { item ->
                item.selected = filterItem.path() == item.path()
            }
        }
        mutableFilterSelected.value = filterItem
    }

    fun setCurrentVisibleItem(newEOFilterItem: EOFilterItem?) {
        mutableVisibleItem.value = newEOFilterItem
    }

    fun updateIntensity(filterIntensity: FilterIntensity) {
        mutableFilterIntensity.value = filterIntensity
    }

    companion object {
        /**
         * Instances come from EffectOneViewModelFactory.viewModelProvider for the given activity,
         * not from the constructor.
         */
        fun get(activity: FragmentActivity) = activity.let {
            EffectOneViewModelFactory.viewModelProvider(it)
                .get(FilterViewModel::class.java)
        }
    }
}
