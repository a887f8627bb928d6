/*
 * Two-valued on/off state enum for beauty, with no behavior of its own.
 */
package com.volcengine.effectone.beauty.data

enum class BeautyState {
    ON, OFF
}
