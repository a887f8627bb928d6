/*
 * Callback for a panel's item taps and its close option.
 */
package com.volcengine.effectone.beauty

import com.volcengine.effectone.beauty.data.ComposerItem

interface OnItemClickListener {
    fun onItemClick(item: ComposerItem, position: Int)

    fun onCloseClick()
}
