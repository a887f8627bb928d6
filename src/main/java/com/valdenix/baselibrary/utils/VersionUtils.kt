/*
 * Compares dotted version strings segment by segment and returns a negative, zero or positive
 * number, like a comparator.
 */
package com.valdenix.baselibrary.utils

import kotlin.jvm.JvmStatic

object VersionUtils {
    @JvmStatic
    fun compareVersion(version1: String, version2: String): Int {
        val versionArr1: Array<String> = version1.split(".").toTypedArray()
        val versionArr2: Array<String> = version2.split(".").toTypedArray()
        val idx = minOf(versionArr1.size, versionArr2.size)
        // compare first "idx" sub version segment
        var diff = 0
        var i = 0
        while (i < idx) {
            val l1 = versionArr1[i]
            val l2 = versionArr2[i]
            // a longer segment is the greater one; equal lengths compare lexicographically
            diff = l1.length - l2.length
            if (diff != 0) {
                break
            }
            diff = l1.compareTo(l2)
            if (diff != 0) {
                break
            }
            i++
        }
        // When all shared segments match, the version with more segments is greater: "1.2" vs
        // "1.2.0" gives 2 - 3 = -1. A segment win looks like "1.10" vs "1.9", which gives length 2
        // - 1 = 1.
        diff = if (diff != 0) diff else versionArr1.size - versionArr2.size
        return diff
    }
}
