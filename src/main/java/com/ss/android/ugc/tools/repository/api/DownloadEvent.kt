/*
 * One download update for a key, with a state, an optional result, an exception, and progress
 * defaulting to null.
 */
package com.ss.android.ugc.tools.repository.api

data class DownloadEvent<KEY, RESULT>(val state: DownloadState,
                                      val key: KEY,
                                      val result: RESULT?,
                                      val exception: Exception?,
                                      val progress: Int? = null)
