/*
 * Holds a filter's default intensity, allowed range and title dictionary as parsed by Gson, with
 * getRange turning the range list into a pair.
 */
package com.volcengine.effectone.filter

import com.google.gson.annotations.SerializedName
import com.volcengine.effectone.base.TitleDict

data class EOFilterConfig(
    @SerializedName("intensity") val intensity: Int = 65,
    @SerializedName("range") private val range: List<Int> = listOf(0,100),
    @SerializedName("titleDict") val titleDict: TitleDict? = null) {

    /**
     * Any list without exactly two values, such as [10] or [0,50,100], yields 0 to 100; [20,80]
     * yields 20 to 80.
     */
    fun getRange(): Pair<Int, Int> {
        val defaultRange = range.let {
            if (it.size == 2) {
                it.first() to it.last()
            } else {
                0 to 100
            }
        }
        return defaultRange
    }
}
