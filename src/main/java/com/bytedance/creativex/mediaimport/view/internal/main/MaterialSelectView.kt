/*
 * Builds a media-import panel by inflating a root layout into the given parent and wiring title,
 * select-all, pager, drag-close, folder entrance and selector sub-views inside it. Their user
 * actions are republished through RxJava subjects that callers read with the observe methods.
 * Configuration is collected once in the constructor by running the optional builder on
 * viewConfigure, and the open provide methods read it, so a subclass can replace any sub-view.
 * init must run before anything touches contentView or the lateinit views; show runs it on demand,
 * and later calls skip the building. Visibility states flow from the transition view or from
 * drag-close gestures into visibleStateSubject, and PRE_SHOW and HIDDEN also switch the drag
 * gesture on and off.
 */
package com.bytedance.creativex.mediaimport.view.internal.main

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.Interpolator
import androidx.annotation.StringRes
import androidx.lifecycle.LifecycleOwner
import androidx.viewpager.widget.PagerAdapter
import androidx.viewpager.widget.ViewPager
import com.bytedance.creativex.mediaimport.repository.api.BuiltInMaterialType
import com.bytedance.creativex.mediaimport.repository.api.ExtraMaterialCategory
import com.bytedance.creativex.mediaimport.repository.api.IFolderItem
import com.bytedance.creativex.mediaimport.repository.api.IMaterialItem
import com.bytedance.creativex.mediaimport.repository.api.MaterialCategory
import com.bytedance.creativex.mediaimport.repository.api.MaterialCategoryType
import com.bytedance.creativex.mediaimport.view.api.IMaterialSelectView
import com.bytedance.creativex.mediaimport.view.api.IMaterialSelectView.ViewEvent
import com.bytedance.creativex.mediaimport.view.api.IMediaSelectFolderListView
import com.bytedance.creativex.mediaimport.view.api.IMediaSelectListView
import com.bytedance.creativex.mediaimport.view.internal.IMaterialSelectionListView
import com.bytedance.creativex.mediaimport.view.internal.IMaterialSelectorView
import com.bytedance.creativex.mediaimport.view.internal.IMediaSelectDragCloseView
import com.bytedance.creativex.mediaimport.view.internal.IMediaSelectFolderEntranceView
import com.bytedance.creativex.mediaimport.view.internal.IMediaSelectPagerView
import com.bytedance.creativex.mediaimport.view.internal.IMediaSelectPagerView.Page
import com.bytedance.creativex.mediaimport.view.internal.IMediaSelectSelectAllView
import com.bytedance.creativex.mediaimport.view.internal.IMediaSelectTitleView
import com.bytedance.creativex.mediaimport.view.internal.IMediaSelectViewModel
import com.bytedance.creativex.mediaimport.view.internal.MaterialSelectedState
import com.bytedance.creativex.mediaimport.view.internal.SelectAllEvent
import com.bytedance.creativex.mediaimport.view.internal.SelectionItemTouchEvent
import com.bytedance.creativex.mediaimport.view.internal.SelectionListEvent
import com.bytedance.creativex.mediaimport.view.internal.SelectorEvent
import com.bytedance.creativex.mediaimport.view.internal.base.BaseMaterialSelectionListView
import com.bytedance.creativex.mediaimport.view.internal.base.BaseMediaSelectFolderListView
import com.bytedance.creativex.mediaimport.view.internal.base.BaseMediaSelectListView
import com.bytedance.creativex.mediaimport.view.internal.folder.MediaSelectFolderEntranceView
import com.bytedance.creativex.mediaimport.view.internal.folder.MediaSelectFolderListView
import com.bytedance.creativex.mediaimport.view.internal.pager.IConcatPagerAdapter
import com.bytedance.creativex.mediaimport.view.internal.pager.LazyConcatPagerAdapter
import com.bytedance.creativex.mediaimport.view.internal.pager.LazyLocalMediaPagerAdapter
import com.bytedance.creativex.mediaimport.view.internal.pager.LocalMediaPagerAdapter
import com.bytedance.creativex.mediaimport.view.internal.pager.MediaSelectMainPagerView
import com.bytedance.creativex.mediaimport.view.internal.selector.MaterialSelectionListView
import com.bytedance.creativex.mediaimport.view.internal.selector.MediaSelectorBottomView
import com.bytedance.creativex.mediaimport.view.internal.selector.MediaSelectorSingleConfirmView
import com.ss.android.ugc.aweme.shortvideo.sticker.widget.tablayout.TabLayout
import com.ss.android.ugc.aweme.transition.InitiativeTransition
import com.ss.android.ugc.tools.utils.ONLY_DEBUG_ERROR_CONSUMER
import com.ss.android.ugc.tools.view.base.BaseTransitionView
import com.ss.android.ugc.tools.view.base.ITransitionView
import com.ss.android.ugc.tools.view.base.TransitionViewState
import com.volcano.publish.album.R
import io.reactivex.Observable
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.addTo
import io.reactivex.subjects.PublishSubject
import io.reactivex.subjects.Subject

