/*
 * Feeds a ViewPager2 with one BeautyListFragment per composer item, with the page index equal to
 * the list index. Fragments are built from items[position] whenever the state adapter needs one.
 */
package com.volcengine.effectone.beauty

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.volcengine.effectone.beauty.data.ComposerItem
import com.volcengine.effectone.beauty.list.BeautyListFragment

class BeautyListStateAdapter(
    manager: FragmentManager, lifecycle: Lifecycle,
    private val items: MutableList<ComposerItem>
) : FragmentStateAdapter(manager, lifecycle) {

    override fun getItemCount(): Int = items.size


    override fun createFragment(position: Int): Fragment {
        return BeautyListFragment().setComposerItem(items[position])
    }

}
