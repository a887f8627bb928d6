/*
 * Single-method callback; implementers take the picture inside takePic.
 */
package com.volcengine.effectone.api

interface EORecordTakePicListener {
    fun takePic()
}
