/*
 * Lets parts of a screen claim key presses and activity results before the activity's default
 * handling: listeners return true to consume. LocalAlbumActivity is such a registry, and
 * SimpleActivityRegistryConverter finds it from an activity.
 */
package com.ss.android.ugc.tools.view.activity

import android.app.Activity
import android.content.Intent
import android.view.KeyEvent

fun interface AVActivityOnKeyDownListener {
    fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean
}

fun interface AVActivityResultListener {
    fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?): Boolean
}

interface AVListenableActivityRegistry {
    fun registerActivityOnKeyDownListener(listener: AVActivityOnKeyDownListener)
    fun registerActivityOnKeyDownListenerHead(listener: AVActivityOnKeyDownListener)
    fun registerActivityResultListener(listener: AVActivityResultListener)
    fun unRegisterActivityOnKeyDownListener(listener: AVActivityOnKeyDownListener)
    fun unRegisterActivityResultListener(listener: AVActivityResultListener)
}

/** The activity itself when it is a registry, otherwise null. */
class SimpleActivityRegistryConverter {
    fun convert(activity: Activity?): AVListenableActivityRegistry? = activity as? AVListenableActivityRegistry
}
