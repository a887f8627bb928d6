/*
 * Two-valued vertical direction, UP or DOWN, with no other behavior.
 */
package com.volcengine.effectone.widget

enum class Position {
    UP, DOWN
}
