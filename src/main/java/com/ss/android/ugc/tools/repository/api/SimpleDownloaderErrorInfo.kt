/*
 * Failure details: an optional numeric code defaulting to null, plus an exception.
 */
package com.ss.android.ugc.tools.repository.api

data class SimpleDownloaderErrorInfo(val errorCode: Int? = null,
                                     val errorException: Exception?)
