/*
 * Contracts of the tools launcher, written from the launch components that implement them: a
 * component that can be launched now or lazily, and the setters/getters of the app, style and log
 * settings those components carry.
 */
package com.ss.android.ugc.tools.launcher

import android.app.Application
import android.graphics.Typeface
import com.ss.android.ugc.tools.AVViewConfig
import com.ss.android.ugc.tools.mob.IMob
import com.ss.android.ugc.tools.monitor.IMonitor
import com.ss.android.ugc.tools.utils.IToolsLogger
import com.ss.android.ugc.tools.view.style.IFontSource
import com.ss.android.ugc.tools.view.widget.CukaieToast

interface ILaunchComponent {
    fun launch()
    fun launch(delay: Boolean)
}

interface IAppLaunchHandler {
    val appContext: Application?
    val debug: Boolean?
    val toastHook: CukaieToast.ToastHook?
    val mob: IMob?
    val monitor: IMonitor?

    fun appContext(context: Application)
    fun debug(debug: Boolean)
    fun toastHook(hook: CukaieToast.ToastHook)
    fun mob(mob: IMob)
    fun monitor(monitor: IMonitor)
}

interface IStyleLaunchHandler {
    val defaultFont: (() -> Typeface)?
    val viewConfig: ((AVViewConfig) -> Unit)?
    val fontSource: IFontSource?

    fun defaultFont(provider: () -> Typeface)
    fun viewConfig(configure: (AVViewConfig) -> Unit)
    fun fontSource(source: IFontSource)
}

interface ILogLaunchHandler {
    val logger: IToolsLogger?

    fun logger(logger: IToolsLogger)
}
