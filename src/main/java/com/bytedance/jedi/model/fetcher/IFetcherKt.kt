/*
 * Builds a DataSourceImpl around this single-key fetcher and calls record on the fetcher with it
 * before returning the source.
 */
package com.bytedance.jedi.model.fetcher

import com.bytedance.jedi.model.datasource.IDataSource
import com.bytedance.jedi.model.datasource.record

fun <K, V, REQ, RESP> IFetcher<K, V, REQ, RESP>.createDataSource(): IDataSource<K, V> =
    IFetcher.Companion.DataSourceImpl(this).also { this.record(it) }
