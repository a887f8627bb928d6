/*
 * Routes a menu click to the activity first and then to its fragments, stopping at the first
 * OneNavigator whose clickMenuItem returns true. Only fragments held directly by the activity's
 * supportFragmentManager are asked.
 */
package com.volcengine.effectone.ui

import androidx.fragment.app.FragmentActivity
import com.volcengine.effectone.menu.IMenuItem

interface OneNavigator {
    companion object {
        fun clickMenuItem(activity: FragmentActivity?, item: IMenuItem) {
            // With no activity, nothing receives the click.
            if (null == activity) {
                return
            }
            if (activity is OneNavigator) {
                val hit = activity.clickMenuItem(item)
                if (hit) {
                    return
                }
            }
            // Fragments are asked in the fragment manager's order, and the first one that handles
            // the item ends the loop.
            for (fragment in activity.supportFragmentManager.fragments) {
                if (fragment is OneNavigator) {
                    val hit = fragment.clickMenuItem(item)
                    if (hit) {
                        break
                    }
                }
            }
        }
    }

    /**
     * Return true when the item is handled, which stops further routing.
     */
    fun clickMenuItem(item: IMenuItem): Boolean
}
