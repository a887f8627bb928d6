/*
 * Sets grid item offsets so that each column gives up the same total width to spacing, with
 * optional outer edges and extra space under the last row. Positions pass through an optional
 * mapping first, and column and row come from the mapped value.
 */
package com.bytedance.creativex.mediaimport.widget

import android.graphics.Rect
import android.view.View

import androidx.recyclerview.widget.RecyclerView

import com.bytedance.creativex.mediaimport.view.internal.IPositionMappedItemDecoration

internal class GridSpacingItemDecoration(
    private val spanCount: Int,
    private val spacing: Int,
    private val includeEdge: Boolean,
    private val bottomSpacing: Int = 0,
) : RecyclerView.ItemDecoration(), IPositionMappedItemDecoration {
    override var positionMapping: IPositionMappedItemDecoration.IPositionMapping? = null
    override fun getItemOffsets(
        outRect: Rect,
        view: View,
        parent: RecyclerView,
        state: RecyclerView.State
    ) {
        val position = parent.getChildAdapterPosition(view)
        //拿到这个item经过映射后的position
        val decorationPosition = positionMapping?.layoutPosition2DecorationPosition(position) ?: position
        //计算该item处于第几列
        val column = (decorationPosition) % spanCount

        // With edges, spanCount 3 and spacing 30 give left/right of 30/10, 20/20 and 10/30 for
        // columns 0 to 2. Every inner gap and both borders come to 30, and each cell loses 40.
        if (includeEdge) {
            //左边距 = 间距 -列数*间距/格子数
            outRect.left = spacing - column * spacing / spanCount
            //右边距 = （列数+1）*间距/格子数
            outRect.right = (column + 1) * spacing / spanCount

            //顶部
            if (decorationPosition < spanCount) {
                outRect.top = spacing
            }
            //下
            outRect.bottom = spacing
        } else {
            //左
            outRect.left = column * spacing / spanCount
            //右
            outRect.right = spacing - (column + 1) * spacing / spanCount
            //上
            if (decorationPosition >= spanCount) {
                // Without edges, the same example gives 0/20, 10/10 and 20/0, so the outer borders
                // stay flush, and only rows after the first get a top gap.
                outRect.top = spacing
            }
        }
        //增加底部间距
        if (bottomSpacing > 0) {
            // With no adapter, the offsets above stay and no bottom spacing is added.
            val itemCount = parent.adapter?.itemCount ?: return
            // With 7 items and spanCount 3, the last row holds 1 item. Position 6 leaves 0 items
            // after it, which is below 1, so only it gets bottomSpacing, replacing the edge bottom
            // set above.
            var lastColumnItemCount = itemCount % spanCount
            if (lastColumnItemCount == 0) {
                // 如果能整除 表明最后一行恰好放满一行
                lastColumnItemCount = spanCount
            }
            if (itemCount - decorationPosition - 1 < lastColumnItemCount) {
                // 如果剩下的小于最后一行的个数
                // 表明是最后一行 增加完底部间距 将其高度撑高
                outRect.bottom = bottomSpacing
            }
        }
    }

    override fun asRawItemDecoration(): RecyclerView.ItemDecoration {
        return this
    }
}
