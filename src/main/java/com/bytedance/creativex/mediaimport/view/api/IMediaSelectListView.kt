/*
 * Generic media list view contract that adds an item-click stream. Each click is either a Content
 * or a Selector event carrying the item, its position, its selection state and its category.
 */
package com.bytedance.creativex.mediaimport.view.api

import com.bytedance.creativex.mediaimport.repository.api.MaterialCategoryType
import com.bytedance.creativex.mediaimport.view.internal.MaterialSelectedState
import io.reactivex.Observable

interface IMediaSelectListView<DATA> : IMediaCoreListView<DATA> {
    /**
     * The properties are abstract on the sealed base, so consumers can read data, position, state
     * and categoryType without first checking which kind of click it is.
     */
    sealed class ClickEvent<DATA> {
        abstract val data: DATA
        abstract val position: Int
        abstract val state: MaterialSelectedState
        abstract val categoryType: MaterialCategoryType

        data class Content<DATA>(
            override val data: DATA,
            override val position: Int,
            override val state: MaterialSelectedState,
            override val categoryType: MaterialCategoryType
        ) : ClickEvent<DATA>()

        data class Selector<DATA>(
            override val data: DATA,
            override val position: Int,
            override val state: MaterialSelectedState,
            override val categoryType: MaterialCategoryType
        ) : ClickEvent<DATA>()
    }

    /**
     * An observable stream of list item click
     */
    fun observeItemClickEvent(): Observable<ClickEvent<DATA>>
}
