/*
 * Base view model for menu tool panels; subclasses supply an optional UI config through
 * getUiConfig.
 */
package com.volcengine.effectone.menu

import androidx.fragment.app.FragmentActivity
import com.volcengine.effectone.viewmodel.BaseViewModel

open abstract class MenuToolsViewModel<T: MenuToolsUIConfig>(activity: FragmentActivity) : BaseViewModel(activity) {
    /**
     * 给子类提供并且定制化配置信息
     */
    abstract fun getUiConfig(): MenuToolsUIConfig?
}
