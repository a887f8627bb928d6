/*
 * Turns a media query description into the pieces a ContentResolver query takes: projection,
 * selection SQL with its args, and paging text. limitAndOffset yields paging text only when
 * isROrLater is true; otherwise sortOrderWithLimitAndOffset appends the paging to the sort order.
 */
package com.bytedance.creativex.mediaimport.repository.api

import com.bytedance.creativex.mediaimport.util.isROrLater

/**
 * Represents all the information needed to create a ContentResolver query.
 *
 * @param mediaType The mediaType which the queries will process.
 * @param columns The columns which queries will request.
 * @param selection The selection which queries will use.
 * @param sortOrders The sort order which queries will use. The elements will be joined with comma internally.
 */
data class QueryParam(
    val mediaType: MediaType,
    val columns: List<String>,
    val selection: Selection? = null,
    val sortOrders: List<SortOrder>? = null
) {
    fun projection(): Array<String> {
        return columns.toTypedArray()
    }

    fun selectionArgs(): Array<String>? {
        return selection?.asSqlArgs()
    }

    fun selectionString(): String? {
        return selection?.asSql()
    }

    fun limitAndOffset(range: MaterialRange): String? {
        val limit = range.totalCount
        val offset = range.startPosition
        // Returns null when isROrLater is false or when neither limit nor offset is positive. A
        // negative limit becomes -1; for example, start 20 and count 10 give 10 OFFSET 20.
        return if (!isROrLater() || limit <= 0 && offset <= 0) {
            null
        } else "${if (limit < 0) -1 else limit} OFFSET $offset"
    }


    fun sortOrderWithLimitAndOffset(range: MaterialRange): String? {
        val originSortOrder = sortOrders?.joinToString()
        val limit = range.totalCount
        val offset = range.startPosition
        // Sort orders are joined with ", ". For example, [a, b] with start 20, count 10 and
        // isROrLater false gives a, b LIMIT 10 OFFSET 20.
        val containsLimitAndOffset = originSortOrder != null || limit > 0 || offset > 0
        return when {
            !containsLimitAndOffset -> null
            isROrLater() || limit <= 0 && offset <= 0 -> originSortOrder
            else -> (originSortOrder ?: "") + " LIMIT ${if (limit < 0) -1 else limit}" +
                    (if (offset > 0) " OFFSET $offset" else "")
        }
    }
}
