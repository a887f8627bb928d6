/*
 * Shows a bottom-sheet filter picker. On first open it loads filter tabs off the main thread,
 * marks each filter by whether its resource is already local, and caches the tabs in the view
 * model's filterItemList, so later opens skip the load. The tabs feed a ViewPager2 linked to a
 * TabLayout, and changing page reports that page's selected item to the view model as the current
 * visible item. The view model's LiveData then drives the seek bar and the close icon, and seek
 * bar drags send the intensity back through updateFilterIntensity.
 */
package com.volcengine.effectone.filter

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.SeekBar
import androidx.viewpager2.widget.ViewPager2
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper
import com.volcano.publish.album.R
import com.volcengine.effectone.ui.BaseBottomSheetDialogFragment
import com.volcengine.effectone.utils.SizeUtil
import com.volcengine.effectone.widget.EOIndicatorSeekBar
import com.volcengine.effectone.widget.EOLoadingState
import com.volcengine.effectone.widget.EOLoadingView
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class FilterPanel : BaseBottomSheetDialogFragment() {

    /**
     * Lazy, so requireActivity is only called on first use in onViewCreated, after the fragment is
     * attached.
     */
    private val filterViewModel by lazy {
        FilterViewModel.get(requireActivity())
    }
    private lateinit var panelTitleView: View
    private lateinit var filterSeekBar: EOIndicatorSeekBar
    private lateinit var tabLayout: TabLayout
    private lateinit var viewPager2: ViewPager2
    private lateinit var loadingView: EOLoadingView
    private lateinit var tabLayoutContainer: View
    private lateinit var filterCloseItem: ImageView

    /**
     * A single FilterIntensity is reused for every seek bar update, and each update overwrites its
     * fields before passing it to the view model.
     */
    private val filterIntensity = FilterIntensity()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val root =
            inflater.inflate(R.layout.one_base_layout_filter_panel, container, false)
        return root
    }


    /**
     * Uses the tag the fragment was added with, falling back to TAG when it has none.
     */
    override fun getFragmentTag(): String = tag ?: TAG

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {

        panelTitleView = view.findViewById(R.id.editor_filter_panel_name)
        filterSeekBar = view.findViewById(R.id.one_base_filter_seekbar)
        tabLayout = view.findViewById(R.id.eo_base_filter_tablayout)
        viewPager2 = view.findViewById(R.id.eo_base_filter_viewpager2)
        loadingView = view.findViewById(R.id.eo_base_filter_loading_view)
        tabLayoutContainer = view.findViewById(R.id.eo_base_filter_tablayout_container)
        filterCloseItem = view.findViewById(R.id.eo_base_filter_close_item)

        // Swiping is off, so pages change only when a tab is tapped.
        viewPager2.isUserInputEnabled = false

        requireCoroutineScope().launch(Dispatchers.Main) {
            // An empty list means nothing is loaded yet. A filled list from an earlier open skips
            // straight to wiring the views.
            if (filterViewModel.filterItemList.isEmpty()) {
                loadingView.visibility = View.VISIBLE
                val resultList = withContext(Dispatchers.IO) {
                    filterViewModel.loadResourceList(
                        customRequestKey
                    )
                }
                // On a null or empty result the loading view stays up in its error state, and the
                // return comes before any listener, adapter or mediator is set.
                if (resultList.isNullOrEmpty()) {
                    loadingView.setState(EOLoadingState.NETWORK_ERROR)
                    return@launch
                }
                // With one tab and supportShowSingleTap, a "none" item is put first: a null
                // resource, range 0 to 100 and intensity 0, already selected. It lets the user
                // pick no filter in the single-page layout.
                val isOnlyOneFilterItem =
                    resultList.size == 1 && supportShowSingleTap

                val list = resultList.map { tabItem ->
                    val items = arrayListOf<EOFilterItem>()
                    if (isOnlyOneFilterItem) {
                        val nullItem = EOFilterItem(null, 0 to 100, 0F).apply {
                            selected = true
                        }
                        items.add(nullItem)
                    }

                    // A tab whose subItems is null gets only the optional "none" item, or no items
                    // at all.
                    tabItem.subItems?.forEach { subItem ->
                        val filterItem = subItem.toEOFilterItem()
                        // 3 when the resource is already available locally, 1 otherwise
                        if (filterViewModel.checkResourceExist(subItem)) {
                            filterItem.state = 3
                        } else {
                            filterItem.state = 1
                        }
                        items.add(filterItem)
                    }

                    EOFilterTabItem(tabItem.title, items)
                }
                // Appending cannot duplicate tabs, because this branch only runs while the list is
                // empty.
                filterViewModel.filterItemList.addAll(list)
                loadingView.visibility = View.GONE
            }

            // Worked out from the cached list on every open. Both helpers below also check
            // supportShowSingleTap, so one tab shows either the title (flag on) or a centred tab
            // (flag off).
            val isOnlyOneFilterItem = filterViewModel.filterItemList.size == 1
            toggleTitleView(isOnlyOneFilterItem)
            configureTabLayout(isOnlyOneFilterItem)

            filterSeekBar.setOnSeekBarChangeListener(object :
                SeekBar.OnSeekBarChangeListener {
                override fun onProgressChanged(
                    seekBar: SeekBar,
                    progress: Int,
                    fromUser: Boolean
                ) {
                    // Changes with fromUser false are ignored, so only drags send live updates,
                    // and they are marked not final.
                    if (fromUser) {
                        val selectedItem = filterViewModel.currentFilter()
                        if (selectedItem?.isFilter() == true) {
                            updateFilterIntensity(selectedItem, false)
                        }
                    }
                }

                override fun onStartTrackingTouch(seekBar: SeekBar) {}

                // Releasing the thumb sends one update marked final for the drag.
                override fun onStopTrackingTouch(seekBar: SeekBar) {
                    val selectedItem = filterViewModel.currentFilter()
                    if (selectedItem?.isFilter() == true) {
                        updateFilterIntensity(selectedItem, true)
                    }
                    SensorsDataAutoTrackHelper.trackViewOnClick(seekBar);
                }

            })

            // The adapter gets the view model's list itself, so there is one page per tab.
            viewPager2.adapter = FilterListStateAdapter(
                childFragmentManager,
                viewLifecycleOwner.lifecycle,
                filterViewModel.filterItemList
            )

            TabLayoutMediator(tabLayout, viewPager2) { tab, position ->
                tab.text = filterViewModel.filterItemList[position].title
            }.attach()

            viewPager2.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
                override fun onPageSelected(position: Int) {
                    super.onPageSelected(position)
                    // getOrNull guards positions outside the list. A tab with no selected item
                    // also yields null, which hides the seek bar.
                    val tabItem = filterViewModel.filterItemList.getOrNull(position)
                    if (tabItem != null) {
                        val selectedItem = tabItem.itemList.firstOrNull { filterItem ->
                            filterItem.selected
                        }
                        filterViewModel.setCurrentVisibleItem(selectedItem)
                    } else {
                        filterViewModel.setCurrentVisibleItem(null)
                    }
                }
            })

            // Hides the seek bar and selects a new empty filter item, built the same way as the
            // "none" item.
            filterCloseItem.setOnClickListener { view ->
                filterViewModel.setCurrentVisibleItem(null)
                filterViewModel.selectFilter(EOFilterItem(null, 0 to 100, 0F))
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
            }
        }
        bindViewModel()
    }

    private fun bindViewModel() {

        // The seek bar is shown only for a real, non-clear item. The range is set before the
        // intensity so the intensity is placed within the item's own bounds.
        filterViewModel.currentVisibleItem.observe(viewLifecycleOwner) { filterItem ->
            if (filterItem != null && !filterItem.isClear()) {
                filterSeekBar.visibility = View.VISIBLE
                filterSeekBar.setRange(filterItem.range.first, filterItem.range.second)
                filterSeekBar.setIntensity(filterItem.intensity)
                filterSeekBar.invalidate()
            } else {
                filterSeekBar.visibility = View.GONE
            }
        }

        // The close icon shows the selected state only while a real, non-clear filter is selected.
        filterViewModel.filterSelected.observe(viewLifecycleOwner) { filterItem ->
            if (filterItem != null && !filterItem.isClear()) {
                filterCloseItem.setImageResource(R.drawable.eo_base_select)
            } else {
                filterCloseItem.setImageResource(R.drawable.eo_base_unselect)
            }
        }
    }

    /**
     * Stores the seek bar value on the item so the bar shows it again when the item becomes
     * visible. final tells the view model whether the drag has ended.
     */
    fun updateFilterIntensity(filterItem: EOFilterItem, final: Boolean) {
        filterItem.intensity = filterSeekBar.getIntensity()
        filterIntensity.intensity = filterItem.intensity
        filterIntensity.isFinal = final
        filterViewModel.updateIntensity(filterIntensity)
    }

    /**
     * Only for one tab with supportShowSingleTap off: the tab is centred, the indicator is
     * removed, and the TabLayout's parent gets 44dp of right padding.
     */
    private fun configureTabLayout(isOnlyOneFilterItem: Boolean) {
        if (isOnlyOneFilterItem && !supportShowSingleTap) {
            tabLayout.tabGravity = TabLayout.GRAVITY_CENTER
            tabLayout.setSelectedTabIndicator(null)
            val container = tabLayout.parent as ViewGroup
            container.setPadding(0, 0, SizeUtil.dp2px(44F), 0)
        }
    }

    /**
     * The title replaces the tab strip only when there is one tab and supportShowSingleTap is on.
     */
    private fun toggleTitleView(isOnlyOneFilterItem: Boolean) {
        if (isOnlyOneFilterItem && supportShowSingleTap) {
            panelTitleView.visibility = View.VISIBLE
            tabLayoutContainer.visibility = View.GONE
        } else {
            panelTitleView.visibility = View.GONE
            tabLayoutContainer.visibility = View.VISIBLE
        }
    }

    companion object {
        const val TAG = "FilterPanel"
    }

}
