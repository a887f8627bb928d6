/*
 * Holds the settings for one image request, built through a fluent Builder. The private
 * constructor copies every builder field once, so later changes to the builder do not reach an
 * option already built. Defaults are zero width and height, no format, scale type or listener,
 * placeHolder 0, skipDiskCached false and a Drawable transcode type.
 */
package com.volcengine.effectone.image

import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.widget.ImageView.ScaleType

/**
 * The fields stay public vars after build, so changing an option shared by several requests
 * affects all of them.
 */
class ImageOption private constructor(builder: Builder){
    var width = 0
    var height = 0
    var format: Bitmap.Config? = null
    var placeHolder: Int = 0
    var scaleType: ScaleType? = null
    var listener: ImageListener? = null
    var skipDiskCached: Boolean = false
    var transcodeType: Class<*> = Drawable::class.java

    init {
        this.width = builder.width
        this.height = builder.height
        this.format = builder.format
        this.placeHolder = builder.placeHolder
        this.scaleType = builder.scaleType
        this.listener = builder.listener
        this.skipDiskCached = builder.skipDiskCached
        this.transcodeType = builder.transcodeType
    }

    /**
     * Each setter returns this for chaining, and the properties are also public vars, so they can
     * be set directly before build.
     */
    open class Builder {
        var width = 0
        var height = 0
        var format: Bitmap.Config? = null
        var placeHolder = 0
        var scaleType: ScaleType? = null
        var skipDiskCached: Boolean = false
        var listener: ImageListener? = null
        var transcodeType: Class<*> = Drawable::class.java

        fun width(width: Int): Builder {
            this.width = width
            return this
        }

        fun height(height: Int): Builder {
            this.height = height
            return this
        }

        fun format(format: Bitmap.Config): Builder {
            this.format = format
            return this
        }

        fun placeHolder(placeHolder: Int): Builder {
            this.placeHolder = placeHolder
            return this
        }

        fun scaleType(scaleType: ScaleType): Builder {
            this.scaleType = scaleType
            return this
        }

        fun listener(listener: ImageListener): Builder {
            this.listener = listener
            return this
        }

        fun skipDiskCached(skip: Boolean): Builder {
            this.skipDiskCached = skip
            return this
        }

        fun transcodeType(transcodeType: Class<*>): Builder {
            this.transcodeType = transcodeType
            return this
        }

        /**
         * Each call creates a new ImageOption from the builder's current values, so one builder
         * can produce several options.
         */
        fun build(): ImageOption {
            return ImageOption(this)
        }
    }
}
