/*
 * Shows the children of one beauty item as a second-level horizontal list, with either a title or
 * a colour picker above it. The caller sets the group through setItem before the view is created.
 * onViewCreated builds the adapter and picks the initially visible item, which the view model
 * echoes back through currentVisibleComposerItem to choose between title and colour list. The back
 * button clears the visible item and the selection in the view model, broadcasts backClicked so
 * other lists redraw, and removes this fragment from its parent manager.
 */
package com.volcengine.effectone.beauty.sublist

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.volcano.publish.album.R
import com.volcengine.effectone.base.ComposerNode
import com.volcengine.effectone.beauty.BeautyItemAdapter
import com.volcengine.effectone.beauty.BeautyViewModel
import com.volcengine.effectone.beauty.OnItemClickListener
import com.volcengine.effectone.beauty.data.ComposerItem
import com.volcengine.effectone.utils.NoDoubleClickUtils
import com.volcengine.effectone.widget.BeautyItemDecoration

class BeautySubListFragment : Fragment() {

    companion object {
        const val TAG = "SubFragment"
    }

    /**
     * Taken from the activity, so it is the same instance the first-level list uses.
     */
    private val beautyViewModel by lazy {
        BeautyViewModel.get(requireActivity())
    }

    /**
     * Must be set through setItem before onViewCreated, or the fragment removes itself there.
     */
    private lateinit var totalItem : ComposerItem
    lateinit var beautySubListAdapter: BeautyItemAdapter
    /**
     * Created with the fragment and reused across view recreations. Its contents come only from
     * onCurrentVisibleItemChanged.
     */
    var colorListAdapter = ColorListAdapter()

    /**
     * Title and colorList stay null until onViewCreated finds them, so the handlers use safe
     * calls.
     */
    var title: TextView? = null
    var colorList: RecyclerView? = null

    @SuppressLint("NotifyDataSetChanged")
    private fun observeViewModel() {
        beautyViewModel.resetBeauty.observe(viewLifecycleOwner, :: onResetBeauty)
        beautyViewModel.beautyIntensityChanged.observe(viewLifecycleOwner, this::onBeautyIntensityChanged)
        beautyViewModel.currentVisibleComposerItem.observe(viewLifecycleOwner, this::onCurrentVisibleItemChanged)
        beautyViewModel.backClicked.observe(viewLifecycleOwner, this::onBackClicked)
    }

    private fun onBackClicked(unit: Unit) {
        beautySubListAdapter.notifyDataSetChanged()
    }

    private fun onResetBeauty(unit: Unit) {
        beautySubListAdapter.clearSelectState()
    }

    /**
     * The adapter position is the item index plus one: a node in the item at index 0 refreshes
     * position 1. Nodes found in no item are ignored.
     */
    private fun onBeautyIntensityChanged(node : ComposerNode?) {
        node?.apply {
            val index = totalItem.items.indexOfFirst {
                it.containNode(this)
            }

            if (index != -1) {
                beautySubListAdapter.notifyItemChanged(index + 1)
            }
        }
    }

    /**
     * An item with no selectable colours shows the title and hides the colour list. Otherwise the
     * colour list is shown and refilled. A null item leaves both views unchanged.
     */
    private fun onCurrentVisibleItemChanged(item: ComposerItem?) {
        item?.apply {
            if (selectableColorList.isEmpty()) {
                this@BeautySubListFragment.title?.visibility = View.VISIBLE
                this@BeautySubListFragment.colorList?.visibility = View.GONE
            } else {
                this@BeautySubListFragment.title?.visibility = View.GONE
                this@BeautySubListFragment.colorList?.visibility = View.VISIBLE
                colorListAdapter.updateColorList(this.selectableColorList)
            }
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.eo_base_layout_beauty_sublist, container, false)
    }

    @SuppressLint("NotifyDataSetChanged")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        if (!::totalItem.isInitialized) {
            // Recreated without a group, so there is nothing to show.
            parentFragmentManager.beginTransaction()
                .remove(this)
                .commit()
            return
        }
        val backView = view.findViewById<View>(R.id.eo_recorder_beauty_sublist_back)
        backView.setOnClickListener {
            // Rapid repeated taps are ignored, so the fragment is not removed twice.
            if (!NoDoubleClickUtils.isDoubleClick(it)) {
                beautyViewModel.setCurrentVisibleBeauty(null)
                beautyViewModel.clickBeauty(null)
                // This fires after the selection is cleared, so observers that redraw on
                // backClicked see the cleared state.
                beautyViewModel.backClicked()
                // The removal is committed asynchronously by the fragment manager.
                parentFragmentManager.beginTransaction()
                    .remove(this)
                    .commit()
            }
        }
        val beautyRecycler = view.findViewById<RecyclerView>(R.id.eo_recorder_beauty_sublist)
        beautySubListAdapter = BeautyItemAdapter(
            totalItem.items, totalItem.closeItem,
            object: OnItemClickListener {
                override fun onCloseClick() {
                    beautyViewModel.clickBeauty(null)
                }

                override fun onItemClick(item: ComposerItem, position: Int) {
                    // With multiple selection, a tap only opens the tapped item. Otherwise only
                    // the item with the tapped id is opened and all others are closed.
                    if (totalItem.multipleSelection) {
                        if (!item.open) {
                            item.open = true
                        }
                    } else {
                        totalItem.items.forEach { composerItem ->
                            if (composerItem.id == item.id) {
                                composerItem.open = true
                                composerItem.composeNodeList.forEach {
                                    // A node at -1f takes its default, for example 0.5f, when its
                                    // item opens.
                                    if (it.value == -1f) {
                                        it.value = it.defaultValue
                                    }
                                }
                            } else {
                                composerItem.open = false
                            }
                        }
                    }
                    // Unlike the first-level list, a tap here never scrolls and never sets
                    // clickSuit.
                    beautyViewModel.clickBeauty(item)
                }
            }, totalItem.multipleSelection
        )

        beautyRecycler.adapter = beautySubListAdapter
        beautyRecycler.layoutManager = LinearLayoutManager(requireContext(), RecyclerView.HORIZONTAL, false)
        beautyRecycler.addItemDecoration(BeautyItemDecoration())
        // A selected close item means nothing is shown as current. Otherwise the first selected
        // item is used, or null if none is selected.
        if (totalItem.closeItem.isSelected) {
            beautyViewModel.setCurrentVisibleBeauty(null)
        } else {
            val selectedItem = totalItem.items.firstOrNull {
                it.isSelected
            }
            beautyViewModel.setCurrentVisibleBeauty(selectedItem)
        }
        // The title is filled once from the group. Whether it is shown depends on the current
        // visible item.
        title = view.findViewById(R.id.eo_recorder_beauty_sublist_title)
        title?.apply {
            text = totalItem.title
        }

        colorList = view.findViewById(R.id.eo_beauty_sublist_color_list)
        colorList?.apply {
            setHasFixedSize(true)
            layoutManager = LinearLayoutManager(requireContext(), RecyclerView.HORIZONTAL, false)
            adapter = colorListAdapter

            // A colour tap only tells the view model that the beauty changed, with a fixed reason
            // string.
            colorListAdapter.onItemClickAction = {
                beautyViewModel.notifyBeautyChanged("click color list")
            }
        }

        // Subscribing last ensures the adapter and views exist before any handler runs.
        observeViewModel()
    }

    /**
     * Unlike setComposerItem in the first-level list, this returns nothing, so it cannot be
     * chained.
     */
    fun setItem(item: ComposerItem) {
        this.totalItem = item
    }

}
