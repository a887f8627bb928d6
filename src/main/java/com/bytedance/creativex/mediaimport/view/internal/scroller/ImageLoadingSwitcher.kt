/*
 * Pauses thumbnail requests while a list flings and resumes them when it settles.
 * FrescoLoadingSwitcher is the default for the Fresco pipeline; this app loads thumbnails with
 * Glide and has no Fresco pipeline, so there is nothing for it to pause.
 */
package com.bytedance.creativex.mediaimport.view.internal.scroller

interface ImageLoadingSwitcher {
    fun pauseImageRequests()
    fun resumeImageRequests()
}

object FrescoLoadingSwitcher : ImageLoadingSwitcher {
    override fun pauseImageRequests() {
    }

    override fun resumeImageRequests() {
    }
}
