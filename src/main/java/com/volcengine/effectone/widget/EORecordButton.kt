/*
 * Draws a circular capture button with two looks: a plain idle ring with a filled circle, and a
 * recording look with a background disc, a progress ring, segment ticks and a rounded inner panel.
 * Taps are routed by mode: picture mode calls the photo listener, while video and highlight modes
 * start or stop recording through the video listener. Every visual change runs through a
 * ValueAnimator that interpolates the mutable copies currentConfig or noRecordConfig and calls
 * invalidate, and onDraw only reads those copies. The total duration must be set before progress
 * is reported, because setProgress and markEndPoint ignore input while totalDuration is 0.
 * Stopping goes from IS_RECORDING to IS_STOPRECORDING, and a second updateStopRecordingState call
 * is needed to reach NO_RECORD.
 */
package com.volcengine.effectone.widget

import android.animation.ArgbEvaluator
import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.util.AttributeSet
import android.view.View
import com.volcengine.ck.logkit.LogKit
import com.volcengine.effectone.api.EORecordButtonAllConfig
import com.volcengine.effectone.api.EORecordTakePicListener
import com.volcengine.effectone.api.EORecordTakeVideoListener
import com.volcengine.effectone.api.NoRecordConfig
import com.volcengine.effectone.api.RecordMode
import com.volcengine.effectone.api.RecordState
import com.volcengine.effectone.api.RecordingConfig
import com.volcengine.effectone.utils.NoDoubleClickUtils
import kotlin.math.roundToLong

/**
 * 录制按钮
 */
