/*
 * Coordinates a material selection list and an optional preview as a three-state machine: list
 * shown, preview shown, or hidden. Both views are created lazily from providers. Their event
 * streams drive state changes, and every public entry point goes through switchState, which shows,
 * hides or exits the views depending on the previous state. switchState also keeps a back-key
 * listener registered on the activity only while it should react. Preview lists come either from
 * the current folder's material groups or from the current selection, both read from the view
 * model.
 */
package com.bytedance.creativex.mediaimport.preview.internal.main

import android.view.KeyEvent
import android.view.View
import com.bytedance.creativex.mediaimport.preview.api.IPreviewView
import com.bytedance.creativex.mediaimport.preview.api.PreviewEntranceParam
import com.bytedance.creativex.mediaimport.preview.internal.IMaterialSelectAndPreviewCombiner
import com.bytedance.creativex.mediaimport.repository.api.BuiltInMaterialType
import com.bytedance.creativex.mediaimport.repository.api.IFolderItem
import com.bytedance.creativex.mediaimport.repository.api.IMaterialItem
import com.bytedance.creativex.mediaimport.repository.api.MaterialCategoryType
import com.bytedance.creativex.mediaimport.view.api.IMaterialSelectView
import com.bytedance.creativex.mediaimport.view.internal.IMediaSelectViewModel
import com.bytedance.creativex.mediaimport.view.internal.MaterialSelectedState
import com.ss.android.ugc.tools.utils.ONLY_DEBUG_ERROR_CONSUMER
import com.ss.android.ugc.tools.view.activity.AVActivityOnKeyDownListener
import com.ss.android.ugc.tools.view.activity.AVListenableActivityRegistry
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.addTo

/**
 * Each provider is invoked at most once, on first use of the matching lazy property. A null
 * previewViewProvider disables every preview path, because hasPreviewView checks for it before any
 * preview is entered.
 */
