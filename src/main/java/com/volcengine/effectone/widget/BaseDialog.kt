/*
 * Dialog base that keeps show and dismiss from crashing: dismiss logs an IllegalArgumentException
 * as a warning, and show swallows any Throwable after printing it, so callers are never told the
 * dialog failed to appear.
 */
package com.volcengine.effectone.widget

import android.content.Context

import androidx.appcompat.app.AppCompatDialog

import com.volcengine.ck.logkit.LogKit

open class BaseDialog(context: Context, theme:Int = 0) : AppCompatDialog(context, theme) {

    companion object {
        @JvmStatic
        val TAG: String = "BaseDialog"
    }

    /**
     * 重写dismiss，捕获 IllegalArgumentException 并记录日志
    * */
    override fun dismiss() {
        try {
            super.dismiss()
        }catch (ex: IllegalArgumentException) {
            LogKit.w(TAG, "ex: $ex")
        }
    }

    /**
     * 重写show，防止崩溃，
     * */
    override fun show() {
        try {
            super.show()
        }catch (t: Throwable) {
            t.printStackTrace()
        }
    }
}
