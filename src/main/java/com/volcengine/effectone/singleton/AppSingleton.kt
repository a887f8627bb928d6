/*
 * Holds the process-wide Application in a volatile field; bindInstance must run before any read of
 * instance, or the read throws.
 */
package com.volcengine.effectone.singleton

import android.annotation.SuppressLint
import android.app.Application

@SuppressLint("StaticFieldLeak")
object AppSingleton {
    @Volatile
    lateinit var instance: Application

    fun bindInstance(application: Application){
        instance = application
    }
}
