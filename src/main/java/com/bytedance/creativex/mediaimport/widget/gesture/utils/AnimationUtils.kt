/*
 * Builds the matrices and animators for a view's appear or disappear transition. getFromMatrix
 * centres the video rectangle in the container and scales it to fit. It then asks the list item
 * scale type for the matrix that maps that fitted rectangle onto the list item's rectangle.
 * getMatrixToMatrixAnimator drives one PathMatrix from a start matrix to an end matrix. Its
 * non-translation values are blended entry by entry, while its translation follows a path between
 * the centres of the mapped video rectangle. Both animations run together.
 */
package com.bytedance.creativex.mediaimport.widget.gesture.utils

import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.animation.PropertyValuesHolder
import android.graphics.Matrix
import android.graphics.Rect
import android.graphics.RectF
import com.bytedance.creativex.mediaimport.widget.gesture.FloatArrayEvaluator
import com.bytedance.creativex.mediaimport.widget.gesture.ListItemScaleType
import com.bytedance.creativex.mediaimport.widget.gesture.configuration.AppearOrDisappearAnimationConfiguration
import com.bytedance.creativex.mediaimport.widget.gesture.isVideoResizeToFitHeight
import com.bytedance.creativex.mediaimport.widget.gesture.scale.GestureLayoutUtils
import com.bytedance.creativex.mediaimport.widget.gesture.scale.PathMatrix

internal fun getFromMatrix(
        fromRect: Rect,
        width: Int,
        height: Int,
        videoRect: Rect?,
        listItemScaleType: ListItemScaleType
): Matrix {
    val videoWidth = videoRect?.width() ?: 0
    val videoHeight = videoRect?.height() ?: 0
    val scale: Float
    // One side of the video is fitted to the container: by height when isVideoResizeToFitHeight
    // says so, otherwise by width. Example: a 1000-wide container and a 500-wide video fitted by
    // width give a scale of 2.
    if (isVideoResizeToFitHeight(width, height, videoWidth, videoHeight)) {
        scale = height.toFloat() / videoHeight.toFloat()
    } else {
        scale = width.toFloat() / videoWidth.toFloat()
    }
    // Scaling is about the video's centre, which stays put, and this shift then moves that centre
    // to the container's centre. Integer division drops odd halves.
    val dx = (width - videoWidth) / 2
    val dy = (height - videoHeight) / 2

    val originRectF = RectF(0F, 0F, videoWidth.toFloat(), videoHeight.toFloat())
    val originMatrix = Matrix().apply {
        setScale(scale, scale, (videoWidth / 2).toFloat(), (videoHeight / 2).toFloat())
        postTranslate(dx.toFloat(), dy.toFloat())
    }
    // originRectF now holds where the fitted video lies in container coordinates, because the
    // result is written back into the same rectangle.
    originMatrix.mapRect(originRectF, originRectF)
    return listItemScaleType.getMatrix(originRectF, fromRect)
}

internal fun getMatrixToMatrixAnimator(
        startMatrix: Matrix,
        endMatrix: Matrix,
        videoRect: Rect?,
        animationConfiguration: AppearOrDisappearAnimationConfiguration,
        callback: (Matrix) -> Unit
): AnimatorSet {
    val startValue = FloatArray(9)
    val endValue = FloatArray(9)
    startMatrix.getValues(startValue)
    endMatrix.getValues(endValue)
    // Both animators below set properties on this one PathMatrix, which starts from startValue.
    // GestureLayoutUtils supplies the property keys.
    val pathMatrix = PathMatrix(videoRect, startValue, callback)
    val sx = ObjectAnimator.ofPropertyValuesHolder(pathMatrix,
            PropertyValuesHolder.ofObject(
                    GestureLayoutUtils.NON_TRANSLATIONS_PROPERTY, FloatArrayEvaluator(FloatArray(9)),
                    startValue, endValue)
    ).apply {
        this.duration = animationConfiguration.scaleDuration
        this.interpolator = animationConfiguration.scaleInterpolator
    }

    val pathMotion = animationConfiguration.pathMotion
    // rectF copies videoRect, or is empty when videoRect is null. Mapping it through the start and
    // end matrices gives the two centres that the path connects.
    val rectF = RectF(videoRect?.let { RectF(it) })
    val startRectF = RectF()
    val endRectF = RectF()
    startMatrix.mapRect(startRectF, rectF)
    endMatrix.mapRect(endRectF, rectF)
    val path = pathMotion.getPath(startRectF.centerX(), startRectF.centerY(), endRectF.centerX(), endRectF.centerY())

    // This animator has its own duration and interpolator, so the translation can end before or
    // after the scale.
    val translateInner = ObjectAnimator.ofPropertyValuesHolder(pathMatrix,
            PropertyValuesHolderUtils.ofPointF(GestureLayoutUtils.TRANSLATIONS_PROPERTY, path)
    ).apply {
        duration = animationConfiguration.translationDuration
        interpolator = animationConfiguration.translationInterpolator
    }

    // playTogether starts both animators at once, and the caller must start the returned set.
    return AnimatorSet().apply {
        playTogether(sx, translateInner)
    }
}
