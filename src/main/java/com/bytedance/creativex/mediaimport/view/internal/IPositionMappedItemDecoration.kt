/*
 * Lets an item decoration translate a layout position into the position it decorates; by default
 * the mapping returns it unchanged.
 */
package com.bytedance.creativex.mediaimport.view.internal

interface IPositionMappedItemDecoration : IItemDecoration {

    interface IPositionMapping {

        /**
         * 将 layoutPosition 映射成装饰使用的位置，默认原样返回
         */
        fun layoutPosition2DecorationPosition(layoutPosition: Int): Int {
            return layoutPosition
        }
    }

    var positionMapping: IPositionMapping?
}
