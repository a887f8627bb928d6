/*
 * Video capture callbacks; startRecord returns a Boolean result, stopRecord returns nothing.
 */
package com.volcengine.effectone.api

interface EORecordTakeVideoListener {
    fun startRecord(): Boolean
    fun stopRecord()
}
