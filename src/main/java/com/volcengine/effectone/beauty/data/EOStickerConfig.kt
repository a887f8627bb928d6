/*
 * Holds a nullable title dictionary and a nullable tips dictionary, read by Gson from JSON keys of
 * the same names.
 */
package com.volcengine.effectone.beauty.data

import com.google.gson.annotations.SerializedName
import com.volcengine.effectone.base.TitleDict

data class EOStickerConfig(
    @SerializedName("titleDict")
    val titleDict: TitleDict? = null,
    @SerializedName("tipsDict")
    val tipsDict: TitleDict? = null,
)
