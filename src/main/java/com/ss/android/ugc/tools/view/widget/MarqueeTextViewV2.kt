/*
 * Scrolls a single line of text sideways when it is wider than the view's content area, by moving
 * the view's scroll offset in small steps. The outer view decides whether scrolling is needed. It
 * switches the TextView to horizontal scrolling and builds a fresh Marquee from count, speed and
 * taskInterval. The Marquee then drives itself through posted animation callbacks: advanceSegment
 * picks the next distance and scrollStep spends it. Enabling, attaching, detaching and setText all
 * stop the current Marquee first.
 */
package com.ss.android.ugc.tools.view.widget

import android.content.Context
import android.content.res.Resources
import android.text.TextUtils
import android.util.AttributeSet
import android.view.View
import android.widget.TextView
import androidx.core.view.ViewCompat
import com.ss.android.ugc.tools.view.style.StyleTextView

/**
 * MarqueeTextViewV2 scrolls its text horizontally when the text is wider than the view
 *
 * it works like this:
 * 1. scroll the text towards its end position, speed is specified as distance per second
 * 2. post the next step after taskInterval time via View#postOnAnimationDelayed
 * 3. check whether count is reached, if not, scroll back, then go to 1, if yes, scroll to the
 * end position once more and go to 4
 * 4. stop
 */
class MarqueeTextViewV2 @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : StyleTextView(context, attrs, defStyleAttr) {
    private var marqueeEnable: Boolean = false

    /**
     * Replaced on every startMarquee and cleared by setText; null until the text first overflows.
     */
    var marquee: Marquee? = null

    /**
     * Ending position of the translation of the text,
     * the marquee itself takes its end position from the measured text width
     */
    var endPosition: Int = 0

    /**
     * Set the repeat times of the translation of the text,
     * pass a value < 0 for an infinite loop,
     * must set before the marquee start
     */
    var count: Int = -1

    /**
     * Set the scroll speed(DIP per second), must set before the marquee start
     */
    var speed = 40

    /**
     * Set the scroll task interval, must set before the marquee start
     * the text may pause for a taskInterval delay after the end of translation
     */
    var taskInterval = 25

    /**
     * One shared instance, so removeCallbacks can cancel a pending delayed start.
     */
    private val marqueeTask = Runnable {
        startMarquee()
    }

    internal fun isMarqueeEnable(): Boolean {
        return marqueeEnable
    }

    internal fun setMarqueeEnable(enable: Boolean) {
        // Acts only on a change, so repeated calls with the same value do not restart the scroll.
        if (marqueeEnable != enable) {
            marqueeEnable = enable
            if (marqueeEnable) {
                startInfiniteMarquee()
            } else {
                stopInfiniteMarquee()
            }

        }
    }

    val isRtl: Boolean
        get() = ViewCompat.getLayoutDirection(this) == 1

    fun startInfiniteMarquee() {
        startInfiniteMarqueeWithDelay(0)
    }

    fun startInfiniteMarqueeWithDelay(delayTime: Long) {
        // Cancelling the pending start and stopping the old Marquee first keeps at most one scroll
        // loop running.
        removeCallbacks(marqueeTask)
        marquee?.stop()
        if (isRtl) {
            textDirection = View.TEXT_DIRECTION_RTL
            layoutDirection = View.LAYOUT_DIRECTION_RTL
            invalidate()
            requestLayout()
        }
        postDelayed(marqueeTask, delayTime)

    }

    override fun startMarquee() {
        // Example: text 300 px wide in a content width of 200 px gives 100, so scrolling starts;
        // text that fits leaves the view unchanged.
        val textLength = measureText()
        val widthWithPadding = measureWidthWithPadding()
        val remainingWidth = textLength - widthWithPadding
        if (remainingWidth > 0) {
            setHorizontallyScrolling(true)
            setHorizontalFadingEdgeEnabled(true)
            // Removing the ellipsis lets the whole text be drawn and scrolled; stopInfiniteMarquee
            // restores END truncation.
            ellipsize = null
            marquee = Marquee(this)
            // Measured with a trailing space, so the last pass ends at a scroll offset of the text
            // width plus one space.
            marquee?.endPosition = measureText("$text ")
            // The Marquee decrements its own copy, so count here stays as set.
            marquee?.count = count
            // Dip per second to pixels, rounded: 40 at density 2.75 gives 110.5, which becomes
            // 110.
            val speedInPixel =
                (speed * Resources.getSystem().displayMetrics.density + 0.5f).toInt()
            marquee?.speed = speedInPixel
            marquee?.taskInterval = taskInterval
            marquee?.start()
        }
    }

    fun stopInfiniteMarquee() {
        removeCallbacks(marqueeTask)
        marquee?.stop()
        scrollTo(0, 0)
        setHorizontallyScrolling(false)
        setHorizontalFadingEdgeEnabled(false)
        ellipsize = TextUtils.TruncateAt.END
    }

    override fun setText(text: CharSequence?, type: TextView.BufferType?) {
        // A new Marquee, with fresh measurements, is built only on the next startMarquee.
        marquee?.stop()
        marquee = null
        scrollTo(0, 0)
        super.setText(text, type)
    }

