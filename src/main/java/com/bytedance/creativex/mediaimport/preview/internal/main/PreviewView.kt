/*
 * Builds and drives a full-screen media preview. On enter it checks that the item's file exists
 * and runs every enter validator, then emits EnterPreview. Only after that does it build, once,
 * the content view, a transition view, a pager of image or video pages, an optional bottom
 * selector with a selection list, and a close button. Child views report gestures, page changes,
 * missing files and selection events through Rx streams, which are forwarded into this class's own
 * subjects for callers to observe. Exit asks registered exit actions first, and hiding clears the
 * selected page and the shared-view provider. Subclasses can replace each part through the open
 * provide methods, which initView calls in a fixed order.
 */
package com.bytedance.creativex.mediaimport.preview.internal.main

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.lifecycle.LifecycleOwner
import androidx.viewpager.widget.ViewPager
import com.bytedance.creativex.mediaimport.preview.api.IPreviewExitAction
import com.bytedance.creativex.mediaimport.preview.api.IPreviewValidator
import com.bytedance.creativex.mediaimport.preview.api.IPreviewView
import com.bytedance.creativex.mediaimport.preview.api.PreviewEntranceParam
import com.bytedance.creativex.mediaimport.preview.internal.IPreviewImagePageView
import com.bytedance.creativex.mediaimport.preview.internal.IPreviewMainPagerView
import com.bytedance.creativex.mediaimport.preview.internal.IPreviewPageView
import com.bytedance.creativex.mediaimport.preview.internal.IPreviewSelectionListView
import com.bytedance.creativex.mediaimport.preview.internal.IPreviewSelectorView
import com.bytedance.creativex.mediaimport.preview.internal.IPreviewVideoPageView
import com.bytedance.creativex.mediaimport.preview.internal.IPreviewViewModel
import com.bytedance.creativex.mediaimport.preview.internal.IVideoPlayer
import com.bytedance.creativex.mediaimport.preview.internal.PreviewMonitorEvent
import com.bytedance.creativex.mediaimport.preview.internal.base.BasePreviewImagePageView
import com.bytedance.creativex.mediaimport.preview.internal.base.BasePreviewSelectorView
import com.bytedance.creativex.mediaimport.preview.internal.base.BasePreviewVideoPageView
import com.bytedance.creativex.mediaimport.preview.internal.pager.PreviewImagePageView
import com.bytedance.creativex.mediaimport.preview.internal.pager.PreviewMainPagerView
import com.bytedance.creativex.mediaimport.preview.internal.pager.PreviewVideoPageView
import com.bytedance.creativex.mediaimport.preview.internal.selector.PreviewSelectionListView
import com.bytedance.creativex.mediaimport.preview.internal.selector.PreviewSelectorBottomView
import com.bytedance.creativex.mediaimport.repository.api.IMaterialItem
import com.bytedance.creativex.mediaimport.repository.api.MaterialCategoryType
import com.bytedance.creativex.mediaimport.repository.api.MediaType
import com.bytedance.creativex.mediaimport.util.isMediaExists
import com.bytedance.creativex.mediaimport.view.internal.IMaterialSelectorUpdater
import com.bytedance.creativex.mediaimport.view.internal.IMediaSelectPagerView
import com.bytedance.creativex.mediaimport.view.internal.MaterialSelectedState
import com.bytedance.creativex.mediaimport.view.internal.SelectionItemTouchEvent
import com.bytedance.creativex.mediaimport.view.internal.SelectionListEvent
import com.bytedance.creativex.mediaimport.view.internal.SelectorEvent
import com.bytedance.creativex.mediaimport.view.internal.base.BaseMaterialSelectionListView
import com.bytedance.creativex.mediaimport.view.internal.selector.MaterialSelectorUpdater
import com.bytedance.creativex.mediaimport.view.internal.validator.MediaDimensionUpdatePreviewValidator
import com.bytedance.creativex.mediaimport.widget.HorizontalTransition
import com.bytedance.creativex.setVisibleOrGone
import com.ss.android.ugc.tools.utils.ONLY_DEBUG_ERROR_CONSUMER
import com.ss.android.ugc.tools.view.base.ITransitionView
import com.ss.android.ugc.tools.view.base.TransitionViewState
import com.volcano.publish.album.R
import io.reactivex.Observable
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.addTo
import io.reactivex.subjects.PublishSubject
import io.reactivex.subjects.Subject

/**
 * root is the container the preview belongs to and supplies the Context for inflating and for
 * resources. lifecycle is handed to every child view. Without a viewModel, every page reads as not
 * selected, tap toggles do nothing, and locateItem looks pages up by item alone.
 */
