/*
 * Drives a draggable fast-scroll handle beside a RecyclerView. The list's scroll listener reveals
 * the handle after enough movement and moves it in step with the scroll offset. The handle's touch
 * callback turns drags into scroll proportions and start and end events, which callers read
 * through the two observables. Hiding the handle and resuming paused image loading both go through
 * delay subjects, where a new value replaces a pending one and 0 only cancels. init() must run
 * before the list first scrolls, because the listener reads views that init() creates.
 */
package com.bytedance.creativex.mediaimport.view.internal.scroller

import android.annotation.SuppressLint
import android.view.Gravity
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.annotation.Px
import androidx.recyclerview.widget.RecyclerView
import com.bytedance.creativex.mediaimport.view.internal.IListScrollerHandleView
import com.bytedance.creativex.mediaimport.view.internal.IListScrollerView
import com.bytedance.creativex.mediaimport.view.internal.IListSectionIndexer
import com.bytedance.creativex.mediaimport.widget.scroller.TouchableFrameLayout
import com.ss.android.ugc.tools.CukaieManifest
import com.ss.android.ugc.tools.utils.ONLY_DEBUG_ERROR_CONSUMER
import com.ss.android.ugc.tools.utils.UIUtils
import io.reactivex.Observable
import io.reactivex.Scheduler
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.PublishSubject
import io.reactivex.subjects.Subject
import java.util.concurrent.TimeUnit
import kotlin.math.abs

