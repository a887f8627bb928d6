/*
 * Shows a bottom-sheet panel of sticker tabs whose data and selection live in a view model shared
 * through the hosting activity. On view creation it binds the views, makes the cancel icon follow
 * the selected item, and launches initPanel on the main dispatcher. initPanel loads the tab list
 * only when the view model's list is empty, doing the loading on IO, then picks a title or a tab
 * strip, stores the preselected position or the default-select flag, and wires the ViewPager2
 * adapter, tab mediator and bold-tab listener. Because the list is kept in the view model,
 * reopening the panel in the same activity reuses it without loading again.
 */
package com.volcengine.effectone.sticker

import android.graphics.Typeface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.content.res.AppCompatResources
import androidx.viewpager2.widget.ViewPager2
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.volcano.publish.album.R
import com.volcengine.effectone.beauty.utils.parseAllSubItems
import com.volcengine.effectone.beauty.utils.toComposerItem
import com.volcengine.effectone.data.IEOResourceItem
import com.volcengine.effectone.singleton.AppSingleton
import com.volcengine.effectone.sticker.adapter.EOBaseStickerTabStateAdapter
import com.volcengine.effectone.sticker.data.EOBaseStickerItem
import com.volcengine.effectone.ui.BaseBottomSheetDialogFragment
import com.volcengine.effectone.utils.runOnUiThread
import com.volcengine.effectone.widget.EOLoadingView
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class EOBaseStickerPanel : BaseBottomSheetDialogFragment() {

    companion object {
        const val TAG = "RecorderStickerPanel"
    }

    /**
     * Resolved lazily from the hosting activity, so the first access needs the fragment to be
     * attached.
     */
    private val stickerViewModel: EOBaseStickerViewModel by lazy {
        EOBaseStickerViewModel.get(requireActivity())
    }

    /**
     * Passed to the view model's defaultSelectSticker only when no effect path was given, and read
     * only while initPanel runs.
     */
    private var defaultSelect = false

    /**
     * Empty means no preselection. A non-empty value is compared with each item's path() in
     * initPanel.
     */
    private var selectedEffectPath = ""

    private lateinit var titleView: TextView
    private lateinit var tabLayout: TabLayout
    private lateinit var cancelImageView: ImageView

    private lateinit var viewPager2: ViewPager2
    private lateinit var loadingView: EOLoadingView

    /**
     * Nullable because it is only created once initPanel reaches the adapter step.
     */
    private var tabLayoutMediator: TabLayoutMediator? = null

    /**
     * 设置加载默认值
     */
    fun defaultSelectSticker(value: Boolean) {
        this.defaultSelect = value
    }

    fun setSelectedEffectPath(path: String) {
        selectedEffectPath = path
    }

    private fun onCancelClick(v: View) {
        // Selecting a placeholder item with no resource makes updateCancelIcon show the unselect
        // drawable. The position pair is then reset to (-1, -1).
        stickerViewModel.selectItem(EOBaseStickerItem(null))
        stickerViewModel.selectedPos.value = Pair(-1, -1)
    }

    private fun configureTab(tab: TabLayout.Tab, position: Int) {
        tab.text = stickerViewModel.stickerTabList[position].title
    }

    /**
     * A null item is ignored and leaves the icon as it was. An item without a resource counts as
     * nothing selected.
     */
    private fun updateCancelIcon(item: EOBaseStickerItem?) {
        item?.let {
            if (it.resource == null) {
                cancelImageView.setImageDrawable(
                    AppCompatResources.getDrawable(
                        AppSingleton.instance, R.drawable.eo_base_unselect
                    )
                )
            } else {
                cancelImageView.setImageDrawable(
                    AppCompatResources.getDrawable(
                        AppSingleton.instance,
                        R.drawable.eo_base_select
                    )
                )
            }
        }
    }

    /**
     * Only the loading suspends on IO. Everything after it touches views, so it runs on the
     * dispatcher that launched it, which is Main.
     */
    private suspend fun initPanel(view: View) {
        // 素材列表为空时，尝试加载
        if (stickerViewModel.stickerTabList.isEmpty()) {
            loadingView.visibility = View.VISIBLE

            val stickerResources = withContext(Dispatchers.IO) {
                stickerViewModel.loadResourceList(customRequestKey)
            }
            // Default beauty data is loaded only when that key is non-empty. It is done after the
            // sticker list is fetched and before the tab items are built.
            if (defaultBeautyRequestKey.isNotEmpty()) {
                withContext(Dispatchers.IO) {
                    val defaultBeautyResources = stickerViewModel.loadResourceList(defaultBeautyRequestKey)
                    val defaultBeautySubItems = ArrayList<IEOResourceItem>()
                    // Each top-level item is flattened into all of its sub-items, so every nested
                    // resource gets loaded and not just the parents.
                    defaultBeautyResources.forEach {
                        defaultBeautySubItems.addAll(it.parseAllSubItems())
                    }
                    defaultBeautySubItems.forEach {
                        stickerViewModel.loadResourceItem(it)
                    }
                    // The list is cleared first so that a repeated load replaces the data rather
                    // than appending to it. Only the top-level items in defaultBeautyResources are converted, not the
                    // flattened ones.
                    stickerViewModel.defaultBeautyData.clear()
                    stickerViewModel.defaultBeautyData.addAll(defaultBeautyResources.map { it.toComposerItem(false, true) })
                    // This block runs on an IO thread, so the flag is set back on the UI thread.
                    runOnUiThread {
                        stickerViewModel.applyDefaultBeauty.value = true
                    }
                }
            }
            val sticker = stickerResources.map { it.toStickerTabItem() }

            // 无素材或素材已存在时为 3，否则为 1
            sticker.forEach { stickerTabItem ->
                stickerTabItem.stickerList.forEach { stickerItem ->
                    val resourceItem = stickerItem.resource
                    stickerItem.state = if (resourceItem == null) {
                        3
                    } else {
                        if (stickerViewModel.checkResourceExist(resourceItem)) {
                            3
                        } else {
                            1
                        }
                    }
                }
            }
            stickerViewModel.stickerTabList.addAll(sticker)

            loadingView.visibility = View.GONE
        }

        // The fragment may have been removed while loading was suspended. Returning here keeps the
        // code off its views and childFragmentManager.
        if (!isAdded) {
            return
        }

        // With exactly one tab, a plain title replaces the tab strip. With zero tabs the else
        // branch runs, and the empty tip below is shown.
        if (stickerViewModel.stickerTabList.size == 1) {
            titleView.visibility = View.VISIBLE
            tabLayout.visibility = View.GONE
            titleView.text = stickerViewModel.stickerTabList.first().title
        } else {
            titleView.visibility = View.GONE
            tabLayout.visibility = View.VISIBLE
        }

        // Each match overwrites selectedPos, so if several items share the path, the last one in
        // tab-then-item order wins. If nothing matches, selectedPos is left as it was.
        if (selectedEffectPath.isNotEmpty()) {
            stickerViewModel.stickerTabList.forEachIndexed { tabIndex, stickerTabItem ->
                stickerTabItem.stickerList.forEachIndexed { stickerIndex, stickerItem ->
                    if (stickerItem.path() == selectedEffectPath) {
                        stickerViewModel.selectedPos.value = Pair(tabIndex, stickerIndex)
                    }
                }
            }
        } else {
            stickerViewModel.defaultSelectSticker.value = defaultSelect
        }

        view.findViewById<TextView>(R.id.eo_base_sticker_empty_tip_text_view).visibility =
            if (stickerViewModel.stickerTabList.isEmpty()) View.VISIBLE else View.GONE

        // The adapter gets the view lifecycle, not the fragment's, so its child pages follow the
        // panel's view.
        viewPager2.adapter =
            EOBaseStickerTabStateAdapter(
                childFragmentManager,
                viewLifecycleOwner.lifecycle,
                stickerViewModel.stickerTabList
            )
        // Created here but attached only in restoreTabPosition, after ViewPager2 has its adapter.
        tabLayoutMediator = TabLayoutMediator(tabLayout, viewPager2) { tab, position ->
            configureTab(tab, position)
        }
        restoreSelectedTab()

        tabLayout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab) {
                setTabBold(tab, true)
            }

            override fun onTabReselected(tab: TabLayout.Tab) {
                setTabBold(tab, true)
            }

            override fun onTabUnselected(tab: TabLayout.Tab) {
                setTabBold(tab, false)
            }
        })
    }

    override fun getFragmentTag() = TAG

    private fun restoreSelectedTab() {
        // Returns without posting or attaching when no position is stored. For example,
        // selectedPos (2, 5) posts a jump to page 2 and bolds tab 2.
        val firstVal = stickerViewModel.selectedPos.value?.first ?: return
        // Posted so that the attach and the page jump run after the current pass, once the adapter
        // set just before is in place.
        viewPager2.post {
            restoreTabPosition(firstVal)
        }
        tabLayout.getTabAt(firstVal)?.let { it.apply { setTabBold(this, true) } }
    }

    private fun restoreTabPosition(savedIndex: Int) {
        tabLayoutMediator?.attach()
        // Passing false for smoothScroll jumps straight to the saved page without animating
        // through the pages in between.
        viewPager2.setCurrentItem(savedIndex, false)
    }

    private fun setTabBold(tab: TabLayout.Tab, isBold: Boolean) {
        // Walks only the tab view's direct children and changes only TextViews, so icons and other
        // views are left alone.
        val tabView = tab.view
        for (i in 0 until tabView.childCount) {
            val child = tabView.getChildAt(i)
            if (child is TextView) {
                if (isBold) {
                    child.typeface = Typeface.DEFAULT_BOLD
                } else {
                    child.typeface = Typeface.DEFAULT
                }
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.eo_base_layout_sticker_panel, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        titleView = view.findViewById(R.id.eo_base_sticker_panel_title)
        tabLayout = view.findViewById(R.id.eo_base_sticker_tab_layout)
        viewPager2 = view.findViewById(R.id.eo_base_sticker_view_pager)
        viewPager2.isUserInputEnabled = true
        loadingView = view.findViewById(R.id.eo_base_sticker_loading_view)

        cancelImageView = view.findViewById(R.id.eo_base_sticker_cancel_image_view)
        cancelImageView.setOnClickListener { onCancelClick(it) }

        // Bound to viewLifecycleOwner so the observer stops when the view is destroyed, even if
        // the fragment instance lives on.
        stickerViewModel.selectedItem.observe(viewLifecycleOwner, ::updateCancelIcon)

        // Launched on Main so that view updates in initPanel land back on the main thread after
        // each withContext(IO) returns.
        requireCoroutineScope().launch(Dispatchers.Main) {
            initPanel(view)
        }
    }
}
