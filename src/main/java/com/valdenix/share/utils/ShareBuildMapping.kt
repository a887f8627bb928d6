/*
 * Holds compile-time app IDs and keys for each share platform; WXApiManager reads wxAppId as its
 * default.
 */
package com.valdenix.share.utils

object ShareBuildMapping {
    const val wxAppId = "YOUR_WX_APP_ID"
    const val wxAppKey = "YOUR_WX_APP_KEY"
    const val qqAppId = "YOUR_QQ_APP_ID"
    const val qqAppKey = "YOUR_QQ_APP_KEY"
    const val ddAppId = "YOUR_DD_APP_ID"
    const val uMengAppId = "YOUR_UMENG_APP_ID"
    const val wxMiniId = "YOUR_WX_MINI_ID"
}
