/*
 * Builds or refreshes the title bar for a page component, choosing between a normal bar and a
 * search bar by the typeAttr string. The shared INSTANCE1 keeps one bar of each kind and hands
 * back that same instance on every call after rebinding its callbacks and data, so a caller gets
 * an existing view that has been changed rather than a new one.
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

class TitleFactory private constructor() {
    private var normalTitleBar: CustomTitleBar? = null
    private var searchTitleBar: SearchTitleBar? = null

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
                if (normalTitleBar == null) {
                    // context is dereferenced only when the bar is first created; later calls
                    // reuse the cached bar and ignore it.
                    normalTitleBar = CustomTitleBar(context!!)
                }
                normalTitleBar!!.setInsertDataCallBack(iInsertDataCallBack)
                normalTitleBar!!.setOnViewClickCallBack(iOnViewClickCallBack)
                normalTitleBar!!.setData(typeAttr, attr, children)
                return normalTitleBar
            }
            "topNavSearchFour", "topNavSearchThree", "topNavSearchOne", "topNavSearchTwo" -> {
                if (searchTitleBar == null) {
                    searchTitleBar = SearchTitleBar(context!!)
                }
                searchTitleBar!!.setInsertDataCallBack(iInsertDataCallBack)
                searchTitleBar!!.setOnViewClickCallBack(iOnViewClickCallBack)
                searchTitleBar!!.setData(lifecycle, typeAttr, attr, children)
                return searchTitleBar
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
