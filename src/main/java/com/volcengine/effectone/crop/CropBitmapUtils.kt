/*
 * Geometry and cropping helpers of the crop view. Corner arrays hold x,y pairs of the four corners
 * (top-left, top-right, bottom-right, bottom-left); RECT, POINTS and POINTS2 are scratch objects
 * shared by the main-thread callers. Cropping takes the corners in bitmap pixels with the view's
 * rotation and flips, and retries at half the size each time memory runs out.
 */
package com.volcengine.effectone.crop

import android.graphics.Bitmap
import android.graphics.Matrix
import android.graphics.Rect
import android.graphics.RectF
import kotlin.math.hypot
import kotlin.math.max
import kotlin.math.min
import kotlin.math.roundToInt

object CropBitmapUtils {
    val EMPTY_RECT = Rect()
    val EMPTY_RECT_F = RectF()
    val RECT = RectF()
    val POINTS = FloatArray(6)
    val POINTS2 = FloatArray(6)

    /** A cropped bitmap and the sample size (1, 2, 4...) it was made at. */
    class BitmapSampled(val bitmap: Bitmap?, val sampleSize: Int)

    fun getRectLeft(points: FloatArray) = min(min(points[0], points[2]), min(points[4], points[6]))

    fun getRectTop(points: FloatArray) = min(min(points[1], points[3]), min(points[5], points[7]))

    fun getRectRight(points: FloatArray) = max(max(points[0], points[2]), max(points[4], points[6]))

    fun getRectBottom(points: FloatArray) = max(max(points[1], points[3]), max(points[5], points[7]))

    fun getRectWidth(points: FloatArray) = getRectRight(points) - getRectLeft(points)

    fun getRectHeight(points: FloatArray) = getRectBottom(points) - getRectTop(points)

    fun getRectCenterX(points: FloatArray) = (getRectRight(points) + getRectLeft(points)) / 2f

    fun getRectCenterY(points: FloatArray) = (getRectBottom(points) + getRectTop(points)) / 2f

    /** The bounding rect of the corners, clamped to an imageWidth x imageHeight image. */
    fun getRectFromPoints(points: FloatArray, imageWidth: Int, imageHeight: Int): Rect = Rect(
        max(0, getRectLeft(points).roundToInt()),
        max(0, getRectTop(points).roundToInt()),
        min(imageWidth, getRectRight(points).roundToInt()),
        min(imageHeight, getRectBottom(points).roundToInt())
    )

    fun cropBitmapObjectHandleOOM(
        bitmap: Bitmap?,
        points: FloatArray,
        degreesRotated: Int,
        flipHorizontally: Boolean,
        flipVertically: Boolean
    ): BitmapSampled {
        var sampleSize = 1
        while (true) {
            try {
                return BitmapSampled(
                    bitmap?.let { cropBitmap(it, points, degreesRotated, flipHorizontally, flipVertically, sampleSize) },
                    sampleSize
                )
            } catch (e: OutOfMemoryError) {
                sampleSize *= 2
                if (sampleSize > 8) throw e
            }
        }
    }

    private fun cropBitmap(
        bitmap: Bitmap, points: FloatArray, degrees: Int,
        flipHorizontally: Boolean, flipVertically: Boolean, sampleSize: Int
    ): Bitmap {
        val rect = getRectFromPoints(points, bitmap.width, bitmap.height)
        val matrix = Matrix()
        matrix.setRotate(degrees.toFloat(), bitmap.width / 2f, bitmap.height / 2f)
        matrix.postScale(
            (if (flipHorizontally) -1f else 1f) / sampleSize,
            (if (flipVertically) -1f else 1f) / sampleSize
        )
        val rotated = Bitmap.createBitmap(bitmap, rect.left, rect.top, max(1, rect.width()), max(1, rect.height()), matrix, true)
        if (degrees % 90 == 0) return rotated
        // A turn that is not a right angle leaves the window's corners inside a larger bounding
        // box: keep the window-sized middle of it.
        val width = (hypot((points[2] - points[0]).toDouble(), (points[3] - points[1]).toDouble()) / sampleSize).toInt()
        val height = (hypot((points[4] - points[2]).toDouble(), (points[5] - points[3]).toDouble()) / sampleSize).toInt()
        val w = min(max(1, width), rotated.width)
        val h = min(max(1, height), rotated.height)
        val result = Bitmap.createBitmap(rotated, (rotated.width - w) / 2, (rotated.height - h) / 2, w, h)
        if (result != rotated) rotated.recycle()
        return result
    }
}
