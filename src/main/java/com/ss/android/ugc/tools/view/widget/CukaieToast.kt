/*
 * Builds typed toast requests through static factories and shows them through a pluggable
 * ToastHook. The factories only store context, text, duration and a type constant, and nothing
 * appears until show() is called. show() routes to the hook taken from the IAppLaunchHandler
 * registered in setAppLaunchHandler, or to ToastHookImpl when there is no hook.
 */
package com.ss.android.ugc.tools.view.widget

import android.content.Context
import android.widget.Toast
import androidx.annotation.StringRes
import com.ss.android.ugc.tools.launcher.IAppLaunchHandler
import com.ss.android.ugc.utils.LazySet

class CukaieToast private constructor(
    private val context: Context?,
    private val content: String?,
    private val duration: Int,
    private val type: Int
) {
    companion object {
        const val TYPE_POSITIVE = 1
        const val TYPE_NEGATIVE = 2
        const val TYPE_NEUTRAL = 3

        private var appLaunchHandler: IAppLaunchHandler? = null

        /**
         * The initializer reads the hook from the registered handler, so it yields null if
         * setAppLaunchHandler has not run yet.
         */
        private val hooks = LazySet<ToastHook?> {
            appLaunchHandler?.toastHook
        }

        private var hook: ToastHook? by hooks

        /**
         * Resource-id overloads resolve the string through the context, so a null context gives
         * null content and the later show() does nothing.
         */
        @JvmStatic
        @JvmOverloads
        fun makeNegativeToast(context: Context?, @StringRes content: Int, duration: Int = Toast.LENGTH_SHORT)
                = makeNegativeToast(context, context?.getString(content), duration)

        @JvmStatic
        @JvmOverloads
        fun makeNeutralToast(context: Context?, @StringRes content: Int, duration: Int = Toast.LENGTH_SHORT)
                = makeNeutralToast(context, context?.getString(content), duration)

        @JvmStatic
        @JvmOverloads
        fun makePositiveToast(context: Context?, @StringRes content: Int, duration: Int = Toast.LENGTH_SHORT)
                = makePositiveToast(context, context?.getString(content), duration)

        @JvmStatic
        @JvmOverloads
        fun makeNegativeToast(context: Context?, content: String?, duration: Int = Toast.LENGTH_SHORT)
                = CukaieToast(context, content, duration, TYPE_NEGATIVE)

        @JvmStatic
        @JvmOverloads
        fun makeNeutralToast(context: Context?, content: String?, duration: Int = Toast.LENGTH_SHORT)
                = CukaieToast(context, content, duration, TYPE_NEUTRAL)

        @JvmStatic
        @JvmOverloads
        fun makePositiveToast(context: Context?, content: String?, duration: Int = Toast.LENGTH_SHORT)
                = CukaieToast(context, content, duration, TYPE_POSITIVE)

        /**
         * With delay false, a non-null toastHook is assigned to hook at once; with delay true, or
         * with a null toastHook, hook is left to its delegate.
         */
        internal fun setAppLaunchHandler(handler: IAppLaunchHandler, delay: Boolean) {
            appLaunchHandler = handler
            if (!delay) {
                handler.toastHook?.let {
                    hook = it
                }
            }
        }
    }

    fun show() {
        // A null context or null or empty text stops here, before any hook is called.
        if (context != null && !content.isNullOrEmpty()) {
            (hook ?: ToastHookImpl)
                    .hookToastShow(context, content, duration, type)
        }
    }

    interface ToastHook {
        fun hookToastShow(context: Context?, content: String?, duration: Int, type: Int)
    }

    object ToastHookImpl : ToastHook {
        /**
         * This ignores type, so positive, negative and neutral toasts look the same, and it
         * repeats the show() checks for callers that use it directly.
         */
        override fun hookToastShow(context: Context?, content: String?, duration: Int, type: Int) {
            if (context != null && !content.isNullOrEmpty()) {
                Toast.makeText(context, content, duration).show()
            }
        }
    }
}
