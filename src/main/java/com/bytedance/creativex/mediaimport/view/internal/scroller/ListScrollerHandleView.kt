/*
 * Drives a fast-scroll handle overlay for a list. It slides and fades the content in or out
 * whenever `visible` is assigned, and widens the handle with a section-label bubble while the user
 * drags. It reacts only to drag-flagged scroll start and end events from `listScroller` and to
 * section text from `sectionIndexer`. `isExpandedByDefault` picks one of two flows: either the
 * bubble stays hidden until a drag and the handle grows from folded width, or the bubble stays
 * shown at partial width and only grows to full width during a drag. Overlapping animations are
 * coordinated through the flags `expanding` and `bubbleAnimating` and through the animator fields,
 * where null means idle. `init()` must run before `visible` is first set, because the views are
 * lateinit.
 */
package com.bytedance.creativex.mediaimport.view.internal.scroller

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.FloatEvaluator
import android.animation.ValueAnimator
import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewPropertyAnimator
import android.widget.TextView

import com.bytedance.creativex.getVisibleOrInvisible
import com.bytedance.creativex.setVisibleOrGone
import com.bytedance.creativex.setVisibleOrInvisible
import com.bytedance.creativex.mediaimport.view.internal.IListScrollerHandleView
import com.bytedance.creativex.mediaimport.view.internal.IListScrollerView
import com.bytedance.creativex.mediaimport.view.internal.IListSectionIndexer
import com.ss.android.ugc.tools.utils.ONLY_DEBUG_ERROR_CONSUMER
import com.ss.android.ugc.tools.utils.UIUtils
import com.volcano.publish.album.R

/**
 * `viewConfigureBuilder` runs inside the constructor, so its changes are in place before the RTL
 * offsets are computed and before `setupViews` reads them.
 */
