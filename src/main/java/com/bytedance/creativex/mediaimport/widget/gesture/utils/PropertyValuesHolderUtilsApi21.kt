/*
 * Builds the holder with the platform's path-based ofObject, which needs API level 21. Passing
 * null as the converter hands the path's PointF values to the property unchanged.
 */
package com.bytedance.creativex.mediaimport.widget.gesture.utils

import android.animation.PropertyValuesHolder
import android.graphics.Path
import android.graphics.PointF
import android.util.Property
import androidx.annotation.RequiresApi

@RequiresApi(21)
internal class PropertyValuesHolderUtilsApi21 : PropertyValuesHolderUtilsImpl{
    override fun ofPointF(property: Property<*, PointF>?, path: Path?): PropertyValuesHolder? {
        return PropertyValuesHolder.ofObject(property, null as android.animation.TypeConverter<PointF, PointF>?, path)
    }
}
