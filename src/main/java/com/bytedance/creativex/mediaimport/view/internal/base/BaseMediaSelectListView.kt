/*
 * Shows one category of media as a selectable grid, turning taps into click events and keeping
 * cells in step with a selector view model. A ViewConfigure, filled by an optional builder at
 * construction, drives the span count, cell sizing, decorations, header and footer wrappers, lazy
 * loading and the optional fast scroller. Setup runs the base init first, then recycler and
 * scroller setup, then observers on the selector's selection, disabled and multi-select-strategy
 * events, each of which triggers per-item or full refreshes. Taps flow from view holders through
 * the click lambdas, are converted from layout to data positions and are published on one subject.
 * Subclasses supply view holder creation and binding, but configure hooks get the first chance at
 * either step.
 */
package com.bytedance.creativex.mediaimport.view.internal.base

import android.content.Context
import android.view.View
import android.view.ViewGroup
import androidx.annotation.Dimension
import androidx.annotation.DrawableRes
import androidx.core.view.ViewCompat
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.ListUpdateCallback
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import com.bytedance.creativex.mediaimport.repository.api.BuiltInMaterialType
import com.bytedance.creativex.mediaimport.repository.api.MaterialCategory
import com.bytedance.creativex.mediaimport.repository.api.MaterialCategoryType
import com.bytedance.creativex.mediaimport.view.api.IMediaSelectListView
import com.bytedance.creativex.mediaimport.view.internal.IItemDecoration
import com.bytedance.creativex.mediaimport.view.internal.IItemDecorationAdapterFactory
import com.bytedance.creativex.mediaimport.view.internal.IListScrollerView
import com.bytedance.creativex.mediaimport.view.internal.IListSectionIndexer
import com.bytedance.creativex.mediaimport.view.internal.IMaterialSelectorViewModel
import com.bytedance.creativex.mediaimport.view.internal.IMediaSelectListViewModel
import com.bytedance.creativex.mediaimport.view.internal.IMediaSelectPagerViewModel
import com.bytedance.creativex.mediaimport.view.internal.IPositionMappedItemDecoration
import com.bytedance.creativex.mediaimport.view.internal.MaterialSelectedState
import com.bytedance.creativex.mediaimport.view.internal.MultiSelectStrategy
import com.bytedance.creativex.mediaimport.view.internal.scroller.FrescoLoadingSwitcher
import com.bytedance.creativex.mediaimport.view.internal.scroller.ImageLoadingSwitcher
import com.bytedance.creativex.mediaimport.view.internal.scroller.ListScrollerView
import com.bytedance.creativex.mediaimport.view.internal.scroller.ListSectionIndexer
import com.bytedance.creativex.mediaimport.view.internal.scroller.PauseImageLoadingScrollListener
import com.bytedance.creativex.mediaimport.view.internal.viewholder.MediaSelectViewHolder
import com.bytedance.creativex.mediaimport.widget.GridSpacingItemDecoration
import com.bytedance.creativex.mediaimport.widget.HeaderItemDecorationAdapterFactory
import com.bytedance.creativex.mediaimport.widget.mediaEmptyView
import com.ss.android.ugc.tools.CukaieManifest
import com.ss.android.ugc.tools.utils.ONLY_DEBUG_ERROR_CONSUMER
import com.ss.android.ugc.tools.utils.UIUtils
import com.ss.android.ugc.tools.view.widget.adapter.DataListAdapter
import com.ss.android.ugc.tools.view.widget.adapter.FooterRecyclerViewAdapter
import com.ss.android.ugc.tools.view.widget.adapter.HeaderRecyclerViewAdapter
import com.ss.android.ugc.tools.view.widget.state.CommonUiState
import com.ss.android.ugc.tools.view.widget.state.IStateAware
import com.ss.android.ugc.tools.view.widget.state.StateView
import com.volcano.publish.album.R
import io.reactivex.Observable
import io.reactivex.subjects.PublishSubject
import io.reactivex.subjects.Subject
import kotlin.math.roundToInt

/**
 * Each view model may be null: with no selector, items count as non-selected and selectable, and
 * with lazyLoadData on (the default) a null pager view model means data is never loaded.
 */
