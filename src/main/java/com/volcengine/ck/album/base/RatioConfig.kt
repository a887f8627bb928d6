/*
 * Parcelable aspect-ratio bounds, defaulting to one third through three.
 */
package com.volcengine.ck.album.base

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class RatioConfig(
    val minRatio: Float = 1f / 3f,
    val maxRatio: Float = 3f
): Parcelable
