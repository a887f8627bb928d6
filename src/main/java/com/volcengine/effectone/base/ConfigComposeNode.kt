/*
 * Describes a slider parameter as read from JSON config, with an integer intensity and range.
 * toComposeNode turns it into a ComposerNode that carries a fractional value and a title for the
 * current locale.
 */
package com.volcengine.effectone.base

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
import com.volcengine.effectone.utils.EOUtils

@Keep
data class ConfigComposeNode(
    @SerializedName("key")
    val key: String = "",

    @SerializedName("intensity")
    val intensity: Int = 0,

    @SerializedName("range")
    val range: List<Int> = listOf(),

    @SerializedName("slider_title")
    val sliderTitle: Map<String, String> = mapOf()
) {

    /**
     * Uses the same scaling as ComposerNode.floatValue, applied to the stored intensity. Intensity
     * 30 in range [0, 60] gives 30 / 60 = 0.5. Both integers become floats before dividing, so the
     * fraction is not truncated.
     */
    fun floatValue(): Float {
        val (l1, l2) = if (range.size == 2) {
            intensity - range.first() to range.last() - range.first()
        } else {
            intensity to 100
        }
        return l1.toFloat() / l2.toFloat()
    }

    fun sliderTitle(): String {
        // Looks the title up by the current locale's language code. A missing entry yields an
        // empty string instead of null.
        return sliderTitle[EOUtils.localeUtil.getCurrentLocale().language] ?: ""
    }

    /**
     * The given value also becomes defaultValue. The range is passed through unchanged, so the
     * resulting ComposerNode can scale back to slider units.
     */
    fun toComposeNode(node: String, value: Float, selected: Boolean): ComposerNode {
        return ComposerNode(
            title = sliderTitle(),
            node = node,
            key = key,
            value = value,
            defaultValue = value,
            selected = selected,
            range = range,
        )
    }

    /**
     * Unlike ComposerNode, equality compares all four fields.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ConfigComposeNode) return false

        if (key != other.key) return false
        if (intensity != other.intensity) return false
        if (range != other.range) return false
        if (sliderTitle != other.sliderTitle) return false

        return true
    }

    override fun hashCode(): Int {
        var result = key.hashCode()
        result = 31 * result + intensity.hashCode()
        result = 31 * result + range.hashCode()
        result = 31 * result + sliderTitle.hashCode()
        return result
    }

    override fun toString(): String {
        return "ConfigComposeNode(key=$key, intensity=$intensity, range=$range, sliderTitle=$sliderTitle)"
    }


}
