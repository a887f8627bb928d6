/*
 * Supplies ViewPager2 with one sticker-grid fragment per tab and passes each new fragment its
 * tab's sticker list and index. The page count follows the tab list.
 */
package com.volcengine.effectone.sticker.adapter

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.viewpager2.adapter.FragmentStateAdapter

import com.volcengine.effectone.sticker.RecorderStickerTabFragment
import com.volcengine.effectone.sticker.data.EOBaseStickerTabItem

class EOBaseStickerTabStateAdapter(
    manager: FragmentManager,
    lifecycle: Lifecycle,
    private val stickerTabList: List<EOBaseStickerTabItem>
) : FragmentStateAdapter(manager, lifecycle) {
    override fun createFragment(position: Int): Fragment {
        // Sets properties directly on a fresh instance instead of passing them as arguments.
        return RecorderStickerTabFragment().also {
            it.stickerList = stickerTabList[position].stickerList
            it.tabIndex = position
        }
    }

    override fun getItemCount(): Int = stickerTabList.size
}
