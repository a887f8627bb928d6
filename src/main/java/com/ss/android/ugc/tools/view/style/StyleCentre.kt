/*
 * Holds the style settings registered by the style launch component; without delay they are read
 * (and the component's pending setup block run) at registration.
 */
package com.ss.android.ugc.tools.view.style

import com.ss.android.ugc.tools.launcher.IStyleLaunchHandler

object StyleCentre {
    var styleLaunchHandler: IStyleLaunchHandler? = null
        private set

    @JvmStatic
    fun setStyleLaunchHandler(handler: IStyleLaunchHandler, delay: Boolean) {
        styleLaunchHandler = handler
        if (!delay) handler.fontSource
    }
}
