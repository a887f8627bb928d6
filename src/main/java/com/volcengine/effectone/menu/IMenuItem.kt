package com.volcengine.effectone.menu

import android.view.View
import android.widget.ImageView
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.LifecycleOwner

/**
 * 一个item(view)对应一个IMenuItem
 *
 * [activity]
 * [owner]
 * [rootView]
 * [iconView]
 * [name]
 * [provideIcon]
 * [click]
 * [onTouchDown]
 * [onTouchUp]
 *
 * 子类需要实现 以下五个需要实现的方法：
 * [provideIcon] 需要返回Icon的资源id
 * [name] 需要返回具体的名字
 */
interface IMenuItem {
    // 所在的activity对象
    val activity: FragmentActivity

    // 所在的activity对象，也可以是一个lifecycle对象
    val owner: LifecycleOwner

    // 当前item的rootView
    val rootView: View?

    // 当前item的iconView
    val iconView: ImageView?

    /**
     * 当前item的name
     * 提供给子类去设置，获取
     */
    fun getName(): String

    /**
     * 当前item的Icon的资源id
     * @return [Int]
     */
    fun provideIcon(): Int

    /**
     * 被点击的时候触发
     */
    fun click()

    /**
     * 被touch的时候触发
     */
    fun onTouchDown() {}

    /**
     * touch up 的时候触发
     */
    fun onTouchUp() {}

    /**
     * 传入rootView对象
     * @param rootView View
     */
    fun injectRootView(rootView: View)

    /**
     * 传入iconView对象
     * @param iconView ImageView
     */
    fun injectIconView(iconView: ImageView)
}
