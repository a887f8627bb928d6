/*
 * Gives state controllers a lookup that returns NON_SELECTED instead of null when an item has no
 * stored state.
 */
package com.bytedance.creativex.mediaimport.view.internal

fun <DATA> IMaterialSelectedStateController<DATA>.getSelectState(data: DATA): MaterialSelectedState {
    return this.getStateOrNull(data) ?: MaterialSelectedState.NON_SELECTED
}
