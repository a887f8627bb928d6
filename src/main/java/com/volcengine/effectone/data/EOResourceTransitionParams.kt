/*
 * Holds optional transition resource parameters, a path and an overlap, both nullable.
 */
package com.volcengine.effectone.data

data class EOResourceTransitionParams (
    val path: String? = null,
    val overlap: Int? = null,
)