public class EORecordButton @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    defStyleRes: Int = 0
): View(context, attrs, defStyleAttr, defStyleRes) {

    companion object {
        /**
         * Angles are in degrees for Canvas.drawArc: -90 starts arcs at the top of the circle, and
         * 360 sweeps a full turn.
         */
        private const val START_ANGLE = -90f
        private const val FULL_CIRCLE_DEGREES = 360f
        private const val ANIMATION_DURATION_MS = 300L
        private const val LOG_TAG = "EORecordButton"
    }

    /**
     * Built once from the XML attributes; its configs serve as animation targets, while its Paints
     * are restyled on every recording frame.
     */
    private val buttonConfig = EORecordButtonAllConfig(context, attrs)
    private val argbEvaluator: ArgbEvaluator by lazy { ArgbEvaluator() }

    // --- State ---
    private var recordMode: RecordMode = RecordMode.VIDEO
    /**
     * Moves from NO_RECORD to IS_RECORDING in startRecordPerform, then back through
     * IS_STOPRECORDING by two updateStopRecordingState calls.
     */
    private var recordState: RecordState = RecordState.NO_RECORD
    /**
     * Uses the same units as progress; 0 means unset, which disables progress updates, end-point
     * marks and the drawn ring.
     */
    private var totalDuration: Long = 0L
    /**
     * A nonzero value locks setTotalDuration and changeRecordMode, and keeps onDraw on the
     * recording look even in NO_RECORD.
     */
    private var progress: Long = 0L
    private var stopPending: Boolean = false

    // --- Listeners ---
    private var takePicListener: EORecordTakePicListener? = null
    private var takeVideoListener: EORecordTakeVideoListener? = null

    // --- Internal State Management ---
    private var currentStartConfig: RecordingConfig = buttonConfig.recordingStartConfig.copy()
    /**
     * Serves as the stop-animation target; setCurrentRecordingConfig replaces it and
     * defaultUIStyle restores it.
     */
    private var currentStopConfig: RecordingConfig = buttonConfig.recordingStopConfig.copy()
    /**
     * Holds segment end positions in the order they were marked, skipping a value equal to the
     * last one; they are drawn as ticks and popped by deleteLastVideo.
     */
    private val endPoints = mutableListOf<Long>()

    // 录制状态下动画与绘制所用的当前配置
    private val currentConfig: RecordingConfig = buttonConfig.recordingBeforeChangeConfig.copy()

    // 未录制状态的配置，会随模式切换而更新
    private val noRecordConfig: NoRecordConfig = when (recordMode) {
        // recordMode still holds its initial VIDEO value here, so the VIDEO branch is the one
        // taken at construction.
        RecordMode.PICTURE -> buttonConfig.noRecordPictureState.copy()
        RecordMode.VIDEO -> buttonConfig.noRecordVideoState.copy()
        RecordMode.HIGHLIGHT -> buttonConfig.noRecordVideoState.copy()
    }

    // --- Reusable Paint Objects ---
    private val paint = Paint().apply { isAntiAlias = true }
    /**
     * Lazy, so the stroke width is read from noRecordConfig on first draw; changeRecordMode later
     * animates only colours and never touches this width.
     */
    private val noRecordBorderPaint: Paint by lazy {
        Paint().apply {
            isAntiAlias = true
            style = Paint.Style.STROKE
            strokeWidth = noRecordConfig.borderWidth
        }
    }

    init {
        setOnClickListener {
            // A tap within 300 ms of the previous accepted one is dropped, so a quick double tap
            // cannot start and then immediately stop.
            if (NoDoubleClickUtils.isDoubleClick(it, 300L)) return@setOnClickListener

            when (recordMode) {
                RecordMode.PICTURE -> takePicListener?.takePic()
                RecordMode.VIDEO -> {
                    // Once the ring is full, video taps do nothing; a tap during IS_STOPRECORDING
                    // also falls through the else branch in both modes.
                    if (progress >= totalDuration) return@setOnClickListener
                    when (recordState) {
                        RecordState.NO_RECORD -> startRecordPerform()
                        RecordState.IS_RECORDING -> stopRecordPerform()
                        else -> {}
                    }
                }
                RecordMode.HIGHLIGHT -> {
                    when (recordState) {
                        RecordState.NO_RECORD -> startRecordPerform()
                        RecordState.IS_RECORDING -> stopRecordPerform()
                        else -> {}
                    }
                }
            }
        }
    }

    // --- High-Level Business Logic (Public API) ---

    private fun startRecordPerform() {
        LogKit.i(LOG_TAG, "startRecord")
        // State and animation change only if a listener is set and returns true; a missing
        // listener or a false result leaves the button idle.
        if (takeVideoListener?.startRecord() == true) {
            recordState = RecordState.IS_RECORDING
            stopPending = false
            animateToConfig(currentStartConfig)
        }
    }

    public fun stopRecordPerform() {
        // The listener is told at once, but the state advances only when the animation reaches its
        // last frame.
        stopPending = true
        takeVideoListener?.stopRecord()
        // 动画结束后再更新状态
        animateToConfig(currentStopConfig) {
            updateStopRecordingState()
        }
    }

    public fun setOnTakePicListener(listener: EORecordTakePicListener) {
        takePicListener = listener
    }

    public fun setOnTakeVideoListener(listener: EORecordTakeVideoListener) {
        takeVideoListener = listener
    }

    public fun setProgress(progress: Long) {
        // Example: with totalDuration 15000, a value of 15000 triggers a stop and is not stored,
        // so the ring stays at the last stored value.
        if (totalDuration == 0L) return
        if (progress >= totalDuration) {
            if (recordState == RecordState.IS_RECORDING && !stopPending) {
                stopRecordPerform()
            }
            return
        }
        // Progress is stored only while recording in VIDEO mode; other calls are ignored without a
        // redraw.
        if (recordState == RecordState.IS_RECORDING && recordMode == RecordMode.VIDEO) {
            this.progress = progress
            invalidate()
        }
    }

    public fun markEndPoint(endTime: Long) {
        if (endTime == 0L || totalDuration == 0L) return
        // Clamps the value and moves the ring to it; with totalDuration 15000, an endTime of 20000
        // stores 15000.
        this.progress = if (endTime > totalDuration) totalDuration else endTime
        if (endPoints.isNotEmpty() && this.progress == endPoints.last()) return
        endPoints.add(this.progress)
        invalidate()
    }

    public fun setTotalDuration(duration: Long) {
        // Once progress is nonzero, the duration is frozen, so existing ticks and the ring keep
        // their angular scale.
        if (this.progress != 0L) {
            return
        }
        this.totalDuration = duration
    }

    public fun deleteLastVideo() {
        if (endPoints.isEmpty()) return

        endPoints.removeLast()

        // 动画用的起始视觉状态是 currentConfig
        if (endPoints.isNotEmpty()) {
            // Rewinds the ring to the previous mark over 300 ms; for example, going from 9000 to a
            // mark at 5000 passes through 7000 at fraction 0.5.
            val previousProgress = endPoints.last()
            val startProgress = progress
            ValueAnimator.ofFloat(0f, 1f).apply {
                duration = ANIMATION_DURATION_MS
                addUpdateListener { animation ->
                    progress = startProgress + ((previousProgress - startProgress) * animation.animatedFraction).roundToLong()
                    invalidate()
                }
                start()
            }
        } else {
            // Removing the only segment shrinks the ring to 0 and returns the shapes to
            // recordingBeforeChangeConfig; progress 0 in NO_RECORD then lets onDraw switch to the
            // idle look.
            val startProgress = progress
            val startInnerRadius = currentConfig.innerPanelRadius
            val startInnerCorners = currentConfig.innerPanelCorners
            val startPanelRadius = currentConfig.panelRadius
            val startBorderWidth = currentConfig.borderWidth
            ValueAnimator.ofFloat(0f, 1f).apply {
                duration = ANIMATION_DURATION_MS
                addUpdateListener { animation ->
                    val fraction = animation.animatedFraction
                    // 动画的终点是“变化前”配置
                    currentConfig.innerPanelRadius = startInnerRadius + (buttonConfig.recordingBeforeChangeConfig.innerPanelRadius - startInnerRadius) * fraction
                    currentConfig.innerPanelCorners = startInnerCorners + (buttonConfig.recordingBeforeChangeConfig.innerPanelCorners - startInnerCorners) * fraction
                    currentConfig.panelRadius = startPanelRadius + (buttonConfig.recordingBeforeChangeConfig.panelRadius - startPanelRadius) * fraction
                    currentConfig.borderWidth = startBorderWidth + (buttonConfig.recordingBeforeChangeConfig.borderWidth - startBorderWidth) * fraction
                    // roundToLong keeps progress integral, so the last frame lands exactly on 0.
                    progress = startProgress + ((0 - startProgress) * fraction).roundToLong()
                    invalidate()
                }
                start()
            }
        }
    }

    // --- UI and State Management ---

    public fun updateStopRecordingState() {
        // Each call advances one step; a call made in NO_RECORD leaves the state unchanged.
        recordState = when(recordState){
            RecordState.IS_RECORDING -> RecordState.IS_STOPRECORDING
            RecordState.IS_STOPRECORDING -> RecordState.NO_RECORD
            else -> recordState
        }
    }

    public fun changeRecordMode(newMode: RecordMode) {
        if (newMode == recordMode) return
        // A mode switch is refused while any recorded progress exists, because the ring and ticks
        // depend on the mode's data.
        if (progress != 0L) {
            return
        }
        recordMode = newMode

        // HIGHLIGHT reuses the video idle look.
        val finalConfig = when (recordMode) {
            RecordMode.PICTURE -> buttonConfig.noRecordPictureState
            RecordMode.VIDEO -> buttonConfig.noRecordVideoState
            RecordMode.HIGHLIGHT -> buttonConfig.noRecordVideoState
        }

        // Only the two colours are animated; radius and border width keep their values from
        // construction.
        val startInnerColor = noRecordConfig.innerPanelColor
        val startBorderColor = noRecordConfig.borderColor

        ValueAnimator.ofFloat(0f, 1f).apply {
            duration = ANIMATION_DURATION_MS
            addUpdateListener { animator ->
                val fraction = animator.animatedFraction

                // 只更新内部配置
                noRecordConfig.innerPanelColor = argbEvaluator.evaluate(fraction, startInnerColor, finalConfig.innerPanelColor) as Int
                noRecordConfig.borderColor = argbEvaluator.evaluate(fraction, startBorderColor, finalConfig.borderColor) as Int

                invalidate()
            }
            start()
        }
    }

    public fun defaultUIStyle(){
        // Discards anything passed to setCurrentRecordingConfig and goes back to fresh copies of
        // the attribute defaults.
        currentStartConfig = buttonConfig.recordingStartConfig.copy()
        currentStopConfig = buttonConfig.recordingStopConfig.copy()
    }

    public fun setCurrentRecordingConfig(startConfig: RecordingConfig, stopConfig: RecordingConfig) {
        // Stored by reference, so later changes the caller makes to these objects affect the next
        // animation that uses them.
        currentStartConfig = startConfig
        currentStopConfig = stopConfig
    }

    /**
     * 以动画方式将当前录制配置过渡到目标配置，结束时执行 endAction。
     */
    public fun animateToConfig(targetConfig: RecordingConfig, endAction: (() -> Unit)? = null) {
        // 1. 动画的“起始视觉状态”永远是当前的 currentConfig
        val startInnerRadius = currentConfig.innerPanelRadius
        // Start values are captured once, so each frame interpolates from a fixed point; reading
        // currentConfig lets a transition begin wherever the previous one left the shape.
        val startInnerCorners = currentConfig.innerPanelCorners
        val startPanelRadius = currentConfig.panelRadius
        val startBorderWidth = currentConfig.borderWidth
        val startColor = currentConfig.recordingBgPanelPaintColor
        val startAlpha = currentConfig.recordingBgPanelPaintAlpha

        // 2. 动画的“目标结束状态”是传入的 targetConfig

        ValueAnimator.ofFloat(0f, 1f).apply {
            duration = ANIMATION_DURATION_MS
            addUpdateListener { animator ->
                val fraction = animator.animatedFraction

                // endAction runs on the frame where fraction reaches 1, before that frame's values
                // are written.
                if (fraction == 1f) {
                    endAction?.invoke()
                }

                // 3. 在每一帧中，我们只修改 currentConfig，为最终的绘制服务。
                // 我们完全不碰 buttonConfig。
                currentConfig.innerPanelRadius = startInnerRadius + (targetConfig.innerPanelRadius - startInnerRadius) * fraction
                currentConfig.innerPanelCorners = startInnerCorners + (targetConfig.innerPanelCorners - startInnerCorners) * fraction
                currentConfig.panelRadius = startPanelRadius + (targetConfig.panelRadius - startPanelRadius) * fraction
                currentConfig.borderWidth = startBorderWidth + (targetConfig.borderWidth - startBorderWidth) * fraction

                currentConfig.recordingBgPanelPaintColor =
                    argbEvaluator.evaluate(fraction, startColor, targetConfig.recordingBgPanelPaintColor) as Int
                // Alpha is truncated, not rounded: from 0 to 255, fraction 0.5 gives 127.5, which
                // becomes 127.
                currentConfig.recordingBgPanelPaintAlpha =
                    (startAlpha + (targetConfig.recordingBgPanelPaintAlpha - startAlpha) * fraction).toInt()

                invalidate()
            }
            start()
        }
    }

    // --- Drawing Logic ---

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        // The idle look shows only when not recording and no progress exists; stopped clips with
        // progress keep the recording look.
        if (recordState == RecordState.NO_RECORD && progress == 0L) {
            drawNoRecordButton(canvas)
        } else {
            drawRecordingButton(canvas)
        }
    }

    private fun drawNoRecordButton(canvas: Canvas) {
        canvas.save()
        // Moves the origin to the view centre so every shape is drawn around (0, 0).
        canvas.translate(measuredWidth / 2f, measuredHeight / 2f)

        // 绘制外圈边框
        noRecordBorderPaint.color = noRecordConfig.borderColor
        // A stroke is centred on its path, so half the width is removed to keep the outer edge at
        // borderRadius: with radius 40 and width 4, the path sits at 38 and the stroke spans 36 to
        // 40.
        val radius = noRecordConfig.borderRadius - noRecordConfig.borderWidth / 2
        canvas.drawArc(-radius, -radius, radius, radius, START_ANGLE, FULL_CIRCLE_DEGREES, false, noRecordBorderPaint)

        // 绘制内部圆形面板
        paint.color = noRecordConfig.innerPanelColor
        canvas.drawCircle(0f, 0f, noRecordConfig.innerPanelRadius, paint)

        canvas.restore()
    }

    private fun drawRecordingButton(canvas: Canvas) {
        canvas.save()
        canvas.translate(measuredWidth / 2f, measuredHeight / 2f)

        // 绘制外部面板背景
        buttonConfig.recordingBgPanelPaint.color = currentConfig.recordingBgPanelPaintColor
        buttonConfig.recordingBgPanelPaint.alpha = currentConfig.recordingBgPanelPaintAlpha
        canvas.drawCircle(0f, 0f, currentConfig.panelRadius, buttonConfig.recordingBgPanelPaint)

        if (totalDuration != 0L) {
            // Uses the same half-width inset as the idle border, so the ring's outer edge meets
            // panelRadius.
            val progressRadius = currentConfig.panelRadius - currentConfig.borderWidth / 2
            // Example: progress 7500 of 15000 gives a 180° sweep, running clockwise from the top
            // to the bottom.
            val sweepAngle = (progress.toFloat() / totalDuration) * FULL_CIRCLE_DEGREES
            canvas.drawArc(
                -progressRadius, -progressRadius, progressRadius, progressRadius,
                START_ANGLE, sweepAngle, false, buttonConfig.recordingBarPaint.apply { strokeWidth = currentConfig.borderWidth }
            )

            // Each tick is a 2° arc centred on its mark; a mark at 5000 of 15000 starts at 120 -
            // 90 - 1 = 29°.
            val endPointWidth = 2f
            for (endPoint in endPoints) {
                val endPointAngle = (endPoint.toFloat() / totalDuration) * FULL_CIRCLE_DEGREES + START_ANGLE - endPointWidth / 2
                canvas.drawArc(
                    -progressRadius, -progressRadius, progressRadius, progressRadius,
                    endPointAngle, endPointWidth, false, buttonConfig.recordingEndPointPaint.apply { strokeWidth = currentConfig.borderWidth }
                )
            }
        }

        // 绘制内部面板
        canvas.drawRoundRect(
            -currentConfig.innerPanelRadius,
            -currentConfig.innerPanelRadius,
            currentConfig.innerPanelRadius,
            currentConfig.innerPanelRadius,
            currentConfig.innerPanelCorners,
            currentConfig.innerPanelCorners,
            paint
        )
        // The inner panel just before this is a square of side 2 × innerPanelRadius, and a corner
        // radius equal to innerPanelRadius turns it into a circle.
        canvas.restore()
    }
}
