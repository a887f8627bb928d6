/*
 * Adds the platform path separator to a string unless it already ends with one.
 */
package com.volcengine.ck.smart

import java.io.File

fun String.joinFileSeparator(): String {
    val separator = File.separator
    return if (this.endsWith(separator)) {
        this
    } else {
        this.plus(separator)
    }
}
