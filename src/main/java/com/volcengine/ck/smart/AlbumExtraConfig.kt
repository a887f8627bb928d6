/*
 * Parcelable album options: whether to read from a target path, and that path.
 */
package com.volcengine.ck.smart

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class AlbumExtraConfig(
    val readFromTargetPath: Boolean = false,
    val targetPath: String = "",
) : Parcelable
