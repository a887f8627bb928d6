/*
 * Sends runnables either to the main thread's looper or to a shared background pool; the lambda
 * overloads only wrap their action in a Runnable and delegate to these.
 */
package com.ss.android.ugc.aweme.utilscompat

import android.os.AsyncTask
import android.os.Handler
import android.os.Looper
import java.util.concurrent.ExecutorService
import kotlin.jvm.JvmStatic

object Worker {

    /**
     * Reuses the AsyncTask thread pool, so work posted here shares threads with other AsyncTask
     * users.
     */
    val EXECUTOR = AsyncTask.THREAD_POOL_EXECUTOR as ExecutorService

    @JvmStatic
    fun postMain(action: Runnable) {
        Handler(Looper.getMainLooper()).post(action)
    }

    @JvmStatic
    fun postWorker(action: Runnable){
        EXECUTOR.execute(action)
    }

    /**
     * Run in main thread
     */
    @JvmStatic
    fun postMain(action: () -> Unit) = postMain(Runnable { action() })

    /**
     * Run in worker thread
     */
    @JvmStatic
    fun postWorker(action: () -> Unit) = postWorker(Runnable { action() })

}
