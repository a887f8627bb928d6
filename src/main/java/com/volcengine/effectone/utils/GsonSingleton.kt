/*
 * Holds one shared Gson instance, created lazily on first use.
 */
package com.volcengine.effectone.utils

import com.google.gson.Gson

object GsonSingleton {
    val gson: Gson by lazy { Gson() }
}
