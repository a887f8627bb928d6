/*
 * Shows short or long toast messages at the bottom or center of the screen, and every public entry
 * point routes through showToast. The resource-id overloads resolve the string first and pass the
 * application context. Empty text shows nothing. showToast cancels the toast held in currentToast
 * before showing a new one, all under lock, so only the latest message stays on screen. On Android
 * 11 and newer it uses the platform's standard text toast; below that it builds a styled TextView
 * through createToast.
 */
package com.valdenix.baselibrary.utils

import android.content.Context
import android.os.Build
import android.text.TextUtils
import android.util.TypedValue
import android.view.Gravity
import android.widget.TextView
import android.widget.Toast

import androidx.core.content.ContextCompat

import com.valdenix.baselibrary.R

import kotlin.jvm.JvmStatic

object ToastUtil {
    /**
     * Last toast shown, kept so the next showToast call can cancel it; shared by all callers and
     * only written inside lock.
     */
    @JvmField
    var currentToast: Toast? = null
    /**
     * Monitor that makes cancel-then-replace of currentToast a single step when toasts are
     * requested from several threads.
     */
    @JvmField
    val lock = Any()

    /**
     * Shows netError directly followed by content, with no separator. An empty netError only logs
     * and shows nothing, and an empty content falls back to a built-in network-error text.
     */
    @JvmStatic
    fun showNetToastShort(context: Context, content: String, netError: String) {
        if (TextUtils.isEmpty(netError)) {
            LogUtil.e(
                    "ToastUtil",
                    "谨慎使用，netError不应该为空"
            )
            return
        }
        var c = content
        if (TextUtils.isEmpty(c)) {
            c = "网络错误"
        }
        showToast(
                context,
                netError + c, Toast.LENGTH_SHORT, Gravity.BOTTOM
        )
    }

    @JvmStatic
    fun showToastLong(context: Context, resId: Int) {
        showToast(
                context.applicationContext,
                context.getString(resId),
                Toast.LENGTH_LONG,
                Gravity.BOTTOM
        )
    }

    @JvmStatic
    fun showToastShort(context: Context, resId: Int) {
        showToast(
                context.applicationContext,
                context.getString(resId),
                Toast.LENGTH_SHORT,
                Gravity.BOTTOM
        )
    }

    @JvmStatic
    fun showToastShortCenter(context: Context, resId: Int) {
        showToast(
                context!!.applicationContext,
                context.getString(resId),
                Toast.LENGTH_SHORT,
                Gravity.CENTER
        )
    }

    /**
     * Builds a toast whose view is a centered TextView at least 30dp tall, with 15dp side and 5dp
     * top and bottom padding, 13dp text and the library's toast background and text color; the
     * returned toast is never null.
     */
    fun createToast(
            context: Context, content: String?, duration: Int,
            gravity: Int
    ): Toast? {
        val toast = Toast(context)
        val textView = TextView(context)
        textView.text = content
        textView.minHeight = ScreenUtils.dip2px(context, 30F)
        textView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 13F)
        textView.gravity = Gravity.CENTER
        textView.setPadding(
                ScreenUtils.dip2px(context, 15F), ScreenUtils.dip2px(
                context, 5F
        ), ScreenUtils.dip2px(context, 15F), ScreenUtils.dip2px(
                context, 5F
        )
        )
        textView.background = ContextCompat.getDrawable(context, R.drawable.toast_bg)
        textView.setTextColor(ContextCompat.getColor(context, R.color.toast_text_color))
        toast.view = textView
        toast.setGravity(gravity, 0, getBottomOffset(context, gravity))
        toast.duration = duration
        return toast
    }

    /**
     * Vertical offset for setGravity: 50dp up from the edge for BOTTOM, so bottom toasts sit clear
     * of the screen's bottom edge, and 0 for any other gravity.
     */
    fun getBottomOffset(context: Context, gravity: Int): Int {
        return if (gravity == Gravity.BOTTOM) ScreenUtils.dip2px(
                context,
                50F
        ) else 0
    }

    fun showToast(
            context: Context, content: String?, duration: Int,
            gravity: Int
    ) {
        if (TextUtils.isEmpty(content)) {
            return
        }
        synchronized(lock) {
            // Custom toast views are deprecated from Android 11 (API 30), so newer systems get the
            // plain makeText toast and older ones get the styled view.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                if (currentToast != null) {
                    currentToast?.cancel()
                }
                val toast = Toast.makeText(context, content, duration)
                toast.setGravity(gravity, 0, getBottomOffset(context, gravity))
                currentToast=toast
                toast.show()
            } else {
                if (currentToast != null) {
                    currentToast?.cancel()
                }
                val toast = createToast(context, content, duration, gravity)
                currentToast = toast
                toast!!.show()
            }
        }
    }

    @JvmStatic
    fun showToastLong(context: Context, content: String?) {
        showToast(
                context.applicationContext, content, Toast.LENGTH_LONG,
                Gravity.BOTTOM
        )
    }

    @JvmStatic
    fun showToastShort(context: Context, content: String?) {
        showToast(
                context.applicationContext,
                content,
                Toast.LENGTH_SHORT,
                Gravity.BOTTOM
        )
    }

    @JvmStatic
    fun showToastShortCenter(context: Context, content: String) {
        showToast(
                context.applicationContext,
                content,
                Toast.LENGTH_SHORT,
                Gravity.CENTER
        )
    }

    @JvmStatic
    fun showDebugToast( context: Context,  content: String) {
    }
}
