/*
 * Applies fixed system UI visibility flags to the popup's content view, but only after
 * setHideVirtualKey(true) has been called; otherwise hideStatusBar does nothing.
 */
package com.volcengine.effectone.bubble

/**
 * 虚拟按键控制类
 */
class BubbleVirtualKeyController(private val popupWindow: BubblePopupWindow) {
    /**
     * 是否需要隐藏虚拟按键
     */
    private var hideVirtualKey: Boolean = false

    fun hideStatusBar() {
        if (!hideVirtualKey) {
            return
        }
        // IMMERSIVE_STICKY | FULLSCREEN | HIDE_NAVIGATION
        popupWindow.contentView.systemUiVisibility = 4102
    }

    fun setHideVirtualKey(hideVirtualKey: Boolean) {
        this.hideVirtualKey = hideVirtualKey
    }
}
