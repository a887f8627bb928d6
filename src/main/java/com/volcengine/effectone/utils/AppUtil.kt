/*
 * Derives a FileProvider authority from the app's package name, rebuilt on every read.
 */
package com.volcengine.effectone.utils

import com.volcengine.effectone.singleton.AppSingleton

object AppUtil {
    val fileProviderAuthority: String
        get() = "${AppSingleton.instance.packageName}.effectone.fileprovider"
}
