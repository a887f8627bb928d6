/*
 * Reads the first, highest-priority locale from the application's current resource configuration.
 */
package com.volcengine.effectone.utils

import com.volcengine.effectone.singleton.AppSingleton
import java.util.Locale

object LocaleUtil {

    /**
     * 获取当前系统 Locale
     */
    fun getCurrentLocale(): Locale =
        AppSingleton.instance.resources.configuration.locales[0]

}
