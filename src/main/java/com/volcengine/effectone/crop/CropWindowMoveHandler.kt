/*
 * Turns drag positions into new crop-window edges for one grabbed handle, or forwards image drags
 * to a listener. The constructor records the gap between the finger and the grabbed edge, corner
 * or centre in touchOffset. Each move call adds that gap to the touch point, and updateCropWindow
 * routes the result to one or two adjust methods. Each adjust method changes the passed rect in
 * place: it clamps the edge to the view, snaps it to the bounds rect and keeps the size within the
 * limits. Those methods also change touchOffset, which carries over between move calls for the
 * life of the instance.
 */
package com.volcengine.effectone.crop

import android.graphics.PointF
import android.graphics.RectF

// Handles movement of the entire crop window or one of its edges/corners.
class CropWindowMoveHandler(
    private val handleType: Type,
    cropWindowHandler: CropWindowHandler,
    touchX: Float,
    touchY: Float
) {

    /**
     * Size limits are read once, when this object is built; the min limits also keep the moved
     * edge from crossing the opposite one.
     */
    private val minCropWidth = cropWindowHandler.minCropWidth

    private val minCropHeight = cropWindowHandler.minCropHeight

    private val maxCropWidth = cropWindowHandler.maxCropWidth

    private val maxCropHeight = cropWindowHandler.maxCropHeight

    /**
     * Gap from the touch point to the grabbed edge or centre, added to every move position; the
     * adjust methods change it when the edge runs past the view or the bounds.
     */
    private val touchOffset = PointF()

    init {
        // Must run before any move, since move reads touchOffset.
        calculateTouchOffset(cropWindowHandler.rect, touchX, touchY)
    }

    /**
     * Only rect.bottom changes and rect.top is read as the fixed opposite edge, so a corner drag's
     * two edge updates don't depend on each other.
     */
    private fun adjustBottom(rect: RectF, y: Float, snapRect: RectF, viewHeight: Int, snapMargin: Float) {
        var bottom = y

        if (y > viewHeight) {
            // Overshoot past the view is scaled down: with y 21 beyond viewHeight, bottom becomes
            // viewHeight + 20 and touchOffset.y drops by about 18.2, then the next check clamps
            // bottom to viewHeight - 16.
            bottom = (y - viewHeight) / 1.05f + viewHeight
            touchOffset.y -= (bottom - viewHeight) / 1.1f
        }

        if (bottom > viewHeight - 16f) {
            bottom = viewHeight - 16f
        }

        if (bottom > snapRect.bottom) {
            // Past the bounds, half the overshoot is taken off the offset, so later touches land
            // closer to the bounds.
            touchOffset.y -= (bottom - snapRect.bottom) / 2
        }

        // Close to bounding box
        if (snapRect.bottom - bottom < snapMargin) {
            // The difference is negative whenever bottom is past the bounds, so this also pulls it
            // back: with snapRect.bottom 800 and margin 10, both 795 and 820 become 800.
            bottom = snapRect.bottom
        }

        // Avoid shrinking too small or inverting the rectangle.
        if (bottom - rect.top < minCropHeight) {
            bottom = rect.top + minCropHeight
        }

        // Avoid enlarge too large.
        if (bottom - rect.top > maxCropHeight) {
            bottom = rect.top + maxCropHeight
        }

        // Snaps again because the min and max clamps may have moved bottom back inside the margin.
        rect.bottom = if (snapRect.bottom - bottom < snapMargin) snapRect.bottom else bottom
    }

    private fun adjustLeft(rect: RectF, x: Float, snapRect: RectF, snapMargin: Float) {
        var left = x

        if (left < 0) {
            // A negative left stays negative after the division, so subtracting left / 1.1 raises
            // touchOffset.x.
            left /= 1.05f
            touchOffset.x -= left / 1.1f
        }

        if (left < 16f) {
            left = 16f
        }

        if (left < snapRect.left) {
            touchOffset.x -= (left - snapRect.left) / 2
        }

        // Close to bounding box
        if (left - snapRect.left < snapMargin) {
            left = snapRect.left
        }

        // Avoid shrinking too small or inverting the rectangle.
        if (rect.right - left < minCropWidth) {
            left = rect.right - minCropWidth
        }

        if (rect.right - left > maxCropWidth) {
            left = rect.right - maxCropWidth
        }

        // Same final re-snap as the bottom edge, with the comparison turned around because smaller
        // values point outward for a left edge.
        rect.left = if (left - snapRect.left < snapMargin) snapRect.left else left
    }

    /**
     * Mirror of adjustBottom on the x axis, using viewWidth and the width limits.
     */
    private fun adjustRight(rect: RectF, x: Float, snapRect: RectF, viewWidth: Int, snapMargin: Float) {
        var right = x

        if (right > viewWidth) {
            right = (right - viewWidth) / 1.05f + viewWidth
            touchOffset.x -= (right - viewWidth) / 1.1f
        }

        if (right > viewWidth - 16f) {
            right = viewWidth - 16f
        }

        if (right > snapRect.right) {
            touchOffset.x -= (right - snapRect.right) / 2
        }

        // Close to bounding box
        if (snapRect.right - right < snapMargin) {
            right = snapRect.right
        }

        // Avoid shrinking too small or inverting the rectangle.
        if (right - rect.left < minCropWidth) {
            right = rect.left + minCropWidth
        }

        // Avoid enlarging too large.
        if (right - rect.left > maxCropWidth) {
            right = rect.left + maxCropWidth
        }

        rect.right = if (snapRect.right - right < snapMargin) snapRect.right else right
    }

    /**
     * Mirror of adjustLeft on the y axis, using the height limits.
     */
    private fun adjustTop(rect: RectF, y: Float, snapRect: RectF, snapMargin: Float) {
        var top = y

        if (top < 0) {
            top /= 1.05f
            touchOffset.y -= top / 1.1f
        }

        if (top < 16f) {
            top = 16f
        }

        if (top < snapRect.top) {
            touchOffset.y -= (top - snapRect.top) / 2
        }

        // Close to bounding box
        if (top - snapRect.top < snapMargin) {
            top = snapRect.top
        }

        // Avoid shrinking too small or inverting the rectangle.
        if (rect.bottom - top < minCropHeight) {
            top = rect.bottom - minCropHeight
        }

        // Avoid enlarging too large.
        if (rect.bottom - top > maxCropHeight) {
            top = rect.bottom - maxCropHeight
        }

        rect.top = if (top - snapRect.top < snapMargin) snapRect.top else top
    }

    /**
     * Side handles leave the other axis at 0; a TOP_LEFT grab at (105, 210) on a rect with left
     * 100 and top 200 gives (-5, -10), so the corner stays put under the finger.
     */
    private fun calculateTouchOffset(rect: RectF, x: Float, y: Float) {
        val offsetX = when (handleType) {
            Type.TOP_LEFT -> rect.left - x
            Type.TOP_RIGHT -> rect.right - x
            Type.BOTTOM_LEFT -> rect.left - x
            Type.BOTTOM_RIGHT -> rect.right - x
            Type.LEFT -> rect.left - x
            Type.RIGHT -> rect.right - x
            Type.IMAGE -> rect.centerX() - x
            else -> 0f
        }

        val offsetY = when (handleType) {
            Type.TOP_LEFT -> rect.top - y
            Type.TOP_RIGHT -> rect.top - y
            Type.BOTTOM_LEFT -> rect.bottom - y
            Type.BOTTOM_RIGHT -> rect.bottom - y
            Type.TOP -> rect.top - y
            Type.BOTTOM -> rect.bottom - y
            Type.IMAGE -> rect.centerY() - y
            else -> 0f
        }

        touchOffset.x = offsetX
        touchOffset.y = offsetY
    }

    /**
     * Corner handles move two edges; IMAGE, the only unmatched type, leaves rect untouched.
     */
    private fun updateCropWindow(
        rect: RectF,
        x: Float,
        y: Float,
        snapRect: RectF,
        viewWidth: Int,
        viewHeight: Int,
        snapMargin: Float
    ) {
        when (handleType) {
            Type.TOP_LEFT -> {
                adjustTop(rect, y, snapRect, snapMargin)
                adjustLeft(rect, x, snapRect, snapMargin)
            }
            Type.TOP_RIGHT -> {
                adjustTop(rect, y, snapRect, snapMargin)
                adjustRight(rect, x, snapRect, viewWidth, snapMargin)
            }
            Type.BOTTOM_LEFT -> {
                adjustBottom(rect, y, snapRect, viewHeight, snapMargin)
                adjustLeft(rect, x, snapRect, snapMargin)
            }
            Type.BOTTOM_RIGHT -> {
                adjustBottom(rect, y, snapRect, viewHeight, snapMargin)
                adjustRight(rect, x, snapRect, viewWidth, snapMargin)
            }
            Type.LEFT -> adjustLeft(rect, x, snapRect, snapMargin)
            Type.TOP -> adjustTop(rect, y, snapRect, snapMargin)
            Type.RIGHT -> adjustRight(rect, x, snapRect, viewWidth, snapMargin)
            Type.BOTTOM -> adjustBottom(rect, y, snapRect, viewHeight, snapMargin)
            else -> {
            }
        }
    }

    // Notifies the listener that the image was touched down.
    fun imageDown(mCropWindowChangeListener: CropOverlayView.CropWindowChangeListener?, x: Float, y: Float) {
        mCropWindowChangeListener?.onImageMoveDown(x, y)
    }

    // Moves the image or adjusts the crop window edges, depending on the handle type.
    fun move(
        mCropWindowChangeListener: CropOverlayView.CropWindowChangeListener?,
        rect: RectF,
        x: Float,
        y: Float,
        bounds: RectF,
        viewWidth: Int,
        viewHeight: Int,
        snapMargin: Float
    ) {
        // Adds the offset recorded at touch-down so the edge follows the finger from where it was
        // grabbed.
        val adjustedX = x + touchOffset.x
        val adjustedY = y + touchOffset.y

        if (handleType == Type.IMAGE) {
            // IMAGE drags forward the raw touch point, not the offset one, and never change rect.
            mCropWindowChangeListener?.onImageMove(x, y)
        } else {
            updateCropWindow(rect, adjustedX, adjustedY, bounds, viewWidth, viewHeight, snapMargin)
        }
    }

    enum class Type {
        TOP_LEFT, TOP_RIGHT, BOTTOM_LEFT, BOTTOM_RIGHT, LEFT, TOP, RIGHT, BOTTOM, IMAGE
    }
}
