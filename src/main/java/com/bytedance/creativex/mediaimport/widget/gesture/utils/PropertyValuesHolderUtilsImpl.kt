/*
 * Builds the holder that moves a PointF property along a path (one implementation per API level).
 */
package com.bytedance.creativex.mediaimport.widget.gesture.utils

import android.animation.PropertyValuesHolder
import android.graphics.Path
import android.graphics.PointF
import android.util.Property

internal interface PropertyValuesHolderUtilsImpl {
    fun ofPointF(property: Property<*, PointF>?, path: Path?): PropertyValuesHolder?
}
