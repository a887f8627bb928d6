/*
 * Keeps one process-wide WeChat IWXAPI, created lazily and rebuilt whenever a different app ID is
 * requested. Every getter goes through initWxApi, so the cached wxApi and currentAppId always
 * describe the same app. Callers reach the shared object through instance, which is backed by a
 * holder object.
 */
package com.valdenix.share.utils

import android.content.Context
import android.text.TextUtils
import com.tencent.mm.opensdk.openapi.IWXAPI
import com.tencent.mm.opensdk.openapi.WXAPIFactory

/**
 * function: 保持单例微信api
 */
open class WXApiManager private constructor() {
    var wxApi: IWXAPI? = null
    var currentAppId: String? = null

    fun initWxApi(appContext: Context, wxAppId: String) {
        // The API is recreated only when the ID changes or none exists yet, so repeated calls with
        // the same ID reuse it.
        if (!TextUtils.equals(wxAppId, currentAppId) || wxApi == null) {
            currentAppId = wxAppId
            wxApi = WXAPIFactory.createWXAPI(appContext, currentAppId)
        }
    }

    fun getDefIwxApi(appContext: Context): IWXAPI? {
        initWxApi(appContext, ShareBuildMapping.wxAppId)
        return wxApi
    }

    fun getIwxApi(appContext: Context, wxAppId: String): IWXAPI? {
        initWxApi(appContext, wxAppId)
        return wxApi
    }

    /**
     * Unlike the two-argument overload, this keeps whatever app ID is cached, even a non-default
     * one, and initialises with the default only when nothing exists.
     */
    fun getIwxApi(appContext: Context): IWXAPI? {
        if (wxApi == null) {
            initWxApi(appContext, ShareBuildMapping.wxAppId)
        }
        return wxApi
    }

    object WXApiManagerSingleHolder {
        @JvmField
        val manager = WXApiManager()

        fun getManager() = manager
    }

    companion object {
        /**
         * 获取单例实例
         */
        val instance: WXApiManager
            get() = WXApiManagerSingleHolder.getManager()
    }
}
