/*
 * Concurrency count a TaskChain uses when none is given.
 */
package com.volcengine.effectone.task

internal const val DEFAULT_CONCURRENCY_COUNT = 5
