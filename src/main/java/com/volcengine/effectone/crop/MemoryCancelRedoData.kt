/*
 * Bundles one snapshot of the crop view's image points, matrix, crop window, zoom, flips and
 * rotation, with equality overridden so the point array is compared by content.
 */
package com.volcengine.effectone.crop

import android.graphics.Matrix
import android.graphics.RectF

data class MemoryCancelRedoData(
    val boundPoints: FloatArray,
    val imageMatrix: Matrix,
    val cropWindowRect: RectF,
    val mZoom: Float,
    val mFlipHorizontally: Boolean,
    val mFlipVertically: Boolean,
    val mDegreesRotated: Int
) {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other == null || this::class != other::class) return false

        other as MemoryCancelRedoData

        // Only boundPoints, by content, and imageMatrix decide equality, so snapshots that differ
        // only in crop rect, zoom, flips or rotation count as equal.
        if (!boundPoints.contentEquals(other.boundPoints)) return false
        if (imageMatrix != other.imageMatrix) return false

        return true
    }

    override fun hashCode(): Int {
        // Hashes the same two fields that equals compares, so equal snapshots always hash alike.
        var result = boundPoints.contentHashCode()
        result = 31 * result + imageMatrix.hashCode()
        return result
    }

}
