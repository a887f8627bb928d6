/*
 * Compares floats with a tolerance of one whole unit. Values less than 1.0 apart count as equal,
 * so the strict comparisons are false for them.
 */
package com.bytedance.creativex.mediaimport.widget.gesture.utils

object FloatUtils {
    fun isEqual(firstValue: Float, secondValue: Float): Boolean {
        return Math.abs(firstValue - secondValue) < 1.0f
    }

    fun isGreaterThan(firstValue: Float, secondValue: Float): Boolean {
        // Example: 5.5 against 5.0 is not greater because the gap is below 1.0, while 6.2 against
        // 5.0 is.
        return firstValue > secondValue && !isEqual(firstValue, secondValue)
    }

    fun isGreaterThanEqual(firstValue: Float, secondValue: Float): Boolean {
        return firstValue >= secondValue || isEqual(firstValue, secondValue)
    }

    fun isLessThan(firstValue: Float, secondValue: Float): Boolean {
        return firstValue < secondValue && !isEqual(firstValue, secondValue)
    }

    fun isLessThanEqual(firstValue: Float, secondValue: Float): Boolean {
        return firstValue <= secondValue || isEqual(firstValue, secondValue)
    }
}
