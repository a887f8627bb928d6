/*
 * Holds a beauty configuration that Gson reads from JSON: compose nodes, selectable color strings,
 * a defaultOn value and a multiple-selection flag.
 */
package com.volcengine.effectone.beauty.data

import com.google.gson.annotations.SerializedName
import com.volcengine.effectone.base.ConfigComposeNode
import com.volcengine.effectone.base.TitleDict

/**
 * Every field has a constructor default, and the JSON key selectable_colors maps to
 * selectableColors.
 */
data class EOBeautyConfig(
    @SerializedName("titleDict")
    val titleDict: TitleDict? = null,
    @SerializedName("defaultOn")
    val defaultOn: Int = -1,
    @SerializedName("multipleSelection")
    val multipleSelection: Boolean = false,
    @SerializedName("composerNodes")
    val composerNodes: List<ConfigComposeNode> = emptyList(),
    @SerializedName("selectable_colors")
    val selectableColors: List<String> = emptyList()
)
