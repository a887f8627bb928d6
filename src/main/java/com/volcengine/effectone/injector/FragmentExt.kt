/*
 * Shows and hides fragments in an activity's support FragmentManager, keyed by the requested
 * IInjector type. findOrNewFragment looks the type up in fragmentTagMap and reuses the fragment
 * already registered under that tag. If there is none, it builds one through InjectorProvider and
 * records its fragmentTag. showFragment and showFragmentByTag then either add that fragment to the
 * container or show it if it is hidden, and commit at once. hideFragment finds the tag again, so a
 * type must pass through findOrNewFragment before it can be hidden.
 */
package com.volcengine.effectone.injector

import android.os.Bundle
import android.util.Log
import androidx.fragment.app.FragmentActivity
import com.volcengine.effectone.ui.BaseFragment

/**
 * 类型与 Fragment tag 的映射
 */
val fragmentTagMap = mutableMapOf<Class<*>, String>()


/**
 * findOrNewFragment
 *
 * @param T Class<out IInjector>
 * @param activity FragmentActivity?
 * @param arguments Bundle? = null
 * @return T
 */
inline fun <reified T : IInjector> findOrNewFragment(activity: FragmentActivity?, arguments: Bundle? = null): T {

    // A null activity throws here, so the show functions also throw for a null activity even
    // though they use safe calls.
    return if (activity == null) {
        throw IllegalArgumentException("activity is null")
    } else {
        val fragmentManager = activity.supportFragmentManager

        (fragmentManager.findFragmentByTag(fragmentTagMap[T::class.java])
            ?: (InjectorProvider.newInstance<T>() as BaseFragment).apply {
                // The tag is recorded under the requested type T, not the hooked class, so later
                // lookups by T also find a replacement implementation.
                fragmentTagMap[T::class.java] = getFragmentTag()
            }).also { fragment ->
            if (!fragment.isStateSaved) fragment.arguments = arguments
        } as T
    }
}

/**
 * hideFragment
 *
 * @param T Class<out BaseFragment>
 */
inline fun <reified T : BaseFragment> FragmentActivity.hideFragment() {
    // If no fragment of T was ever created, no tag is recorded and the call does nothing.
    fragmentTagMap[T::class.java]?.let {
        hideFragmentByTag(this, it)
    }
}

fun hideFragmentByTag(activity: FragmentActivity?, tag: String) {
    // Any exception from the lookup or the commit is swallowed, so a failed hide leaves the
    // fragment as it was without notice.
    runCatching {
        activity?.supportFragmentManager
            ?.findFragmentByTag(tag)
            ?.let {
                activity.supportFragmentManager.beginTransaction()?.hide(it)?.commit()
            }
    }
}

/**
 * showFragment
 * 在beginTransaction 和 commit 之间最好不要有耗时操作
 * @param activity FragmentActivity?
 * @param containerId 容器 View ID，显示的 Fragment 将挂载在这个 View 上
 * @param arguments Bundle? = null
 * @return BaseFragment
 */
inline fun <reified T : IInjector> showFragment(
    activity: FragmentActivity?,
    containerId: Int,
    arguments: Bundle? = null
): BaseFragment {
    require(containerId != 0) {
        "containerId is can not be 0"
    }

    val fragmentManager = activity?.supportFragmentManager
    // 开启事务
    val transaction = fragmentManager?.beginTransaction()

    // 查找已管理的 Fragment 实例，未查找到则创建
    (findOrNewFragment<T>(activity, arguments) as BaseFragment).let { fragment ->
        // 销毁或重建后，从之前的 Bundle 中获取参数
        if (!fragment.isStateSaved) fragment.arguments = arguments
        when {
            // Fragment 已经 add，不需要进行 add 操作
            fragment.isAdded -> {
                // 如果已被隐藏，需要显示
                if (fragment.isHidden) {
                    Log.e("Lifecycle", "FragmentHelper - show")
                    transaction?.show(fragment)
                }
            }

            // Fragment 未与 Activity 建立关系，执行 add 操作
            else -> {
                // 未创建实例，执行 添加 操作
                Log.e("Lifecycle", "FragmentHelper - add")
                // Adding with fragmentTag is what lets findFragmentByTag return this same instance
                // on later calls.
                transaction?.add(containerId, fragment, fragment.getFragmentTag())
            }
        }

        // Committing now runs the add or show before returning, so isAdded is already true on the
        // next call. Allowing state loss avoids an exception once the activity's state has been
        // saved.
        transaction?.commitNowAllowingStateLoss()
        return fragment
    }
}


/**
 * showFragmentByTag
 *
 * @receiver FragmentActivity
 * @param containerId Int
 * @param arguments Bundle?
 * @return BaseFragment
 */
inline fun <reified T : IInjector> FragmentActivity.showFragmentByTag(
    containerId: Int,
    arguments: Bundle? = null
): BaseFragment {
    // Same steps as showFragment, with the receiver activity as the host.
    require(containerId != 0) {
        "containerId is can not be 0"
    }

    val fragmentManager = this.supportFragmentManager
    // 开启事务
    val transaction = fragmentManager?.beginTransaction()

    // 查找已管理的 Fragment 实例，未查找到则创建
    (findOrNewFragment<T>(this, arguments) as BaseFragment).let { fragment ->
        // 销毁或重建后，从之前的 Bundle 中获取参数
        if (!fragment.isStateSaved) fragment.arguments = arguments

        when {
            // Fragment 已经 add，不需要进行 add 操作
            fragment.isAdded -> {
                // 如果已被隐藏，需要显示
                if (fragment.isHidden) {
                    Log.e("Lifecycle", "FragmentHelper - show")
                    transaction?.show(fragment)
                }
            }

            // Fragment 未与 Activity 建立关系，执行 add 操作
            else -> {
                // 未创建实例，执行 添加 操作
                Log.e("Lifecycle", "FragmentHelper - add")
                transaction?.add(containerId, fragment, fragment.getFragmentTag())
            }
        }

        transaction?.commitNowAllowingStateLoss()
        return fragment
    }
}
