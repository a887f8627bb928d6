/*
 * Told about the outcome of an image load requested through the ImageLoader; also the check of
 * which values can be loaded as an image (URL/path string, Uri, File, resource id, Bitmap,
 * Drawable).
 */
package com.volcengine.effectone.image

import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.net.Uri
import java.io.File

interface ImageListener

fun isImageResourceType(value: Any?): Boolean =
    value is String || value is Uri || value is File || value is Int || value is Bitmap || value is Drawable
