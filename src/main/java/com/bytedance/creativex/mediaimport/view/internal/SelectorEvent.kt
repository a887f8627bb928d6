/*
 * The two events a selector reports, confirm and clear, as singleton subtypes.
 */
package com.bytedance.creativex.mediaimport.view.internal

sealed class SelectorEvent {
    object Confirm : SelectorEvent()
    object ClearClick : SelectorEvent()
}
