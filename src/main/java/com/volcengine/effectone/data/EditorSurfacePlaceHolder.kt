/*
 * Keeps one shared placeholder bitmap; reading it returns null once the bitmap has been recycled.
 */
package com.volcengine.effectone.data

import android.graphics.Bitmap

object EditorSurfacePlaceHolder {
    var placeHolder: Bitmap? = null
        get() {
            field?.also {
                return if (it.isRecycled) {
                    null
                } else {
                    field
                }
            }
            return null
        }
        set(value) {
            field = value
        }

    fun release() {
        // Skips recycle when the bitmap is already recycled, then always clears the reference.
        placeHolder?.takeIf { !it.isRecycled }?.recycle()
        placeHolder = null
    }
}