open class MaterialSelectView(
    private val root: ViewGroup,
    private val lifecycleOwner: LifecycleOwner,
    private val viewModel: IMediaSelectViewModel<IMaterialItem, IFolderItem>? = null,
    viewConfigureBuilder: (ViewConfigure.() -> Unit)? = null
) : IMaterialSelectView {
    /**
     * Default creator for extra-category pages; it throws IllegalArgumentException whenever the
     * pager asks it for an adapter, so setups that produce extra pages must override
     * provideExtraAdapterCreator.
     */
    private class ExtraAdapterCreator :
        (List<Pair<Page<ExtraMaterialCategory<*>>, (Boolean) -> Unit>>) -> PagerAdapter {
        override fun invoke(pages: List<Pair<Page<ExtraMaterialCategory<*>>, (Boolean) -> Unit>>): PagerAdapter {
            throw IllegalArgumentException(
                "findvalue extra category in $pages please provide a custom " +
                        "extra adapter creator")
        }
    }

    /**
     * 文件夹视图配置，包括顶部入口视图 [MediaSelectFolderEntranceView] 以及文件夹列表视图
     * [MediaSelectFolderListView]
     * @param entranceViewConfigureBuilder 配置 [MediaSelectFolderEntranceView] 内部视图
     * @param listViewConfigureBuilder 配置 [MediaSelectFolderListView] 内部视图
     */
    open class FolderViewConfigure(
        var entranceViewConfigureBuilder: (MediaSelectFolderEntranceView.ViewConfigure.() ->
        Unit)? = null,
        var listViewConfigureBuilder: (BaseMediaSelectFolderListView.ViewConfigure.() -> Unit)? =
            null
    )

    /**
     * 选片栏配置
     *
     * @param enableIndexedSelect 禁用/开启 顺序选择 能力，并根据 [enableIndexedConfirm] 是否为
     * null 自动设置 [enableIndexedConfirm]，仅在不设置 [enableIndexedConfirm] 时生效；未设置 [confirmText]
     * 时，开启则确定按钮文字为 [R.string.tools_media_next]，否则为 [R.string.tools_media_confirm]
     * @param enableDuplicatedSelect 禁用/开启 重复选择 能力
     * @param enableTemplateSelect 禁用/开启 模板相册 能力
     * @param enableIndexedConfirm 控制确定按钮的顺序确认样式，默认为 null，
     * 跟随 [enableIndexedSelect]
     * @param confirmText 确定按钮文字，优先级高于 [enableIndexedSelect]
     * @param confirmTextString 与 confirmText 相同，只是参数为字符串，优先级高于 [confirmText]
     * @param viewConfigureBuilder 配置 Docker 视图
     * @param listViewConfigureBuilder 配置 Selection List 视图
     */
    open class SelectorViewConfigure(
        var enableIndexedSelect: Boolean = true,
        var enableDuplicatedSelect: Boolean = false,
        var enableTemplateSelect: Boolean = false,
        var enableIndexedConfirm: Boolean? = null,
        @StringRes
        var confirmText: Int = 0,
        var confirmTextString: String? = null,
        var viewConfigureBuilder: (MediaSelectorBottomView.ViewConfigure.() -> Unit)? = null,
        var listViewConfigureBuilder: ((BaseMaterialSelectionListView.ViewConfigure) -> Unit)? =
            null
    ) {
        /**
         * A null enableIndexedConfirm falls back to enableIndexedSelect. For example,
         * enableIndexedSelect = false with enableIndexedConfirm = null gives false, while an
         * explicit true wins regardless.
         */
        val actualEnableIndexedConfirm
            get() = enableIndexedConfirm ?: enableIndexedSelect

        /**
         * 0 counts as "no resource set", because 0 is never a valid Android resource id. With
         * confirmText = 0 and enableIndexedSelect = true the result is tools_media_next.
         * provideSelectorView checks confirmTextString before calling this.
         */
        fun getActualConfirmText(): Int {
            return if (confirmText != 0) {
                confirmText
            } else {
                if (enableIndexedSelect) {
                    R.string.tools_media_next
                } else {
                    R.string.tools_media_confirm
                }
            }
        }
    }

    /**
     * 分页视图配置，内部通过 TabLayout 支持多选项卡
     *
     * @param pagerViewConfigureBuilder 对内部的 MediaSelectMainPagerView 进行配置
     */
    open class PagerViewConfigure(
        var pagerViewConfigureBuilder: (MediaSelectMainPagerView.ViewConfigure.() -> Unit)? = null
    )

    /**
     * 面板切换行为配置
     * @param transitionProvider 面板打开/关闭的切换动效
     * @param startTransitionInterpolator [transitionProvider] **为空**时，默认的切换动画，开始打开面板动画插值器
     * @param endTransitionInterpolator [transitionProvider] **为空**时，默认的切换动画，退出面板动画插值器
     * @param startTransitionDuration [transitionProvider] **为空**时，默认的切换动画，开始打开面板动画时长
     * @param endTransitionDuration [transitionProvider] **为空**时，默认的切换动画，退出面板动画时长
     */
    open class TransitionViewConfigure(
        var transitionProvider: ((View) -> InitiativeTransition)? = null,
        val startTransitionInterpolator: Interpolator? = null,
        val endTransitionInterpolator: Interpolator? = null,
        val startTransitionDuration: Long = 200L,
        val endTransitionDuration: Long = 300L
    )

    /**
     * 顶部标题栏配置
     *
     * @param showCloseView 是否显示关闭按钮
     * @param viewConfigureBuilder 对内部真实的 [MediaSelectTitleView] 进行配置
     */
    open class TitleViewConfigure(
        var showCloseView: Boolean = true,
        var viewConfigureBuilder: (MediaSelectTitleView.ViewConfigure.() -> Unit)? = null
    )

    /**
     * All flags are read when views are built during init, so changes after init only affect
     * values read at call time, such as hideDelegate, enableTransition and enableDragClose.
     * hideDelegate receives true when a drag gesture closes the panel and false when hide() is
     * called.
     */
    open class ViewConfigure(
        /**
         * 首选展示的页签
         */
        var defaultSelectTab: Int = -1,
        /**
         * 入场/出场 是否进行动画
         */
        var enableTransition: Boolean = true,
        /**
         * 开启文件夹列表。为 false 时不会创建文件夹列表视图，相应配置函数也不会被执行
         */
        var enableFolderListView: Boolean = true,
        /**
         * 开启分页懒加载
         */
        var enableLazyPager: Boolean = false,
        /**
         * 设置是否开启手势关闭功能
         */
        var enableDragClose: Boolean = true,
        /**
         * 为 true 时，初始化后不会主动请求数据
         */
        var lazyLoadData: Boolean = false,
        /**
         * 是否开启顶部选片栏
         */
        var enableTopSelector: Boolean = false,
        /**
         * 是否开启全选文件夹所有内容视图
         */
        var enableSelectAllView: Boolean = false,
        /**
         * 是否开启底部 Docker 视图
         */
        var enableDocker: Boolean = true,
        var enableSelectionList: Boolean = true,
        var hideDelegate: ((Boolean) -> Unit)? = null,
        /**
         * 每个页签下内容视图的配置。例如，可对视频和图片内容分别设置不同的配置
         */
        var contentListConfigureBuilders: (
            (MaterialCategoryType) ->
            ((BaseMediaSelectListView.ViewConfigure<IMaterialItem>) -> Unit)?
        )? = null,
        /**
         * 顶部标题栏配置
         */
        var titleViewConfigure: TitleViewConfigure =
            TitleViewConfigure(),
        /**
         * 文件夹视图配置。关闭文件夹能力请使用 [enableFolderListView]
         */
        var folderViewConfigure: FolderViewConfigure =
            FolderViewConfigure(),
        /**
         * 选片器配置
         * @see SelectorViewConfigure
         */
        var selectorViewConfigure: SelectorViewConfigure =
            SelectorViewConfigure(),
        /**
         * 页面容器配置
         * @see PagerViewConfigure
         */
        var pagerViewConfigure: PagerViewConfigure = PagerViewConfigure(),
        /**
         * 面板入场动画配置，入场动画支持自定义实现
         * @see TransitionViewConfigure
         *
         * @see ViewConfigure.enableTransition 控制是否展示入场动效
         */
        var transitionViewConfigure: TransitionViewConfigure =
            TransitionViewConfigure(),
        /**
         * 全选视图配置
         */
        var selectAllViewConfigureBuilder: (
            BaseMediaSelectSelectAllView.ViewConfigure.() ->
            Unit)? = null
    ) {
        // Alias that reads and writes titleViewConfigure.showCloseView, so both names always hold
        // the same value.
        @Deprecated("call titleViewConfigure.showCloseView")
        var showCloseView: Boolean
            get() = titleViewConfigure.showCloseView
            set(value) {
                titleViewConfigure.showCloseView = value
            }

        // Alias backed by enableDocker; writing either one changes both.
        @Deprecated("call enableDocker instead")
        var enableMultiSelect: Boolean
            get() = enableDocker
            set(value) {
                enableDocker = value
            }
    }

    /**
     * Assigned by initContentView at the start of init; reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var contentView: ViewGroup

    /**
     * Set at the start of init, before any view is built, so a second init call never rebuilds
     * views, even if the first one failed partway. showing and hide both check it.
     */
    var initialized = false

    /**
     * The folder list is not built in init but on the first folder-entrance click; this flag keeps
     * later clicks from building it again.
     */
    var folderListInitialized = false

    /**
     * Filled once by the constructor builder; the provide methods read it while init runs.
     */
    val viewConfigure = ViewConfigure()

    /**
     * Built on first access through getListViewByType, either when the pager adapter asks for the
     * page or from provideTransView. It needs contentView, so it must not be touched before init.
     * Because the value is lazy, its click subscription is made once.
     */
    private val mixedListView by lazy {
        bindPageListView(contentView, BuiltInMaterialType.ALL)
    }

    private val videoListView by lazy {
        bindPageListView(contentView, BuiltInMaterialType.VIDEO)
    }

    private val imageListView by lazy {
        bindPageListView(contentView, BuiltInMaterialType.IMAGE)
    }

    /**
     * PublishSubject, so subscribers only see states emitted after they subscribe.
     * observeVisibleState adds distinctUntilChanged; a drag close emits PRE_HIDE on PRE_CLOSE and
     * again on CLOSED with a hideDelegate, and each subscriber sees it once.
     */
    private val visibleStateSubject: Subject<TransitionViewState> =
        PublishSubject.create<TransitionViewState>()

    private val folderShowHideSubject: Subject<Boolean> =
        PublishSubject.create<Boolean>()

    private val folderSelectedSubject: Subject<Pair<IFolderItem, Int>> =
        PublishSubject.create<Pair<IFolderItem, Int>>()

    private val mainPageSelectedSubject: Subject<Pair<Page<MaterialCategory>, Int>> =
        PublishSubject.create<Pair<Page<MaterialCategory>, Int>>()

    /**
     * Single outlet for close, list clicks, selector clicks, selection-list clicks, confirm, clear
     * and ClosedByGesture, read through observeViewEvent.
     */
    private val viewEventSubject: Subject<ViewEvent> =
        PublishSubject.create<ViewEvent>()

    /**
     * 选择列表内条目的触摸事件
     */
    private val selectorItemEventSubject:
        Subject<SelectionItemTouchEvent> =
        PublishSubject.create<SelectionItemTouchEvent>()

    private val selectAllEventSubject: Subject<SelectAllEvent> =
        PublishSubject.create<SelectAllEvent>()

    /**
     * Collects the subscriptions made while binding sub-views.
     */
    private val disposables = CompositeDisposable()

    // view

    private lateinit var transitionView: ITransitionView

    /**
     * Stays null until bindDragCloseView runs, so updateDragCloseActive does nothing before then.
     */
    private var dragCloseView: IMediaSelectDragCloseView? = null

    private lateinit var mainPager: IMediaSelectPagerView<MaterialCategory>

    /**
     * Null until the first folder-entrance click, and always null when enableFolderListView is
     * false.
     */
    private var folderListView: IMediaSelectFolderListView<IFolderItem>? = null

    private lateinit var folderEntranceView: IMediaSelectFolderEntranceView

    /**
     * Built only when enableDocker or enableTopSelector is true.
     */
    private var selectorView: IMaterialSelectorView<IMaterialItem>? = null

    /**
     * Built only when both enableDocker and enableSelectionList are true.
     */
    private var selectionListView:
        IMaterialSelectionListView<IMaterialItem>? =
        null

    // builder

    init {
        // Runs once, during construction, so every provide method called later by init sees the
        // final configuration.
        viewConfigureBuilder?.invoke(viewConfigure)
    }

    /**
     * Order matters: the content view comes first because every other view is found inside it. The
     * transition view is next, then the sub-views, then onViewReady. The view-model observers
     * follow because their callbacks use mainPager and folderEntranceView. Data is requested last.
     * On later calls only onViewReady runs.
     */
    open fun init(onViewReady: () -> Unit = {}) {
        if (initialized) {
            onViewReady()
            return
        }

        initialized = true

        initContentView()

        bindTransitionView(contentView)

        bindAllViews(contentView)

        onViewReady()

        // LiveData can deliver a held value as soon as the owner is active, so the views these
        // callbacks update must already exist.
        observeViewModels(lifecycleOwner)

        // With lazyLoadData set, nothing here requests data; the caller must trigger it.
        if (!viewConfigure.lazyLoadData) {
            viewModel?.requestData()
        }
    }

    /**
     * mainPager is bound before the drag-close view because that view needs mainPager.viewPager.
     * The selector comes last because the selection list is placed inside its content view.
     */
    private fun bindAllViews(contentView: ViewGroup) {
        bindTitleView(contentView)
        bindSelectAllView(contentView)
        bindMainPager(contentView)
        bindDragCloseView(contentView)
        bindFolderEntranceView(contentView)
        bindSelectorView(contentView)
    }

    /**
     * Every transition state goes through handleVisibleStateChange, which toggles drag-close
     * before republishing the state.
     */
    private fun bindTransitionView(contentView: ViewGroup) {
        transitionView = provideTransitionView(contentView).apply {
            observeVisibleState()
                .subscribe({
                    handleVisibleStateChange(it)
                }, ONLY_DEBUG_ERROR_CONSUMER)
                .addTo(disposables)
        }
    }

    /**
     * Uses the configured transitionProvider if one is set; otherwise builds MediaViewTransition
     * from the interpolators and durations (200 ms to open, 300 ms to close by default). The
     * bottom-sheet view serves as the material background.
     */
    open fun provideTransitionView(content: ViewGroup): ITransitionView {
        return BaseTransitionView(
            content,
            extraView = content.findViewById<View>(R.id.media_design_bottom_sheet),
            transitionTarget = content,
            transitionProvider = viewConfigure.transitionViewConfigure.transitionProvider ?: {
                val transitionViewConfigure = viewConfigure.transitionViewConfigure
                MediaViewTransition(
                    target = it,
                    bottomToTop = true,
                    startTransitionInterpolator =
                    transitionViewConfigure.startTransitionInterpolator,
                    endTransitionInterpolator = transitionViewConfigure.endTransitionInterpolator,
                    startTransitionDuration = transitionViewConfigure.startTransitionDuration,
                    endTransitionDuration = transitionViewConfigure.endTransitionDuration
                )
            }
        )
    }

    /**
     * PRE_SHOW turns the drag-close gesture on and HIDDEN turns it off; every other state is only
     * forwarded. The state is published after the toggle.
     */
    private fun handleVisibleStateChange(state: TransitionViewState) {
        when (state) {
            TransitionViewState.PRE_SHOW -> {
                updateDragCloseActive(true)
            }

            TransitionViewState.HIDDEN -> {
                updateDragCloseActive(false)
            }

            else -> {
                // noop
            }
        }
        visibleStateSubject.onNext(state)
    }

    /**
     * The page provider ignores the (Boolean) -> Unit callback and maps the page's category type
     * to its cached list view. It calls loadData every time the adapter asks for that page.
     */
    private fun createLocalMediaAdapterCreator():
        (List<Pair<Page<MaterialCategory>, (Boolean) -> Unit>>) -> PagerAdapter {
        return provideLocalMediaAdapterCreator { source, _ ->
            getListViewByType(source.categoryType).also {
                it.loadData()
            }
        }
    }

    /**
     * Does nothing when enableDragClose is false or the drag-close view is not bound yet.
     */
    private fun updateDragCloseActive(show: Boolean) {
        if (viewConfigure.enableDragClose) {
            dragCloseView?.active = show
        }
    }

    /**
     * Each of the three built-in types maps to one lazily built list view, shared by the pager
     * pages and provideTransView.
     */
    private fun getListViewByType(categoryType: MaterialCategoryType):
        IMediaSelectListView<IMaterialItem> {
            return when (categoryType) {
                BuiltInMaterialType.ALL -> {
                    mixedListView
                }

                BuiltInMaterialType.VIDEO -> {
                    videoListView
                }

                BuiltInMaterialType.IMAGE -> {
                    imageListView
                }

                else -> TODO("XXY")
            }
        }

    private fun initContentView() {
        contentView = provideContentView(root)
    }

    /**
     * Called on each folder-entrance click. The flag is set even when the folder list is disabled,
     * so enabling it later never creates the list.
     */
    private fun initFolderListView() {
        if (folderListInitialized) {
            return
        }

        folderListInitialized = true

        if (viewConfigure.enableFolderListView) {
            folderListView = provideFolderListView(contentView)
        }
    }

    /**
     * 选择文件夹
     */
    private fun updateFolderEntrance(event: Pair<IFolderItem, Int>) {
        // Runs for each selectedFolder value from the folder view model. It sets the entrance text
        // to the folder name, collapses the folder list, then republishes the folder and its index
        // to observeFolderItemSelected subscribers.
        val folder = event.first
        folderEntranceView.updateEntranceText(folder.name)
        folderEntranceView.folderVisible = false
        folderSelectedSubject.onNext(event)
    }

    /**
     * A close click only emits ViewEvent.Close; the panel is not hidden here, and the subscriber
     * decides what to do.
     */
    private fun bindTitleView(contentView: ViewGroup) {
        provideTitleView(contentView).apply {
            observeCloseEvent()
                .subscribe({
                    emitClose()
                }, ONLY_DEBUG_ERROR_CONSUMER)
                .addTo(disposables)
        }
    }

    /**
     * Page selections go through handlePageSelection, which tells the pager view model first and
     * then republishes.
     */
    private fun bindMainPager(contentView: ViewGroup) {
        mainPager = provideMainPager(contentView).apply {
            observePageSelected()
                .subscribe({
                    handlePageSelection(it)
                }, ONLY_DEBUG_ERROR_CONSUMER)
                .addTo(disposables)
        }
    }

    /**
     * The drag-close view is always created, but gesture events are observed only when enabled. It
     * starts inactive and becomes active on PRE_SHOW.
     */
    private fun bindDragCloseView(contentView: ViewGroup) {
        val enableDragClose = viewConfigure.enableDragClose
        val dragCloseView = provideDragCloseView(
            contentView,
            mainPager.viewPager,
            enableDragClose
        ).apply {
            if (enableDragClose) {
                active = false
                observeBehavior()
                    .subscribe({
                        handleDragClose(it)
                    }, ONLY_DEBUG_ERROR_CONSUMER)
                    .addTo(disposables)
            }
        }
        this.dragCloseView = dragCloseView
    }

    /**
     * Show/hide of the folder list is forwarded to dispatchFolderShowHide, and a click builds the
     * folder list on first use.
     */
    private fun bindFolderEntranceView(contentView: ViewGroup) {
        folderEntranceView = provideFolderEntranceView(contentView).apply {
            observeShowHide()
                .subscribe({
                    dispatchFolderShowHide(it)
                }, ONLY_DEBUG_ERROR_CONSUMER)
            observeClick()
                .subscribe({
                    initFolderListView()
                }, ONLY_DEBUG_ERROR_CONSUMER)
        }
    }

    /**
     * Skipped entirely when enableSelectAllView is false, so observeSelectAllEvent then never
     * emits.
     */
    private fun bindSelectAllView(contentView: ViewGroup) {
        if (!viewConfigure.enableSelectAllView) {
            return
        }

        provideSelectAllView(contentView)
            .observeSelectAllEvent()
            .subscribe({
                emitSelectAll(it)
            }, ONLY_DEBUG_ERROR_CONSUMER)
            .addTo(disposables)
    }

    /**
     * With enableDocker = false and enableTopSelector = true, the selector is the single-confirm
     * view in the title bar and no selection list is built. With enableDocker = true, the bottom
     * docker hosts the selection list.
     */
    private fun bindSelectorView(contentView: ViewGroup) {
        if (viewConfigure.enableDocker || viewConfigure.enableTopSelector) {
            selectorView = provideSelectorView(contentView).apply {
                observeSelectorEvent()
                    .subscribe({
                        handleSelectorAction(it)
                    }, ONLY_DEBUG_ERROR_CONSUMER)
                    .addTo(disposables)
            }
        }

        // The selection list needs both the docker and enableSelectionList; otherwise no
        // selection-list events exist.
        if (!viewConfigure.enableDocker || !viewConfigure.enableSelectionList) {
            return
        }

        selectionListView = provideSelectionListView(
            selectorView?.selectorContentView ?: contentView
        ).apply {
            observeSelectorListEvent()
                .subscribe({
                    // Only MaterialClick events are turned into view events; other selection-list
                    // events are ignored.
                    when (it) {
                        is SelectionListEvent.MaterialClick -> {
                            emitSelectionItemClick(it)
                        }
                        else -> {}
                    }
                }, ONLY_DEBUG_ERROR_CONSUMER)
                .addTo(disposables)
            observeSelectorItemTouchEvent()
                .subscribe({
                    emitSelectionItemTouch(it)
                }, ONLY_DEBUG_ERROR_CONSUMER)
                .addTo(disposables)
        }
    }

    /**
     * Tags each item click with the page's category type, so one handler serves all tabs.
     */
    private fun bindPageListView(
        contentView: ViewGroup,
        categoryType: MaterialCategoryType
    ): IMediaSelectListView<IMaterialItem> {
        return providePageListView(contentView, categoryType).apply {
            observeItemClickEvent()
                .subscribe({
                    dispatchListClick(it, categoryType)
                }, ONLY_DEBUG_ERROR_CONSUMER)
                .addTo(disposables)
        }
    }

    /**
     * Each category-list update rebuilds all pager pages with the category name as the tab title
     * and passes defaultSelectTab again every time.
     */
    private fun observeViewModels(lifecycleOwner: LifecycleOwner) {
        val mediaCategoryViewModel = viewModel?.mediaCategoryViewModel
        val selectedFolderViewModel = viewModel?.mediaFolderViewModel

        mediaCategoryViewModel?.category?.observe(lifecycleOwner) {
            mainPager.updatePages(
                it.map { category ->
                    Page(
                        data = category,
                        name = category.name
                    )
                },
                defaultPage = viewConfigure.defaultSelectTab
            )
        }

        selectedFolderViewModel?.selectedFolder?.observe(lifecycleOwner) {
            updateFolderEntrance(it)
        }
    }

    /**
     * The select-all view is shown opposite to the folder list: showHide = true hides select-all
     * and false shows it. This happens only when select-all is enabled.
     */
    private fun dispatchFolderShowHide(showHide: Boolean) {
        if (viewConfigure.enableSelectAllView) {
            viewModel?.selectAllViewModel?.showHideSelectAllView(!showHide)
        }
        folderShowHideSubject.onNext(showHide)
    }

    /**
     * Content clicks and selector-corner clicks become different view events; other click variants
     * are dropped.
     */
    private fun dispatchListClick(
        event: IMediaSelectListView.ClickEvent<IMaterialItem>,
        categoryType: MaterialCategoryType
    ) {
        if (event is IMediaSelectListView.ClickEvent.Content) {
            emitListItemClick(event.data, event.position, event.state, categoryType)
        } else if (event is IMediaSelectListView.ClickEvent.Selector) {
            emitListItemSelectorClick(event.data, event.position, event.state, categoryType)
        }
    }

    private fun emitClose() {
        viewEventSubject.onNext(ViewEvent.Close)
    }

    private fun emitListItemClick(
        data: IMaterialItem,
        position: Int,
        state: MaterialSelectedState,
        categoryType: MaterialCategoryType
    ) {
        viewEventSubject.onNext(
            ViewEvent.ListItemClick(data, position, state, categoryType)
        )
    }

    private fun emitListItemSelectorClick(
        data: IMaterialItem,
        position: Int,
        state: MaterialSelectedState,
        categoryType: MaterialCategoryType
    ) {
        viewEventSubject.onNext(
            ViewEvent.ListItemSelectorClick(data, position, state, categoryType)
        )
    }

    private fun handleDragClose(event: IMediaSelectDragCloseView.Event) {
        // PRE_CLOSE only announces PRE_HIDE and returns, CLOSED goes on to finish the hide, and
        // any other event is ignored.
        when (event) {
            IMediaSelectDragCloseView.Event.PRE_CLOSE -> {
                visibleStateSubject.onNext(
                    TransitionViewState.PRE_HIDE
                )
                return
            }

            IMediaSelectDragCloseView.Event.CLOSED -> {
            }

            else -> return
        }

        // 由 hideDelegate 完成隐藏时，补发 PRE_HIDE 与 HIDDEN 状态
        val hideDelegate = viewConfigure.hideDelegate
        // The delegate path emits both states itself because the transition view is not involved;
        // otherwise the transition view is hidden without animation.
        if (hideDelegate != null) {
            visibleStateSubject.onNext(TransitionViewState.PRE_HIDE)
            hideDelegate(true)
            visibleStateSubject.onNext(TransitionViewState.HIDDEN)
        } else {
            transitionView.hideQuietly()
        }
        // Emitted after the panel is hidden, on both paths.
        viewEventSubject.onNext(ViewEvent.ClosedByGesture)
    }

    /**
     * The pager view model is updated before subscribers of observePageSelected hear about the
     * selection.
     */
    private fun handlePageSelection(it: Pair<Page<MaterialCategory>, Int>) {
        val category = it.first.data
        viewModel?.mediaPagerViewModel?.selectPage(category, it.second)
        mainPageSelectedSubject.onNext(it)
    }

    private fun emitSelectionItemClick(
        event: SelectionListEvent.MaterialClick<IMaterialItem>
    ) {
        viewEventSubject.onNext(
            ViewEvent.SelectionItemClick(event.data, event.position, event.state)
        )
    }

    private fun emitSelectionItemTouch(event: SelectionItemTouchEvent) {
        selectorItemEventSubject.onNext(event)
    }

    /**
     * Selector actions map one-to-one: Confirm becomes ViewEvent.Confirm and ClearClick becomes
     * ViewEvent.ClearSelection.
     */
    private fun handleSelectorAction(it: SelectorEvent) {
        when (it) {
            SelectorEvent.Confirm -> {
                viewEventSubject.onNext(ViewEvent.Confirm)
            }

            SelectorEvent.ClearClick -> {
                viewEventSubject.onNext(ViewEvent.ClearSelection)
            }
        }
    }

    private fun emitSelectAll(it: SelectAllEvent) {
        selectAllEventSubject.onNext(it)
    }

    /**
     * With attachToRoot = true, LayoutInflater returns the root itself, so contentView is root and
     * later lookups search the whole parent.
     */
    open fun provideContentView(root: ViewGroup): ViewGroup {
        return LayoutInflater.from(root.context)
            .inflate(R.layout.tools_media_import_root_view, root, true) as ViewGroup
    }

    /**
     * Placed in title_content; the close button is shown or hidden according to
     * titleViewConfigure.showCloseView.
     */
    open fun provideTitleView(content: ViewGroup): IMediaSelectTitleView {
        val titleViewConfigure = viewConfigure.titleViewConfigure
        return MediaSelectTitleView(
            content.findViewById<ViewGroup>(R.id.title_content),
            titleViewConfigure.showCloseView,
            titleViewConfigure.viewConfigureBuilder
        ).apply {
            init()
        }
    }

    /**
     * Uses the same bottom-sheet view as the transition background, and uses the pager's ViewPager
     * for drag handling.
     */
    open fun provideDragCloseView(
        content: ViewGroup,
        viewPager: ViewPager,
        enableDragClose: Boolean
    ): IMediaSelectDragCloseView {
        return MediaSelectDragCloseView(
            content.findViewById(R.id.media_design_bottom_sheet),
            viewPager,
            enableDragClose
        )
    }

    /**
     * 创建相册的主分页视图
     */
    open fun provideMainPager(content: ViewGroup): IMediaSelectPagerView<MaterialCategory> {
        // offscreenPageLimit = 3 keeps up to three pages on each side of the current one alive in
        // the ViewPager. Tab over-scroll glow is turned off.
        val pagerViewConfigureBuilder = viewConfigure.pagerViewConfigure.pagerViewConfigureBuilder
        val pagerView = content.findViewById<ViewPager>(R.id.media_viewpager)
        pagerView.offscreenPageLimit = 3
        val pagerTabLayout = content.findViewById<TabLayout>(R.id.media_tab)
        pagerTabLayout.overScrollMode = View.OVER_SCROLL_NEVER

        return object : MediaSelectMainPagerView(
            innerViewPager = pagerView,
            innerTabLayout = pagerTabLayout,
            localMediaAdapterCreator = createLocalMediaAdapterCreator(),
            extraAdapterCreator = provideExtraAdapterCreator(),
            viewConfigureBuilder = pagerViewConfigureBuilder
        ) {
            /**
             * enableLazyPager is read when the pager asks for its concat adapter, and swaps in
             * LazyConcatPagerAdapter.
             */
            override fun provideConcatPagerAdapter(): IConcatPagerAdapter<*> {
                return if (viewConfigure.enableLazyPager) {
                    LazyConcatPagerAdapter()
                } else {
                    super.provideConcatPagerAdapter()
                }
            }
        }
    }

    /**
     * Returns a creator that chooses the lazy or the eager local-media adapter based on
     * enableLazyPager at the moment it is invoked.
     */
    open fun provideLocalMediaAdapterCreator(
        pageViewProvider: (MaterialCategory, (Boolean) -> Unit) ->
        IMediaSelectListView<IMaterialItem>
    ): (List<Pair<Page<MaterialCategory>, (Boolean) -> Unit>>) -> PagerAdapter {
        return {
            if (viewConfigure.enableLazyPager) {
                LazyLocalMediaPagerAdapter(it, pageViewProvider)
            } else {
                LocalMediaPagerAdapter(it, pageViewProvider)
            }
        }
    }

    open fun provideExtraAdapterCreator():
        (List<Pair<Page<ExtraMaterialCategory<*>>, (Boolean) -> Unit>>) -> PagerAdapter =
        ExtraAdapterCreator()

    /**
     * Called only from initFolderListView, and only when enableFolderListView is true. It fills
     * folder_list_content and is initialised right away.
     */
    open fun provideFolderListView(content: ViewGroup): IMediaSelectFolderListView<IFolderItem> {
        return MediaSelectFolderListView(
            content.context,
            lifecycleOwner,
            viewModel?.mediaFolderViewModel,
            content.findViewById(R.id.folder_list_content),
            true,
            viewConfigure.folderViewConfigure.listViewConfigureBuilder
        ).apply {
            init()
        }
    }

    /**
     * Uses title_layout for the entrance and folder_list_content as the list container.
     * enableFolderListView is passed so the entrance can reflect whether a list exists.
     */
    open fun provideFolderEntranceView(
        content: ViewGroup
    ): IMediaSelectFolderEntranceView {
        return MediaSelectFolderEntranceView(
            content.findViewById(R.id.title_layout),
            content.findViewById(R.id.folder_list_content),
            viewConfigure.enableFolderListView,
            viewConfigure.folderViewConfigure.entranceViewConfigureBuilder
        ).apply {
            init()
        }
    }

    /**
     * The bottom docker is used unless enableTopSelector is set, in which case a single confirm
     * button sits in the title layout. Confirm text precedence: confirmTextString, then
     * confirmText, then next or confirm depending on enableIndexedSelect. For example,
     * confirmTextString = null, confirmText = 0 and enableIndexedSelect = false give
     * tools_media_confirm.
     */
    open fun provideSelectorView(content: ViewGroup): IMaterialSelectorView<IMaterialItem> {
        return if (!viewConfigure.enableTopSelector) {
            MediaSelectorBottomView(
                root = content.findViewById<ViewGroup>(R.id.selector_view_content),
                lifecycleOwner = lifecycleOwner,
                selectorViewModel = viewModel?.mediaSelectorViewModel,
                pagerViewModel = viewModel?.mediaPagerViewModel,
                enableIndexedConfirm = viewConfigure.selectorViewConfigure.actualEnableIndexedConfirm,
                confirmText = viewConfigure.selectorViewConfigure.confirmTextString
                    ?: root.context.resources.getString(
                        viewConfigure.selectorViewConfigure.getActualConfirmText()
                    ),
                viewConfigureBuilder = viewConfigure.selectorViewConfigure.viewConfigureBuilder,
            )
        } else {
            MediaSelectorSingleConfirmView(
                root = content.findViewById<ViewGroup>(R.id.title_layout),
                lifecycleOwner = lifecycleOwner,
                selectorViewModel = viewModel?.mediaSelectorViewModel,
                enableIndexedConfirm = viewConfigure.selectorViewConfigure.actualEnableIndexedConfirm,
                confirmText = viewConfigure.selectorViewConfigure.confirmTextString
                    ?: root.context.resources.getString(
                        viewConfigure.selectorViewConfigure.getActualConfirmText()
                    ),
            )
        }.apply {
            init()
        }
    }

    /**
     * Fills selection_list_view_container inside the given view, which is the selector's content
     * view when a selector exists.
     */
    open fun provideSelectionListView(
        content: ViewGroup
    ): IMaterialSelectionListView<IMaterialItem> {
        return MaterialSelectionListView(
            context = content.context,
            lifecycle = lifecycleOwner,
            selectorViewModel = viewModel?.mediaSelectorViewModel,
            root = content.findViewById(R.id.selection_list_view_container),
            viewConfigureBuilder =
            viewConfigure.selectorViewConfigure.listViewConfigureBuilder
        ).apply {
            init()
        }
    }

    /**
     * 展示单页的多媒体数据，所有列表页面的入口
     */
    open fun providePageListView(
        content: ViewGroup,
        categoryType: MaterialCategoryType
    ): IMediaSelectListView<IMaterialItem> {
        // Duplicate selection takes precedence over indexed selection. With the defaults
        // (enableDuplicatedSelect = false, enableIndexedSelect = true), every tab gets
        // MediaSelectIndexedListView. The per-type builder may be null, in which case the list
        // keeps its own defaults.
        val builder =
            viewConfigure.contentListConfigureBuilders?.invoke(categoryType)
        return if (viewConfigure.selectorViewConfigure.enableDuplicatedSelect) {
            MediaSelectDuplicatedListView(
                context = content.context,
                lifecycle = lifecycleOwner,
                categoryType = categoryType,
                selectorViewModel = viewModel?.mediaSelectorViewModel,
                dataViewModel = viewModel?.mediaSelectListViewModel(
                    categoryType
                ),
                pagerViewModel = viewModel?.mediaPagerViewModel,
                listViewConfigureBuilder = builder
            )
        } else if (viewConfigure.selectorViewConfigure.enableIndexedSelect) {
            MediaSelectIndexedListView(
                context = content.context,
                lifecycle = lifecycleOwner,
                categoryType = categoryType,
                selectorViewModel = viewModel?.mediaSelectorViewModel,
                dataViewModel = viewModel?.mediaSelectListViewModel(
                    categoryType
                ),
                pagerViewModel = viewModel?.mediaPagerViewModel,
                listViewConfigureBuilder = builder,
            )
        } else {
            MediaSelectListView(
                context = content.context,
                lifecycle = lifecycleOwner,
                categoryType = categoryType,
                selectorViewModel = viewModel?.mediaSelectorViewModel,
                dataViewModel = viewModel?.mediaSelectListViewModel(
                    categoryType
                ),
                pagerViewModel = viewModel?.mediaPagerViewModel,
                listViewConfigureBuilder = builder
            )
        }
    }

    /**
     * Added into title_content next to the title, driven by selectAllViewModel.
     */
    open fun provideSelectAllView(
        content: ViewGroup
    ): IMediaSelectSelectAllView {
        return MediaSelectSelectAllView(
            root = content.findViewById<ViewGroup>(R.id.title_content),
            lifecycleOwner = lifecycleOwner,
            selectAllViewModel = viewModel?.selectAllViewModel,
            viewConfigureBuilder = viewConfigure.selectAllViewConfigureBuilder
        ).apply {
            init()
        }
    }

    // public api

    override val showing: Boolean
        get() = initialized && transitionView.showing

    /**
     * A null category means the item sits in the selection list, which may be absent. Otherwise
     * the tab's list view is used, and it is built on the spot if it does not exist yet.
     */
    override fun provideTransView(
        categoryType: MaterialCategoryType?,
        position: Int
    ): View? {
        return if (categoryType == null) {
            selectionListView?.getViewInPosition(position)
        } else {
            getListViewByType(categoryType).getViewInPosition(position)
        }
    }

    /**
     * Does nothing before init. With a hideDelegate, the delegate gets false and the transition
     * view is left alone; otherwise enableTransition chooses an animated or a silent hide.
     */
    override fun hide() {
        if (!initialized) {
            return
        }

        val hideDelegate = viewConfigure.hideDelegate
        if (hideDelegate != null) {
            hideDelegate(false)
        } else {
            if (viewConfigure.enableTransition) {
                transitionView.hide()
            } else {
                transitionView.hideQuietly()
            }
        }
    }

    /**
     * Builds the panel on first call. Showing runs as onViewReady, after all views are bound but
     * before the view models are observed and data is requested.
     */
    override fun show() {
        init {
            if (viewConfigure.enableTransition) {
                transitionView.show()
            } else {
                transitionView.showQuietly()
            }
        }
    }

    /**
     * hide() wraps each subject, so callers can subscribe but cannot push events into it.
     */
    override fun observeFolderItemSelected(): Observable<Pair<IFolderItem, Int>> {
        return folderSelectedSubject.hide()
    }

    override fun observeFolderViewShowHide(): Observable<Boolean> {
        return folderShowHideSubject.hide()
    }

    override fun observePageSelected(): Observable<Pair<Page<MaterialCategory>, Int>> {
        return mainPageSelectedSubject.hide()
    }

    override fun observeSelectAllEvent(): Observable<SelectAllEvent> {
        return selectAllEventSubject.hide()
    }

    override fun observeSelectorItemEvent(): Observable<SelectionItemTouchEvent> {
        return selectorItemEventSubject.hide()
    }

    /**
     * Reduces visible states to PRE_SHOW → true and HIDDEN → false; PRE_HIDE and any other states
     * are dropped.
     */
    override fun observeShowHide(): Observable<Boolean> {
        return observeVisibleState().filter {
            it == TransitionViewState.PRE_SHOW || it == TransitionViewState.HIDDEN
        }.map {
            it == TransitionViewState.PRE_SHOW
        }
    }

    override fun observeViewEvent(): Observable<ViewEvent> {
        return viewEventSubject.hide()
    }

    /**
     * Each call builds its own distinctUntilChanged chain, so repeated states are dropped per
     * subscriber.
     */
    override fun observeVisibleState(): Observable<TransitionViewState> {
        return visibleStateSubject.hide().distinctUntilChanged()
    }
}
