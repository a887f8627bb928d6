/*
 * Options for how multi-select behaves when it is interrupted.
 */
package com.bytedance.creativex.mediaimport.view.internal

class SelectMultipleBehavior(
    /** 当多选中断时是否取消默认选中的 */
    var cancelSelectedIfSelectMultipleInterrupted: Boolean = true
)
