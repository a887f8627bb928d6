/*
 * Wraps the optional path read from a resource item's params map.
 */
package com.volcengine.effectone.data

data class EOResourceCommonParams(
    val path: String? = null
)