open class ListScrollerHandleView(
    protected val root: ViewGroup,
    protected val listScroller: IListScrollerView,
    protected val sectionIndexer: IListSectionIndexer,
    viewConfigureBuilder: ((ViewConfigure) -> Unit)? = null,
) : IListScrollerHandleView {
    /**
     * Widths and offsets are in dp and are converted with `dpToPx` where they are used; durations
     * and delays are in milliseconds.
     */
    open class ViewConfigure(
        var isExpandedByDefault: Boolean = false,
        var bubbleMarginWidth: Float = 30f,
        var foldedWidth: Float = 56f,
        var partialExpandedWith: Float = 146f,
        var fullExpandedWidth: Float = 178f,
        var partialExpandedAnimDuration: Long = 150,
        var fullExpandedAnimDuration: Long = 300,
        var scrollerAnimDuration: Long = 300,
        var bubbleShowAnimDelay: Long = 150,
        var expandedAnimHideDelay: Long = 175,
        var bubbleDefaultTransX: Float = 20f,
        var scrollerDefaultTransX: Float = 56f,
    )

    /**
     * Every assignment restarts the show or hide animation, even when the value does not change.
     */
    override var visible: Boolean = false
        set(value) {
            field = value
            if (value) {
                showHandleView()
            } else {
                hideHandleView()
            }
        }

    private var contentAnimator: ViewPropertyAnimator? = null
    private var bubbleAnimator: ViewPropertyAnimator? = null
    /**
     * `foldBubble` and `shrinkToPartial` treat a null `widthAnimator` as "no width animation in
     * flight", so the listeners must null it when an animation finishes.
     */
    private var widthAnimator: ValueAnimator? = null

    lateinit var handleView: View
    lateinit var bubbleView: TextView
    lateinit var content: ViewGroup

    // set when the scroller starts hiding, cleared when it is shown again or the hide animation ends
    private var contentHidden = false
    /**
     * True from `expandFully` until `onExpandEnd`; it blocks a second expansion and is what lets
     * `shrinkToPartial` run.
     */
    private var expanding = false
    /**
     * True while a bubble reveal or expansion is still running, so the hide paths know to cancel
     * it first.
     */
    private var bubbleAnimating = false
    /**
     * Last animated handle width in pixels; `shrinkToPartial` starts from here, so an interrupted
     * expansion shrinks back from where it stopped.
     */
    private var handlePosition = 0f

    val viewConfigure = ViewConfigure()
    /**
     * In RTL every slide offset is negated so views slide in from the opposite edge.
     */
    private val rtl = UIUtils.isRTL(root.context)
    private var bubbleTransX = 0f
    private var scrollerTransX = 0f

    /**
     * Cancel is handled like end so the content always reaches its final state.
     */
    private val scrollerShowListener: AnimatorListenerAdapter = object : AnimatorListenerAdapter() {
        override fun onAnimationCancel(animation: Animator) = this@ListScrollerHandleView.onScrollerShowEnd()
        override fun onAnimationEnd(animation: Animator) = this@ListScrollerHandleView.onScrollerShowEnd()
    }

    private val scrollerHideListener: AnimatorListenerAdapter = object : AnimatorListenerAdapter() {
        override fun onAnimationCancel(animation: Animator) = this@ListScrollerHandleView.onScrollerHideEnd()
        override fun onAnimationEnd(animation: Animator) = this@ListScrollerHandleView.onScrollerHideEnd()
    }

    /**
     * The show and hide width listeners end in different handlers: only the hide path,
     * `onExpandEnd`, clears `expanding` and resets widths.
     */
    private val widthShowListener: AnimatorListenerAdapter = object : AnimatorListenerAdapter() {
        override fun onAnimationCancel(animation: Animator) = this@ListScrollerHandleView.onBubbleShowEnd()
        override fun onAnimationEnd(animation: Animator) = this@ListScrollerHandleView.onBubbleShowEnd()
    }

    private val widthHideListener: AnimatorListenerAdapter = object : AnimatorListenerAdapter() {
        override fun onAnimationCancel(animation: Animator) = this@ListScrollerHandleView.onExpandEnd()
        override fun onAnimationEnd(animation: Animator) = this@ListScrollerHandleView.onExpandEnd()
    }

    private val bubbleShowListener: AnimatorListenerAdapter = object : AnimatorListenerAdapter() {
        override fun onAnimationCancel(animation: Animator) {
            bubbleAnimator = null
        }

        override fun onAnimationEnd(animation: Animator) {
            bubbleAnimator = null
        }
    }

    /**
     * The bubble is made invisible on cancel as well, so a later `revealBubble` is not skipped by
     * its visibility check.
     */
    private val bubbleHideListener: AnimatorListenerAdapter = object : AnimatorListenerAdapter() {
        override fun onAnimationCancel(animation: Animator) {
            bubbleView.setVisibleOrInvisible(false)
            bubbleAnimator = null
        }

        override fun onAnimationEnd(animation: Animator) {
            bubbleView.setVisibleOrInvisible(false)
            bubbleAnimator = null
        }
    }

    /**
     * Applies each interpolated frame directly as the handle width; only `revealBubble` and
     * `foldBubble` use it, while the expanded-mode animations use update listeners instead.
     */
    private val widthEvaluator: FloatEvaluator = object : FloatEvaluator() {
        override fun evaluate(fraction: Float, startValue: Number, endValue: Number): Float {
            val ret = super.evaluate(fraction, startValue, endValue)
            handleView.setViewWidth(ret)
            return ret
        }
    }

    init {
        viewConfigureBuilder?.invoke(viewConfigure)

        // For example, the default 20 dp becomes -20 dp in RTL.
        bubbleTransX = viewConfigure.bubbleDefaultTransX.let { if (rtl) -it else it }
        scrollerTransX = viewConfigure.scrollerDefaultTransX.let { if (rtl) -it else it }
    }

    /**
     * Call this once after construction; the subscriptions are kept for the life of the object.
     */
    open fun init() {
        setupViews()
        subscribeEvents()
    }

    @SuppressLint("CheckResult")
    private fun subscribeEvents() {
        listScroller.observeViewEvent().subscribe(::handleScrollEvent, ONLY_DEBUG_ERROR_CONSUMER)
        sectionIndexer.observeSectionText().subscribe(::onSectionTextChanged, ONLY_DEBUG_ERROR_CONSUMER)
    }

    private fun handleScrollEvent(event: IListScrollerView.ViewEvent) {
        when (event) {
            is IListScrollerView.ViewEvent.ScrollStart -> {
                if (event.isHandleDragging) {
                    // Cancelling fires the current content listener, so a pending show snaps to
                    // its end state and a pending hide finishes at once before the bubble appears.
                    contentAnimator?.cancel()
                    showBubble()
                }
            }
            is IListScrollerView.ViewEvent.ScrollEnd -> {
                if (event.isHandleDragging) {
                    hideBubble()
                }
            }
        }
    }

    private fun onSectionTextChanged(text: CharSequence) {
        updateBubbleLabel(text)
    }

    private fun setupViews() {
        // The content starts gone, and the bubble starts invisible rather than gone so it keeps
        // its layout space.
        val new = provideContentView(root).also { it.setVisibleOrGone(false) }
        content = new
        val bubble = provideBubbleView(new).also { it.setVisibleOrInvisible(false) }
        bubbleView = bubble
        handleView = provideHandleView(new)

        // In expanded mode the scroller slides by the partial width, 146 dp by default, instead of
        // `scrollerDefaultTransX` (56 dp), so the wider handle moves fully off screen.
        if (viewConfigure.isExpandedByDefault) {
            scrollerTransX = viewConfigure.partialExpandedWith.let { if (rtl) -it else it }
        }
    }

    open fun showHandleView() = showScroller()

    private fun showScroller() {
        contentHidden = false
        content.alpha = 0f
        content.setVisibleOrGone(true)
        content.translationX = scrollerTransX.dpToPx()

        contentAnimator = content.animate().translationX(0f).alpha(1f)
            .setDuration(viewConfigure.scrollerAnimDuration).also {
                it.setListener(scrollerShowListener)
            }

        // A zero width means the views have not been laid out yet, as on the first show. The
        // bubble is sized to 146 - 30 = 116 dp by default, and the handle then animates from 56 to
        // 146 dp.
        if (viewConfigure.isExpandedByDefault &&
                (bubbleView.width == 0 || handleView.width == 0)
        ) {
            val bubbleWidth = viewConfigure.partialExpandedWith - viewConfigure.bubbleMarginWidth
            bubbleView.setViewWidth(bubbleWidth.dpToPx())
            revealBubble(isDragging = false)
        }
    }

    open fun hideHandleView() = hideScroller()

    private fun hideScroller() {
        contentHidden = true

        // In expanded mode the content hide waits 150 ms by default, while the bubble fades out
        // first over 150 ms.
        val startDelay = if (viewConfigure.isExpandedByDefault) viewConfigure.bubbleShowAnimDelay else 0L
        contentAnimator = content.animate().translationX(scrollerTransX.dpToPx()).alpha(0f)
                .setDuration(viewConfigure.scrollerAnimDuration).setStartDelay(startDelay).also {
                    it.setListener(scrollerHideListener)
                }

        if (viewConfigure.isExpandedByDefault) {
            // This bubble animation is not stored in `bubbleAnimator`, and `onScrollerShowEnd`
            // resets the bubble's translation and alpha afterwards.
            bubbleView.animate().translationX(bubbleTransX.dpToPx()).alpha(0f)
                .setDuration(viewConfigure.partialExpandedAnimDuration)
        }
    }

    /**
     * The views come from these open factories, so subclasses can supply their own; the bubble and
     * the handle are looked up inside the returned content.
     */
    open fun provideContentView(root: ViewGroup): ViewGroup = LayoutInflater.from(root.context).inflate(
                R.layout.tools_media_import_list_scroller_view,
                root,
                true
        ) as ViewGroup

    open fun provideBubbleView(content: ViewGroup): TextView = content.findViewById(R.id.fastscroll_bubble)

    open fun provideHandleView(content: ViewGroup): View = content.findViewById(R.id.fastscroll_handle)

    /**
     * In expanded mode this also restores the bubble, undoing any fade that `hideScroller`
     * started.
     */
    private fun onScrollerShowEnd() {
        content.translationX = 0f
        content.alpha = 1f

        if (viewConfigure.isExpandedByDefault) {
            bubbleAnimator?.cancel()
            bubbleAnimator = null

            bubbleView.translationX = 0f
            bubbleView.alpha = 1f
        }
    }

    /**
     * Folded mode resets the handle to folded width and hides the bubble so the next show starts
     * collapsed; expanded mode keeps the partial width.
     */
    private fun onScrollerHideEnd() {
        content.setVisibleOrGone(false)
        if (!viewConfigure.isExpandedByDefault) {
            bubbleView.setVisibleOrInvisible(false)
            handleView.setViewWidth(viewConfigure.foldedWidth.dpToPx())
        }
        contentHidden = false
        contentAnimator = null
    }

    /**
     * This only detaches listeners and drops the reference; it is called from listener callbacks
     * after the animator has already ended or been cancelled.
     */
    private fun cancelWidthAnimator() {
        widthAnimator?.let {
            it.removeAllListeners()
            it.removeAllUpdateListeners()
            widthAnimator = null
        }
    }

    private fun onBubbleShowEnd() {
        bubbleAnimating = false
        cancelWidthAnimator()
    }

    /**
     * In expanded mode this snaps the handle back to exactly the partial width and the bubble back
     * to zero offset, whatever frame the shrink stopped on.
     */
    private fun onExpandEnd() {
        cancelWidthAnimator()

        if (viewConfigure.isExpandedByDefault) {
            bubbleView.translationX = 0f
            handleView.setViewWidth(viewConfigure.partialExpandedWith.dpToPx())
        }

        expanding = false
    }

    open fun showBubble() {
        if (viewConfigure.isExpandedByDefault) expandFully() else revealBubble(isDragging = true)
    }

    /**
     * Returns early if the bubble is already showing, so repeated drag starts do nothing. During a
     * drag the width grows from 56 to 178 dp over 300 ms; otherwise it grows from 56 to 146 dp
     * over 150 ms. In both cases the bubble fades in after a 150 ms delay.
     */
    private fun revealBubble(isDragging: Boolean) {
        if (bubbleView.getVisibleOrInvisible()) return

        bubbleAnimating = true
        bubbleView.alpha = 0f
        bubbleView.setVisibleOrInvisible(true)
        bubbleView.translationX = bubbleTransX.dpToPx()

        bubbleAnimator = bubbleView.animate().translationX(0f).alpha(1f)
            .setDuration(viewConfigure.partialExpandedAnimDuration)
            .setStartDelay(viewConfigure.bubbleShowAnimDelay)
            .also {
                it.setListener(bubbleShowListener)
            }

        val startWidth = viewConfigure.foldedWidth.dpToPx()
        val endWidth = if (isDragging)
            viewConfigure.fullExpandedWidth.dpToPx() else
            viewConfigure.partialExpandedWith.dpToPx()
        val duration = if (isDragging)
            viewConfigure.fullExpandedAnimDuration else
            viewConfigure.partialExpandedAnimDuration
        widthAnimator = ValueAnimator.ofFloat(startWidth, endWidth).setDuration(
            duration
        ).also {
            it.setEvaluator(widthEvaluator)
            it.addListener(widthShowListener)
            it.start()
        }
    }

    open fun hideBubble() {
        if (viewConfigure.isExpandedByDefault) shrinkToPartial() else foldBubble()
    }

    /**
     * Cancelling an unfinished reveal sets off `widthShowListener`, which clears `widthAnimator`,
     * so the fold below can start. If a fold is already running, `widthAnimator` is non-null and
     * nothing happens. The fold width starts from `root.width`, not from the current handle width.
     */
    private fun foldBubble() {
        if (bubbleAnimating) {
            bubbleAnimator?.cancel()
            widthAnimator?.cancel()
        }

        if (bubbleView.getVisibleOrInvisible() && widthAnimator == null) {
            bubbleAnimating = false
            bubbleAnimator = bubbleView.animate().alpha(0f).translationX(bubbleTransX.dpToPx())
                .setDuration(viewConfigure.partialExpandedAnimDuration)
                .also {
                    it.setListener(bubbleHideListener)
                }

            widthAnimator = ValueAnimator.ofFloat(root.width.toFloat(), viewConfigure.foldedWidth.dpToPx())
                .setDuration(
                    viewConfigure.fullExpandedAnimDuration
                ).also {
                    it.startDelay = viewConfigure.expandedAnimHideDelay
                    it.setEvaluator(widthEvaluator)
                    it.addListener(widthHideListener)
                    it.start()
                }
        }
    }

    /**
     * Grows the handle from 146 to 178 dp by default while `updateHandleWidth` shifts the bubble
     * the opposite way. `expanding` stays true after this finishes, until `shrinkToPartial`
     * completes.
     */
    private fun expandFully() {
        if (expanding) return
        expanding = true
        bubbleAnimating = true

        val startWidth = viewConfigure.partialExpandedWith.dpToPx()
        val endWidth = viewConfigure.fullExpandedWidth.dpToPx()
        widthAnimator = ValueAnimator.ofFloat(startWidth, endWidth)
            .setDuration(viewConfigure.fullExpandedAnimDuration).also {
                it.addUpdateListener { animation ->
                    updateHandleWidth(startWidth, animation)
                }
                it.addListener(widthShowListener)
                it.start()
            }
    }

    /**
     * Cancelling a running expansion clears `widthAnimator` through its listener, so the shrink
     * starts from the last width that was reached.
     */
    private fun shrinkToPartial() {
        if (bubbleAnimating) {
            bubbleAnimator?.cancel()
            widthAnimator?.cancel()
        }

        if (expanding && widthAnimator == null) {
            bubbleAnimating = false
            val startWidth = handlePosition
            val endWidth = viewConfigure.partialExpandedWith.dpToPx()
            widthAnimator = ValueAnimator.ofFloat(startWidth, endWidth)
                .setDuration(viewConfigure.fullExpandedAnimDuration).also {
                    it.addUpdateListener { animation ->
                        updatehandlePosition(endWidth, animation)
                    }
                    it.addListener(widthHideListener)
                    it.start()
                }
        }
    }

    /**
     * Offsets the bubble against the growth. For example, with a start of 400 px and a current
     * width of 440 px, translationX is -40 in LTR and +40 in RTL.
     */
    private fun updateHandleWidth(startWidth: Float, animation: ValueAnimator) {
        handlePosition = animation.animatedValue as Float
        handleView.setViewWidth(handlePosition)

        val bubbleX = if (rtl)
            handlePosition - startWidth else
            startWidth - handlePosition
        bubbleView.translationX = bubbleX
    }

    /**
     * Mirrors `updateHandleWidth` with the end width as reference. For example, with an end of 400
     * px and a current width of 440 px, translationX is -40 in LTR, reaching 0 when the shrink
     * completes.
     */
    private fun updatehandlePosition(endWidth: Float, animation: ValueAnimator) {
        handlePosition = animation.animatedValue as Float
        handleView.setViewWidth(handlePosition)

        val bubbleX = if (rtl)
            handlePosition - endWidth else
            endWidth - handlePosition
        bubbleView.translationX = bubbleX
    }

    /**
     * Assumes the view already has layout params, as inflated views do; reassigning them requests
     * a new layout with the truncated width.
     */
    private fun View.setViewWidth(targetWidth: Float) {
        val lp = layoutParams.also {
            it.width = targetWidth.toInt()
        }
        layoutParams = lp
    }

    /**
     * Converts using the root's context, so the result follows the density of the screen that
     * `root` is on.
     */
    private fun Float.dpToPx(): Float {
        return UIUtils.dip2Px(root.context, this)
    }

    open fun updateBubbleLabel(text: CharSequence) {
        // Empty section text is ignored, so the bubble keeps its last label.
        if (text.isEmpty()) return
        bubbleView.text = text
    }
}