    // reports focus while the marquee is enabled
    override fun isFocused(): Boolean {
        return marqueeEnable
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()

        // Restarts from the beginning, because detaching stopped the previous Marquee.
        if (marqueeEnable)
            startInfiniteMarquee()
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        stopInfiniteMarquee()
    }


    fun measureText() = paint.measureText(text.toString()).toInt()

    fun measureText(text: String) = paint.measureText(text).toInt()

    fun measureWidthWithPadding() = measuredWidth - paddingLeft - paddingRight

    /**
     * Runs one scroll sequence; widths and direction are captured at construction, so text or size
     * changes need a new instance.
     */
    class Marquee(private val view: MarqueeTextViewV2) {
        var speed = 40
            set(speed) {
                // Zero would also make scrollStep divide by zero when it computes its one-pixel
                // delay.
                if (speed <= 0) {
                    throw IllegalArgumentException("speed must > 0")
                }
                field = speed
            }

        var taskInterval = 10
            set(taskInterval) {
                if (taskInterval <= 0)
                    throw IllegalArgumentException("taskInterval must > 0")
                field = taskInterval
            }

        var count = -1

        var endPosition = 0
            set(endPosition) {
                if (endPosition < 0) {
                    throw IllegalArgumentException("endPosition must >= 0")
                }
                field = endPosition
            }

        /**
         * One full loop covers viewWidth + textWidth pixels.
         */
        private var textWidth = view.measureText()

        private var viewWidth = view.measureWidthWithPadding()

        private var remainingScroll = 0

        /**
         * Set once the last pass is scheduled, so the next empty segment ends the sequence.
         */
        private var reachedEnd = false

        private var rtl: Boolean = view.isRtl

        fun start() {
            if (stopped) {
                stopped = false
                scrollTick()
            }
        }

        /**
         * Only sets the flag; callbacks already posted still run but return at the top of
         * scrollTick.
         */
        fun stop() {
            if (!stopped) {
                stopped = true
            }
        }

        private var stopped = true

        private val scrollTask = Runnable {
            scrollTick()
        }

        /**
         * True until the first segment, which scrolls only textWidth because the text starts at
         * offset zero rather than beyond the far edge.
         */
        private var initialPause = true

        fun scrollTick() {
            if (stopped) {
                return
            }
            // True means the view was just jumped back, so the first step of the new segment waits
            // for the next animation frame.
            if (advanceSegment()) {
                postFrame { scrollTask.run() }
            } else {
                scrollStep()
            }
        }

        //当前帧需要滚动的距离
        fun scrollStep() {
            if (remainingScroll <= 0) {
                stopped = true
                return
            }
            var steps = remainingScroll
            val stepsPerSecond = speed
            //每帧滚动的距离
            steps = Math.min(steps, taskInterval * stepsPerSecond / 1000)
            //min value is 1 pixel per step
            if (steps <= 0) {
                val delay = 1000 / stepsPerSecond
                --remainingScroll
                view.scrollBy(if (rtl) -1 else 1, 0)

                postFrameDelayed({ scrollTask.run() }, delay.toLong())
            } else {
                remainingScroll -= steps
                view.scrollBy(if (rtl) -1 * steps else steps, 0)

                postFrameDelayed({ scrollTask.run() }, taskInterval.toLong())
            }
        }

        //设置滚动的最大距离
        fun advanceSegment(): Boolean {
            if (remainingScroll <= 0) {
                when {
                    // Example, count 1, textWidth 300, viewWidth 200: the first segment scrolls
                    // 300. Count is then 0, so the else branch jumps back 500 and runs the final
                    // pass.
                    count > 0 -> {
                        --count
                        if (!initialPause) {
                            // Moves the offset back by textWidth + viewWidth, sign flipped for
                            // RTL, so the text restarts beyond the far edge.
                            view.scrollBy((-textWidth - viewWidth) * if (rtl) -1 else 1, 0)
                            //this determines the distance to scroll in the next frame
                            remainingScroll = viewWidth + textWidth
                            return true
                        } else {
                            this.initialPause = false
                            remainingScroll = textWidth
                        }
                    }
                    // A negative count never changes, so this jump-and-scroll loop repeats until
                    // stop.
                    count < 0 -> {
                        if (!initialPause) {
                            view.scrollBy((-textWidth - viewWidth) * if (rtl) -1 else 1, 0)
                            remainingScroll = viewWidth + textWidth
                            return true
                        } else {
                            this.initialPause = false
                            remainingScroll = textWidth
                        }
                    }
                    else -> {
                        if (!reachedEnd) {
                            if (!initialPause) {
                                view.scrollBy((-textWidth - viewWidth) * if (rtl) -1 else 1, 0)
                            }
                            reachedEnd = true
                            if (initialPause) {
                                remainingScroll = endPosition
                            } else {
                                // After a jump the final pass starts viewWidth away, so it must
                                // cover viewWidth + endPosition.
                                remainingScroll = viewWidth + endPosition
                            }

                            return true
                        }
                        // Reached on the next empty segment after the final pass; scrollStep then
                        // sets stopped.
                        remainingScroll = 0
                    }
                }
            }
            return false
        }

        fun postFrame(action: () -> Unit) {
            view.postOnAnimation(action)
        }

        fun postFrameDelayed(action: () -> Unit, delayMillis: Long) {
            view.postOnAnimationDelayed(action, delayMillis)
        }

    }
}
