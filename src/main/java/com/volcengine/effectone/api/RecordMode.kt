/*
 * The three capture modes, in declaration order.
 */
package com.volcengine.effectone.api

enum class RecordMode {
    PICTURE,
    VIDEO,
    HIGHLIGHT;
}
