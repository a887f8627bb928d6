/*
 * Base holder for selected-item rows that have a cancel control. The item view and the cancel view
 * each get a click handler that reports the cached item, its current adapter position and the
 * cached selected state. bind renders through bindDataAndState first and caches afterwards, so
 * clicks before the first bind are dropped.
 */
package com.bytedance.creativex.mediaimport.view.internal.base

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.bytedance.creativex.mediaimport.view.internal.MaterialSelectedState
import com.ss.android.ugc.aweme.views.DebounceOnClickListener

/**
 * 基 ViewHolder，绑定点击事件逻辑和部分状态信息，具体 UI 的更新交由子类 override [bindDataAndState]
 */
abstract class BaseSelectorViewHolder<DATA : Any> internal constructor(
        itemView: View, cancelView: View,
        clickListener: (data: DATA, position: Int, selectedState: MaterialSelectedState) -> Unit,
        cancelClickListener: (data: DATA, position: Int, selectedState: MaterialSelectedState) -> Unit,
) : RecyclerView.ViewHolder(itemView) {

    var data: DATA? = null
    /**
     * Only dataSelectedState from the last bind is kept; selectionViewState and isPartLoad reach
     * the subclass only through bindDataAndState.
     */
    var state = MaterialSelectedState.NON_SELECTED

    init {
        itemView.setOnClickListener(object : DebounceOnClickListener(400) {
            override fun doClick(v: View?) {
                val adapterPosition = adapterPosition
                // At RecyclerView.NO_POSITION the click is ignored: the holder has no
                // current adapter position.
                if (adapterPosition == RecyclerView.NO_POSITION) {
                    return
                }
                data?.let {
                    // Unlike BaseMediaViewHolder, an item click here never triggers the cancel
                    // callback.
                    clickListener(it, adapterPosition, state)
                }
            }
        })

        cancelView.setOnClickListener(object : DebounceOnClickListener(400) {
            override fun doClick(v: View?) {
                val adapterPosition = adapterPosition
                if (adapterPosition == RecyclerView.NO_POSITION) {
                    return
                }
                data?.let {
                    cancelClickListener(it, adapterPosition, state)
                }
            }
        })
    }

    open fun bind(mediaData: DATA, position: Int, state: BaseSelectorViewHolder.State) {
        // Runs before data and state are updated, so subclasses see the previous binding's values
        // in those fields and should read the state argument.
        bindDataAndState(mediaData, position, state)
        data = mediaData
        this.state = state.dataSelectedState
    }

    /**
     * 用于更新 ViewHolder 的具体 UI 显示
     *
     * - 子类需要在这个方法中，更新自己的数据，状态，约定：子类可以取到每一次的 [state] 信息，因此不要在其他时机更新 UI 相关的信息
     *
     * @param mediaData 本次需要绑定的数据
     * @param position 本次绑定的 Holder 在 [RecyclerView] 上的位置 @see [RecyclerView.ViewHolder.getAdapterPosition]()
     * @param state 本次获取到的状态
     */
    abstract fun bindDataAndState(mediaData: DATA, position: Int, state: State)

    /**
     * 传递给 [BaseSelectorViewHolder] 的状态，默认实现为 [State.Default]
     */
    interface State {
        /**
         * 数据的选中状态
         */
        val dataSelectedState: MaterialSelectedState

        /**
         * 选中控件的状态
         */
        val selectionViewState: MaterialSelectedState

        /**
         * 是否处于预加载
         */
        val isPartLoad: Boolean

        /**
         * 默认实现
         * @param isPartLoad 是否处于预加载状态，默认 false
         */
        data class Default(
                override val selectionViewState: MaterialSelectedState,
                override val dataSelectedState: MaterialSelectedState,
                override val isPartLoad: Boolean = false,
        ) : State
    }
}
