/*
 * Computes a descendant view's bounds in an ancestor's coordinates, including every view's
 * transform matrix and the scroll offsets of intermediate parents. getDescendantRect seeds the
 * rect with the descendant's local size. offsetDescendantRect then builds the mapping with
 * transformMatrix and rounds the mapped RectF back into the Rect, reusing one Matrix and one RectF
 * per thread.
 */
package com.ss.android.ugc.tools.accessibility

import android.graphics.Matrix
import android.graphics.Rect
import android.graphics.RectF
import android.view.View
import android.view.ViewGroup
import android.view.ViewParent

internal object ViewGroupUtils {
    private val matrixCache = ThreadLocal<Matrix>()
    private val rectFCache = ThreadLocal<RectF>()


    /**
     * Version of [ViewGroup.offsetDescendantRectToMyCoords] that takes the view's transformation
     * matrix into account. The bounds of [descendant] in [parent]'s coordinates are written to [out].
     */
    @JvmStatic
    fun getDescendantRect(parent: ViewGroup, descendant: View, out: Rect) = out.run {
        set(0, 0, descendant.width, descendant.height)
        offsetDescendantRect(parent, descendant, this)
    }

    private fun transformMatrix(target: ViewParent?, view: View, m: Matrix) {
        val parent = view.parent
        if (parent is View && parent !== target) {
            val v = parent as View
            // Recursing first makes outer transforms pre-concatenated before inner ones, so a
            // point goes through the view matrix, then its left/top offset, then each ancestor's
            // scroll and offset. Example: a child at (10,20) in a view at (100,0) scrolled to
            // scrollY 5 maps (0,0) to (110,15). The target's own scroll is never subtracted, and a
            // parent that is not a View ends the walk.
            transformMatrix(target, v, m)
            m.preTranslate(-v.scrollX.toFloat(), -v.scrollY.toFloat())
        }
        m.preTranslate(view.left.toFloat(), view.top.toFloat())

        if (!view.matrix.isIdentity) {
            m.preConcat(view.matrix)
        }
    }

    private fun offsetDescendantRect(parent: ViewGroup, descendant: View, rect: Rect) {
        var m = matrixCache.get()
        if (m == null) {
            m = Matrix()
            matrixCache.set(m)
        } else {
            // Reset is needed because the cached matrix still holds the previous call's mapping.
            // The RectF needs no reset, since set overwrites all four edges.
            m.reset()
        }

        transformMatrix(parent, descendant, m)
        var rectF = rectFCache.get()
        if (rectF == null) {
            rectF = RectF()
            rectFCache.set(rectF)
        }
        rectF.set(rect)
        m.mapRect(rectF)
        // Adding 0.5 before truncating rounds non-negative edges to the nearest integer, e.g. 10.6
        // becomes 11 and 10.4 becomes 10.
        rect.set((rectF.left + 0.5f).toInt(), (rectF.top + 0.5f).toInt(),
            (rectF.right + 0.5f).toInt(), (rectF.bottom + 0.5f).toInt())
    }
}
