/*
 * Holds image loading settings (placeholder, bitmap config, target size and scale type) that a
 * fluent Builder fills in and copies into an option when build is called.
 */
package com.bytedance.image

import android.graphics.Bitmap
import android.widget.ImageView

/**
 * The constructor is private, so options come only from Builder.build, but their fields can still
 * be changed afterwards.
 */
class AlbumImageOption private constructor(builder: Builder) {
    var placeHolder: Int = 0

    var format: Bitmap.Config? = null

    /**
     * Width and height stay 0, and format and scaleType stay null, when the builder never sets
     * them. Any meaning of those values is left to the loader.
     */
    var width: Int = 0

    var height: Int = 0

    var scaleType: ImageView.ScaleType? = null

    init {
        placeHolder = builder.placeHolder
        format = builder.format
        width = builder.width
        height = builder.height
        scaleType = builder.scaleType
    }

    open class Builder() {
        var placeHolder = 0

        var format: Bitmap.Config? = null

        var width = 0

        var height = 0

        var scaleType: ImageView.ScaleType? = null

        fun placeHolder(placeHolder: Int): Builder {
            this.placeHolder = placeHolder
            return this
        }

        fun format(format: Bitmap.Config): Builder {
            this.format = format
            return this
        }

        fun width(width: Int): Builder {
            this.width = width
            return this
        }

        fun height(height: Int): Builder {
            this.height = height
            return this
        }

        fun scaleType(scaleType: ImageView.ScaleType): Builder {
            this.scaleType = scaleType
            return this
        }

        /**
         * Each call makes a new option from the builder's current values, so later builder changes
         * do not reach options already built.
         */
        fun build(): AlbumImageOption {
            return AlbumImageOption(this)
        }
    }
}
