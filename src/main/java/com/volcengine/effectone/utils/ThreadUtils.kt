/*
 * Runs blocks on the main thread through one lazily created Handler bound to the main looper.
 */
package com.volcengine.effectone.utils

import android.os.Handler
import android.os.Looper

private val mainHandler by lazy { Handler(Looper.getMainLooper()) }

fun isUiThread(): Boolean {
    return Looper.getMainLooper() == Looper.myLooper()
}

fun postOnUiThread(delayMillis: Long = 0L, block: () -> Unit) {
    if (delayMillis > 0) {
        mainHandler.postDelayed({ block.invoke() }, delayMillis)
    } else {
        mainHandler.post { block.invoke() }
    }
}

/**
 * Unlike postOnUiThread, which always queues the block, this runs it immediately when there is no
 * delay and the caller is already on the main thread.
 */
fun runOnUiThread(delayMillis: Long = 0L, block: () -> Unit) {
    if (delayMillis > 0) {
        mainHandler.postDelayed({ block.invoke() }, delayMillis)
    } else {
        if (isUiThread()) {
            block.invoke()
        } else {
            mainHandler.post { block.invoke() }
        }
    }
}
