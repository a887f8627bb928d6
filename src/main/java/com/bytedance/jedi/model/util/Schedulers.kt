/*
 * The single thread all jedi syncs run their merges on, so merges into one cache never overlap.
 */
package com.bytedance.jedi.model.util

import io.reactivex.Scheduler
import java.util.concurrent.Executors

object Schedulers {
    private val syncScheduler: Scheduler by lazy {
        io.reactivex.schedulers.Schedulers.from(Executors.newSingleThreadExecutor { r ->
            Thread(r, "jedi-sync").apply { isDaemon = true }
        })
    }

    @JvmStatic
    fun sync(): Scheduler = syncScheduler
}
