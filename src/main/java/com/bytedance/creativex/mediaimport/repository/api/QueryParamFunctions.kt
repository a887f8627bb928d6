/*
 * Builds Selection conditions on media-store columns such as file size, media type, MIME type,
 * modification time and data path. Each condition comes from selection, given a column, an
 * operator and a string value. The MimeType helpers chain mime_type equality checks with or and
 * and.
 */
package com.bytedance.creativex.mediaimport.repository.api

import java.util.Calendar

/**
 * query util function, including media type selection, mime type selection and etc.
 *
 */

fun mediaSize(size: Int = 0, operator: UnaryOperator = UnaryOperator.GREATER) =
    selection("_size", operator, size.toString())

fun mediaType(args: String, operator: UnaryOperator = UnaryOperator.EQUAL) =
    selection("media_type", operator, args)

fun mimeType(args: String, operator: UnaryOperator = UnaryOperator.EQUAL) =
    selection("mime_type", operator, args)

fun MimeType.or(other: MimeType): Selection = mimeType(mimeType).or(mimeType(other.mimeType))

fun Selection.and(other: MimeType): Selection = and(mimeType(other.mimeType))

fun Selection.or(other: MimeType): Selection = or(mimeType(other.mimeType))

/**
 * Returns null for an empty iterable. Otherwise the first type starts the chain and each later
 * type is ORed onto it.
 */
fun Iterable<MimeType>.asSelection(): Selection? =
        fold<MimeType, Selection?>(null) { selection, mimeType ->
            selection?.or(mimeType) ?: mimeType(mimeType.mimeType)
        }

/**
 * 最近N天
 */
fun recentNDays(n: Int): Selection {
    val today = Calendar.getInstance().timeInMillis / 1000L

    // date_modified is compared in seconds, so with n = 7 the lower bound is the current time
    // minus 604800.
    return selection("date_modified", UnaryOperator.GREATER, (today - n * 24 * 3600).toString())
}

/**
 * 修改时间在start和end之间
 */
fun timeRangeSelection(start: Long, end: Long): Selection =
    selection("date_modified", UnaryOperator.GREATER, start.toString())
        .and(selection("date_modified", UnaryOperator.LOE, end.toString()))

/**
 * 路径过滤
 */
fun filePatternSelection(
    filePattern: String
): Selection {
    // The condition is negated, so rows whose _data matches the LIKE pattern are excluded rather
    // than kept.
    return selection(
        "_data",
        UnaryOperator.LIKE,
        filePattern
    ).not()
}
