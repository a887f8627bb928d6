/*
 * Acts as the single entry point that registers configuration blocks for the app, style and log
 * components and launches all three once. The blocks are only stored here; each one runs the first
 * time any getter of its component is read.
 */
package com.ss.android.ugc.tools.launcher

import java.util.concurrent.atomic.AtomicBoolean

object Cukaie : ILaunchComponent {
    private val launched = AtomicBoolean(false)
    private val appComponent = AppLaunchComponent()
    private val styleComponent = StyleLaunchComponent()
    private val logComponent = LogLaunchComponent()

    @JvmStatic
    fun app(block: IAppLaunchHandler.() -> Unit) {
        appComponent.lazyInitializer = block
    }

    @JvmStatic
    fun style(block: (IStyleLaunchHandler) -> Unit) {
        styleComponent.lazyInitializer = block
    }

    @JvmStatic
    fun log(block: (ILogLaunchHandler) -> Unit) {
        logComponent.lazyInitializer = block
    }

    override fun launch() {
        launch(false)
    }

    @JvmStatic
    operator fun invoke(block: Cukaie.() -> Unit) {
        block(this)
    }

    override fun launch(delay: Boolean) {
        // compareAndSet lets only the first launch call proceed, even across threads and whatever
        // its delay value. Later calls return without effect.
        if (!launched.compareAndSet(false, true))
            return
        appComponent.launch(delay)
        styleComponent.launch(delay)
        logComponent.launch(delay)
    }
}
