/*
 * Holds the crop window rectangle and its size limits, and picks what a touch grabs: a corner or
 * edge within the touch radius, or the image when the touch is inside the window. The window may
 * not be smaller than the min window size nor than the min result size scaled to the screen, nor
 * larger than the max window size or the scaled max result size.
 */
package com.volcengine.effectone.crop

import android.graphics.RectF
import kotlin.math.abs
import kotlin.math.max
import kotlin.math.min

class CropWindowHandler {
    private val edges = RectF()

    private var minCropWindowWidth = 0f
    private var minCropWindowHeight = 0f
    private var maxCropWindowWidth = 0f
    private var maxCropWindowHeight = 0f
    private var minCropResultWidth = 0f
    private var minCropResultHeight = 0f
    private var maxCropResultWidth = 0f
    private var maxCropResultHeight = 0f
    private var scaleFactorWidth = 1f
    private var scaleFactorHeight = 1f

    /** A copy of the window; setting copies the given rect in. */
    var rect: RectF
        get() = RectF(edges)
        set(value) {
            edges.set(value)
        }

    /** What the last getMoveHandler grabbed, null when nothing. */
    var type: CropWindowMoveHandler.Type? = null
        private set

    val minCropWidth: Float
        get() = max(minCropWindowWidth, minCropResultWidth / scaleFactorWidth)

    val minCropHeight: Float
        get() = max(minCropWindowHeight, minCropResultHeight / scaleFactorHeight)

    val maxCropWidth: Float
        get() = min(maxCropWindowWidth, maxCropResultWidth / scaleFactorWidth)

    val maxCropHeight: Float
        get() = min(maxCropWindowHeight, maxCropResultHeight / scaleFactorHeight)

    /** Guidelines are shown only on a window big enough to hold them (both sides over 100px). */
    fun showGuidelines(): Boolean = edges.width() >= 100 && edges.height() >= 100

    fun setCropWindowLimits(maxWidth: Float, maxHeight: Float, scaleFactorWidth: Float, scaleFactorHeight: Float) {
        maxCropWindowWidth = maxWidth
        maxCropWindowHeight = maxHeight
        this.scaleFactorWidth = scaleFactorWidth
        this.scaleFactorHeight = scaleFactorHeight
    }

    fun setInitialAttributeValues(options: CropImageOptions) {
        minCropWindowWidth = options.minCropWindowWidth
        minCropWindowHeight = options.minCropWindowHeight
        minCropResultWidth = options.minCropResultWidth
        minCropResultHeight = options.minCropResultHeight
        maxCropResultWidth = options.maxCropResultWidth
        maxCropResultHeight = options.maxCropResultHeight
    }

    fun getMoveHandler(x: Float, y: Float, targetRadius: Float): CropWindowMoveHandler? {
        type = pressedType(x, y, targetRadius)
        return type?.let { CropWindowMoveHandler(it, this, x, y) }
    }

    private fun pressedType(x: Float, y: Float, radius: Float): CropWindowMoveHandler.Type? {
        val nearLeft = abs(x - edges.left) <= radius
        val nearRight = abs(x - edges.right) <= radius
        val nearTop = abs(y - edges.top) <= radius
        val nearBottom = abs(y - edges.bottom) <= radius
        val inX = x > edges.left && x < edges.right
        val inY = y > edges.top && y < edges.bottom
        return when {
            nearLeft && nearTop -> CropWindowMoveHandler.Type.TOP_LEFT
            nearRight && nearTop -> CropWindowMoveHandler.Type.TOP_RIGHT
            nearLeft && nearBottom -> CropWindowMoveHandler.Type.BOTTOM_LEFT
            nearRight && nearBottom -> CropWindowMoveHandler.Type.BOTTOM_RIGHT
            nearLeft && inY -> CropWindowMoveHandler.Type.LEFT
            nearRight && inY -> CropWindowMoveHandler.Type.RIGHT
            nearTop && inX -> CropWindowMoveHandler.Type.TOP
            nearBottom && inX -> CropWindowMoveHandler.Type.BOTTOM
            inX && inY -> CropWindowMoveHandler.Type.IMAGE
            else -> null
        }
    }
}
