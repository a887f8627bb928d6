/*
 * Holds optional music resource parameters; every field defaults to null.
 */
package com.volcengine.effectone.data

data class EOResourceMusicParams (
    val path: String? = null,
    val duration: String? = null,
    val author: String? = null
)
