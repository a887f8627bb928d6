/*
 * Size, text colours for normal and selected states, and text settings for a model item.
 */
package com.volcengine.effectone.widget

import androidx.annotation.ColorInt

data class EOModelItemStyle(
    /**
     * 每个 itemView 的尺寸
     */
    val itemViewSize: Float,
    @ColorInt var itemNormalTextColor: Int,
    @ColorInt var itemSelectTextColor: Int,
    var itemTextSize: Float,
    var itemTextStyle: Int,
)