open class ListScrollerView(
    private val root: ViewGroup,
    private val recyclerView: RecyclerView,
    private val sectionIndexer: IListSectionIndexer,
    private val imageLoadingSwitcher: ImageLoadingSwitcher,
    viewConfigureBuilder: ((ViewConfigure) -> Unit)? = null
) : IListScrollerView {
    /**
     * Tuning values in pixels or milliseconds; the constructor's builder may change them before
     * any listener reads them.
     */
    open class ViewConfigure(
        @setparam:Px var handleDragThreshold: Float = 3f,
        @setparam:Px var showHandleThreshold: Float = UIUtils.getScreenWidth(CukaieManifest.getAppContext()) / 4f,
        var scrollHandleHideDelay: Long = 3000L,
        var scrollHandleHideDelayAfterDrag: Long = initialOffset,
        var frescoResumeDelay: Long = 50L,
        var showScrollBarRatio: Float = 2.1f,
        var handleViewConfigureBuilder: ((ListScrollerHandleView.ViewConfigure) -> Unit)? = null,
    ) {
        /**
         * Hide delay after a handle drag. With the field left at initialOffset (0) it is
         * scrollHandleHideDelay + 400, so 3400 ms with defaults; any other value is used as
         * given.
         */
        val actualScrollHandleHideDelayAfterDrag: Long
            get() =
                if (scrollHandleHideDelayAfterDrag == initialOffset) {
                    scrollHandleHideDelay + 400L
                } else {
                    scrollHandleHideDelayAfterDrag
                }
    }

    /**
     * Root height kept by getCachedHeight; 0 means not yet measured.
     */
    private var cachedHeight: Int = 0
    val viewConfigure: ViewConfigure = ViewConfigure()
    private val scrollProportionSubject: Subject<Float> = PublishSubject.create()
    private val viewEventSubject: Subject<IListScrollerView.ViewEvent> = PublishSubject.create()
    /**
     * Each value sent here is a wait in ms before the action runs, handled by observeWithTimeout;
     * 0 cancels a pending wait.
     */
    private val hideScrollerScheduler = PublishSubject.create<Long>()
    private val frescoResumeScheduler = PublishSubject.create<Long>()

    lateinit var scrollerContent: TouchableFrameLayout
    lateinit var scrollHandleView: IListScrollerHandleView
    /**
     * False while the list drags or settles on its own; gates handle moves in onScrolled.
     */
    private var scrollIdle: Boolean = true

    private val scrollListener: RecyclerView.OnScrollListener =
        object : RecyclerView.OnScrollListener() {
            // Sum of dy while the handle is hidden, reset when it is shown.
            private var scrolledDistance = 0
            // -1 until the first state change arrives.
            private var lastScrollState = -1

            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                when (newState) {
                    RecyclerView.SCROLL_STATE_DRAGGING -> {
                        scrollIdle = false
                        // 0 cancels any pending hide, so the handle stays while the finger moves
                        // the list.
                        hideScrollerScheduler.onNext(0)
                    }
                    RecyclerView.SCROLL_STATE_SETTLING -> {
                        scrollIdle = false
                    }
                    RecyclerView.SCROLL_STATE_IDLE -> {
                        scrollIdle = true
                        // While the handle itself is held, onDragEnd schedules the hide and sends
                        // the end event instead.
                        if (!scrollerContent.isDragging) {
                            hideScrollerScheduler.onNext(viewConfigure.scrollHandleHideDelay)
                            viewEventSubject.onNext(IListScrollerView.ViewEvent.ScrollEnd(false))
                        }
                    }
                }
                when {
                    // A start event fires on leaving idle, or on the first change seen if the
                    // handle isn't being dragged; IDLE to DRAGGING to SETTLING sends one start.
                    lastScrollState == RecyclerView.SCROLL_STATE_IDLE ||
                        (lastScrollState == -1 && !scrollerContent.isDragging) -> {
                        viewEventSubject.onNext(IListScrollerView.ViewEvent.ScrollStart(false))
                    }
                }
                lastScrollState = newState
            }

            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                if (!scrollHandleView.visible) {
                    // Short lists never get a handle: the scroll range must exceed
                    // showScrollBarRatio times getMaxBottom(), e.g. over 2100 px when it returns
                    // 1000.
                    if (recyclerView.computeVerticalScrollRange() <=
                        scrollerContent.maxBottom * viewConfigure.showScrollBarRatio) {
                        return
                    }
                    scrolledDistance += dy

                    // Travel in either direction counts; on a 1080 px wide screen the default
                    // threshold is 270 px.
                    if (abs(scrolledDistance) > viewConfigure.showHandleThreshold) {
                        scrolledDistance = 0
                        scrollHandleView.visible = true
                    }
                }
                // Only list-driven scrolling moves the handle; during a handle drag its position
                // comes from the touch, and once idle it stays put.
                if (scrollHandleView.visible && !scrollerContent.isDragging && !scrollIdle) {
                    updateHandlePosition(recyclerView)
                }
            }
        }

    private val touchCallback: TouchableFrameLayout.Callback =
        object : TouchableFrameLayout.Callback {
            override fun onDragEnd() {
                // Uses the longer after-drag delay, and resumes images now instead of waiting for
                // the pending resume.
                hideScrollerScheduler.onNext(viewConfigure.actualScrollHandleHideDelayAfterDrag)
                viewEventSubject.onNext(IListScrollerView.ViewEvent.ScrollEnd(true))
                resumeImageRequests()
            }

            override fun onDragStart() {
                // Cancels any pending hide for the length of the drag.
                hideScrollerScheduler.onNext(0)
                viewEventSubject.onNext(IListScrollerView.ViewEvent.ScrollStart(true))
            }

            override fun onDragging(
                deltaY: Float,
                handleTop: Int,
                handleBottom: Int
            ) {
                imageLoadingSwitcher.pauseImageRequests()
                // Sending 0 then the delay restarts the resume timer, so images load again only
                // frescoResumeDelay ms after the last drag movement.
                frescoResumeScheduler.onNext(0)
                frescoResumeScheduler.onNext(viewConfigure.frescoResumeDelay)
                emitScrollProportion(handleTop, handleBottom)
            }
        }

    /**
     * Maps the handle position to 0..1: a top of 0 gives 0, a bottom within TRACK_SNAP_RANGE px of
     * root.bottom gives 1, otherwise handleTop over root height, e.g. 250 / 1000 = 0.25.
     */
    private fun emitScrollProportion(handleTop: Int, handleBottom: Int) {
        val scrollProportion =
            if (handleTop == 0) {
                0f
            } else {
                val containerHeight = root.height
                val bottomEdge = root.bottom - TRACK_SNAP_RANGE.toFloat()
                if (handleBottom >= bottomEdge) {
                    1f
                } else {
                    handleTop / containerHeight.toFloat()
                }
            }
        scrollProportionSubject.onNext(scrollProportion)
    }

    private fun getScrollerContentHeight(): Int = scrollerContent.height

    /**
     * Reads root.height and keeps the first non-zero value; a 0 read is not cached, so it is
     * retried on the next call.
     */
    private fun getCachedHeight(): Int {
        return if (cachedHeight == 0) {
            root.height.apply {
                cachedHeight = this
            }
        } else {
            cachedHeight
        }
    }

    /**
     * Clamping keeps the handle inside the root even when the computed offset overshoots.
     */
    open fun updateHandlePosition(recyclerView: RecyclerView) {
        val scrollProportion = getScrolledProportion(recyclerView)
        val maxScroll = (getCachedHeight() - getScrollerContentHeight()).toFloat()
        val handleScroll = scrollProportion.coerceIn(0f, maxScroll)
        scrollerContent.y = handleScroll
    }

    /**
     * Returns a pixel offset for the handle, not a 0..1 value: the list offset is scaled from the
     * scroll range minus maxScroll onto 0..maxScroll. E.g. root 1000, content 100, offset 2000,
     * range 4900 gives maxScroll 900, scrollRange 4000, result 450. A non-positive range falls
     * back to 1 to avoid dividing by zero.
     */
    open fun getScrolledProportion(recyclerView: RecyclerView): Float {
        val contentHeight = getScrollerContentHeight()
        val recyclerHeight = getCachedHeight()
        val maxScroll = recyclerHeight - contentHeight
        val verticalOffset = recyclerView.computeVerticalScrollOffset()
        val computeVerticalScrollRange = recyclerView.computeVerticalScrollRange() - maxScroll
        val scrollRange =
            if (computeVerticalScrollRange > 0) computeVerticalScrollRange.toFloat() else 1f
        return maxScroll * (verticalOffset / scrollRange)
    }

    /**
     * Builds the handle container, wires the drag callbacks and adds it to the root; must precede
     * setupScrollHandleView, which hosts the handle in it.
     */
    private fun setupScrollerContent() {
        val content = provideScrollerContentView(root)
        content.dragDetectThreshold = viewConfigure.handleDragThreshold
        content.setTouchCallback(touchCallback)
        scrollerContent = content
        root.addView(content)
        // Keep the drag track in sync with the container's bottom edge
        root.addOnLayoutChangeListener { _, _, _, _, bottom, _, _, _, oldBottom ->
            if (bottom != oldBottom) content.updateBottomEdge(bottom)
        }
    }

    private fun bindObservers() {
        observeHideScheduler()
        observeFrescoResume()
    }

    private fun setupScrollHandleView() {
        scrollHandleView = provideScrollHandleView(scrollerContent)
    }

    private fun setup() {
        setupScrollerContent()
        setupScrollHandleView()
    }

    /**
     * Must run before the list first scrolls, since the scroll listener reads the lateinit views
     * set here.
     */
    open fun init() {
        setup()
        bindObservers()
    }

    /**
     * Overridable factory; the default is a wrap-content layout pinned to the root's end edge.
     */
    open fun provideScrollerContentView(root: ViewGroup): TouchableFrameLayout {
        val context = root.getContext()
        val scrollerContent = TouchableFrameLayout(context)
        scrollerContent.layoutParams =
            FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                FrameLayout.LayoutParams.WRAP_CONTENT
            ).apply { gravity = Gravity.END }

        return scrollerContent
    }

    /**
     * Debounces on the computation scheduler, then switches to the main thread to change
     * visibility.
     */
    private fun observeHideScheduler() {
        observeWithTimeout(
            hideScrollerScheduler.hide(),
            delayScheduler = Schedulers.computation(),
            observeOn = AndroidSchedulers.mainThread()
        ) {
            scrollHandleView.visible = false
        }
    }

    private fun observeFrescoResume() {
        // The delay already runs on the main thread, so no observeOn is needed before touching the
        // image loader.
        observeWithTimeout(
            frescoResumeScheduler.hide(),
            delayScheduler = AndroidSchedulers.mainThread()
        ) {
            resumeImageRequests()
        }
    }

    @SuppressLint("CheckResult")
    private fun observeWithTimeout(
        source: Observable<Long>,
        delayScheduler: Scheduler,
        observeOn: Scheduler? = null,
        block: (Long) -> Unit
    ) {
        // Debounce with a per-value timer, where each new value drops the pending one. A positive
        // value is released after that many ms; 0 gets an empty selector, which releases it at
        // once, and the filter then drops it, so 0 only cancels.
        val observable: Observable<Long> =
            source
                .debounce { delay ->
                    if (delay > 0) {
                        Observable.just(Unit)
                            .delay(delay, TimeUnit.MILLISECONDS, delayScheduler)
                    } else {
                        Observable.empty<Unit>()
                    }
                }
                .filter { it > 0 }

        if (observeOn != null) {
            observable.observeOn(observeOn).subscribe({ block(it) }, ONLY_DEBUG_ERROR_CONSUMER)
        } else {
            observable.subscribe({ block(it) }, ONLY_DEBUG_ERROR_CONSUMER)
        }
    }

    private fun resumeImageRequests() {
        imageLoadingSwitcher.resumeImageRequests()
    }

    /**
     * PublishSubject, so subscribers only see values sent after they subscribe.
     */
    override fun observeScrollProportion(): Observable<Float> = scrollProportionSubject.hide()

    override fun observeViewEvent(): Observable<IListScrollerView.ViewEvent> =
        viewEventSubject.hide()

    open fun provideScrollHandleView(
        scrollerContent: ViewGroup
    ): IListScrollerHandleView {
        // Hands this view and the section indexer to the handle and initialises it before
        // returning.
        return ListScrollerHandleView(
                scrollerContent,
                this,
                sectionIndexer,
                viewConfigure.handleViewConfigureBuilder
            )
            .apply { init() }
    }

    /**
     * Kept after the property initialisers because Kotlin runs them in order and scrollListener
     * must already be assigned here; the builder edits viewConfigure before any event reads it.
     */
    init {
        viewConfigureBuilder?.invoke(viewConfigure)
        recyclerView.addOnScrollListener(scrollListener)
    }
}
