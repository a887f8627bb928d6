/*
 * Helpers that turn a resource item's loosely typed params and extra maps into typed music params:
 * file path, display duration and author.
 */
package com.volcengine.effectone.music.data

import com.google.gson.JsonPrimitive
import com.volcengine.effectone.data.EOResourceMusicParams
import com.volcengine.effectone.data.IEOResourceItem
import com.volcengine.effectone.utils.EOUtils

fun getMusicAuthor(author: Any?): String? {
    return (author as Map<*, *>?)?.get("") as String?
}

/**
 * Returns String values unchanged and unwraps JsonPrimitive through asString; any other value is
 * read as milliseconds and formatted as mm:ss.
 */
fun getMusicDuration(duration: Any?): String {
    return if (duration is String) {
        duration
    } else if (duration is JsonPrimitive) {
        duration.asString
    } else {
        EOUtils.stringUtil.milliSecondsToStringTime((duration as Number).toInt(), "mm:ss")
    }
}

/**
 * Reads path from params, and duration and author from extra, and passes each through the helpers
 * above.
 */
fun IEOResourceItem.getMusicParams(): EOResourceMusicParams {
    return EOResourceMusicParams(
        params?.get("path") as String?,
        getMusicDuration(extra?.get("duration")),
        getMusicAuthor(extra?.get("author"))
    )
}
