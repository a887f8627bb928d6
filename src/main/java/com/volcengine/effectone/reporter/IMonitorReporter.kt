/*
 * Sends a named monitoring event with optional string parameters.
 */
package com.volcengine.effectone.reporter

interface IMonitorReporter {
    fun report(key: String,paramsMap:Map<String,String>? = emptyMap())
}
