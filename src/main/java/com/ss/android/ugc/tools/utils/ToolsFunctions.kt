/*
 * Shared Rx error consumer of the tools library: errors of streams that have no handler of their
 * own are logged in debug builds and dropped otherwise.
 */
@file:JvmName("ToolsFunctions")

package com.ss.android.ugc.tools.utils

import android.util.Log
import com.ss.android.ugc.tools.CukaieManifest
import io.reactivex.functions.Consumer

val ONLY_DEBUG_ERROR_CONSUMER: Consumer<Throwable> = Consumer { throwable ->
    if (CukaieManifest.getDebug()) {
        Log.e("Cukaie", "unhandled stream error", throwable)
    }
}
