/*
 * Feeds a ViewPager2 one filter-list page per tab, each page a new FilterListFragment given that
 * tab's items.
 */
package com.volcengine.effectone.filter

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.viewpager2.adapter.FragmentStateAdapter

class FilterListStateAdapter(
    manager: FragmentManager,
    lifecycle: Lifecycle,
    private val tabItems: List<EOFilterTabItem>,
) : FragmentStateAdapter(manager, lifecycle) {
    /**
     * A new fragment is made on each call, and the order of tabItems sets the page order.
     */
    override fun createFragment(position: Int): Fragment {
        return FilterListFragment()
            .setFilterList(tabItems[position].itemList)
    }

    override fun getItemCount(): Int {
        return tabItems.size
    }

}
