/*
 * Wraps a candidate image value: an error is logged at construction when isImageResourceType
 * rejects it, and reading value then returns null.
 */
package com.volcengine.effectone.image

import com.volcengine.ck.logkit.LogKit

class ImageSource<T>(value: T) {
    companion object{
        const val TAG = "ImageSource"
    }
    val value: T? = value
        get() {
            return if (isImageResourceType(field)) {
                field
            } else {
                null
            }
        }

    init {
        if (!isImageResourceType(value)) {
            LogKit.e(TAG, "$value is not valid image type", null)
        }
    }
}
