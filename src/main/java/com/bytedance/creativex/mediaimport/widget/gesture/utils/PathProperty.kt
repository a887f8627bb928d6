/*
 * Turns a point property into a float property, so an animator can move a target along a path.
 * Each fraction from 0 to 1 becomes the point at that share of the path's length, and that point
 * is handed to the wrapped property.
 */
package com.bytedance.creativex.mediaimport.widget.gesture.utils

import android.graphics.Path
import android.graphics.PathMeasure
import android.graphics.PointF
import android.util.Property

internal class PathProperty<T>(private val pointProperty: Property<T, PointF>?, path: Path?)
    : Property<T, Float>(Float::class.java, pointProperty?.name){

    private val position = FloatArray(2)
    private val tempPoint = PointF()
    private val pathMeasure = PathMeasure(path, false)
    /**
     * The path is measured once, when the property is built, as an open contour.
     */
    private val pathLength = pathMeasure.length
    var fraction = 0F
        private set

    override fun get(item: T): Float {
        return fraction
    }

    /**
     * Example: on a path 200 long, a fraction of 0.25 gives the point 50 units along it. tempPoint
     * is reused on every call, so the wrapped property must read its values rather than keep the
     * object.
     */
    override fun set(target: T, fraction: Float) {
        this.fraction = fraction
        pathMeasure.getPosTan(pathLength * fraction, position, null )
        tempPoint.x = position[0]
        tempPoint.y = position[1]
        pointProperty?.set(target, tempPoint)
    }
}
