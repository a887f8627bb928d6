/*
 * Collects app-level settings (application, debug flag, toast hook, mob and monitor objects)
 * through setter methods, and hands itself to CukaieManifest and CukaieToast on launch. Each
 * getter first runs lazyInitializer, a block supplied earlier that fills the fields by calling the
 * setters on this object. Values are therefore filled on the first read rather than at launch.
 * Setters can also be called directly, and if a new block is assigned later, the next read runs
 * it.
 */
package com.ss.android.ugc.tools.launcher

import android.app.Application
import com.ss.android.ugc.tools.CukaieManifest
import com.ss.android.ugc.tools.mob.IMob
import com.ss.android.ugc.tools.monitor.IMonitor
import com.ss.android.ugc.tools.view.widget.CukaieToast

class AppLaunchComponent : IAppLaunchHandler, ILaunchComponent {

    private var appContextValue: Application? = null
    override val appContext: Application?
        get() {
            invokeLazyInitializer()
            return appContextValue
        }

    private var debugEnabled: Boolean? = null
    override val debug: Boolean?
        get() {
            invokeLazyInitializer()
            return debugEnabled
        }
    private var toastHookValue: CukaieToast.ToastHook? = null
    override val toastHook: CukaieToast.ToastHook?
        get() {
            invokeLazyInitializer()
            return toastHookValue
        }

    private var mobValue: IMob? = null
    override val mob: IMob?
        get() {
            invokeLazyInitializer()
            return mobValue
        }

    private var monitorValue: IMonitor? = null
    override val monitor: IMonitor?
        get() {
            invokeLazyInitializer()
            return monitorValue
        }

    /**
     * Runs at most once per assignment. It is cleared after running, and reassigning it makes the
     * next getter run the new block.
     */
    var lazyInitializer: ((IAppLaunchHandler) -> Unit)? = null

    private fun invokeLazyInitializer() {
        lazyInitializer?.takeIf { it != null }?.let {
            // The lock and the second null check inside it let only one thread run the block. A
            // thread that waited finds it null, skips it, and then reads the fields the block set.
            // If the block throws, it is not cleared, and the next getter runs it again.
            synchronized(this) {
                lazyInitializer?.invoke(this@AppLaunchComponent)
                lazyInitializer = null
            }
        }
    }

    override fun launch() {
        launch(false)
    }

    override fun appContext(context: Application) {
        this.appContextValue = context
    }

    override fun mob(mob: IMob) {
        this.mobValue = mob
    }

    override fun monitor(monitor: IMonitor) {
        this.monitorValue = monitor
    }

    override fun debug(debug: Boolean) {
        this.debugEnabled = debug
    }

    override fun toastHook(hook: CukaieToast.ToastHook) {
        this.toastHookValue = hook
    }

    /**
     * The delay flag is passed through unchanged to both receivers.
     */
    override fun launch(delay: Boolean) {
        CukaieManifest.setAppLaunchHandler(this, delay)
        CukaieToast.setAppLaunchHandler(this, delay)
    }

}
