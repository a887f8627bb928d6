/*
 * Animates the crop view from one state to another: the image matrix, the image corner points
 * (the overlay's bounds) and the crop window rectangle are interpolated together.
 */
package com.volcengine.effectone.crop

import android.graphics.Matrix
import android.graphics.RectF
import android.view.animation.AccelerateDecelerateInterpolator
import android.view.animation.Animation
import android.view.animation.Transformation
import android.widget.ImageView

/**
 * The animation is its own listener, so it can clear itself from the image view when it ends.
 */
class CropImageAnimation(
    private val imageView: ImageView,
    private val cropOverlayView: CropOverlayView
) : Animation(), Animation.AnimationListener {

    private val startPoints = FloatArray(8)
    private val endPoints = FloatArray(8)
    private val startRect = RectF()
    private val endRect = RectF()
    private val startMatrix = FloatArray(9)
    private val endMatrix = FloatArray(9)

    init {
        duration = 300
        // fillAfter keeps the end state once the animation has finished.
        fillAfter = true
        interpolator = AccelerateDecelerateInterpolator()
        setAnimationListener(this)
    }

    fun setStartState(boundPoints: FloatArray, imageMatrix: Matrix, cropWindowRect: RectF) {
        // reset() lets one instance run again. Call setStartState, then setEndState, then start
        // the animation.
        reset()
        // The points, rect and matrix values are copied, so the caller's objects can change after
        // this call without affecting the animation.
        System.arraycopy(boundPoints, 0, startPoints, 0, 8)
        startRect.set(cropWindowRect)
        imageMatrix.getValues(startMatrix)
    }

    fun setEndState(boundPoints: FloatArray, imageMatrix: Matrix, cropWindowRect: RectF) {
        System.arraycopy(boundPoints, 0, endPoints, 0, 8)
        endRect.set(cropWindowRect)
        imageMatrix.getValues(endMatrix)
    }

    override fun applyTransformation(interpolatedTime: Float, t: Transformation) {
        // Linear blend at the eased time. For example, a scale of 1 to 2 at interpolatedTime 0.5
        // gives 1.5.
        fun lerp(a: Float, b: Float) = a + (b - a) * interpolatedTime
        val rect = RectF(
            lerp(startRect.left, endRect.left), lerp(startRect.top, endRect.top),
            lerp(startRect.right, endRect.right), lerp(startRect.bottom, endRect.bottom)
        )
        val points = FloatArray(8) { lerp(startPoints[it], endPoints[it]) }
        // The nine matrix values are blended one by one, so the rect, the points and the matrix
        // all move together in each frame.
        val values = FloatArray(9) { lerp(startMatrix[it], endMatrix[it]) }
        cropOverlayView.cropWindowRect = rect
        // The overlay's bounds are given with the image view's current size.
        cropOverlayView.setBounds(points, imageView.width, imageView.height)
        cropOverlayView.invalidate()
        // The frame is written straight into the views rather than through the Transformation.
        imageView.imageMatrix = Matrix().apply { setValues(values) }
        imageView.invalidate()
    }

    override fun onAnimationStart(animation: Animation) {}

    override fun onAnimationEnd(animation: Animation) {
        imageView.clearAnimation()
    }

    override fun onAnimationRepeat(animation: Animation) {}
}
