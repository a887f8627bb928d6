/*
 * Declares the contract for a material picker view. User actions arrive as ViewEvent values
 * through observeViewEvent. Folder, page, selector-item, select-all and visibility changes each
 * come through their own Observable stream. Callers drive visibility with show and hide, and can
 * read the current state with getShowing.
 */
package com.bytedance.creativex.mediaimport.view.api

import android.view.View
import com.bytedance.creativex.mediaimport.repository.api.IFolderItem
import com.bytedance.creativex.mediaimport.repository.api.IMaterialItem
import com.bytedance.creativex.mediaimport.repository.api.MaterialCategory
import com.bytedance.creativex.mediaimport.repository.api.MaterialCategoryType
import com.bytedance.creativex.mediaimport.view.internal.IMediaSelectPagerView
import com.bytedance.creativex.mediaimport.view.internal.MaterialSelectedState
import com.bytedance.creativex.mediaimport.view.internal.SelectAllEvent
import com.bytedance.creativex.mediaimport.view.internal.SelectionItemTouchEvent
import com.ss.android.ugc.tools.view.base.TransitionViewState
import io.reactivex.Observable

interface IMaterialSelectView {
    /**
     * A closed set of user actions; because the class is sealed, a when over it can be exhaustive.
     */
    sealed class ViewEvent {
        data class SelectionItemClick(
            val data: IMaterialItem,
            val position: Int,
            val state: MaterialSelectedState
        ) : ViewEvent()

        /**
         * Has the same fields as ListItemSelectorClick, so a consumer tells a tap on the item body
         * from a tap on its selector only by the subclass.
         */
        data class ListItemClick(
            val data: IMaterialItem,
            val position: Int,
            val state: MaterialSelectedState,
            val categoryType: MaterialCategoryType
        ) : ViewEvent()

        data class ListItemSelectorClick(
            val data: IMaterialItem,
            val position: Int,
            val state: MaterialSelectedState,
            val categoryType: MaterialCategoryType
        ) : ViewEvent()

        /**
         * Close and ClosedByGesture are separate objects, so a handler can treat a gesture
         * dismissal differently from other closes.
         */
        object Close : ViewEvent()

        object ClosedByGesture : ViewEvent()
        object Confirm : ViewEvent()

        object ClearSelection : ViewEvent()
    }


    /**
     * An observable stream of the view's user interactions,
     * e.g. a user clicks a photo in a list, etc.
     */
    fun observeViewEvent(): Observable<ViewEvent>

    /**
     * An observable stream of select all status
     */
    fun observeSelectAllEvent(): Observable<SelectAllEvent>

    /**
     * An observable stream of folder view visible status
     */
    fun observeFolderViewShowHide(): Observable<Boolean>

    /**
     * An observable stream of folder item selection
     */
    fun observeFolderItemSelected(): Observable<Pair<IFolderItem, Int>>
    /**
     * An observable stream of page item selection
     */
    fun observePageSelected(): Observable<Pair<IMediaSelectPagerView.Page<MaterialCategory>, Int>>

    /**
     * An observable stream of selection item click
     */
    fun observeSelectorItemEvent(): Observable<SelectionItemTouchEvent>

    /**
     * An observable stream of show hide event
     */
    fun observeShowHide(): Observable<Boolean>

    fun observeVisibleState(): Observable<TransitionViewState>

    val showing: Boolean

    fun show()

    /**
     * The result is nullable and categoryType may be null, so callers must handle a missing view
     * for the given position.
     */
    fun provideTransView(categoryType: MaterialCategoryType?, position: Int): View?

    fun hide()
}
