/*
 * Animator properties of a PathMatrix: the translation point and the other (non-translation)
 * matrix values, animated separately by the open/close animation.
 */
package com.bytedance.creativex.mediaimport.widget.gesture.scale

import android.graphics.PointF
import android.util.Property

object GestureLayoutUtils {
    @JvmField
    val TRANSLATIONS_PROPERTY: Property<PathMatrix, PointF> =
        object : Property<PathMatrix, PointF>(PointF::class.java, "translations") {
            override fun get(target: PathMatrix): PointF? = null
            override fun set(target: PathMatrix, value: PointF) = target.setTranslation(value)
        }

    @JvmField
    val NON_TRANSLATIONS_PROPERTY: Property<PathMatrix, FloatArray> =
        object : Property<PathMatrix, FloatArray>(FloatArray::class.java, "nonTranslations") {
            override fun get(target: PathMatrix): FloatArray? = null
            override fun set(target: PathMatrix, value: FloatArray) = target.setValues(value)
        }
}
