/*
 * One-time album setup: the first call hands the application to Cukaie with debug on, then
 * launches it.
 */
package com.volcengine.ck.album.init

import android.app.Application
import com.ss.android.ugc.tools.launcher.Cukaie
import java.util.concurrent.atomic.AtomicBoolean

object AlbumInit {

    private val initialized = AtomicBoolean(false)

    fun init(application: Application) {
        if (initialized.get()) {
            return
        }
        // compareAndSet lets only one of several racing callers run the setup.
        if (initialized.compareAndSet(false, true)) {
            Cukaie.app {
                appContext(application)
                debug(true)
            }
            Cukaie.launch()
        }
    }
}
