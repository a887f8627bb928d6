/*
 * How a previewed item relates to its list cell during the open/close animation: the matrix that
 * moves the preview's base rect onto the cell's rect. Also decides whether a video fits the
 * preview by height or by width.
 */
package com.bytedance.creativex.mediaimport.widget.gesture

import android.graphics.Matrix
import android.graphics.Rect
import android.graphics.RectF

interface ListItemScaleType {
    fun getMatrix(previewBaseRect: RectF, fromRect: Rect): Matrix
}

/** True when the video is relatively taller than the container, so its height fills it. */
fun isVideoResizeToFitHeight(width: Int, height: Int, videoWidth: Int, videoHeight: Int): Boolean {
    if (videoWidth <= 0 || videoHeight <= 0 || width <= 0 || height <= 0) return false
    return videoWidth.toLong() * height < width.toLong() * videoHeight
}