@Suppress("LeakingThis")
open class PreviewView(
    private val root: ViewGroup,
    private val lifecycle: LifecycleOwner,
    private val viewModel: IPreviewViewModel<IMaterialItem>? = null,
    viewConfigureBuilder : (PreviewView.ViewConfigure.() -> Unit)? = null
) : IPreviewView<IMaterialItem> {
    /**
     * Read when child views are created. The selector, selection list and close views read it
     * once, on the first enter. Pager pages and video players read it each time one is built.
     */
    val viewConfigure = ViewConfigure()
    /**
     * The same list object is passed to every page view as it is built. enter runs the validators
     * in order and stops at the first one that rejects the item. The dimension validator is always
     * first.
     */
    private val enterValidators = mutableListOf<IPreviewValidator<IMaterialItem>>().also {
        it.add(MediaDimensionUpdatePreviewValidator)
    }

    /**
     * tryExit asks these in insertion order. Pages that implement IPreviewExitAction add
     * themselves when created and remove themselves when destroyed. Callers can add more through
     * addPreviewExitAction.
     */
    private val exitActions = mutableListOf<IPreviewExitAction>()

    //view相关
    private val visibleStateSubject: Subject<TransitionViewState> = PublishSubject.create()

    /**
     * Carries Close, ClosedByGesture, Confirm, ClearSelection, EnterPreview, PageSelected and
     * SelectionItemNotFound out to callers.
     */
    private val viewEventSubject: Subject<IPreviewView.ViewEvent<out IMaterialItem>> = PublishSubject.create()

    /**
     * Fed both by pages that find their file missing and by checkMediaExists during enter.
     */
    private val fileNotExistSubject: Subject<IMaterialItem> = PublishSubject.create()

    private val mainPageEdgeReachedSubject: Subject<Boolean> = PublishSubject.create()

    /**
     * Re-emits every touch event from the selection list, before ItemReleased gets its own
     * handling.
     */
    private val selectorItemEventSubject: Subject<SelectionItemTouchEvent> = PublishSubject.create()

    private val monitorEventSubject: Subject<PreviewMonitorEvent<out IMaterialItem>> = PublishSubject.create()

    /**
     * Assigned by initContentView on the first enter. It is lateinit, so reading it before then
     * throws.
     */
    lateinit var contentView: ViewGroup

    /**
     * Assigned on the first enter. hidePreview and onGestureClose need it, so they throw if they
     * run before any enter.
     */
    private lateinit var transitionView: ITransitionView

    /**
     * Null until the first enter. Every use goes through a safe call, so gestures or lookups
     * before then do nothing.
     */
    var mainPagerView: IPreviewMainPagerView<IMaterialItem>? = null

    /**
     * Stays null when enableDocker is false.
     */
    var selectorView: IPreviewSelectorView<IMaterialItem>? = null

    /**
     * Stays null unless both enableDocker and enableSelectionList are true.
     */
    var selectionListView: IPreviewSelectionListView<IMaterialItem>? = null

    /**
     * Shared by the selector and the selection list, so both see the same selection updates.
     */
    private var selectorUpdater: IMaterialSelectorUpdater<IMaterialItem>? = null

    private var closeView: View? = null

    /**
     * Set from the entrance param on each enter and cleared by resetPreviewState.
     * createTransViewProvider reads it only when a page is built, so pages built after a reset get
     * no shared view.
     */
    private var transViewProvider: ((IMaterialItem) -> View?)? = null

    /**
     * Set to true on each enter. The first page call with loading true clears it, so only that
     * first load is told to run the shared animation.
     */
    private var transAnimationPending = true

    /**
     * Category the preview was entered from. When it is set, locateItem finds the page by the
     * item's position in that category's list rather than by the item itself.
     */
    private var enterFrom : MaterialCategoryType? = null

    /**
     * True from applyEntranceParam until the next page-selected callback. This lets the first
     * PageSelected after an enter be told apart from later swipes.
     */
    private var pageSelectPending = false

    /**
     * Holds the subscriptions to the transition, pager, selector and selection list streams.
     */
    private val disposables = CompositeDisposable()

    /**
     * Makes initView build views only once; later enters reuse them.
     */
    private var contentInitialized = false

    init {
        // Runs the caller's builder before any view is built, so the builder's values are in place
        // when views read them.
        viewConfigureBuilder?.invoke(viewConfigure)
    }

    open fun provideContentView(root: ViewGroup) : ViewGroup {
        // Inflated with attachToRoot false, so the view is not added to root here.
        return LayoutInflater.from(root.context).inflate(R.layout.tools_media_import_preview_root_view, root, false) as ViewGroup
    }

    open fun provideTransitionView(content: ViewGroup) : ITransitionView {
        // hidePreview's transition branch calls hide without resetting, so the second lambda,
        // which runs resetPreviewState, is the only reset on that path.
        return previewTransitionView(root, content, {
            HorizontalTransition(it)
        }, {
            resetPreviewState()
        })
    }

    open fun provideCloseView(content: ViewGroup) : View  {
        // Looks up the same btn_back id as provideCloseImageView. The default therefore returns
        // one view twice: once as the click target and once as the icon holder.
        return content.findViewById(R.id.btn_back)
    }

    open fun provideCloseImageView(content: ViewGroup) : ImageView?  {
        // Returning null skips setting the close icon.
        return content.findViewById(R.id.btn_back)
    }

    open fun provideVideoPlayer() : IVideoPlayer {
        // Each video page calls this through its videoPlayerProvider, so every call builds a new
        // player with the current player builder.
        return VideoPlayer(root.context, viewConfigure.pagerViewConfigure.videoPlayerConfigureBuilder)
    }

    open fun provideMainPagerView(lifecycle: LifecycleOwner, content: ViewGroup, pageViewConfigure: (IPreviewPageView<IMaterialItem>) -> Unit) : IPreviewMainPagerView<IMaterialItem> {
        // pageViewConfigure is applied to each page as the pager creates it. That is how this
        // class subscribes to every page's streams.
        val viewPager = content.findViewById<ViewPager>(R.id.preview_view_pager)
        val pagerViewProvider = providePagerViewProvider(content, pageViewConfigure)
        return PreviewMainPagerView(viewPager, pagerViewProvider)
    }

    open fun providePagerViewProvider(content: ViewGroup, pageViewConfigure: (IPreviewPageView<IMaterialItem>) -> Unit) : (Int, IMaterialItem) -> IPreviewPageView<IMaterialItem> {
        // The position is ignored and the page kind is chosen by media type. The when has no else,
        // so it must cover every MediaType. Each page gets a fresh wrapper around the current
        // transViewProvider.
        return { _, data ->
            val view = when(data.type) {
                MediaType.IMAGE -> provideImagePageView(content, data, enterValidators, createTransViewProvider())
                MediaType.VIDEO -> provideVideoPageView(content, data, enterValidators, createTransViewProvider())
            }
            pageViewConfigure(view)
            view
        }
    }

    open fun provideImagePageView(content: ViewGroup, data: IMaterialItem, enterInterceptors: List<IPreviewValidator<IMaterialItem>>, transViewProvider: ((Boolean, IMaterialItem) -> Pair<View?, Boolean>)?) : IPreviewImagePageView<IMaterialItem> {
        return PreviewImagePageView(
                content.context,
                lifecycle,
                viewModel?.mediaPreviewPagerViewModel,
                viewConfigureBuilder = viewConfigure.pagerViewConfigure.imagePageViewConfigureBuilder,
                validators = enterInterceptors,
                transViewProvider = transViewProvider
        ).also {
            // init runs before showPreview, so the pager receives a page that already shows its
            // item.
            it.init()
            it.showPreview(data)
        }
    }

    open fun provideVideoPageView(content: ViewGroup, data: IMaterialItem, enterInterceptors: List<IPreviewValidator<IMaterialItem>>, transViewProvider: ((Boolean, IMaterialItem) -> Pair<View?, Boolean>)?) : IPreviewVideoPageView<IMaterialItem> {
        return PreviewVideoPageView(
                content.context,
                lifecycle,
                viewModel?.mediaPreviewPagerViewModel,
                validators = enterInterceptors,
                transViewProvider = transViewProvider, videoPlayerProvider = {
            provideVideoPlayer()
        }, viewConfigureBuilder =  viewConfigure.pagerViewConfigure.videoPageViewConfigureBuilder)
            .also {
                // Same order as the image page: init first, then showPreview. The player is
                // created through the provider instead of here.
                it.init()
                it.showPreview(data)
            }
    }

    open fun provideSelectionListView(lifecycle: LifecycleOwner, content: ViewGroup, selectorUpdater: IMaterialSelectorUpdater<IMaterialItem>?) : IPreviewSelectionListView<IMaterialItem> {
        return PreviewSelectionListView(
                content.context,
                lifecycle,
                viewModel?.mediaSelectorViewModel,
                selectorUpdater,
                content.findViewById(R.id.selection_list_view_container),
                viewConfigureBuilder = {
                    enableMoveItem = !viewConfigure.selectorViewConfigure.enableDuplicatedSelect && !viewConfigure.selectorViewConfigure.enableTemplateSelect
                    viewConfigure.selectorViewConfigure.listViewConfigureBuilder?.invoke(this)
                }
        ).also {
            // Initialised before it is returned, so the caller can subscribe to its events right
            // away.
            it.init()
        }
    }

    open fun provideSelectorView(lifecycle: LifecycleOwner, content: ViewGroup, selectorUpdater: IMaterialSelectorUpdater<IMaterialItem>?) : IPreviewSelectorView<IMaterialItem> {
        // Confirm text comes from confirmTextString when it is non-null, otherwise from the
        // resource id given by actualConfirmText.
        val configure = viewConfigure.selectorViewConfigure
        return PreviewSelectorBottomView(
            content.findViewById(R.id.selector_view_content),
            lifecycle,
            viewModel?.mediaSelectorViewModel,
            selectorUpdater,
            viewModel?.mediaPreviewPagerViewModel,
            configure.enableIndexedSelect,
            configure.actualEnableIndexedConfirm,
            configure.confirmTextString?:root.context.resources.getString(configure.actualConfirmText),
            viewConfigureBuilder = {
                indicatorSelectedBg = when{
                    // Duplicated select uses the red multi-select icon for both states. Indexed
                    // select pairs the selected and unselected backgrounds. Otherwise the plain
                    // selected icon is used. The caller's builder runs last and may replace any of
                    // these.
                    configure.enableDuplicatedSelect -> R.drawable.tools_media_import_icon_media_multi_select_red
                    configure.enableIndexedSelect -> R.drawable.tools_media_import_bg_image_selected
                    else -> R.drawable.tools_media_import_ic_media_selected
                }

                indicatorUnSelectedBg = when{
                    configure.enableDuplicatedSelect -> R.drawable.tools_media_import_icon_media_multi_select_red
                    configure.enableIndexedSelect -> R.drawable.tools_media_import_bg_image_select
                    else -> R.drawable.tools_media_import_bg_image_select
                }
                enableDuplicatedSelect = configure.enableDuplicatedSelect
                configure.viewConfigureBuilder?.invoke(this)
            }
        ).also {
            it.init()
        }
    }

    open fun provideSelectorUpdater(lifecycle: LifecycleOwner) : IMaterialSelectorUpdater<IMaterialItem> {
        // Decides whether an item matches a target. The same instance always matches. An equal but
        // distinct instance matches only when its version is negative, so two equal items with
        // version 3 match only if they are the same object. A null item never matches.
        return MaterialSelectorUpdater(lifecycle, viewModel?.mediaSelectorViewModel, viewModel?.mediaPreviewPagerViewModel){
            item, target -> item != null && (item === target || item.version < 0 && item == target)
        }.also {
            it.init()
        }
    }

    private fun initView() {
        // The transition view and child views all need contentView, so it is built first. The
        // child builders also read viewConfigure, which the constructor's builder has already
        // filled.
        if (contentInitialized) {
            return
        }
        // Set before building, so a nested call during construction returns at once instead of
        // inflating twice.
        contentInitialized = true
        initContentView()
        initTransitionView(contentView)
        initChildViews(lifecycle, contentView)
    }

    protected fun initContentView() {
        // Only assigns contentView. Any caller other than initView leaves the transition and child
        // views unbuilt.
        contentView = provideContentView(root)
    }

    private fun initTransitionView(contentView: ViewGroup) {
        provideTransitionView(contentView).also {
            // Forwards each visible state into visibleStateSubject, which feeds
            // observeVisibleState and observeShowHide.
            it.observeVisibleState().subscribe({
                notifyVisibleState(it)
            }, ONLY_DEBUG_ERROR_CONSUMER).addTo(disposables)
            transitionView = it
        }
    }

    private fun initChildViews(lifecycle: LifecycleOwner, contentView: ViewGroup) {
        // The pager is always built. The selector and list depend on enableDocker, and the close
        // view is always wired last.
        initMainPagerView(lifecycle, contentView)
        initSelectorView(lifecycle, contentView)
        initCloseView(contentView)
    }

    private fun initMainPagerView(lifecycle: LifecycleOwner, contentView: ViewGroup) {
        // The lambda runs once per page as the pager creates it. It forwards that page's
        // missing-file, gesture and monitor streams, and registers pages that are exit actions so
        // tryExit asks them first.
        provideMainPagerView(lifecycle, contentView) { view ->
            view.observePreviewFileNotExist().subscribe({
                notifyFileNotExist(it)
            }, ONLY_DEBUG_ERROR_CONSUMER)
            view.observeGestureEvent().subscribe({
                onPageGesture(it)
            }, ONLY_DEBUG_ERROR_CONSUMER)
            view.observeMonitorEvent().subscribe({
                notifyMonitorEvent(it)
            }, ONLY_DEBUG_ERROR_CONSUMER)
            if (view is IPreviewExitAction) {
                exitActions.add(view)
                // Removing the page on destroy keeps exitActions limited to live pages.
                view.doOnDestroy {
                    exitActions.remove(view)
                }
            }
        }.also { pagerView ->
            pagerView.observePageSelected().subscribe({ page ->
                handlePageSelected(page)
            }, ONLY_DEBUG_ERROR_CONSUMER).addTo(disposables)
            pagerView.observePageEdgeReached().subscribe({
                notifyPageEdgeReached(it)
            }, ONLY_DEBUG_ERROR_CONSUMER).addTo(disposables)
            pagerView.observePagerStateChange().subscribe({
                handlePagerState(it)
            }, ONLY_DEBUG_ERROR_CONSUMER).addTo(disposables)
            mainPagerView = pagerView
        }
    }

    private fun initSelectorView(lifecycle: LifecycleOwner, contentView: ViewGroup) {
        if (viewConfigure.enableDocker) {
            // Created first because the selector and the selection list take the same updater.
            selectorUpdater = provideSelectorUpdater(lifecycle)
            provideSelectorView(lifecycle, contentView, selectorUpdater).let {
                it.observeSelectorEvent()
                        .subscribe({ event ->
                            handleSelectorEvent(event)
                        }, ONLY_DEBUG_ERROR_CONSUMER).addTo(disposables)
                selectorView = it
            }
            // The selection list exists only when the docker is on as well.
            if (viewConfigure.enableSelectionList) {
                provideSelectionListView(lifecycle, contentView, selectorUpdater).let { selectionList ->
                    selectionList.observeSelectorListEvent()
                            .subscribe({event ->
                                onSelectionListEvent(event)
                            }, ONLY_DEBUG_ERROR_CONSUMER).addTo(disposables)
                    selectionList.observeSelectorItemTouchEvent()
                            .subscribe({event ->
                                handleSelectionItemTouch(event)
                            }, ONLY_DEBUG_ERROR_CONSUMER).addTo(disposables)
                    selectionListView = selectionList
                }
            }
        }
    }

    private fun initCloseView(contentView: ViewGroup) {
        val view = provideCloseView(contentView)
        // A click only emits Close. Hiding is left to whoever observes view events.
        view.setOnClickListener {
            emitClose()
        }
        closeView = view
        provideCloseImageView(contentView)?.also {
            // A value of 0 means no override, so the layout's icon is kept.
            if (viewConfigure.contentViewConfigure.closeViewIconRes != 0) {
                it.setImageResource(viewConfigure.contentViewConfigure.closeViewIconRes)
            }
        }
    }

    private fun handleSelectorEvent(event: SelectorEvent) {
        // Only Confirm and ClearClick become view events; every other selector event is ignored
        // here.
        when (event) {
            SelectorEvent.Confirm -> {
                viewEventSubject.onNext(IPreviewView.ViewEvent.Confirm)
            }
            SelectorEvent.ClearClick -> {
                viewEventSubject.onNext(IPreviewView.ViewEvent.ClearSelection)
            }
            else -> {
            }
        }
    }

    private fun handlePagerState(state: Int) {
        // Reports true only for SCROLL_STATE_IDLE. Dragging and settling both report false.
        viewModel?.mediaPreviewPagerViewModel?.updatePageState(state == ViewPager.SCROLL_STATE_IDLE)
    }

    private fun emitClose() {
        viewEventSubject.onNext(IPreviewView.ViewEvent.Close)
    }

    private fun onGestureClose() {
        // ClosedByGesture is emitted before the exit actions are asked. Unlike hidePreview, the
        // hide here is always the quiet one, whatever enableTransition says.
        viewEventSubject.onNext(IPreviewView.ViewEvent.ClosedByGesture)
        tryExit {
            viewConfigure.hideInterceptor?.invoke()
            transitionView.hideQuietly()
        }
    }

    open fun onPreviewPageSingleClick() {
        // With an empty or unknown selection, a tap changes nothing. Otherwise each tap flips the
        // selector mask and the list's visibility.
        val checkedNotEmpty = viewModel?.mediaSelectorViewModel?.selectedMaterials?.value?.isNotEmpty() == true
        if (checkedNotEmpty) {
            selectorView?.maskVisible = !selectorView!!.maskVisible
        }
        if (checkedNotEmpty) {
            selectionListView?.visible = !selectionListView!!.visible
        }
    }

    open fun onPreviewPageScaleBegin() {
        // Scaling hides the close button, selector and list so that only the page remains.
        closeView?.setVisibleOrGone(false)
        selectorView?.visible = false
        selectionListView?.visible = false
    }

    open fun onPreviewPageScaleEnd() {
        closeView?.setVisibleOrGone(true)
        // When the scale ends, the selector is shown again. Its mask and the list come back only
        // when something is selected.
        val checkedNotEmpty = viewModel?.mediaSelectorViewModel?.selectedMaterials?.value?.isNotEmpty() == true
        selectionListView?.visible = checkedNotEmpty
        selectorView?.also {
            it.visible = true
            it.maskVisible = checkedNotEmpty
        }
    }

    open fun onPreviewPageAlphaChange(percent: Float) {
        // The pager receives every alpha value. Only exactly 1 restores the chrome; any lower
        // value, for example 0.99 mid-drag, hides the close button, selector and list.
        mainPagerView?.onAlphaChange(percent)
        if (percent == 1f) {
            closeView?.setVisibleOrGone(true)
            val checkedNotEmpty = viewModel?.mediaSelectorViewModel?.selectedMaterials?.value?.isNotEmpty() == true
            selectionListView?.visible = checkedNotEmpty
            selectorView?.also {
                it.visible = true
                it.maskVisible = checkedNotEmpty
            }
        } else {
            closeView?.setVisibleOrGone(false)
            selectorView?.visible = false
            selectionListView?.visible = false
        }
    }

    private fun handleMaterialClick(event: SelectionListEvent.MaterialClick<IMaterialItem>) {
        // Tapping a selected material in the list scrolls the pager to that material's page.
        locateItem(event.data)
    }

    private fun onPageGesture(gestureEvent : IPreviewPageView.GestureEvent) {
        // Any other gesture type falls through with no action.
        when {
            gestureEvent is IPreviewPageView.GestureEvent.Close -> onGestureClose()
            gestureEvent is IPreviewPageView.GestureEvent.SingleClick -> onPreviewPageSingleClick()
            gestureEvent is IPreviewPageView.GestureEvent.AlphaChange -> onPreviewPageAlphaChange(gestureEvent.percent)
            gestureEvent is IPreviewPageView.GestureEvent.ScaleBegin -> onPreviewPageScaleBegin()
            gestureEvent is IPreviewPageView.GestureEvent.ScaleEnd -> onPreviewPageScaleEnd()
        }
    }

    private fun onSelectionListEvent(event : SelectionListEvent<IMaterialItem>) {
        when {
            event is SelectionListEvent.MaterialClick -> handleMaterialClick(event)
        }

    }

    private fun handleSelectionItemTouch(event : SelectionItemTouchEvent) {
        // Observers get every touch event, including ones that need no handling here.
        selectorItemEventSubject.onNext(event)
        when {
            event is SelectionItemTouchEvent.ItemReleased -> handleItemReleased(event)
        }
    }

    private fun handleItemReleased(event : SelectionItemTouchEvent.ItemReleased) {
        // event.to is the drop position, and getOrNull makes an out-of-range index do nothing. For
        // example, a drop at 2 scrolls the pager to the third selected material.
        if (!viewConfigure.scrollOnDragReleased) return
        viewModel?.mediaSelectorViewModel?.selectedMaterials?.value?.getOrNull(event.to)?.also {
            locateItem(it)
        }
    }

    override fun observeVisibleState(): Observable<TransitionViewState> {
        // Consecutive repeats are dropped. The subject is a PublishSubject, so a late subscriber
        // does not receive the current state.
        return visibleStateSubject.hide().distinctUntilChanged()
    }

    override fun observeViewEvent(): Observable<IPreviewView.ViewEvent<out IMaterialItem>> {
        // hide stops observers from casting back to the subject and pushing events into it.
        return viewEventSubject.hide()
    }

    override fun observeShowHide(): Observable<Boolean> {
        // Maps PRE_SHOW to true and HIDDEN to false; every other transition state is filtered out.
        return observeVisibleState().filter { it == TransitionViewState.PRE_SHOW || it == TransitionViewState.HIDDEN }.map { it == TransitionViewState.PRE_SHOW }.hide()
    }

    override fun observePreviewFileNotExist(): Observable<IMaterialItem> {
        return fileNotExistSubject.hide()
    }

    override fun observePageEdgeReached(): Observable<Boolean> {
        return mainPageEdgeReachedSubject.hide()
    }

    override fun observePreviewMonitorEvent(): Observable<PreviewMonitorEvent<out IMaterialItem>> {
        return monitorEventSubject.hide()
    }

    override fun observeSelectorItemEvent() : Observable<SelectionItemTouchEvent> {
        return selectorItemEventSubject.hide()
    }

    private fun notifyVisibleState(state: TransitionViewState) {
        visibleStateSubject.onNext(state)
    }

    private fun notifyFileNotExist(data: IMaterialItem) {
        fileNotExistSubject.onNext(data)
    }

    private fun notifyPageEdgeReached(it: Boolean) {
        mainPageEdgeReachedSubject.onNext(it)
    }

    private fun notifyMonitorEvent(it: PreviewMonitorEvent<IMaterialItem>) {
        monitorEventSubject.onNext(it)
    }

    private fun showTransition() {
        // enableTransition chooses the animated show; otherwise the view appears without
        // animation.
        if (viewConfigure.enableTransition) {
            transitionView.show()
        } else {
            transitionView.showQuietly()
        }
    }

    private fun tryExit(block: () -> Unit) {
        // Each action receives the block and returns true to take over the exit. The first that
        // does ends the loop, and the block then runs only if that action calls it later. If no
        // action takes it, the block runs at once.
        for (it in exitActions) {
            if (it.onExit { block() }) return
        }
        block()
    }

    /**
     * 定位某个已经选择的元素
     */
    private fun locateItem(data : IMaterialItem) {
        // There are three lookups. With a viewModel and no enterFrom, the page is found by item.
        // With enterFrom, it is found by the item's index in that category's list, where a
        // negative index means not found. Without a viewModel, any result except an explicit false
        // counts as located. A miss emits SelectionItemNotFound carrying enterFrom.
        var located = false
        if (viewModel != null) {
            if (enterFrom == null) {
                located = mainPagerView?.selectPage(data) == true
            } else {
                // If the category has no list view model, located stays false and a not-found
                // event follows.
                viewModel.mediaSelectListViewModel(enterFrom!!)?.also {
                    val pageIndex = it.getDataPosition(data)
                    if (pageIndex >= 0) {
                        mainPagerView?.selectPage(pageIndex)
                        located = true
                    }
                }
            }
        } else {
            // without a pager view there is nothing to report
            located = mainPagerView?.selectPage(data) != false
        }
        if (!located) {
            viewEventSubject.onNext(IPreviewView.ViewEvent.SelectionItemNotFound(data, enterFrom))
        }
    }

    /**
     * 检查并且发出事件
     */
    fun checkMediaExists(data: IMaterialItem): Boolean {
        // The missing-file event is a side effect, so enter both returns false and tells observers
        // which item was missing.
        return if (isMediaExists(data)) {
            true
        } else {
            notifyFileNotExist(data)
            false
        }
    }

    override fun addPreviewEnterValidator(validator: IPreviewValidator<IMaterialItem>) {
        // Pages already built hold this same list, so they see the new validator too.
        enterValidators.add(validator)
    }

    override fun removePreviewEnterValidator(validator: IPreviewValidator<IMaterialItem>) {
        enterValidators.remove(validator)
    }

    override fun addPreviewExitAction(action: IPreviewExitAction) {
        // Actions are asked in the order they were added, after any pages that registered earlier.
        exitActions.add(action)
    }

    override fun removePreviewExitAction(action: IPreviewExitAction) {
        exitActions.remove(action)
    }

    override fun enter(param: PreviewEntranceParam<IMaterialItem>): Boolean {
        // Checks run in this order: file exists, then validators, then the event, then views. Any
        // failure returns false before a view is built or a view event is sent.
        val data = param.data
        if (!checkMediaExists(data)) {
            return false
        }
        for (it in enterValidators) {
            if (!it.checkValid(data)) {
                return false
            }
        }
        // Sent before applyEntranceParam, so on the first enter observers run before any view
        // exists.
        viewEventSubject.onNext(IPreviewView.ViewEvent.EnterPreview(data, param.list, param.selectionIndex, param.state))
        applyEntranceParam(param)
        return true
    }

    override fun exit() {
        tryExit {
            // Exit actions may delay or take over the hide.
            hidePreview()
        }
    }

    fun applyEntranceParam(param: PreviewEntranceParam<IMaterialItem>) {
        // Resets both pending flags on every enter, so the next first load animates and the next
        // page selection is marked as the initial one. initView does nothing after the first call.
        val list = param.list
        val selectionIndex = param.selectionIndex
        enterFrom = param.enterFrom
        transViewProvider = param.transViewProvider
        transAnimationPending = true
        pageSelectPending = true
        initView()
        showTransition()
        // Pages are replaced with the new list. selectionIndex chooses the page shown first, which
        // then triggers handlePageSelected.
        mainPagerView?.updatePages(list.map {
            IMediaSelectPagerView.Page(it, "")
        }, selectionIndex)
    }

    fun hidePreview() {
        // hideInterceptor replaces the hide entirely and is followed by a reset. With
        // enableTransition, the animated hide leaves the reset to the transition view's callback.
        // Otherwise the view hides quietly and is reset here.
        if (viewConfigure.hideInterceptor != null) {
            viewConfigure.hideInterceptor?.invoke()
            resetPreviewState()
        } else if (viewConfigure.enableTransition) {
            transitionView.hide()
        } else {
            transitionView.hideQuietly()
            resetPreviewState()
        }
    }

    fun resetPreviewState() {
        // Clears the pager view model's selected page, using index 0, and drops the shared-view
        // provider, so pages built afterwards get no transition view.
        viewModel?.mediaPreviewPagerViewModel?.selectPage(null, 0)
        transViewProvider = null
    }

    private fun IMediaSelectPagerView.Page<IMaterialItem>.getSelectedState() : MaterialSelectedState {
        val viewModel = this@PreviewView.viewModel
        // Without a viewModel or a selector view model, every page counts as NON_SELECTED.
        return if (viewModel == null) {
            MaterialSelectedState.NON_SELECTED
        } else {
            viewModel.mediaSelectorViewModel?.getSelectState(data) ?: MaterialSelectedState.NON_SELECTED
        }
    }

    private fun handlePageSelected(page: Pair<IMediaSelectPagerView.Page<IMaterialItem>, Int>) {
        val data = page.first.data
        val index = page.second
        val selectedState = page.first.getSelectedState()
        // pageSelectPending is read and then cleared before the event is sent, so only the first
        // selection after an enter carries true.
        val pageSelectPending = this.pageSelectPending
        this.pageSelectPending = false
        viewModel?.mediaPreviewPagerViewModel?.selectPage(data, index)
        viewEventSubject.onNext(IPreviewView.ViewEvent.PageSelected(data, index, selectedState, pageSelectPending))
    }

    private fun createTransViewProvider() : ((Boolean, IMaterialItem) -> Pair<View?, Boolean>)? {
        // Returns null when share animation is off or enter supplied no provider. The wrapper
        // returns the view together with the pending flag as it was before the call. For example,
        // a first call (true, item) yields (view, true); any later call yields (view, false).
        if (!viewConfigure.enableShareAnimation) {
            return null
        }
        return transViewProvider?.let { provider ->
            { loading: Boolean, item: IMaterialItem ->
                val result = Pair(provider(item), transAnimationPending)
                if (loading) {
                    transAnimationPending = false
                }
                result
            }
        }
    }

    /**
     * Flags are read at different times. The docker, selection list and close icon are read on the
     * first enter, share animation whenever a page is built, and transition and hideInterceptor at
     * each show or hide.
     */
    open class ViewConfigure(
        /**
         * 多选
         */
        var enableDocker: Boolean = true,

        /**
         * 多选下显示选择列表
         */
        var enableSelectionList: Boolean = true,

        var enableTransition: Boolean = false,

        var enableShareAnimation: Boolean = true,

        /**
         * 重载 hidePreview 方法，内部会调用 resetPreviewState
         */
        var hideInterceptor: (() -> Unit)? = null,

        var scrollOnDragReleased: Boolean = true,

        var selectorViewConfigure: SelectorViewConfigure = SelectorViewConfigure(),

        var pagerViewConfigure: PagerViewConfigure = PagerViewConfigure(),

        var contentViewConfigure: ContentViewConfigure = ContentViewConfigure()
    ) {
        /**
         * Both reading and writing go straight to enableDocker.
         */
        @Deprecated("call enableDocker instead")
        var enableMultiSelect: Boolean
            get() = enableDocker
            set(value) {
                enableDocker = value
            }
    }

    /**
     * Drives the selector's confirm behaviour and its indicator icons.
     */
    open class SelectorViewConfigure(
        /**
         * 多选间选择多个
         */
        var enableIndexedSelect: Boolean = true,

        var enableDuplicatedSelect: Boolean = false,

        var enableTemplateSelect: Boolean = false,

        var enableIndexedConfirm : Boolean? = null,

        @setparam:StringRes var confirmText: Int = 0,

        @setparam:StringRes var confirmTextString : String? = null,

        var viewConfigureBuilder : (BasePreviewSelectorView.ViewConfigure.() -> Unit)? = null,

        var listViewConfigureBuilder : (BaseMaterialSelectionListView.ViewConfigure.() -> Unit)? = null
    ) {
        /**
         * Falls back to enableIndexedSelect when enableIndexedConfirm is null.
         */
        val actualEnableIndexedConfirm : Boolean
            get() = enableIndexedConfirm?:enableIndexedSelect

        /**
         * Zero means unset. Duplicated select gives tools_media_confirm; otherwise indexed select
         * gives tools_media_next, and neither gives confirm. The defaults (indexed true,
         * duplicated false) therefore give next.
         */
        val actualConfirmText : Int
            get() = if (confirmText == 0) {
                if (enableDuplicatedSelect) {
                    R.string.tools_media_confirm
                } else {
                    if (enableIndexedSelect) {
                        R.string.tools_media_next
                    } else {
                        R.string.tools_media_confirm
                    }
                }
            } else {
                confirmText
            }
    }

    /**
     * 0 keeps the close icon from the layout.
     */
    open class ContentViewConfigure(
        @setparam:DrawableRes var closeViewIconRes: Int = 0
    )

    /**
     * Each builder is handed to the player or page view as that object is created, so a change
     * reaches pages built afterwards.
     */
    open class PagerViewConfigure(
        var videoPlayerConfigureBuilder : (VideoPlayer.Configure.() -> Unit)? = null,

        var videoPageViewConfigureBuilder : (BasePreviewVideoPageView.ViewConfigure.() -> Unit)? = null,

        var imagePageViewConfigureBuilder : (BasePreviewImagePageView.ViewConfigure.() -> Unit)? = null
    )
}
