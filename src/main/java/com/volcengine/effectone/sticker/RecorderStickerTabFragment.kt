/*
 * Shows one tab of stickers as a grid and keeps its highlight in step with a view model shared
 * across the activity. onCreate reads the tab config from the arguments; onViewCreated then sets
 * the adapter's click action, builds the grid from that config and starts observing. A click loads
 * the sticker's resource if it is not already present, then marks it selected in both the adapter
 * and the view model as a (tabIndex, position) pair. Every tab observes that pair and clears its
 * own highlight when the pair names another tab.
 */
package com.volcengine.effectone.sticker

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.volcano.publish.album.R
import com.volcengine.effectone.singleton.AppSingleton
import com.volcengine.effectone.sticker.adapter.EOBaseStickerRecyclerAdapter
import com.volcengine.effectone.sticker.base.EOBaseStickerTabConfig
import com.volcengine.effectone.sticker.data.EOBaseStickerItem
import com.volcengine.effectone.ui.BaseFragment
import com.volcengine.effectone.widget.EOToaster
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

open class RecorderStickerTabFragment : BaseFragment() {
    companion object {
        const val TAG = "RecorderStickerTabFragment"
        const val ARGUMENT_KEY_STICKER_TAB_CONFIG = "argument_key_sticker_tab_config"
    }

    override fun getFragmentTag(): String = TAG

    /**
     * Lazy, and built over stickerList itself, so setStickerList changes what the adapter shows.
     */
    open val stickerRecyclerAdapter: EOBaseStickerRecyclerAdapter by lazy {
        EOBaseStickerRecyclerAdapter(stickerList)
    }

    /**
     * Taken from the activity, so every tab reads and writes the same selection state.
     */
    private val stickerViewModel: EOBaseStickerViewModel by lazy {
        EOBaseStickerViewModel.get(requireActivity())
    }

    var stickerList: MutableList<EOBaseStickerItem> = mutableListOf()

    /**
     * Compared with the first element of selectedPos to decide whether this tab owns the
     * selection; -1 matches no real tab.
     */
    var tabIndex = -1

    protected lateinit var stickerTagConfig: EOBaseStickerTabConfig

    protected lateinit var stickerRecyclerView: RecyclerView

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // With no arguments a default config is used, so stickerTagConfig is always set before
        // onViewCreated reads it.
        stickerTagConfig =
            arguments?.getParcelable(ARGUMENT_KEY_STICKER_TAB_CONFIG)
                ?: EOBaseStickerTabConfig()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.eo_base_layout_sticker_pager_view, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Order matters: the click action is set first, setupRecyclerView assigns
        // stickerRecyclerView, and the observers come last because their first delivery may scroll
        // that view.
        setupStickerRecyclerAdapter()
        setupRecyclerView(view)
        observeViewModel()
    }

    protected open fun setupRecyclerView(view: View) {
        val recyclerView: RecyclerView =
            view.findViewById<RecyclerView>(R.id.eo_base_sticker_recycler_view)
        recyclerView.adapter = stickerRecyclerAdapter
        val spanCount = stickerTagConfig.spanCount
        recyclerView.layoutManager = GridLayoutManager(
            recyclerView.context,
            spanCount
        ).apply {
            orientation = stickerTagConfig.orientation
        }
        //为recyclerview设置item间距
        val horizontalSpace: Float = stickerTagConfig.itemHorizontalSpacing
        val verticalSpace: Float = stickerTagConfig.itemVerticalSpacing
        recyclerView.addItemDecoration(StickerItemDecoration(horizontalSpace, verticalSpace))
        stickerRecyclerView = recyclerView
    }

    private fun observeViewModel() {
        stickerViewModel.selectedPos.observe(
            viewLifecycleOwner
        ) { selectedPos ->
            selectedPos?.also {
                // Example: a value of (1, 4) makes tab 0 clear its highlight while tab 1 selects
                // item 4 and scrolls to it; a null value clears every tab.
                if (selectedPos.first != tabIndex) {
                    stickerRecyclerAdapter.cancelPos()
                } else {
                    stickerRecyclerAdapter.selectPos(selectedPos.second)
                    stickerRecyclerView.scrollToPosition(selectedPos.second)
                }
            } ?: run {
                stickerRecyclerAdapter.cancelPos()
            }
        }
        // Selects the first sticker of tab 0 only when asked and nothing is selected yet, where
        // (-1, -1) stands for no selection.
        stickerViewModel.defaultSelectSticker.observe(
            viewLifecycleOwner
        ) { defaultSelectSticker ->
            if (defaultSelectSticker != true) return@observe
            // check if any sticker is selected, if selected, return
            if (stickerViewModel.selectedPos.value != Pair(-1, -1)) return@observe
            // if sticker is empty, return
            if (stickerList.isEmpty()) return@observe
            // if tab index is not 0, return
            if (tabIndex != 0) return@observe
            // select first sticker
            val stickerItem = stickerList.first()
            // Set before the click runs, so a repeated delivery stops at the check above; after a
            // successful load the action writes (tabIndex, position) again, and a failed load
            // puts back (-1, -1).
            stickerViewModel.selectedPos.value = Pair(0, 0)
            // click first sticker
            stickerRecyclerAdapter.stickerSelectedAction?.invoke(stickerItem, 0)
        }
    }

    @JvmName("replaceStickerList")
    fun setStickerList(list: List<EOBaseStickerItem>) {
        stickerList.clear()
        stickerList.addAll(list)
    }

    open fun setupStickerRecyclerAdapter() {
        stickerRecyclerAdapter.apply {
            stickerSelectedAction = { stickerItem: EOBaseStickerItem, position: Int ->
                requireCoroutineScope().launch(Dispatchers.Main) {
                    val resourceItem = stickerItem.resource
                    var isReady = resourceItem != null
                    // A sticker with no resource is never ready and goes straight to the failure
                    // toast; a resource already present skips the download.
                    if (isReady && stickerViewModel.checkResourceExist(resourceItem!!).not()) {
                        // downloading
                        updateState(position, 2)
                        // A null result from loadResourceItem counts as a failed download.
                        isReady = withContext(Dispatchers.IO) {
                            stickerViewModel.loadResourceItem(resourceItem)
                        } != null
                    }
                    // The load may outlast the fragment; getString and the view model updates
                    // below are skipped once it is detached.
                    if (!isAdded) return@launch
                    if (isReady) {
                        // download complete
                        updateState(position, 3)
                        selectPos(position)
                        stickerViewModel.selectItem(stickerItem)
                        // Published last, so the other tabs' observers clear their own highlight.
                        stickerViewModel.selectedPos.value = Pair(tabIndex, position)
                    } else {
                        val text = getString(R.string.eo_error_downloadfail)
                        EOToaster.show(
                            AppSingleton.instance,
                            text
                        )
                        // not downloaded
                        updateState(position, 1);
                        if (stickerViewModel.selectedPos.value == Pair(tabIndex, position)) {
                            stickerViewModel.selectedPos.value = Pair(-1, -1)
                        }
                    }
                }
            }
        }
    }
}
