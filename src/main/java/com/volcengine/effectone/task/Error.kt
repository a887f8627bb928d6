/*
 * Holds a failure code and message; ERROR_EXCEPTION is the code for failures that come from a
 * caught exception.
 */
package com.volcengine.effectone.task

const val ERROR_EXCEPTION = -1

data class Error(val code: Int, val msg: String)
