/*
 * Connects the material selection list to an optional preview and tracks whether the preview is
 * showing. List clicks and enterPreview calls ask the preview to enter, and only a true result
 * switches state to PREVIEW_SHOW. Preview close events, the back key and exitPreview switch it
 * back. All of these go through changeState, the one place that registers the back-key listener
 * while the preview shows and removes it on hide.
 */
package com.bytedance.creativex.mediaimport.preview.internal.main

import android.view.KeyEvent
import android.view.View
import com.bytedance.creativex.mediaimport.preview.api.IPreviewView
import com.bytedance.creativex.mediaimport.preview.api.PreviewEntranceParam
import com.bytedance.creativex.mediaimport.preview.internal.ISelectionListAndPreviewCombiner
import com.bytedance.creativex.mediaimport.repository.api.IMaterialItem
import com.bytedance.creativex.mediaimport.repository.api.MaterialCategoryType
import com.bytedance.creativex.mediaimport.view.internal.IMaterialSelectionListView
import com.bytedance.creativex.mediaimport.view.internal.IMaterialSelectorViewModel
import com.bytedance.creativex.mediaimport.view.internal.MaterialSelectedState
import com.bytedance.creativex.mediaimport.view.internal.SelectionListEvent
import com.ss.android.ugc.tools.utils.ONLY_DEBUG_ERROR_CONSUMER
import com.ss.android.ugc.tools.view.activity.AVActivityOnKeyDownListener
import com.ss.android.ugc.tools.view.activity.AVListenableActivityRegistry
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.addTo

