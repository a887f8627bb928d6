/*
 * A running sync between two data sources (ISyncker starts it, the receipt stops it) and values
 * that decide themselves whether an update changes them.
 */
package com.bytedance.jedi.model.sync

import io.reactivex.disposables.Disposable

interface ISyncker {
    fun sync(): ISyncReceipt
}

interface ISyncReceipt {
    fun cancel()
}

class SyncReceipt(private val disposable: Disposable) : ISyncReceipt {
    override fun cancel() = disposable.dispose()
}

interface ISyncComparable<T> {
    /** true when other carries the same data as this one. */
    fun compareToSync(other: T): Boolean
}
