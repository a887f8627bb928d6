/*
 * Log facade of the effect/album kit: messages go to the injected logger, or to android.util.Log
 * when none was injected (EffectOneSdk.logger injects one).
 */
package com.volcengine.ck.logkit

import android.util.Log

abstract class AbsLogger {
    abstract fun d(tag: String, msg: String)
    abstract fun i(tag: String, msg: String)
    abstract fun w(tag: String, msg: String)
    abstract fun e(tag: String, msg: String, throwable: Throwable?)
}

object LogKit {
    @Volatile
    private var logger: AbsLogger? = null

    @JvmStatic
    fun inject(logger: AbsLogger) {
        this.logger = logger
    }

    @JvmStatic
    fun d(tag: String, msg: String) {
        logger?.d(tag, msg) ?: Log.d(tag, msg)
    }

    @JvmStatic
    fun i(tag: String, msg: String) {
        logger?.i(tag, msg) ?: Log.i(tag, msg)
    }

    @JvmStatic
    fun w(tag: String, msg: String) {
        logger?.w(tag, msg) ?: Log.w(tag, msg)
    }

    @JvmStatic
    @JvmOverloads
    fun e(tag: String, msg: String?, throwable: Throwable? = null) {
        logger?.e(tag, msg ?: "", throwable) ?: Log.e(tag, msg, throwable)
    }
}
