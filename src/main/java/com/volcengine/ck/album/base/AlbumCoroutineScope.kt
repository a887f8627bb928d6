/*
 * A closeable coroutine scope whose coroutines run on the main dispatcher.
 */
package com.volcengine.ck.album.base

import kotlinx.coroutines.CompletableJob
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import java.io.Closeable
import kotlin.coroutines.CoroutineContext

class AlbumCoroutineScope : CoroutineScope, Closeable {

    /**
     * SupervisorJob keeps one failing child from cancelling its siblings.
     */
    private val job: CompletableJob = SupervisorJob()

    override val coroutineContext: CoroutineContext
        get() = Dispatchers.Main + job

    override fun close() {
        // Cancels every child; later launches start cancelled.
        job.cancel()
    }
}
