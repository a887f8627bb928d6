/*
 * Gives panel ViewModels a resource loader taken from their UI config when that config is an
 * AsyncResourceConfig, and routes existence checks and item and list loading through it. Without a
 * loader, checks return false, item loads return null and list loads return an empty list.
 */
package com.volcengine.effectone.viewmodel

import androidx.fragment.app.FragmentActivity

import com.volcengine.effectone.api.AsyncResourceConfig
import com.volcengine.effectone.api.ResourceLoader
import com.volcengine.effectone.data.IEOResourceItem
import com.volcengine.effectone.data.IUIConfig

/**
 * Base class for panel ViewModel.
 */
abstract class BasePanelViewModel<C : IUIConfig>(activity: FragmentActivity) : BaseViewModel(activity) {
    // The ui side configuration data
    abstract val uiConfig: C?

    private val resourceLoaderLazy = lazy {
        (uiConfig as? AsyncResourceConfig)?.resourceLoader
    }

    /**
     * Resolved once on first access rather than at construction, so the abstract uiConfig is read
     * after the subclass has set it; later changes to uiConfig are not picked up.
     */
    open val resourceLoader: ResourceLoader?
        get() = resourceLoaderLazy.value

    /**
     * 检测资源文件是否存在.
     * @param item 要加载的资源子项.
     * @return 如果资源文件存在为true，不存在为false.
     */
    open fun checkResourceExist(item: IEOResourceItem): Boolean {
        return resourceLoader?.checkResourceExist(item) ?: false
    }

    /**
     * 加载资源项包含的具体内容。
     * @param item 要加载的资源子项.
     * @return 加载后的资源项，没有资源加载器时为null.
     */
    open suspend fun loadResourceItem(item: IEOResourceItem): IEOResourceItem? = doLoadResourceItem(this, item)

    /**
     * 加载资源列表.
     * @param customKey 默认为空，如果调用方不传会默认为tab的key来取列表
     */
    open suspend fun loadResourceList(customKey: String = ""): List<IEOResourceItem> = doLoadResourceList(this, customKey)

    private companion object {
        suspend fun doLoadResourceItem(model: BasePanelViewModel<*>, item: IEOResourceItem): IEOResourceItem? {
            return model.resourceLoader?.loadResourceItem(item)
        }

        suspend fun doLoadResourceList(model: BasePanelViewModel<*>, customKey:String = ""): List<IEOResourceItem> {
            // A non-empty customKey is passed as both loader arguments; otherwise the config's id
            // and name are used, each "" when missing. A null result becomes an empty list, so
            // this never returns null.
            return (if(customKey.isNotEmpty()) {
                model.resourceLoader?.loadResourceList(customKey, customKey)
            } else {
                (model.resourceLoader?.loadResourceList(model.uiConfig?.id?:"", model.uiConfig?.name?:""))
            }) ?: listOf()
        }
    }
}
