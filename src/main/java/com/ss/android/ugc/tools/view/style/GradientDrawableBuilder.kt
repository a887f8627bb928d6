/*
 * Collects optional GradientDrawable settings in nullable public fields and, on build(), applies
 * only those that were set to a new drawable. Each chaining method stores its arguments and
 * returns the same builder, and create() is the only way to get one because the constructor is
 * private. build() applies shape, fill color, gradient colors, stroke, size, corner radius, corner
 * radii and orientation in that order, and each call makes a fresh drawable.
 */
package com.ss.android.ugc.tools.view.style

import android.graphics.drawable.GradientDrawable
import androidx.annotation.ColorInt

class GradientDrawableBuilder private constructor() {
    @JvmField
    var shape: Int? = null
    @ColorInt
    @JvmField
    var color: Int? = null
    @ColorInt
    @JvmField
    var colors: IntArray? = null
    @ColorInt
    @JvmField
    var strokeColor: Int? = null
    @JvmField
    var strokeWidth: Int? = null
    @JvmField
    var width: Int? = null
    @JvmField
    var height: Int? = null
    @JvmField
    var cornerRadius: Float? = null
    @JvmField
    var cornerRadii: FloatArray? = EMPTY_CORNER_RADII
    @JvmField
    var orientation: GradientDrawable.Orientation? = null

    fun build(): GradientDrawable {
        val gradientDrawable = GradientDrawable()
        // Each setting is applied only when non-null, so anything never set keeps the
        // GradientDrawable default.
        shape?.run { gradientDrawable.shape = shape!! }
        color?.run { gradientDrawable.setColor(color!!) }
        colors?.run { gradientDrawable.colors = colors!! }
        // strokeWidth is dereferenced whenever strokeColor is set, and width needs height in the
        // same way; stroke() and size() always set both values together.
        strokeColor?.run { gradientDrawable.setStroke(strokeWidth!!, strokeColor!!) }
        width?.run { gradientDrawable.setSize(width!!, height!!) }
        cornerRadius?.run { gradientDrawable.cornerRadius = cornerRadius!! }
        // This compares identity with the sentinel, so cornerRadii(null) is still applied while
        // the untouched default is skipped.
        if (cornerRadii !== EMPTY_CORNER_RADII) {
            gradientDrawable.cornerRadii = cornerRadii
        }
        orientation?.run { gradientDrawable.orientation = orientation!! }
        return gradientDrawable
    }

    fun shape(s: Int): GradientDrawableBuilder {
        shape = s
        return this
    }

    fun color(@ColorInt color: Int): GradientDrawableBuilder {
        this.color = color
        return this
    }

    fun colors(@ColorInt colors: IntArray): GradientDrawableBuilder {
        this.colors = colors
        return this
    }

    fun stroke(@ColorInt color: Int, width: Int): GradientDrawableBuilder {
        strokeWidth = width
        strokeColor = color
        return this
    }

    fun size(width: Int, height: Int): GradientDrawableBuilder {
        this.width = width
        this.height = height
        return this
    }

    fun cornerRadius(radius: Float): GradientDrawableBuilder {
        cornerRadius = radius
        return this
    }

    fun cornerRadii(radii: FloatArray?): GradientDrawableBuilder {
        cornerRadii = radii
        return this
    }

    fun orientation(o: GradientDrawable.Orientation): GradientDrawableBuilder {
        orientation = o
        return this
    }

    companion object {
        @JvmField
        val EMPTY_CORNER_RADII = FloatArray(0)
        fun create(): GradientDrawableBuilder {
            return GradientDrawableBuilder()
        }
    }
}
