package com.bytedance.creativex.mediaimport.preview.api

import com.bytedance.creativex.mediaimport.preview.internal.PreviewMonitorEvent
import com.bytedance.creativex.mediaimport.repository.api.MaterialCategoryType
import com.bytedance.creativex.mediaimport.view.internal.MaterialSelectedState
import com.bytedance.creativex.mediaimport.view.internal.SelectionItemTouchEvent
import com.ss.android.ugc.tools.view.base.TransitionViewState

import io.reactivex.Observable

/**
 * Media Preview module public interface
 *
 */
interface IPreviewView<DATA> {

    /**
     * Drive the view into the extended view rendering state
     *
     */
    fun enter(param: PreviewEntranceParam<DATA>): Boolean

    /**
     * Drive the view into the hidden rendering state
     *
     */
    fun exit()

    /**
     * Add a verifier for entering the preview state
     *
     */
    fun addPreviewEnterValidator(validator: IPreviewValidator<DATA>)

    /**
     * Remove the verifier from entering the preview state
     *
     */
    fun removePreviewEnterValidator(validator: IPreviewValidator<DATA>)

    /**
     * Add event handling when exiting the preview state.
     *
     */
    fun addPreviewExitAction(action: IPreviewExitAction)

    /**
     * Remove exit from preview state event handling
     *
     */
    fun removePreviewExitAction(action: IPreviewExitAction)

    /**
     * Observable view event stream
     *
     */
    fun observeViewEvent(): Observable<ViewEvent<out DATA>>

    /**
     * Observable page scrolling to the boundary stream
     *
     */
    fun observePageEdgeReached(): Observable<Boolean>

    /**
     * Observable selector item event stream
     *
     */
    fun observeSelectorItemEvent(): Observable<SelectionItemTouchEvent>

    /**
     * Observable view transition state flow
     *
     */
    fun observeVisibleState(): Observable<TransitionViewState>

    /**
     * Observe the flow of whether the view is displayed or hidden
     */
    fun observeShowHide(): Observable<Boolean>

    /**
     * Observable entered preview file does not exist event
     *
     */
    fun observePreviewFileNotExist(): Observable<DATA>

    /**
     * Observe the Media Preview module to report monitor data
     *
     */
    fun observePreviewMonitorEvent(): Observable<PreviewMonitorEvent<out DATA>>

    /**
     * Preview View Event
     *
     */
    sealed class ViewEvent<out DATA> {
        /**
         * Clear Selected Events
         */
        object ClearSelection : ViewEvent<Nothing>()

        /**
         * Confirm the selected event
         */
        object Confirm : ViewEvent<Nothing>()

        /**
         * Enter preview event
         */
        data class EnterPreview<DATA>(
            val data: DATA,
            val list: List<DATA>,
            val position: Int,
            val state: MaterialSelectedState
        ) : ViewEvent<DATA>()

        /**
         * Selection item not found event
         */
        data class SelectionItemNotFound<DATA>(val data: DATA, val categoryType: MaterialCategoryType?) : ViewEvent<DATA>()

        /**
         * Page switching event
         */
        data class PageSelected<DATA>(
            val data: DATA,
            val pageIndex: Int,
            val state: MaterialSelectedState,
            val onEnterPreview: Boolean
        ) : ViewEvent<DATA>()

        /**
         * Close Event
         */
        object Close : ViewEvent<Nothing>()

        /**
         * The gesture closes the event
         */
        object ClosedByGesture : ViewEvent<Nothing>()
    }
}
