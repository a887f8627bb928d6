/*
 * Shows one group of beauty items as a horizontal list that stays in step with the shared
 * BeautyViewModel. A caller passes the group in through setComposerItem before the view exists.
 * onViewCreated then builds a BeautyItemAdapter over the group's items and close item, and adds
 * click handling that updates open flags and forwards the choice to the view model. It ends by
 * subscribing to view-model events that refresh or clear the list.
 */
package com.volcengine.effectone.beauty.list

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.volcano.publish.album.R
import com.volcengine.effectone.base.ComposerNode
import com.volcengine.effectone.beauty.BeautyItemAdapter
import com.volcengine.effectone.beauty.BeautyViewModel
import com.volcengine.effectone.beauty.OnItemClickListener
import com.volcengine.effectone.beauty.data.ComposerItem
import com.volcengine.effectone.widget.BeautyItemDecoration
import com.volcengine.effectone.widget.HorizontalCenterLinearLayoutManager

class BeautyListFragment : Fragment() {

    private companion object {
        const val KEY_GROUP_ID = "composer_item_id"
    }

    /**
     * Taken from the activity, so every fragment of that activity shares the same view model and
     * its events.
     */
    private val beautyViewModel by lazy {
        BeautyViewModel.get(requireActivity())
    }

    private val centerLayoutManager by lazy {
        HorizontalCenterLinearLayoutManager(requireContext())
    }

    /**
     * Must be set through setComposerItem before onViewCreated runs. A fragment the system restores
     * finds its group again by id in the view model, or leaves the list empty if it is not there.
     */
    private lateinit var totalItem : ComposerItem
    lateinit var beautyItemAdapter : BeautyItemAdapter

    @SuppressLint("NotifyDataSetChanged")
    private fun observeViewModel() {
        beautyViewModel.beautyIntensityChanged.observe(viewLifecycleOwner, this::onBeautyIntensityChanged)
        beautyViewModel.backClicked.observe(viewLifecycleOwner, this::onBackClicked)
        beautyViewModel.resetBeauty.observe(viewLifecycleOwner, this::onResetBeauty)
    }

    /**
     * Adapter positions are the list index plus one, so a node found in the item at index 2
     * refreshes position 3. A null node, or one found in no item, changes nothing.
     */
    private fun onBeautyIntensityChanged(node : ComposerNode?) {
        node?.apply {
            val index = totalItem.items.indexOfFirst {
                it.containNode(this)
            }

            if (index != -1) {
                beautyItemAdapter.notifyItemChanged(index + 1)
            }
        }

    }

    /**
     * Any back action may have changed the selection state, so the whole list is redrawn.
     */
    private fun onBackClicked(unit: Unit) {
        beautyItemAdapter.notifyDataSetChanged()
    }

    private fun onResetBeauty(unit: Unit) {
        beautyItemAdapter.clearSelectState()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.eo_base_layout_beauty_list, container, false)
    }

    @SuppressLint("NotifyDataSetChanged")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val beautyRecycler = view.findViewById<RecyclerView>(R.id.eo_recorder_beauty_list)
        if (!::totalItem.isInitialized) {
            val groupId = arguments?.getString(KEY_GROUP_ID)
            totalItem = beautyViewModel.beautyData.firstOrNull { it.id == groupId } ?: return
        }
        beautyItemAdapter = BeautyItemAdapter(
            totalItem.items, totalItem.closeItem,
            object: OnItemClickListener {
                override fun onCloseClick() {
                    // Closing a group whose id is "suit" marks the whole group as clicked before
                    // the selection is cleared in the view model.
                    if (totalItem.id == "suit") {
                        totalItem.isClickSuit = true
                    }
                    beautyViewModel.clickBeauty(null)
                }

                override fun onItemClick(item: ComposerItem, position: Int) {
                    // With multiple selection, a tap only opens the tapped item and leaves the
                    // others as they are. Otherwise only the item with the tapped id is opened,
                    // and every other item is closed.
                    if (totalItem.multipleSelection) {
                        if (!item.open) {
                            item.open = true
                        }
                    } else {
                        totalItem.items.forEach { composerItem ->
                            if (composerItem.id == item.id) {
                                composerItem.open = true
                                composerItem.composeNodeList.forEach {
                                    // A node still at -1f takes its default value, so a node with
                                    // default 0.6f starts at 0.6f when its item opens.
                                    if (it.value == -1f) {
                                        it.value = it.defaultValue
                                    }
                                }
                            } else {
                                composerItem.open = false
                            }
                        }
                    }
                    // Items that have children are not scrolled toward the centre.
                    if (!item.hasChild()) {
                        centerLayoutManager.smoothScrollToPosition(beautyRecycler, null, position)
                    }

                    if (item.isSuit) {
                        item.isClickSuit = true
                    }

                    beautyViewModel.clickBeauty(item)
                }
            }, totalItem.multipleSelection
        )

        beautyRecycler.adapter = beautyItemAdapter
        beautyRecycler.layoutManager = centerLayoutManager
        beautyRecycler.addItemDecoration(BeautyItemDecoration())
        // Subscribing last means every handler finds the adapter already built. The observers
        // follow the view lifecycle, so they stop when the view is destroyed.
        observeViewModel()
    }

    /**
     * Returns this so the call can be chained onto construction.
     */
    fun setComposerItem(composerItem: ComposerItem): BeautyListFragment {
        this.totalItem = composerItem
        arguments = Bundle().apply { putString(KEY_GROUP_ID, composerItem.id) }
        return this
    }
}
