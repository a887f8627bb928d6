/*
 * Turns a QueryParam and a MaterialRange into content resolver query arguments. buildQueryBundle
 * builds the Bundle form used on Android Q and later. queryContentResolver passes the positional
 * form through ContentResolverCompat for earlier versions.
 */
@file:JvmName("DefaultMediaCursorProviderKt")

package com.bytedance.creativex.mediaimport.repository.internal.providers

import android.annotation.TargetApi
import android.content.ContentResolver
import android.content.Context
import android.net.Uri
import android.os.Build
import android.os.Bundle
import androidx.core.content.ContentResolverCompat
import androidx.core.os.CancellationSignal
import com.bytedance.creativex.mediaimport.repository.api.MaterialRange
import com.bytedance.creativex.mediaimport.repository.api.QueryParam

@TargetApi(Build.VERSION_CODES.Q)
fun QueryParam.buildQueryBundle(range: MaterialRange): Bundle {
    return Bundle().let { bundle ->
        val selection = selectionString()
        val selectionArgs = selectionArgs()
        val sortOrder = sortOrderWithLimitAndOffset(range)
        val limit = limitAndOffset(range)
        // Each key is added only when its value is non-null, so a missing part is simply left out
        // of the query.
        if (selection != null) {
            bundle.putString(ContentResolver.QUERY_ARG_SQL_SELECTION, selection)
        }
        if (sortOrder != null) {
            bundle.putString(ContentResolver.QUERY_ARG_SQL_SORT_ORDER, sortOrder)
        }
        if (limit != null) {
            bundle.putString(ContentResolver.QUERY_ARG_SQL_LIMIT, limit)
        }
        if (selectionArgs != null) {
            bundle.putStringArray(ContentResolver.QUERY_ARG_SQL_SELECTION_ARGS, selectionArgs)
        }
        bundle
    }
}


/**
 * The androidx cancellation signal goes to ContentResolverCompat, which hands it to the query on
 * platforms that support one.
 */
fun Context.queryContentResolver(
    uri: Uri,
    projection: Array<String>?,
    selection: String?,
    selectionArgs: Array<String>?,
    sortOrder: String?,
    cancellationSignal: CancellationSignal?
) = ContentResolverCompat.query(
    this.contentResolver,
    uri,
    projection,
    selection,
    selectionArgs,
    sortOrder,
    cancellationSignal
)
