/*
 * Holds a suit configuration read from JSON by Gson.
 */
package com.volcengine.effectone.beauty.data

import com.google.gson.annotations.SerializedName
import com.volcengine.effectone.base.TitleDict

/**
 * The JSON key suitItems fills composerNodes, not a same-named field.
 */
data class EOBeautySuitConfig (
    @SerializedName("titleDict")
    val titleDict: TitleDict? = null,
    @SerializedName("suitItems")
    val composerNodes: List<ConfigSuitComposeNode> = emptyList(),
)