abstract class BaseMediaSelectListView<DATA>(
    context: Context,
    lifecycle: LifecycleOwner,
    val categoryType: MaterialCategoryType,
    private val selectorViewModel: IMaterialSelectorViewModel<DATA>?,
    private val dataViewModel: IMediaSelectListViewModel<DATA>?,
    private val pagerViewModel: IMediaSelectPagerViewModel<MaterialCategory>? = null,
    root: ViewGroup? = null,
    attachToRoot: Boolean = false,
    viewConfigureBuilder: ((ViewConfigure<DATA>) -> Unit)? = null
) : BaseMediaCoreListView<DATA>(
    context,
    lifecycle,
    dataViewModel,
    root,
    attachToRoot
), IMediaSelectListView<DATA> {

    /**
     * Mutable settings, mostly read once during setup; dp-annotated values are converted to pixels
     * where they are used. itemViewCacheSize takes its default from listSpanCount when the object
     * is built, so changing listSpanCount later in a builder leaves the cache size at the old
     * value (4 unless set).
     */
    @Suppress("MemberVisibilityCanPrivate")
    open class ViewConfigure<DATA>(
        var listSpanCount: Int = 4,
        var itemViewCacheSize: Int = listSpanCount,
        var autoScrollToFirst: Boolean = true,
        var lazyLoadData: Boolean = true,
        var pauseImageLoadingOnScroll: Boolean = false,
        var selectionChangeNotifyThreshold: Int = 20,
        var itemDecorationIncludeEdge: Boolean = false,
        @Dimension(unit = Dimension.DP)
        var itemDecorationSpacing: Float = 1.0f,
        @Dimension(unit = Dimension.DP)
        var bottomSpacing: Float = 0.0f,
        @DrawableRes
        var listContentBackgroundRes: Int = 0,
        var enableListScroller: Boolean = false,
        var scrollToHeader: Boolean = false,
        var listScrollerConfigureBuilder: ((ListScrollerView.ViewConfigure) -> Unit)? = null,
        var recyclerViewPool: RecyclerView.RecycledViewPool? = null,
        var emptyTextResProvider: ((MaterialCategoryType) -> Int)? = null,
        var itemViewRatio: Double = 1.0,
        @Dimension(unit = Dimension.DP)
        var itemColumnSpacing: Float = 1.5f,
        @Dimension(unit = Dimension.DP)
        var itemPadding: Float = 0f,
        var itemAnimator: RecyclerView.ItemAnimator? = DefaultItemAnimator(),
        var itemDecoration: IItemDecoration? = null,
        var itemDecorationAdapterFactory: IItemDecorationAdapterFactory? = null,
        var disableClickNonSelectable: Boolean = true,
        var showNonSelectableMask: Boolean = true,
        var enableHeader: Boolean = false,
        var showHeaderOnlyWhenNonEmpty: Boolean = true,
        var headerFullSpan: Boolean = true,
        var createHeaderViewHolder: ((parent: ViewGroup) -> RecyclerView.ViewHolder)? = null,
        var bindHeaderViewHolder: ((holder: RecyclerView.ViewHolder) -> Boolean)? = null,

        var enableFooter: Boolean = false,
        var showFooterOnlyWhenNonEmpty: Boolean = true,
        var footerFullSpan: Boolean = true,
        var createFooterViewHolder: ((parent: ViewGroup) -> RecyclerView.ViewHolder)? = null,
        var bindFooterViewHolder: ((holder: RecyclerView.ViewHolder) -> Boolean)? = null,

        var itemViewType: ((position: Int, data: DATA) -> Int)? = null,
        var createViewHolder: ((
            parent: ViewGroup,
            viewType: Int,
            onClickContent: (data: DATA, layoutPosition: Int, clickedState: MaterialSelectedState) -> Unit,
            onClickSelector: (data: DATA, layoutPosition: Int, clickedState: MaterialSelectedState) -> Unit
        ) -> RecyclerView.ViewHolder)? = null,
        var bindViewHolder: ((
            holder: RecyclerView.ViewHolder,
            layoutPosition: Int,
            data: DATA,
            state: BaseMediaViewHolder.State
        ) -> Boolean)? = null,
        var viewHolderConfigureBuilder: ((MediaSelectViewHolder.ViewConfigure) -> Unit)? = null,
        var extraMaterialSourceConfigure: ExtraMaterialSourceConfigure = ExtraMaterialSourceConfigure()
    ) {
        // This is a getter, so with no itemDecoration set every read builds a fresh
        // GridSpacingItemDecoration from the current span, spacing, edge flag and bottom spacing,
        // with dp truncated to whole pixels. setupRecyclerView reads it once so that the same
        // instance receives the position mapping and is handed to the adapter factory.
        val actualItemDecoration: IItemDecoration
            get() = itemDecoration
                ?: GridSpacingItemDecoration(
                    listSpanCount,
                    UIUtils.dip2Px(CukaieManifest.getAppContext(), itemDecorationSpacing).toInt(),
                    itemDecorationIncludeEdge,
                    UIUtils.dip2Px(CukaieManifest.getAppContext(), bottomSpacing).toInt()
                )
        // Also a getter: with no factory set, every read creates a new
        // HeaderItemDecorationAdapterFactory bound to this configuration.
        val actualItemDecorationAdapterFactory: IItemDecorationAdapterFactory
            get() = itemDecorationAdapterFactory ?: HeaderItemDecorationAdapterFactory(this)
    }

    /**
     * Holds the empty-state text fallback for category types other than ALL, VIDEO and IMAGE. It
     * is used only when emptyTextResProvider is null.
     */
    class ExtraMaterialSourceConfigure {
        /**
         * Returns the generic no-material string whatever the source type is.
         */
        var emptyTextProvider: ((source: MaterialCategoryType) -> Int) = {
            R.string.tools_no_material_hint
        }
    }

    /**
     * Created with defaults here and then handed to viewConfigureBuilder in the init block below.
     * This works because Kotlin runs property initializers and init blocks from top to bottom.
     */
    val viewConfigure = ViewConfigure<DATA>()
    /**
     * Passes every content tap through, whether the item is selectable or not.
     */
    private val contentClickListener: (DATA, Int, MaterialSelectedState) -> Unit =
        { data, position, state ->
            emitContentClick(data, position, state)
        }
    /**
     * Filters content taps. A tap goes through when the item is already selected or when the
     * selector reports it as selectable. With no selector, every item counts as selectable.
     */
    private val selectableWrappedClickListener: (DATA, Int, MaterialSelectedState) -> Unit =
        { data, position, state ->
            val selectable = selectorViewModel
                ?.getSelectable(data) ?: true
            if (state.isSelected || selectable) {
                emitContentClick(data, position, state)
            }
        }
    /**
     * Selector taps are never filtered by selectability.
     */
    private val selectorClickListener: (DATA, Int, MaterialSelectedState) -> Unit =
        { data, position, state ->
            emitSelectorClick(data, position, state)
        }

    /**
     * A single stream carries both content and selector clicks. It is exposed read-only through
     * observeItemClickEvent.
     */
    private val clickSubject: Subject<IMediaSelectListView.ClickEvent<DATA>> =
        PublishSubject.create()

    init {
        // Applies the caller's settings before any setup step reads viewConfigure. Lambdas
        // declared below read viewConfigure at call time, so they see the applied values.
        viewConfigureBuilder?.invoke(viewConfigure)
    }

    /**
     * Given to position-mapped decorations so that spacing is worked out per grid cell. When the
     * header is enabled and spans the full row, positions are mapped to data positions, so the
     * column math starts at the first media item. Otherwise the raw layout position is used,
     * because a one-column header sits in the grid like a cell.
     */
    private val itemDecorationPositionMapping = object :
        IPositionMappedItemDecoration.IPositionMapping {

        override fun layoutPosition2DecorationPosition(layoutPosition: Int): Int {
            return if (viewConfigure.enableHeader && viewConfigure.headerFullSpan) {
                this@BaseMediaSelectListView.layoutPosition2DataPosition(
                    layoutPosition
                )
            } else {
                layoutPosition
            }
        }
    }

    /**
     * Resolved on first use, then shared by the list scroller and the pause-on-scroll listener.
     */
    val imageLoadingSwitcher: ImageLoadingSwitcher by lazy {
        provideImageLoadingSwitcher()
    }

    /**
     * Pixel width of one grid cell. It is set in setupRecyclerView before any holder is created
     * and is read by fitItemViewSize, so it stays 0 until setup has run.
     */
    var itemViewWidth: Int = 0

    /**
     * Label the section indexer shows for a position. The default prints the number, so 12 becomes
     * "12".
     */
    open fun convertPositionToSectionText(position: Int): CharSequence {
        return position.toString()
    }

    /**
     * No-op hook, called only when the bindHeaderViewHolder configure lambda is absent or returns
     * false. The footer hook below follows the same rule.
     */
    open fun bindMediaHeaderViewHolder(holder: RecyclerView.ViewHolder) {
    }

    open fun bindMediaFooterViewHolder(holder: RecyclerView.ViewHolder) {
    }

    /**
     * Fallback used when no createHeaderViewHolder lambda is configured. The footer variant below
     * plays the same role.
     */
    open fun createMediaHeaderViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        return DefaultInvisibleViewHolder(parent)
    }

    open fun createMediaFooterViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        return DefaultInvisibleViewHolder(parent)
    }

    /**
     * Setup runs in this order: base init, then recycler and scroller configuration, then
     * view-model observers. A background resource of 0 leaves the content background untouched.
     */
    override fun init() {
        super.init()
        setupViews()
        observeData(lifecycle)
        if (viewConfigure.listContentBackgroundRes != 0) {
            contentView.setBackgroundResource(viewConfigure.listContentBackgroundRes)
        }
    }

    /**
     * Default fast scroller, wired to the recycler, a section indexer and the shared image-loading
     * switcher, and initialised before it is returned. It is only requested when
     * enableListScroller is set.
     */
    open fun provideListScrollerView(
        content: ViewGroup,
        recyclerView: RecyclerView
    ): IListScrollerView {
        val scroller = ListScrollerView(
            content,
            recyclerView,
            provideListSectionIndexer(recyclerView),
            imageLoadingSwitcher,
            viewConfigure.listScrollerConfigureBuilder
        )
        scroller.init()
        return scroller
    }

    open fun provideListSectionIndexer(recyclerView: RecyclerView): IListSectionIndexer {
        // The function reference lets a subclass change the labels by overriding
        // convertPositionToSectionText alone.
        return ListSectionIndexer(recyclerView, ::convertPositionToSectionText)
    }

    /**
     * Used to flip scroller proportions. GridLayoutManager is a LinearLayoutManager subclass, so
     * the default grid falls into the first branch. Any other layout manager counts as not
     * reversed.
     */
    open fun isLayoutReversed(): Boolean {
        return when (recyclerView.layoutManager) {
            is LinearLayoutManager -> (recyclerView.layoutManager as LinearLayoutManager).reverseLayout
            is StaggeredGridLayoutManager -> (recyclerView.layoutManager as StaggeredGridLayoutManager).reverseLayout
            else -> false
        }
    }

    /**
     * Required binding step. It is called only when the bindViewHolder configure lambda is absent
     * or returns false, and position is the index within the inner media adapter.
     */
    abstract fun bindMediaViewHolder(
        holder: RecyclerView.ViewHolder,
        position: Int,
        data: DATA,
        state: BaseMediaViewHolder.State
    )

    /**
     * Builds a media cell. The content listener it receives is already wrapped by the
     * selectability filter when disableClickNonSelectable is on. Both listeners expect layout
     * positions, which the emit methods convert into data positions.
     */
    abstract fun createMediaViewHolder(
        parent: ViewGroup,
        viewType: Int,
        contentClickListener: (data: DATA, layoutPosition: Int, clickedState: MaterialSelectedState) -> Unit,
        selectorClickListener: (data: DATA, layoutPosition: Int, clickedState: MaterialSelectedState) -> Unit
    ): RecyclerView.ViewHolder

    /**
     * Used only when pauseImageLoadingOnScroll is on. Returning null skips adding a scroll
     * listener.
     */
    open fun providePauseImageLoadScrollListener(): RecyclerView.OnScrollListener? {
        return PauseImageLoadingScrollListener(imageLoadingSwitcher)
    }

    open fun provideImageLoadingSwitcher(): ImageLoadingSwitcher {
        return FrescoLoadingSwitcher
    }

    /**
     * The default is a single view type. The itemViewType configure lambda takes precedence over
     * this method.
     */
    open fun getMediaItemViewType(position: Int, data: DATA): Int {
        return 0
    }

    /**
     * Provides no diff callback; a subclass can override this to supply one.
     */
    override fun provideDiffCallback(oldList: List<DATA>, newList: List<DATA>): DiffUtil.Callback? {
        return null
    }

    /**
     * Skips the lazy check in the overridden loadData and goes straight to the base loading.
     */
    private fun loadDataNow() {
        super.loadData()
    }

    /**
     * One cell's width is the screen width minus the gaps between columns and the padding on both
     * sides, divided by the span count and truncated. For example, a 1080 px screen at density 3
     * with 4 columns, 1.5 dp spacing (4.5 px) and no padding gives (1080 - 3 × 4.5 - 0) / 4 =
     * 266.625, which becomes 266.
     */
    open fun provideItemViewWidth(): Int {
        val width = UIUtils.getScreenWidth(context)
        val columnSpacing = UIUtils.dip2Px(context, viewConfigure.itemColumnSpacing)
        val paddingSpace = UIUtils.dip2Px(context, viewConfigure.itemPadding)

        return ((width - (viewConfigure.listSpanCount - 1) * columnSpacing - paddingSpace * 2) / viewConfigure.listSpanCount).toInt()
    }

    /**
     * Builds a vertical grid with listSpanCount columns. Recycling children on detach returns
     * views to the pool when the recycler detaches. The item view cache size is applied to the
     * recycler as a side effect here.
     */
    override fun provideLayoutManager(recyclerView: RecyclerView): RecyclerView.LayoutManager {
        return GridLayoutManager(context, viewConfigure.listSpanCount, RecyclerView.VERTICAL, false).apply {
            setRecycleChildrenOnDetach(true)
        }.also {
            recyclerView.setItemViewCacheSize(viewConfigure.itemViewCacheSize)
        }
    }

    /**
     * Non-null only when enableListScroller is set and setup has run.
     */
    private var listScrollerView: IListScrollerView? = null

    /**
     * Set only when provideActualAdapter creates the matching wrapper. While it is null, the
     * position mappings fall back to the unmapped value.
     */
    private var headerAdapter: HeaderRecyclerViewAdapter? = null

    private var footerAdapter: FooterRecyclerViewAdapter? = null

    /**
     * Supplies the inner adapter that binds media cells.
     */
    override fun provideDataAdapter(): DataListAdapter<DATA> {
        return MediaListAdapter()
    }

    /**
     * The header wraps the base adapter first, then the footer wraps that, so the footer wrapper
     * ends up outermost.
     */
    override fun provideActualAdapter(): RecyclerView.Adapter<RecyclerView.ViewHolder> {
        var adapter = super.provideActualAdapter()
        if (viewConfigure.enableHeader) {
            adapter = MediaHeaderAdapter(adapter).also { headerAdapter = it }
        }
        if (viewConfigure.enableFooter) {
            adapter = MediaFooterAdapter(adapter).also { footerAdapter = it }
        }
        return adapter
    }

    /**
     * Wraps the base update callback. Every change is forwarded unchanged, and an insert at
     * position 0 also scrolls to the top when autoScrollToFirst is on, so items added in front of
     * the viewport become visible.
     */
    override fun provideListCallback(
        adapter: DataListAdapter<DATA>,
        recyclerView: RecyclerView
    ): ListUpdateCallback {
        val actualCallback = super.provideListCallback(adapter, recyclerView)

        return object : ListUpdateCallback {
            override fun onInserted(position: Int, count: Int) {
                actualCallback.onInserted(position, count)
                if (position == 0 && viewConfigure.autoScrollToFirst) {
                    scrollTo(0)
                }
            }

            override fun onChanged(position: Int, count: Int, payload: Any?) {
                actualCallback.onChanged(position, count, payload)
            }

            override fun onMoved(fromPosition: Int, toPosition: Int) {
                actualCallback.onMoved(fromPosition, toPosition)
            }

            override fun onRemoved(position: Int, count: Int) {
                actualCallback.onRemoved(position, count)
            }
        }
    }

    /**
     * Turns a scroller proportion into a position. For example, 200 items at 0.25 gives index 50,
     * a reversed layout turns that into 200 - 50 = 150, and the result is clamped to 0..199.
     */
    private fun scrollToProportion(proportion: Float) {
        val itemCount = dataAdapter.itemCount
        val index = (itemCount * proportion).roundToInt()
        val layoutPosition = if (isLayoutReversed()) itemCount - index else index
        var actualPosition = layoutPosition.coerceIn(0, itemCount - 1)
        // When the target is the first item and scrollToHeader is on, the position is passed
        // through the header wrapper's positionToDelegate before scrolling.
        if (actualPosition == 0 && viewConfigure.enableHeader && viewConfigure.scrollToHeader) {
            actualPosition = headerAdapter?.positionToDelegate(actualPosition) ?: actualPosition
        }
        scrollTo(actualPosition)
    }

    /**
     * Goes from data to layout position: the base mapping runs first, then the header wrapper's
     * positionFromDelegate. layoutPosition2DataPosition below applies the inverse steps in reverse
     * order, so the two stay inverses.
     */
    override fun dataPosition2LayoutPosition(dataPosition: Int): Int {
        var layoutPosition = super.dataPosition2LayoutPosition(dataPosition)
        if (viewConfigure.enableHeader) {
            layoutPosition =
                headerAdapter?.positionFromDelegate(layoutPosition) ?: layoutPosition
        }
        return layoutPosition
    }

    override fun layoutPosition2DataPosition(layoutPosition: Int): Int {
        var tmpLayoutPosition = layoutPosition
        if (viewConfigure.enableHeader) {
            tmpLayoutPosition =
                headerAdapter?.positionToDelegate(tmpLayoutPosition) ?: tmpLayoutPosition
        }
        return super.layoutPosition2DataPosition(tmpLayoutPosition)
    }

    /**
     * Builds each cell's visual state from the selector: selected state, selection index (-1 with
     * no selector), partial-load flag, preselected flag and multi-select support. With no selector
     * the defaults are non-selected, not preselected and multi-select supported.
     */
    open fun getViewHolderState(
        data: DATA,
        position: Int,
        isPartLoad: Boolean
    ): BaseMediaViewHolder.State {
        val selectState = selectorViewModel?.getSelectState(data)
            ?: MaterialSelectedState.NON_SELECTED

        return BaseMediaViewHolder.State.Default(
            selectedState = selectState,
            selectionIndex = selectorViewModel?.getSelectIndex(data) ?: -1,
            isPartLoad = isPartLoad,
            preselected = selectorViewModel?.getPreselected(data) ?: false,
            supportMultiSelect = selectorViewModel?.getSupportMultiSelect(data) ?: true
        ).let {
            // Selectability is copied in only when the non-selectable mask is shown. Otherwise the
            // state keeps the value Default was built with.
            if (viewConfigure.showNonSelectableMask) {
                val selectable = selectorViewModel?.getSelectable(data) ?: true
                it.copy(selectable = selectable)
            } else {
                it
            }
        }
    }

    private fun setupViews() {
        setupRecyclerView()
        setupListScroller()
    }

    /**
     * Waits until the pager selects this view's category, then loads once. With no pager view
     * model or no selected-page source, nothing is loaded.
     */
    private fun loadDataOnPageSelected() {
        pagerViewModel?.selectedPage?.let { selectedPage ->
            selectedPage.observe(lifecycle, object : Observer<Pair<MaterialCategory, Int>> {
                override fun onChanged(page: Pair<MaterialCategory, Int>?) {
                    if (page?.first?.categoryType == categoryType) {
                        // The observer removes itself before loading, so later switches back to
                        // this page do not reload.
                        selectedPage.removeObserver(this)
                        loadDataNow()
                    }
                }
            })
        }
    }

    override fun loadData() {
        // With lazyLoadData on (the default), loading is deferred until this page is selected.
        // With it off, loading starts at once.
        if (viewConfigure.lazyLoadData) {
            loadDataOnPageSelected()
        } else {
            loadDataNow()
        }
    }

    override fun observeItemClickEvent(): Observable<IMediaSelectListView.ClickEvent<DATA>> {
        // hide() stops callers from casting back to the subject and pushing their own events.
        return clickSubject.hide()
    }

    /**
     * Converts the holder's layout position to a data position before publishing, so header
     * offsets never reach subscribers.
     */
    private fun emitContentClick(data: DATA, layoutPosition: Int, clickedState: MaterialSelectedState) {
        val dataPosition = layoutPosition2DataPosition(layoutPosition)
        clickSubject.onNext(
            IMediaSelectListView.ClickEvent.Content(
                data,
                dataPosition,
                clickedState,
                categoryType
            )
        )
    }

    /**
     * Publishes the click first and only then asks the selector to change state, so subscribers
     * get the state as it was at the time of the tap.
     */
    private fun emitSelectorClick(
        data: DATA,
        layoutPosition: Int,
        clickedState: MaterialSelectedState
    ) {
        val dataPosition = layoutPosition2DataPosition(layoutPosition)
        clickSubject.onNext(
            IMediaSelectListView.ClickEvent.Selector(
                data,
                dataPosition,
                clickedState,
                categoryType
            )
        )
        selectorViewModel?.changeSelectState(data, clickedState)
    }

    private fun setupRecyclerView() {
        // A fixed size lets the recycler skip measuring itself again when items change.
        recyclerView.setHasFixedSize(true)

        // Computed before any holder exists, because onCreateViewHolder sizes new cells with it.
        itemViewWidth = provideItemViewWidth()
        val itemDecoration = viewConfigure.actualItemDecoration
        // Both the decoration and the wrapper the factory builds around it receive the position
        // mapping if they accept one. Only the wrapper is added to the recycler.
        if (itemDecoration is IPositionMappedItemDecoration) {
            itemDecoration.positionMapping = itemDecorationPositionMapping
        }
        val actualItemDecoration = viewConfigure.actualItemDecorationAdapterFactory
            .createAdapter(itemDecoration)
        if (actualItemDecoration is IPositionMappedItemDecoration) {
            actualItemDecoration.positionMapping = itemDecorationPositionMapping
        }
        recyclerView.addItemDecoration(actualItemDecoration.asRawItemDecoration())

        // Padding goes on the start and end only, which matches the paddingSpace × 2 term in
        // provideItemViewWidth.
        if (viewConfigure.itemPadding != 0f) {
            ViewCompat.setPaddingRelative(
                recyclerView,
                UIUtils.dip2Px(context, viewConfigure.itemPadding).toInt(),
                0,
                UIUtils.dip2Px(context, viewConfigure.itemPadding).toInt(),
                0
            )
        }

        viewConfigure.recyclerViewPool?.let {
            recyclerView.setRecycledViewPool(it)
        }
        val itemAnimator: RecyclerView.ItemAnimator? = viewConfigure.itemAnimator
        // A null animator turns off item change animations.
        recyclerView.setItemAnimator(itemAnimator)

        if (viewConfigure.pauseImageLoadingOnScroll) {
            providePauseImageLoadScrollListener()?.let { listener ->
                recyclerView.addOnScrollListener(listener)
            }
        }
    }

    /**
     * The scroller's proportion stream drives scrollToProportion, and errors go to the debug-only
     * consumer.
     */
    private fun setupListScroller() {
        if (viewConfigure.enableListScroller) {
            listScrollerView = provideListScrollerView(
                contentView as ViewGroup, recyclerView
            ).apply {
                observeScrollProportion().subscribe(
                    { proportion ->
                        scrollToProportion(proportion)
                    },
                    ONLY_DEBUG_ERROR_CONSUMER
                )
            }
        }
    }

    /**
     * All three observers are scoped to the given lifecycle owner and exist only when a selector
     * view model is present.
     */
    private fun observeData(lifecycleOwner: LifecycleOwner) {
        selectorViewModel?.apply {
            selectListChangedEvent(categoryType)
                .observe(lifecycleOwner) { list ->
                    notifySelectionChanged(list)
                }

            // A disabled-selection event for this category refreshes every cell.
            selectDisabledEvent(categoryType)
                .observe(lifecycleOwner) {
                    dataAdapter.notifyDataSetChanged()
                }

            multiSelectStrategyChanged
                .observe(lifecycleOwner) { pair ->
                    if (pair != null) {
                        // A strategy change is acted on only when both the previous and the new
                        // strategy are known.
                        val (lastStrategy, newStrategy) = pair
                        if (newStrategy != null && lastStrategy != null) {
                            applyStrategyChange(lastStrategy, newStrategy)
                        }
                    }
                }
        }
    }

    /**
     * Chooses between a full refresh and per-item updates. With the default threshold of 20, 25
     * changed items trigger notifyDataSetChanged, while 3 items each get notifyItemChanged with
     * payloadTrigger.
     */
    private fun notifySelectionChanged(list: List<DATA>) {
        if (list.size > viewConfigure.selectionChangeNotifyThreshold) {
            dataAdapter.notifyDataSetChanged()
        } else {
            list.forEach { data ->
                val visiblePosition = dataViewModel?.getDataPosition(data)?.toInt() ?: return@forEach
                if (visiblePosition >= 0) {
                    // A non-null payload reaches the payload overload of onBindViewHolder as a
                    // non-empty list, so the cell is bound with partLoad true.
                    dataAdapter.notifyItemChanged(visiblePosition, payloadTrigger)
                }
            }
        }
    }

    /**
     * Compares the old and new strategies through findChange. The ALL tab refreshes whenever the
     * result is not NON, while the IMAGE and VIDEO tabs refresh only when the result contains
     * their own strategy.
     */
    private fun applyStrategyChange(lastStrategy: MultiSelectStrategy, newStrategy: MultiSelectStrategy) {
        val strategy = lastStrategy.findChange(newStrategy)
        when (categoryType) {
            BuiltInMaterialType.ALL -> {
                if (strategy != MultiSelectStrategy.NON) {
                    dataAdapter.notifyDataSetChanged()
                }
            }
            BuiltInMaterialType.IMAGE -> {
                if (strategy.contains(MultiSelectStrategy.IMAGE)) {
                    dataAdapter.notifyDataSetChanged()
                }
            }
            BuiltInMaterialType.VIDEO -> {
                if (strategy.contains(MultiSelectStrategy.VIDEO)) {
                    dataAdapter.notifyDataSetChanged()
                }
            }
            else -> TODO("XXY")
        }
    }

    /**
     * Sizes a cell from itemViewWidth and itemViewRatio, truncating the height. For example, a
     * width of 266 with a ratio of 1.5 gives a height of 399.
     */
    private fun fitItemViewSize(view: View) {
        val layoutParams = view.layoutParams
        val itemHeight = (itemViewWidth * viewConfigure.itemViewRatio).toInt()
        if (layoutParams != null) {
            if (layoutParams.width != itemViewWidth || layoutParams.height != itemHeight) {
                layoutParams.width = itemViewWidth
                layoutParams.height = itemHeight
            }
        } else {
            // A view with no layout params gets plain ViewGroup.LayoutParams of the computed size.
            view.layoutParams = ViewGroup.LayoutParams(itemViewWidth, itemHeight)
        }
    }

    /**
     * The configure hooks get the first chance at every step. itemViewType and createViewHolder
     * replace the subclass methods when they are set, while bindViewHolder must return true to
     * stop bindMediaViewHolder from running.
     */
    inner class MediaListAdapter : DataListAdapter<DATA>() {
        private fun bindItem(holder: RecyclerView.ViewHolder, position: Int, isPartLoad: Boolean) {
            val data = dataAdapter.getData(position)

            val state = getViewHolderState(
                data,
                position,
                isPartLoad
            )

            val result = viewConfigure.bindViewHolder
                ?.invoke(holder, position, data, state)
                ?: false

            if (!result) {
                bindMediaViewHolder(holder, position, data, state)
            }
        }

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            // A bind without payloads, so partLoad is false.
            bindItem(holder, position, isPartLoad = false)
        }

        override fun getItemViewType(position: Int): Int {
            val data = dataAdapter.getData(position)
            return viewConfigure
                .itemViewType
                ?.invoke(position, data)
                ?: getMediaItemViewType(position, data)
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
            // Chooses the content listener for createMediaViewHolder: the selectability filter
            // when disableClickNonSelectable is on, the plain pass-through otherwise.
            val clickFunction = if (viewConfigure.disableClickNonSelectable) {
                selectableWrappedClickListener
            } else {
                contentClickListener
            }

            val viewHolder = viewConfigure.createViewHolder?.invoke(
                parent, viewType, contentClickListener, selectorClickListener
            ) ?: createMediaViewHolder(
                parent, viewType,
                clickFunction,
                selectorClickListener
            )

            // Every new cell goes through fitItemViewSize, whichever path created it.
            fitItemViewSize(viewHolder.itemView)
            return viewHolder
        }

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int, payloads: MutableList<Any>) {
            // Any payload, including the selection-change trigger, marks the bind as a partial
            // load.
            bindItem(holder, position, payloads.isNotEmpty())
        }
    }

    /**
     * A header wrapper whose show-only-when-non-empty rule is taken from the configuration when it
     * is built. The header cell spans the whole row or a single column, depending on
     * headerFullSpan.
     */
    inner class MediaHeaderAdapter(
        delegate: RecyclerView.Adapter<RecyclerView.ViewHolder>,
    ) : HeaderRecyclerViewAdapter(delegate, viewConfigure.showHeaderOnlyWhenNonEmpty) {
        override fun getSpanSizeForGridLayoutManager(
            position: Int,
            gridLayoutManager: GridLayoutManager
        ): Int {
            // -2147483646 is the view type of the header item
            return if (getItemViewType(position) == -2147483646) {
                if (viewConfigure.headerFullSpan) gridLayoutManager.spanCount else 1
            } else {
                // Non-header positions keep the span size the base wrapper gives them.
                super.getSpanSizeForGridLayoutManager(position, gridLayoutManager)
            }
        }

        override fun isFullSpanForStaggeredGridLayoutManager(position: Int): Boolean {
            return if (getItemViewType(position) == -2147483646) {
                viewConfigure.headerFullSpan
            } else {
                super.isFullSpanForStaggeredGridLayoutManager(position)
            }
        }

        /**
         * The configure hook runs first. With no hook, or a hook that returns false,
         * bindMediaHeaderViewHolder runs instead.
         */
        override fun onBindHeaderViewHolder(holder: RecyclerView.ViewHolder) {
            val result = viewConfigure.bindHeaderViewHolder?.invoke(holder) ?: false
            if (!result) {
                bindMediaHeaderViewHolder(holder)
            }
        }

        override fun onCreateHeaderViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
            val holder =
                viewConfigure.createHeaderViewHolder?.invoke(parent) ?: createMediaHeaderViewHolder(
                    parent
                )
            // A header that takes only one column is sized like a media cell, so the grid rows
            // stay even.
            if (!viewConfigure.headerFullSpan) {
                fitItemViewSize(holder.itemView)
            }
            return holder
        }
    }

    /**
     * Footer counterpart of MediaHeaderAdapter, driven by the footer flags and hooks in the same
     * way.
     */
    inner class MediaFooterAdapter(
        delegate: RecyclerView.Adapter<RecyclerView.ViewHolder>,
    ) : FooterRecyclerViewAdapter(delegate, viewConfigure.showFooterOnlyWhenNonEmpty) {
        override fun getSpanSizeForGridLayoutManager(
            position: Int,
            gridLayoutManager: GridLayoutManager
        ): Int {
            // Int.MIN_VALUE is the view type of the footer item
            return if (getItemViewType(position) == Int.MIN_VALUE) {
                if (viewConfigure.footerFullSpan) gridLayoutManager.spanCount else 1
            } else {
                super.getSpanSizeForGridLayoutManager(position, gridLayoutManager)
            }
        }

        override fun isFullSpanForStaggeredGridLayoutManager(position: Int): Boolean {
            return if (getItemViewType(position) == Int.MIN_VALUE) {
                viewConfigure.footerFullSpan
            } else {
                super.isFullSpanForStaggeredGridLayoutManager(position)
            }
        }

        /**
         * The hook gets first chance; a missing hook or a false result falls back to
         * bindMediaFooterViewHolder.
         */
        override fun onBindFooterViewHolder(holder: RecyclerView.ViewHolder) {
            val result = viewConfigure.bindFooterViewHolder?.invoke(holder) ?: false
            if (!result) {
                bindMediaFooterViewHolder(holder)
            }
        }

        override fun onCreateFooterViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
            val holder =
                viewConfigure.createFooterViewHolder?.invoke(parent) ?: createMediaFooterViewHolder(
                    parent
                )
            if (!viewConfigure.footerFullSpan) {
                fitItemViewSize(holder.itemView)
            }
            return holder
        }
    }

    /**
     * When the base state view is a StateView, its empty-state view is replaced with a media empty
     * view. The text resource is chosen in order: emptyTextResProvider, then the built-in string
     * for ALL, VIDEO or IMAGE, then the extra source provider for any other category.
     */
    override fun providePageStateView(content: View): IStateAware<CommonUiState> {
        return super.providePageStateView(content).apply {
            (this as? StateView)?.updateViewProvider(CommonUiState.EMPTY) { parent ->
                val emptyTextRes = viewConfigure
                    .emptyTextResProvider
                    ?.invoke(categoryType)
                    ?: when (categoryType) {
                        BuiltInMaterialType.ALL -> R.string.tools_no_media_hint
                        BuiltInMaterialType.VIDEO -> R.string.tools_no_video_hint
                        BuiltInMaterialType.IMAGE -> R.string.tools_no_image_hint
                        else -> viewConfigure.extraMaterialSourceConfigure.emptyTextProvider.invoke(
                            categoryType
                        )
                    }
                mediaEmptyView(parent) { desc ->
                    desc.setText(emptyTextRes)
                }
            }
        }
    }
}
