/*
 * Slider callback base: subclasses must handle onChange and onFreeze; other hooks default to
 * no-op, true or null.
 */
package com.volcengine.effectone.widget

abstract class OnSliderChangeListener {

    open fun onPreChange(): Boolean = true

    open fun getShowText(value: Int): String? = null

    abstract fun onChange(value: Int)

    abstract fun onFreeze(value: Int)

    open fun onBegin(value: Int) {

    }

    open fun onHandlePositionChange(event: Int, handlePosition: Float, value: Int) {

    }
}
