/*
 * Holds one adjustable effect parameter, identified by node and key, and converts its stored value
 * to and from the integer slider scale given by a two-element range.
 */
package com.volcengine.effectone.base

import androidx.annotation.Keep
import kotlin.math.roundToInt

@Keep
data class ComposerNode(
    val title: String = "",
    val node: String = "",
    val key: String = "",
    var value: Float = -1.0f,
    val defaultValue: Float = 0f,
    var selected: Boolean = false,
    val range: List<Int> = listOf()
) {
    fun showSeekBar(): Boolean {
        return node.isNotEmpty() && key.isNotEmpty() && range.size == 2
    }

    /**
     * Maps value onto the slider. With range [-50, 50] and value 0.5, -50 + 0.5 * 100 rounds to 0.
     * Without a two-element range the result is value * 100, rounded.
     */
    fun getSeekBarValue(): Int {
        return if (range.size != 2) {
            (100 * value).roundToInt()
        } else {
            (range.first() + value * (range.last() - range.first())).roundToInt()
        }
    }

    fun getPathNodeValue(): String {
        return "$node:$key:$value"
    }

    fun getPathNode(): String {
        return "$node:$key"
    }

    /**
     * Equality depends only on node and key, so nodes that differ in value, title or selection
     * still compare equal. hashCode uses the same two fields, so it stays consistent.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false
        other as ComposerNode
        if (node != other.node) return false
        if (key != other.key) return false

        return true
    }

    override fun hashCode(): Int {
        var result = node.hashCode()
        result = 31 * result + key.hashCode()
        return result
    }

    override fun toString(): String {
        return "ComposerNode(node=$node, key=$key, value=$value)"
    }

    /**
     * Inverse of getSeekBarValue. Intensity 0 over range [-50, 50] gives 50 / 100 = 0.5. Without a
     * range, intensity 40 gives 0.4.
     */
    fun floatValue(intensity: Int): Float {
        val (l1, l2) = if (range.size == 2) {
            (intensity - range.first()).toFloat() to (range.last() - range.first()).toFloat()
        } else {
            intensity.toFloat() to 100.0f
        }
        return l1 / l2
    }
}
