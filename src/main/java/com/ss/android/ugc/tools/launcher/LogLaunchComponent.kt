/*
 * Holds the tools logger and registers itself with CukaieManifest on launch. The logger getter
 * first runs the stored lazyInitializer once, and that block can set the logger through
 * logger(...).
 */
package com.ss.android.ugc.tools.launcher

import com.ss.android.ugc.tools.CukaieManifest
import com.ss.android.ugc.tools.utils.IToolsLogger

class LogLaunchComponent : ILogLaunchHandler, ILaunchComponent {
    private var loggerValue: IToolsLogger? = null
    override val logger: IToolsLogger?
        get() {
            invokeLazyInitializer()
            return loggerValue
        }

    var lazyInitializer: ((ILogLaunchHandler) -> Unit)? = null

    private fun invokeLazyInitializer() {
        lazyInitializer?.takeIf { it != null }?.let {
            // Uses the same locked run-once pattern as the app component: the inner null check
            // lets only one thread run the block, which is then cleared.
            synchronized(this) {
                lazyInitializer?.invoke(this@LogLaunchComponent)
                lazyInitializer = null
            }
        }
    }


    override fun launch() {
        launch(false)
    }

    override fun launch(delay: Boolean) {
        CukaieManifest.setLogLaunchHandler(this, delay)
    }

    override fun logger(logger: IToolsLogger) {
        loggerValue = logger
    }
}
