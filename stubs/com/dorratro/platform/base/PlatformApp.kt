/*
 * Stand-in for the closed effects platform's application holder (com.dorratro.platform): keeps the
 * application context that HSBeautyFacade.init binds.
 */
package com.dorratro.platform.base

import android.content.Context

object PlatformApp {
    lateinit var context: Context
        private set

    fun bindInstance(context: Context) {
        this.context = context.applicationContext
    }
}
