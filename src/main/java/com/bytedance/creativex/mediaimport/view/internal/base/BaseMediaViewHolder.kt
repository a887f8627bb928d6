/*
 * Base holder for media grid items: the constructor attaches click handlers to the item view and
 * the selector view, and bind caches the item, its selected state and the multi-select flag that
 * those handlers read. Subclasses draw the item in bindDataAndState, which bind calls before
 * caching. Clicks that arrive before the first bind, or while the holder has no adapter position,
 * are dropped.
 */
package com.bytedance.creativex.mediaimport.view.internal.base

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.bytedance.creativex.mediaimport.view.internal.MaterialSelectedState
import com.ss.android.ugc.aweme.views.DebounceOnClickListener

/**
 * 基 ViewHolder，绑定点击事件逻辑和部分状态数据信息，具体 UI 的更新交由子类 override [bindDataAndState]
 */
abstract class BaseMediaViewHolder<DATA : Any> internal constructor(
    itemView: View, selectorView: View,
    private val clickListener: (data: DATA, position: Int, selectedState: MaterialSelectedState) -> Unit,
    private val selectorClickListener: (data: DATA, position: Int, selectedState: MaterialSelectedState) -> Unit,
) : RecyclerView.ViewHolder(itemView) {
    /**
     * Null until the first bind; both click handlers do nothing while it is null.
     */
    var data: DATA? = null
    /**
     * Snapshot of the state from the last bind, passed to the callbacks as is; it does not follow
     * later selection changes until the holder is bound again.
     */
    var selectState = MaterialSelectedState.NON_SELECTED
    /**
     * When false, a tap anywhere on the item also fires the selector callback, as if the selector
     * had been tapped.
     */
    var supportMultiSelect = true

    init {
        itemView.setOnClickListener(object : DebounceOnClickListener(400) {
            override fun doClick(v: View?) {
                // The position is read at click time, not kept from bind, because items can move
                // after binding. RecyclerView.NO_POSITION is returned while the
                // holder has no current adapter position.
                val adapterPosition = adapterPosition
                if (adapterPosition == RecyclerView.NO_POSITION) {
                    return
                }
                data?.let {
                    clickListener(it, adapterPosition, selectState)
                    // Single-select mode: clickListener runs first, then selectorClickListener
                    // with the same position and state snapshot.
                    if (!supportMultiSelect) {
                        selectorClickListener(it, adapterPosition, selectState)
                    }
                }
            }
        })

        selectorView.setOnClickListener(object : DebounceOnClickListener(400) {
            override fun doClick(v: View?) {
                val adapterPosition = adapterPosition
                if (adapterPosition == RecyclerView.NO_POSITION) {
                    return
                }
                data?.let {
                    selectorClickListener(it, adapterPosition, selectState)
                }
            }
        })
    }

    open fun bind(mediaData: DATA, position: Int, state: BaseMediaViewHolder.State) {
        // Subclass rendering runs before the fields below are updated. Inside bindDataAndState,
        // data and selectState still hold the previous binding's values, and data is null on the
        // first bind, so read the state argument instead.
        bindDataAndState(mediaData, position, state)
        data = mediaData
        selectState = state.selectedState
        supportMultiSelect = state.supportMultiSelect
    }

    /**
     * 用于更新 ViewHolder 的具体 UI 显示
     *
     * - 子类需要在这个方法中，更新自己的数据，状态，约定：子类可以取到每一次的 [state] 信息，因此不要在其他时机更新 UI 相关的信息
     *
     * @param mediaData 本次需要绑定的数据
     * @param position 本次绑定的 Holder 在 [RecyclerView] 上的位置 @see [RecyclerView.ViewHolder.getAdapterPosition]()
     * @param state 本次获取到的状态，包含了大部分状态信息
     */
    abstract fun bindDataAndState(mediaData: DATA, position: Int, state: State)

    /**
     * 传递给 [BaseMediaViewHolder] 的状态
     * 目前设计了一份默认的实现 [State.Default]
     */
    interface State {
        /**
         * 是否能被选中
         */
        val selectable: Boolean
        /**
         * 当前 Item 的状态
         */
        val selectedState: MaterialSelectedState

        /**
         * 当前 Item 的选中顺序位置
         */
        val selectionIndex: Int

        /**
         * 当前 Item 是否处于预加载状态
         */
        val isPartLoad: Boolean

        /**
         * 是否预选中
         */
        val preselected: Boolean

        /**
         * 是否支持多选；为 false 时点击 item 也会触发选择框的点击回调
         */
        val supportMultiSelect: Boolean

        /**
         * 默认实现
         * @param isPartLoad 是否处于预加载状态，默认 false
         * @param selectable 是否能被选中
         * @param selectedState item 状态
         * @param selectionIndex item 选中顺序，此处只用于 UI 更新
         * @param preselected 是否预选中
         */
        data class Default(
                override val selectedState: MaterialSelectedState,
                override val selectionIndex: Int,
                override val isPartLoad: Boolean = false,
                override val selectable: Boolean = true,
                override val preselected: Boolean = false,
                override val supportMultiSelect: Boolean = true,
        ) : State
    }
}
