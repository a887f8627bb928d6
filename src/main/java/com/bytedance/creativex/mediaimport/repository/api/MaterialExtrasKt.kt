/*
 * Defines range predicates and shared constants for cursors and ranges.
 */
@file:JvmName("MaterialExtrasKt")

package com.bytedance.creativex.mediaimport.repository.api

fun MaterialRange.isRequestingNon(): Boolean = totalCount == 0
/**
 * Any negative total counts as requesting everything, not only REQUEST_ALL itself.
 */
fun MaterialRange.isRequestingAll(): Boolean = totalCount <= REQUEST_ALL

const val REQUEST_NON = 0
const val REQUEST_ALL = -1

val INITIAL_CURSOR = MaterialCursor()
/**
 * Covers every item from position 0.
 */
val FULL_RANGE = MaterialRange(startPosition = 0, totalCount = REQUEST_ALL)
