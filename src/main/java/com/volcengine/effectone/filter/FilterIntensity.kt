/*
 * Holds a filter intensity value together with a flag marking it final.
 */
package com.volcengine.effectone.filter

class FilterIntensity {
    var intensity = 0f
    var isFinal = false
    override fun toString(): String {
        return "FilterIntensity(intensity=$intensity, isFinal=$isFinal)"
    }
}