internal class MaterialAndPreviewCombiner(
    private val materialSelectViewProvider: () -> IMaterialSelectView,
    private val viewModelProvider: () -> IMediaSelectViewModel<IMaterialItem, IFolderItem>,
    private val previewViewProvider: (() -> IPreviewView<IMaterialItem>?)? = null,
    private val listenableActivityRegistry: AVListenableActivityRegistry? = null,
    configureBuilder: ((Configure.() -> Unit))? = null
) : IMaterialSelectAndPreviewCombiner<IMaterialItem> {
    /**
     * By default back handling stays active while the list or the preview is visible, and video
     * preview is allowed. configureBuilder runs once in init and may change either flag.
     */
    private val configure = Configure()
    private val disposables = CompositeDisposable()

    init {
        configureBuilder?.let {
            configure.it()
        }
    }

    @get:JvmName("lazyMediaViewModel")

    private val mediaViewModel by lazy(viewModelProvider)

    private val keyDownListener = lazy {
        // While registered, this consumes the back key. It closes the preview back to the list, or
        // otherwise closes the list, and returns true even if neither is showing. Other keys are
        // passed on by returning false.
        AVActivityOnKeyDownListener { keyCode, _ ->
            if (keyCode == KeyEvent.KEYCODE_BACK) {
                if (isPreviewShowing) {
                    hidePreview()
                } else if (isListShowing) {
                    hideSelectView(false)
                }
                true
            } else {
                false
            }
        }
    }

    @get:JvmName("lazyMaterialSelectView")

    private val materialSelectView: IMaterialSelectView by lazy {
        val materialSelectView = materialSelectViewProvider.invoke()
        // The subscription is made when the select view is first accessed, so clicks can only open
        // a preview once getMaterialSelectView or a state switch has touched it.
        materialSelectView.observeViewEvent()
            .subscribe({ event ->
                when (event) {
                    is IMaterialSelectView.ViewEvent.SelectionItemClick -> {
                        enterPreviewIfReady(
                            data = event.data,
                            position = event.position,
                            state = event.state
                        )
                    }
                    is IMaterialSelectView.ViewEvent.ListItemClick -> {
                        // A plain list click opens the preview only when the selector view model
                        // reports multi-select support for the item; a null view model counts as
                        // no support. The category type is passed along so that the preview list
                        // is built from that category instead of from the current selection.
                        if (mediaViewModel.mediaSelectorViewModel?.getSupportMultiSelect(event.data) == true) {
                            // 接入方支持多选形式预览
                            enterPreviewIfReady(
                                data = event.data,
                                position = event.position,
                                state = event.state,
                                categoryType = event.categoryType
                            )
                        }
                    }
                    is IMaterialSelectView.ViewEvent.Close -> {
                        hideSelectView(false)
                    }
                    is IMaterialSelectView.ViewEvent.ClosedByGesture -> {
                        // Passing true makes switchState skip calling hide on a list the gesture
                        // has already dismissed.
                        hideSelectView(true)
                    }
                    else -> {}
                }
            }, ONLY_DEBUG_ERROR_CONSUMER).addTo(disposables)

        materialSelectView
    }

    @get:JvmName("lazyPreviewView")

    private val previewView: IPreviewView<IMaterialItem>? by lazy {
        // Evaluates to null when no provider was given or the provider returned null. In that case
        // getPreviewView returns null and enterPreviewFromList returns early.
        previewViewProvider?.invoke()?.let { view ->
            view.observeViewEvent().subscribe({ event ->
                when (event) {
                    IPreviewView.ViewEvent.Close -> {
                        hidePreview()
                    }
                    IPreviewView.ViewEvent.ClosedByGesture -> {
                        // The gesture has already dismissed the preview, so this path skips
                        // calling exit on it.
                        hidePreviewByGesture()
                    }
                    else -> {}
                }
            }, ONLY_DEBUG_ERROR_CONSUMER)
            view
        }
    }

    /**
     * Starts hidden. Only switchState writes it, after it has made the view calls for the
     * transition.
     */
    private var currentState: State = State.HIDE

    enum class State {
        PREVIEW_SHOW,
        MATERIAL_LIST_SHOW,
        HIDE
    }

    private fun getMediaViewModel() = mediaViewModel
    fun getKeyDownListener() = keyDownListener.value

    private val isPreviewShowing
        get() = currentState == State.PREVIEW_SHOW

    private val isListShowing
        get() = currentState == State.MATERIAL_LIST_SHOW

    private fun switchState(to: State, fromGesture: Boolean) {
        val from = currentState
        // A request for the current state does nothing, so such requests never register the
        // listener twice.
        if (from == to) return

        // Entering PREVIEW_SHOW needs no view call here, because startPreview only switches after
        // the preview view's enter has succeeded.
        when (to) {
            State.MATERIAL_LIST_SHOW -> {
                // Going from the preview to the list only exits the preview, because the list
                // stays open underneath it. Coming from HIDE, the list itself is shown.
                if (from == State.PREVIEW_SHOW) {
                    if (!fromGesture) {
                        this.previewView?.exit()
                    }
                } else {
                    this.materialSelectView.show()
                }
            }
            State.HIDE -> {
                // Hiding from the preview closes both layers. Hiding from the list after a gesture
                // skips hide, because the gesture has already dismissed the view.
                if (from == State.PREVIEW_SHOW) {
                    this.previewView?.exit()
                    this.materialSelectView.hide()
                }
                if (from == State.MATERIAL_LIST_SHOW && !fromGesture) {
                    this.materialSelectView.hide()
                }
            }
            else -> {}
        }
        currentState = to

        if (configure.handleKeyEventOnlyInPreview) {
            // With handleKeyEventOnlyInPreview set, the listener exists only while the preview is
            // showing: it is unregistered on leaving the preview and registered on entering it.
            // Otherwise it is registered on leaving HIDE and unregistered on returning to HIDE, so
            // it covers both the list and the preview.
            if (from == State.PREVIEW_SHOW) {
                listenableActivityRegistry?.unRegisterActivityOnKeyDownListener(
                    getKeyDownListener()
                )
            } else if (to == State.PREVIEW_SHOW) {
                listenableActivityRegistry?.registerActivityOnKeyDownListener(getKeyDownListener())
            }
        } else if (from == State.HIDE) {
            listenableActivityRegistry?.registerActivityOnKeyDownListener(getKeyDownListener())
        } else if (to == State.HIDE) {
            listenableActivityRegistry?.unRegisterActivityOnKeyDownListener(getKeyDownListener())
        }
    }

    private fun hasPreviewView(): Boolean {
        // Checks only that a provider exists. The provider may still return null, which
        // enterPreviewFromList handles separately.
        return previewViewProvider != null
    }

    override fun getMaterialSelectView(): IMaterialSelectView {
        return materialSelectView
    }

    override fun getPreviewView(): IPreviewView<IMaterialItem>? {
        return previewView
    }

    private fun getImagePreList(categoryType: MaterialCategoryType?): List<IMaterialItem> {
        // The first element of the selected-folder pair is the folder whose groups supply the
        // list; any null link in the chain yields an empty list.
        val folderItem = getMediaViewModel().mediaFolderViewModel?.selectedFolder?.value?.first
        // With video preview enabled, the first group of the given category is used. Otherwise
        // only the first image group is used, so the preview list contains no videos.
        return if (categoryType != null && configure.enableVideoPreview) {
            folderItem?.getGroups(categoryType)?.firstOrNull()?.materialList ?: emptyList()
        } else {
            folderItem?.getGroups(BuiltInMaterialType.IMAGE)?.firstOrNull()?.materialList ?: emptyList()
        }
    }

    override fun enterPreview(
        data: IMaterialItem,
        position: Int,
        state: MaterialSelectedState,
        categoryType: MaterialCategoryType?
    ) {
        enterPreviewIfReady(data, position, state, categoryType)
    }

    override fun enterPreview(
        data: IMaterialItem,
        list: List<IMaterialItem>,
        position: Int,
        state: MaterialSelectedState,
        transViewProvider: ((IMaterialItem?) -> View?)?
    ) {
        // Here the caller supplies the list and the transition view directly. Nothing happens when
        // no preview provider was given.
        if (hasPreviewView()) {
            startPreview(
                list = list,
                data = data,
                position = position,
                state = state,
                transViewProvider = transViewProvider
            )
        }
    }

    private fun enterPreviewFromList(
        data: IMaterialItem,
        position: Int,
        state: MaterialSelectedState,
        categoryType: MaterialCategoryType?
    ) {
        getPreviewView() ?: return

        // A category means the click came from the full list, so the preview runs over that
        // category's group. Without a category it runs over the currently selected materials, and
        // a null selection skips the preview.
        val list = if (categoryType != null) {
            getImagePreList(categoryType)
        } else {
            getMediaViewModel().mediaSelectorViewModel?.selectedMaterials?.value
        }

        if (list != null) {
            startPreview(
                list = list,
                data = data,
                position = if (categoryType != null && !configure.enableVideoPreview) {
                    // With video preview off, the list holds images only, so the position clicked
                    // in the mixed list no longer matches. For example, an image at position 5
                    // that has three videos before it is found at index 2. indexOf gives -1 if the
                    // item is absent.
                    list.indexOf(data)
                } else {
                    position
                },
                state = state,
                categoryType = if (configure.enableVideoPreview) categoryType else null,
                transViewProvider = {
                    if (it == null) null else {
                        // Maps the item the preview currently shows back to its cell. It takes the
                        // item's data position in the category list, or its index in the
                        // selection, and asks the select view for that cell's view as the
                        // transition target. An unknown position yields null.
                        val selectPosition = if (categoryType != null) {
                            getMediaViewModel().mediaSelectListViewModel(categoryType)
                                ?.getDataPosition(it)
                        } else {
                            getMediaViewModel().mediaSelectorViewModel?.getSelectIndex(it)
                        }
                        if (selectPosition == null) {
                            null
                        } else {
                            getMaterialSelectView().provideTransView(categoryType, selectPosition)
                        }
                    }
                }
            )
        }
    }

    fun startPreview(
        list: List<IMaterialItem>,
        data: IMaterialItem,
        position: Int,
        state: MaterialSelectedState,
        categoryType: MaterialCategoryType? = null,
        transViewProvider: ((IMaterialItem?) -> View?)? = null
    ) {
        // The state becomes PREVIEW_SHOW only when enter returns true. A null preview view or a
        // refused entry leaves the state and the listener registration untouched.
        if (getPreviewView()?.enter(
                PreviewEntranceParam(
                    data,
                    list,
                    position,
                    state,
                    categoryType,
                    transViewProvider
                )
            ) == true
        ) {
            switchState(State.PREVIEW_SHOW, false)
        }
    }

    fun hideSelectView(fromGesture: Boolean) {
        switchState(State.HIDE, fromGesture)
    }

    private fun hidePreviewByGesture() {
        switchState(State.MATERIAL_LIST_SHOW, true)
    }

    override fun showMaterialSelectView() {
        switchState(State.MATERIAL_LIST_SHOW, false)
    }

    private fun hidePreview() {
        switchState(State.MATERIAL_LIST_SHOW, false)
    }

    override fun hide() {
        switchState(State.HIDE, false)
    }

    override fun exitPreview() {
        // Unlike hidePreview, this does nothing outside the preview, so calling it while hidden
        // does not bring up the list.
        if (!isPreviewShowing) return
        switchState(State.MATERIAL_LIST_SHOW, false)
    }

    fun enterPreviewIfReady(
        data: IMaterialItem,
        position: Int,
        state: MaterialSelectedState,
        categoryType: MaterialCategoryType? = null
    ) {
        if (hasPreviewView()) {
            enterPreviewFromList(
                data = data, position = position,
                state = state, categoryType = categoryType
            )
        }
    }

    /**
     * Plain mutable flags that are read on every state switch and preview entry rather than
     * cached.
     */
    class Configure(
        var handleKeyEventOnlyInPreview: Boolean = false, //  仅在大图预览时监听返回事件
        var enableVideoPreview: Boolean = true // 是否支持视频预览
    )
}
