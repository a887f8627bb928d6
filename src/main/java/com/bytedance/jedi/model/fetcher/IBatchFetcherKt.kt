/*
 * Builds a DataSourceImpl around this batch fetcher and calls record on the fetcher with it before
 * returning the source.
 */
package com.bytedance.jedi.model.fetcher

import com.bytedance.jedi.model.datasource.IDataSource
import com.bytedance.jedi.model.datasource.record

fun <K, V, RESP> IBatchFetcher<K, V, RESP>.createDataSource(): IDataSource<K, V> =
    IBatchFetcher.Companion.DataSourceImpl(this).also { this.record(it) }
