/*
 * Gson-mapped record pairing an optional uniqueId with an integer intensity, matched by serialized
 * names.
 */
package com.volcengine.effectone.beauty.data

import com.google.gson.annotations.SerializedName

data class ConfigSuitComposeNode(
    @SerializedName("uniqueId")
    val uniqueId: String? = null,

    @SerializedName("intensity")
    val intensity: Int = 0
)
