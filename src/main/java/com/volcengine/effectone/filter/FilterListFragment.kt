/*
 * Shows one tab's filter items as a horizontal list and turns a tap into a filter choice. The
 * items must be added through setFilterList before the view is created, because onViewCreated
 * builds the adapter over that same list; a restored fragment takes its tab's items from the view
 * model. Tapping a normal item marks its row as loading and loads
 * its resource off the main thread. It then marks the row as failed or succeeded, and on success
 * it asks the view model to select the item. Selection changes from the view model redraw the
 * list.
 */
package com.volcengine.effectone.filter

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.volcano.publish.album.R
import com.volcengine.effectone.coroutine.EOOneCoroutineScope
import com.volcengine.effectone.widget.HorizontalItemDecoration
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class FilterListFragment : Fragment() {

    private companion object {
        const val KEY_ITEM_PATHS = "filter_item_paths"
    }

    var scope: EOOneCoroutineScope = EOOneCoroutineScope()

    /**
     * Lazy so that the activity is only looked up on first use, after the fragment is attached.
     */
    private val viewModelLazy = lazy { FilterViewModel.get(requireActivity()) }

    val filterItems = mutableListOf<EOFilterItem>()

    internal lateinit var filterAdapter: FilterRecyclerAdapter

    private fun getFilterViewModel(): FilterViewModel {
        return viewModelLazy.value
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        val layout = R.layout.eo_base_layout_filter_list
        return inflater.inflate(layout, container, false)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Cancelling here stops any resource load still running for a tapped item.
        scope.cancel()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val filterList = view.findViewById<RecyclerView>(R.id.eo_base_filter_list)
        if (filterItems.isEmpty()) {
            val paths = arguments?.getStringArrayList(KEY_ITEM_PATHS)
            getFilterViewModel().filterItemList.firstOrNull { tab -> tab.itemList.map { it.path() } == paths }
                ?.let { filterItems.addAll(it.itemList) }
        }
        filterAdapter = FilterRecyclerAdapter(filterItems)
        filterList.setHasFixedSize(true)
        filterList.layoutManager =
            LinearLayoutManager(requireContext(), LinearLayoutManager.HORIZONTAL, false)
        filterList.adapter = filterAdapter
        filterList.addItemDecoration(
            HorizontalItemDecoration(
                requireContext().resources.getDimension(R.dimen.eo_editor_filter_item_spacing)
            )
        )
        filterAdapter.filterSelectedAction = { position, item ->
            scope.launch(Dispatchers.Main) {
                // A clear item has no resource to load, so it is selected at once with no loading
                // state.
                if (item.isClear()) {
                    getFilterViewModel().setCurrentVisibleItem(item)
                    getFilterViewModel().selectFilter(item)
                    return@launch
                }
                // state while the resource is being loaded
                filterAdapter.updateState(position, 2)
                val resourceItem = withContext(Dispatchers.IO) {
                    // An item without a resource gives null, which takes the failure branch below.
                    item.resource?.let {
                        getFilterViewModel().loadResourceItem(it)
                    }
                }
                if (resourceItem == null) {
                    // loading failed
                    filterAdapter.updateState(position, 1)
                } else {
                    // loading succeeded
                    filterAdapter.updateState(position, 3)
                    getFilterViewModel().setCurrentVisibleItem(item)
                    getFilterViewModel().selectFilter(item)
                }
            }
        }
        observeFilterSelected()
    }

    /**
     * Adds to whatever is already in the list rather than replacing it, and returns the fragment
     * so the call can be chained. A fragment the system restores finds its tab again in the view
     * model by the items' paths, or leaves the list empty if it is not there.
     */
    fun setFilterList(filterList: List<EOFilterItem>): FilterListFragment {
        filterItems.addAll(filterList)
        arguments = Bundle().apply { putStringArrayList(KEY_ITEM_PATHS, ArrayList(filterItems.map { it.path() })) }
        return this
    }

    @SuppressLint("NotifyDataSetChanged")
    private fun observeFilterSelected() {
        // Tied to the view lifecycle so that updates stop with the view; the whole list is redrawn
        // because more than one row's look may change.
        getFilterViewModel().filterSelected.observe(viewLifecycleOwner) {
            filterAdapter.updateSelectPosition()
            filterAdapter.notifyDataSetChanged()
        }
    }
}
