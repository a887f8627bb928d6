/*
 * Sentinel object that marks a LazySet value as not yet computed or set.
 */
package com.ss.android.ugc.utils

internal object UNINITIALIZED
