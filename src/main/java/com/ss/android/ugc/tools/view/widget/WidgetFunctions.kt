/*
 * Sets a TabLayout's mode and indicator visibility from the tab count, then may override the mode
 * when titles are too wide. setTabModeWithTabContent always applies the count rule first and can
 * only switch the mode to 0 on top of it.
 */
package com.ss.android.ugc.tools.view.widget

import android.graphics.Paint
import androidx.annotation.Dimension
import com.ss.android.ugc.aweme.shortvideo.sticker.widget.tablayout.TabLayout
import com.ss.android.ugc.tools.utils.ListUtils
import com.ss.android.ugc.tools.utils.UIUtils

/**
 * 根据[count]个Tab设置指示器是否隐藏以及Tab的模式。
 */
fun TabLayout.setTabModeWithTabCount(count: Int) {
    hideIndicatorView = count <= 1
    // Up to fixedTabModeMaxCount (4) tabs get mode 1; five or more get mode 0.
    tabMode = if (count <= fixedTabModeMaxCount) {
        1
    } else {
        0
    }
}

/**
 * 判断tab页的总数及每个Tab页的标题长度所占的宽度是否可以在中间居中显示
 * 1. 默认使用 [setTabModeWithTabCount]
 */
fun TabLayout.setTabModeWithTabContent(tabCount: Int, tabNameList: List<String>?, @Dimension(unit = Dimension.DP) tabTextSize: Float) {
    setTabModeWithTabCount(tabCount)
    if (ListUtils.isEmpty(tabNameList)) return
    //use the length of longest text
    val textPaint = Paint().apply {
        // The dp size is converted to pixels so measured widths can be compared with the 50dp
        // limit below, which is also in pixels.
        textSize = UIUtils.dip2Px(context, tabTextSize)
    }
    var maxTabTextWidth = 0
    tabNameList?.forEach {
        val textWidth = it?.let { textPaint.measureText(it) } ?: 0F
        if (textWidth > maxTabTextWidth) {
            maxTabTextWidth = textWidth.toInt()
        }
    }

    // Example: three tabs whose longest title measures 60dp switch to mode 0, but with two tabs
    // the count-based mode stays.
    if (maxTabTextWidth > UIUtils.dip2Px(context, 50F) && tabCount > 2){
        tabMode = 0
    }
}

/* [setTabModeWithTabCount]中使用模式1的Tab的最大数量 */
const val fixedTabModeMaxCount = 4
