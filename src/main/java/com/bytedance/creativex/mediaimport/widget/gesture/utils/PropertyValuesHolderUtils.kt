/*
 * The single entry point for building a PropertyValuesHolder that moves a PointF property along a
 * Path. It delegates to one implementation fixed when the object is created.
 */
package com.bytedance.creativex.mediaimport.widget.gesture.utils

import android.animation.PropertyValuesHolder
import android.graphics.Path
import android.graphics.PointF
import android.util.Property

internal object PropertyValuesHolderUtils {
    private val implementation: PropertyValuesHolderUtilsImpl = PropertyValuesHolderUtilsApi21()

    fun ofPointF(property: Property<*, PointF>?, path: Path?): PropertyValuesHolder? {
        return implementation.ofPointF(property, path)
    }
}
