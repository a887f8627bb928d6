/*
 * Supplies a closeable coroutine scope on the main dispatcher. Its supervisor job stops one
 * failing child from cancelling the others, and close cancels every coroutine started in it.
 */
package com.volcengine.effectone.coroutine

import java.io.Closeable

import kotlin.coroutines.CoroutineContext

import kotlinx.coroutines.CompletableJob
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob

class EOOneCoroutineScope : CoroutineScope, Closeable {
    @JvmField
    val job: CompletableJob = SupervisorJob()
    override val coroutineContext: CoroutineContext
        get() = Dispatchers.Main + job

    override fun close() {
        job.cancel()
    }
}
