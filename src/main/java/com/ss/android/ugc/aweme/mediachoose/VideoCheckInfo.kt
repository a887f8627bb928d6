/*
 * Immutable record of one video check: outcome, checker type, time cost, file suffix and error
 * details.
 */
package com.ss.android.ugc.aweme.mediachoose

import kotlin.jvm.JvmField

data class VideoCheckInfo(
    @JvmField val success: Boolean,
    @JvmField val checkerType: String,
    @JvmField val costTime: Long,
    @JvmField val fileSuffix: String,
    @JvmField val errorCode: Int,
    @JvmField val errorMsg: String
)
