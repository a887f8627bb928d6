/*
 * Defines how a menu list is built for a given activity and lifecycle owner, returning a mutable
 * list of items.
 */
package com.volcengine.effectone.menu

import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.LifecycleOwner

interface MenuLoader {

    /**
     * 传入所需的context 对象 和生命周期对象
     * @param activity FragmentActivity
     * @param owner LifecycleOwner
     * @return MutableList<IMenuItem>
     */
    fun loadMenus(activity: FragmentActivity, owner: LifecycleOwner): MutableList<IMenuItem>
}
