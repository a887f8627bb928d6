/*
 * Process-wide settings of the tools library, filled by the launch components: the application
 * context and debug flag from the app component, the logger from the log component. Without
 * delay the values are read as soon as a component registers, otherwise on first use.
 */
package com.ss.android.ugc.tools

import android.app.Application
import com.ss.android.ugc.tools.launcher.IAppLaunchHandler
import com.ss.android.ugc.tools.launcher.ILogLaunchHandler

object CukaieManifest {
    private var appLaunchHandler: IAppLaunchHandler? = null
    private var logLaunchHandler: ILogLaunchHandler? = null

    /** Throws until Cukaie has been launched with an application (AlbumInit does this). */
    @JvmStatic
    fun getAppContext(): Application =
        appLaunchHandler?.appContext ?: throw IllegalStateException("Cukaie.app has not been launched")

    @JvmStatic
    fun getDebug(): Boolean = appLaunchHandler?.debug ?: false

    @JvmStatic
    internal fun setAppLaunchHandler(handler: IAppLaunchHandler, delay: Boolean) {
        appLaunchHandler = handler
        if (!delay) handler.appContext
    }

    @JvmStatic
    internal fun setLogLaunchHandler(handler: ILogLaunchHandler, delay: Boolean) {
        logLaunchHandler = handler
        if (!delay) handler.logger
    }
}
