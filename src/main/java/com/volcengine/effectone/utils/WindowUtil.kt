/*
 * Reports whether the context's configuration text contains the hw-magic-windows marker. A null
 * context gives false, and so does any exception, which is also logged.
 */
package com.volcengine.effectone.utils

import android.content.Context
import com.volcengine.ck.logkit.LogKit

object WindowUtil {
    fun isInHwMagicWindows(context: Context?): Boolean {
        context ?: return false
        return try {
            context.resources.configuration.toString().contains("hw-magic-windows")
        } catch (e: Exception) {
            LogKit.e("PadUtil", e.toString(), null)
            false
        }
    }
}
