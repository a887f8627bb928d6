/*
 * Builds or refreshes the title bar for a page component, choosing between a normal bar and a
 * search bar by the typeAttr string. The shared INSTANCE1 keeps one bar of each kind, weakly, and
 * hands back that same instance while it is still reachable, after rebinding its callbacks and
 * data, so a caller gets an existing view that has been changed rather than a new one.
 */
package com.ValdeNix.InsuranceForAndroid.cloud.views.title

import android.content.Context
import com.ValdeNix.InsuranceForAndroid.cloud.views.IInsertDataCallBack
import com.ValdeNix.InsuranceForAndroid.cloud.views.IOnViewClickCallBack
import com.valdenix.baselibrary.utils.ListUtil
import com.valdenix.baselibrary.views.title.BaseTitleBar
import com.valdenix.net.beans.home.AttrBean
import com.valdenix.net.beans.home.ContentBean
import com.valdenix.net.beans.home.sensor.HomeSensorBean
import com.trello.rxlifecycle4.LifecycleTransformer
import java.lang.ref.WeakReference

class TitleFactory private constructor() {
    private var normalTitleBar: WeakReference<CustomTitleBar>? = null
    private var searchTitleBar: WeakReference<SearchTitleBar>? = null

    /**
     * @param attr =====> typeAttr 的属性
     * @param children =====> model的数据
     * 渲染标题数据
     */
    fun createTitle(
        lifecycle: LifecycleTransformer<Any>?,
        typeAttr: String?,
        context: Context?,
        iInsertDataCallBack: IInsertDataCallBack?,
        iOnViewClickCallBack: IOnViewClickCallBack?,
        attr: AttrBean,
        children : List<ContentBean.ChildrenBean?>
    ): BaseTitleBar? {
        // Empty children return null before any tracking beans are attached or any bar is touched.
        if (ListUtil.isEmpty(children)) {
            return null
        }
        for (it in children) {
            val sensorBean = HomeSensorBean()
            sensorBean.assemblyName = attr.componentName
            // The tracked element name here is btnTitleText; each child and its first model entry
            // must exist, or this line throws.
            sensorBean.elementName = (it!!.model[0].attr.btnTitleText)
            it.model[0].auth.sensorBean = sensorBean
        }
        when (typeAttr) {
            "topNavTitle", "topNavTitleTwo", "topNavTitleRight", "topNavTitleLeft" -> {
                var bar = normalTitleBar?.get()
                if (bar == null) {
                    // context is dereferenced only when the bar is first created; later calls
                    // reuse the cached bar while it is still reachable and ignore it.
                    bar = CustomTitleBar(context!!)
                    normalTitleBar = WeakReference(bar)
                }
                bar.setInsertDataCallBack(iInsertDataCallBack)
                bar.setOnViewClickCallBack(iOnViewClickCallBack)
                bar.setData(typeAttr, attr, children)
                return bar
            }
            "topNavSearchFour", "topNavSearchThree", "topNavSearchOne", "topNavSearchTwo" -> {
                var bar = searchTitleBar?.get()
                if (bar == null) {
                    bar = SearchTitleBar(context!!)
                    searchTitleBar = WeakReference(bar)
                }
                bar.setInsertDataCallBack(iInsertDataCallBack)
                bar.setOnViewClickCallBack(iOnViewClickCallBack)
                bar.setData(lifecycle, typeAttr, attr, children)
                return bar
            }
            else -> return null
        }
    }

    companion object {
        /**
         * LazyThreadSafetyMode.NONE skips synchronization, so the first access must not race
         * across threads.
         */
        val INSTANCE1 by lazy(LazyThreadSafetyMode.NONE) {
            TitleFactory()
        }
    }
}
