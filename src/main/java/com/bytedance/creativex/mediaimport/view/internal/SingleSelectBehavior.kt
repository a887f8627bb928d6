/*
 * Three fixed single-selection modes, each a singleton setting two flags: whether an item can be
 * selected and whether a selection can be cancelled.
 */
package com.bytedance.creativex.mediaimport.view.internal

sealed class SingleSelectBehavior(val selectable: Boolean = false, val cancelable: Boolean = false) {

    // 不选择后确认
    object ConfirmDirectly : SingleSelectBehavior()

    // 选择后确认
    object SelectableOnly : SingleSelectBehavior(selectable = true)

    // 选择和取消
    object SelectAndCancelable : SingleSelectBehavior(selectable = true, cancelable = true)

}
