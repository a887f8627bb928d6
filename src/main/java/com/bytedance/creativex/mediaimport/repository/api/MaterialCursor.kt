/*
 * The default values, position 0 and hasNext true, describe a fresh cursor.
 */
package com.bytedance.creativex.mediaimport.repository.api

data class MaterialCursor(
    val position: Int = 0,
    val hasNext: Boolean = true
)