class SelectionListAndPreviewCombiner(
    private val selectionListViewProvider: () -> IMaterialSelectionListView<IMaterialItem>,
    private val selectorViewModelProvider: (() -> IMaterialSelectorViewModel<IMaterialItem>)? = null,
    private val previewViewProvider: (() -> IPreviewView<IMaterialItem>)? = null,
    private val listenableActivityRegistry: AVListenableActivityRegistry? = null
) : ISelectionListAndPreviewCombiner<IMaterialItem> {

    enum class State{
        PREVIEW_SHOW,
        PREVIEW_HIDE,
    }

    override fun getPreviewView() = previewViewHolder

    override fun getSelectionListView() = selectionListViewHolder

    /**
     * Consumes every back key press and returns true even when the preview is hidden, but a press
     * only hides the preview while it is showing.
     */
    private val keyDownListener by lazy {
        AVActivityOnKeyDownListener { keyCode, event ->
            return@AVActivityOnKeyDownListener if (keyCode == KeyEvent.KEYCODE_BACK) {
                if (state == State.PREVIEW_SHOW) changeState(State.PREVIEW_HIDE, false)

                // 不管什么事件都拦截了返回键
                true
            } else {
                false
            }
        }
    }

    /**
     * Starts hidden, so the first successful enter is the change that registers the back-key
     * listener.
     */
    private var state = State.PREVIEW_HIDE
    private val hasPreviewView: Boolean
        get() = previewViewProvider != null
    private val keyDownListenerOf: AVActivityOnKeyDownListener
        get() = keyDownListener

    private val selectorViewModelHolder: IMaterialSelectorViewModel<IMaterialItem>? by lazy {
        selectorViewModelProvider?.invoke()
    }

    /**
     * Building the list subscribes to its MaterialClick events, so clicks reach
     * handleMaterialClick only after this holder is first read.
     */
    private val selectionListViewHolder: IMaterialSelectionListView<IMaterialItem> by lazy {
        selectionListViewProvider().apply {
            observeSelectorListEvent()
                .subscribe({ event ->
                    if (event is SelectionListEvent.MaterialClick) {
                        handleMaterialClick(event.data as IMaterialItem, event.position, event.state)
                    }
                }, ONLY_DEBUG_ERROR_CONSUMER)
                .addTo(compositeDisposable)
        }
    }

    /**
     * Null when no preview provider was given. A Close event hides through exit(), while
     * ClosedByGesture hides without calling it.
     */
    private val previewViewHolder: IPreviewView<IMaterialItem>? by lazy {
        previewViewProvider?.invoke()?.apply {
            observeViewEvent().subscribe({ event ->
                when (event) {
                    IPreviewView.ViewEvent.Close -> {
                        changeState(State.PREVIEW_HIDE, false)
                    }

                    IPreviewView.ViewEvent.ClosedByGesture -> {
                        changeState(State.PREVIEW_HIDE, true)
                    }

                    else -> Unit
                }
            }, ONLY_DEBUG_ERROR_CONSUMER)
        }
    }

    private val compositeDisposable = CompositeDisposable()

    override fun enterPreview(
        data: IMaterialItem,
        position: Int,
        state: MaterialSelectedState,
        categoryType: MaterialCategoryType?
    ) {
        handleMaterialClick(data, position, state)
    }

    override fun showSelectionListView() {
        // Reading the property is enough: it forces the lazy holder to build the list and
        // subscribe to its clicks.
        selectionListView
    }

    private fun changeState(state: State, fromGesture: Boolean) {
        // A request for the current state returns here, so the listener is never registered or
        // unregistered twice.
        if (this.state == state) return

        // Only a hide that does not come from a gesture asks the preview view to exit.
        if (state == State.PREVIEW_HIDE && !fromGesture) previewView?.exit()

        val oldState = this.state
        this.state = state

        // 关注 keyDownListener 的注册或注销
        if(oldState == State.PREVIEW_HIDE){
            listenableActivityRegistry?.registerActivityOnKeyDownListener(keyDownListenerOf)
        }else if(state == State.PREVIEW_HIDE){
            listenableActivityRegistry?.unRegisterActivityOnKeyDownListener(keyDownListenerOf)
        }
    }


    /**
     * 点击列表中的item时，如果有预览界面则进入预览
     */
    fun handleMaterialClick(
        data: IMaterialItem,
        position: Int,
        state: MaterialSelectedState,
    ) {
        // Without a preview provider, clicks and enterPreview calls do nothing.
        if (!hasPreviewView) return

        enterPreviewFromSelection(data, position, state)
    }

    private fun enterPreviewWithList(
        list: List<IMaterialItem>?,
        data: IMaterialItem,
        position: Int,
        state: MaterialSelectedState,
        transViewProvider: ((IMaterialItem?) -> View?)? = null
    ) {
        // A null preview view or a false result from enter leaves the state hidden and the back
        // key unhooked.
        if (previewView?.enter(
                PreviewEntranceParam(data, list ?: emptyList(), position, state, null, transViewProvider)
            ) == true
        ) {
            changeState(State.PREVIEW_SHOW, false)
        }
    }


    /**
     * 从选择列表进入预览界面
     */
    private fun enterPreviewFromSelection(
        data: IMaterialItem,
        position: Int,
        state: MaterialSelectedState,
    ) {
        if (previewView == null) return

        // The preview pages through the currently selected materials. With no view model, or no
        // selected value, the click opens nothing.
        val list = selectorViewModel()?.selectedMaterials?.value ?: return
        // 选择列表点击item时预览界面的进入和退出的origin view 是 item

        enterPreviewWithList(
            list,
            data,
            position,
            state
        ) {
            // Maps the shown item to its index in the selection, then to the list view at that
            // index, which becomes the transition origin. A null at any step yields null.
            it?.let {
                selectorViewModel()?.getSelectIndex(it)?.let { index ->
                    selectionListView.getViewInPosition(index)
                }
            }
        }

    }

    override fun enterPreview(
        data: IMaterialItem,
        list: List<IMaterialItem>,
        position: Int,
        state: MaterialSelectedState,
        transViewProvider: ((IMaterialItem?) -> View?)?
    ) {
        if (!hasPreviewView) return
        enterPreviewWithList(list, data, position, state, transViewProvider)
    }

    override fun exitPreview() {
        changeState(State.PREVIEW_HIDE, false)
    }

    fun selectorViewModel() = selectorViewModelHolder

}
