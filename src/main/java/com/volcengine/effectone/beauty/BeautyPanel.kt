/*
 * Shows a bottom-sheet panel for beauty effects, with category tabs over a ViewPager2, a seek bar
 * with nodes for the intensity of the visible effect, a reset button and a loading view. When the
 * view is created, it fills the activity-wide BeautyViewModel's beautyData from the network on an
 * IO thread if the list is empty, then builds the pager adapter and tabs from that list. Selection
 * state runs through the view model: the visible item decides whether the seek bar shows and which
 * nodes it holds, and the visible node sets the bar's range and value. User drags write the
 * intensity back onto that node and notify the view model.
 */
package com.volcengine.effectone.beauty

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.SeekBar
import androidx.appcompat.content.res.AppCompatResources
import androidx.viewpager2.widget.ViewPager2
import com.bytedance.keva.KevaBuilder
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented
import com.volcano.publish.album.R
import com.volcengine.effectone.base.ComposerNode
import com.volcengine.effectone.beauty.data.ComposerItem
import com.volcengine.effectone.beauty.sublist.BeautySubListFragment
import com.volcengine.effectone.beauty.utils.parseAllSubItems
import com.volcengine.effectone.beauty.utils.toComposerItem
import com.volcengine.effectone.data.IEOResourceItem
import com.volcengine.effectone.singleton.AppSingleton
import com.volcengine.effectone.ui.BaseBottomSheetDialogFragment
import com.volcengine.effectone.widget.EOCommonDialog
import com.volcengine.effectone.widget.EOLoadingState
import com.volcengine.effectone.widget.EOLoadingView
import com.volcengine.effectone.widget.nodes.EOSeekBarNodeSelectedListener
import com.volcengine.effectone.widget.nodes.EOSeekBarWithNodeView
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class BeautyPanel : BaseBottomSheetDialogFragment() {
    private lateinit var seekBarWithNodes: EOSeekBarWithNodeView
    private lateinit var tabLayout: TabLayout
    private lateinit var viewPager2: ViewPager2
    private lateinit var loadingView: EOLoadingView
    private lateinit var beautyReset: View


    /**
     * hasSticker and isGPUSupport are only read by toComposerItem during a fresh load, so they
     * must be set before the view is created to have any effect.
     */
    var hasSticker : Boolean = false
    /**
     * Gives Java callers the setter name setIsGPUSupport.
     */
    @set:JvmName("setIsGPUSupport")
    var isGPUSupport : Boolean = false

    override fun getFragmentTag(): String {
        return "BeautyPanel"
    }

    companion object {
        const val TAG = "BeautyPanel"
    }

    /**
     * Fetched lazily from requireActivity, so the first access must happen while the fragment is
     * attached; other fragments of the same activity share this instance and its beautyData.
     */
    private val beautyViewModel: BeautyViewModel by lazy { BeautyViewModel.get(requireActivity()) }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        KevaBuilder.getInstance().setContext(AppSingleton.instance)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.eo_base_layout_beauty_panel, container, false)
    }

    override fun onDestroy() {
        super.onDestroy()
        beautyViewModel.triggerBeautySideBarState()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        seekBarWithNodes = view.findViewById(R.id.eo_base_seekbar_with_nodes)
        tabLayout = view.findViewById(R.id.eo_recorder_beauty_tablayout)
        viewPager2 = view.findViewById(R.id.eo_recorder_beauty_viewpager2)
        loadingView = view.findViewById(R.id.eo_recorder_beauty_loading)
        beautyReset = view.findViewById(R.id.eo_recorder_beauty_reset)


        // Swiping is disabled, so pages change only when a tab is selected.
        viewPager2.isUserInputEnabled = false
        bindResetButton()
        requireCoroutineScope().launch(Dispatchers.Main) {
            // Default data is dropped once so the first load always goes to the network; clearing
            // the flag lets later openings reuse the loaded list.
            if(beautyViewModel.isDefaultData){
                beautyViewModel.beautyData.clear()
                beautyViewModel.isDefaultData = false
            }
            // beautyData is [] -> request network and update
            if (beautyViewModel.beautyData.isEmpty()) {
                loadingView.visibility = View.VISIBLE
                // Every leaf resource that parseAllSubItems flattens out is loaded before the list
                // is published, so the pages never see items whose resources were not requested.
                withContext(Dispatchers.IO) {
                    val network = beautyViewModel.loadResourceList(customRequestKey) // request network
                    val allResources = mutableListOf<IEOResourceItem>()
                    network.forEach { parent ->
                        allResources.addAll(parent.parseAllSubItems())
                    }
                    // load resource data
                    allResources.forEach { item ->
                        beautyViewModel.loadResourceItem(item)
                    }

                    // Clearing, refilling and buildComposerList run under one lock on the list, so
                    // other code that synchronizes on beautyData never sees it half-filled;
                    // buildComposerList comes after addAll so it sees the new items.
                    synchronized(beautyViewModel.beautyData) {
                        beautyViewModel.beautyData.clear()
                        beautyViewModel.beautyData.addAll(network.map {
                            it.toComposerItem(hasSticker, isGPUSupport)
                        })
                        beautyViewModel.buildComposerList()
                    }
                }

                // An empty list after loading leaves the loading view visible in its network-error
                // state and skips the adapter, tabs and listeners entirely.
                if(beautyViewModel.beautyData.isEmpty()){
                    loadingView.setState(EOLoadingState.NETWORK_ERROR)
                    return@launch
                }
                else{
                    loadingView.visibility = View.GONE
                }

                // Sent only after a fresh load; reopening the panel with data already present
                // skips it.
                beautyViewModel.notifyBeautyChanged("init")
            }

            // The panel may have been dismissed during the IO wait, and childFragmentManager and
            // viewLifecycleOwner are not usable once it is detached.
            if(!isAdded)return@launch
            viewPager2.adapter = BeautyListStateAdapter(
                childFragmentManager,
                viewLifecycleOwner.lifecycle,
                beautyViewModel.beautyData
            )

            // Tab titles are read by position from the same beautyData list the adapter uses, so
            // tab i labels page i.
            TabLayoutMediator(
                tabLayout,
                viewPager2,
                ) { tab, position ->
                    tab.setText(beautyViewModel.beautyData[position].title)
            }.attach()

            viewPager2.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
                override fun onPageSelected(position: Int) {
                    super.onPageSelected(position)
                    // If the category's close item is selected, nothing is visible and the seek
                    // bar hides; otherwise the first selected item becomes visible, or null if
                    // none is selected.
                    beautyViewModel.beautyData.getOrNull(position)?.let {
                        if(!it.closeItem.isSelected){
                            beautyViewModel.setCurrentVisibleBeauty(it.items.firstOrNull { i -> i.isSelected })
                        }
                        else{
                            beautyViewModel.setCurrentVisibleBeauty(null)
                        }
                    }
                }
            })

            seekBarWithNodes.setOnSeekBarChangeListener(object :
                SeekBar.OnSeekBarChangeListener {
                override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {
                    // Only user drags are handled, so progress that invalidateSeekBar sets from
                    // the node is not written back as a new intensity.
                    if (fromUser) {
                        val beauty = beautyViewModel.currentVisibleComposerNode.value ?: return
                        // The view maps progress to intensity, the node's value is changed in
                        // place, and then the view model is told.
                        val intensity = seekBarWithNodes.progress2Intensity(progress)
                        beauty.value = intensity
                        beautyViewModel.notifyBeautyIntensityChanged(beauty)
                    }
                }

                override fun onStartTrackingTouch(seekBar: SeekBar) {}

                @SensorsDataInstrumented
                override fun onStopTrackingTouch(seekBar: SeekBar) {
                    SensorsDataAutoTrackHelper.trackViewOnClick(seekBar)
                }
            })

            // Tapping a node changes the current composer node, which comes back through
            // onVisibleNodeChanged to redraw the bar.
            seekBarWithNodes.setNodeSelectedListener( object : EOSeekBarNodeSelectedListener {
                override fun onNodeSelected(node: ComposerNode?) {
                    beautyViewModel.setCurrentVisibleComposerNode(node)
                }
            })
        }
        observeViewModel()
    }

    @SensorsDataInstrumented
    private fun onResetBeautyClick(view: View) {
        val context = requireActivity()
        EOCommonDialog.Builder(context)
            .setTitle(R.string.eo_base_popup_resetbeauty)
            .setCancelText(R.string.eo_base_popout_no)
            .setConfirmText(R.string.eo_base_popout_confirm)
            .setConfirmListener(object : EOCommonDialog.OnConfirmListener {
                override fun onClick() {
                    // After a reset the icon switches to the unreset drawable; any later
                    // beautyChanged event switches it back through updateResetIcon.
                    beautyViewModel.resetBeauty()
                    (beautyReset as ImageView).setImageDrawable(
                        AppCompatResources.getDrawable(
                            requireContext(),
                            R.drawable.eo_base_beauty_unreset
                        )
                    )
                }
            }).show()
        SensorsDataAutoTrackHelper.trackViewOnClick(view)
    }

    private fun bindResetButton() {
        beautyReset.setOnClickListener(::onResetBeautyClick)
        // Every beautyChanged event, including "init" and "beautyClicked", puts the icon into its
        // reset state.
        beautyViewModel.beautyChanged.observe(viewLifecycleOwner) { updateResetIcon() }
    }

    private fun updateResetIcon(){
        (beautyReset as ImageView).setImageDrawable(
            AppCompatResources.getDrawable(requireContext(), R.drawable.eo_base_beauty_reset)
        )
    }

    /**
     * The observers are tied to the view lifecycle and are registered right away, while the
     * coroutine above may still be loading.
     */
    private fun observeViewModel() {
        beautyViewModel.run {
            beautyClicked.observe(viewLifecycleOwner) {
                onBeautyClicked(it)
            }
            currentVisibleComposerNode.observe(viewLifecycleOwner) {
                onVisibleNodeChanged(it)
            }
            currentVisibleComposerItem.observe(viewLifecycleOwner) {
                onVisibleItemChanged(it)
            }
        }
    }

    private fun onBeautyClicked(item: ComposerItem?) {
        // Items with children that are not suits open a sub-list fragment added into
        // beauty_panel_container; suits and leaf items skip this. Each such click adds a new
        // fragment instead of replacing one.
        if (item != null && item.hasChild() && !item.isSuit) {
            childFragmentManager.beginTransaction()
                .add(R.id.beauty_panel_container, BeautySubListFragment().apply {
                    setItem(item)
                })
                .commit()
        }
        beautyViewModel.notifyBeautyChanged("beautyClicked")
        // The clicked item always becomes the visible one, so a parent item ends up hiding the
        // seek bar through onVisibleItemChanged.
        beautyViewModel.setCurrentVisibleBeauty(item)
    }

    private fun onVisibleItemChanged(item: ComposerItem?) {
        if(item == null) {
            seekBarWithNodes.visibility = View.GONE
            beautyViewModel.setCurrentVisibleComposerNode(null)
            return
        }
        // Leaf items show the bar with their own nodes; items with children hide it and clear the
        // node.
        if (!item.hasChild()) {
            val nodes = item.getSeekBarNodes()
            seekBarWithNodes.visibility = View.VISIBLE
            seekBarWithNodes.updateState(nodes)
        } else {
            seekBarWithNodes.visibility = View.GONE
            beautyViewModel.setCurrentVisibleComposerNode(null)
        }
    }

    private fun onVisibleNodeChanged(node: ComposerNode?) {
        if (node == null) return

        // A node whose range does not hold exactly two entries leaves the bar as it was.
        if (!(node.range.size == 2))
            return
        seekBarWithNodes.invalidateSeekBar(
            node.range,
            node.value
        )
    }
}
