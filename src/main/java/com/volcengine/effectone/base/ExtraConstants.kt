/*
 * Request and result codes shared by screens that use an album which finishes automatically.
 */
package com.volcengine.effectone.base

object ExtraConstants {
    const val ALBUM_AUTO_FINISH_REQUEST_CODE = 0x7531
    const val ALBUM_AUTO_FINISH_RESULT_CODE = 0x7532
}
