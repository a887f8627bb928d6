/*
 * Builds, from a view's styled attributes, the sizes and colours a record button uses in each
 * state: idle picture, idle video, and three recording stages. Colours are read once in init, and
 * each falls back to an app colour resource when its attribute is absent. The idle picture config
 * is built first. The video config copies it and swaps the colours, and the before-change
 * recording config takes its sizes from the video one. The start and stop configs are lazy copies
 * along that chain, so they are filled in on first access after init.
 */
package com.volcengine.effectone.api

import android.content.Context
import android.graphics.Paint
import android.util.AttributeSet
import androidx.core.content.ContextCompat
import com.volcano.publish.album.R
import com.volcengine.effectone.singleton.AppSingleton
import com.volcengine.effectone.utils.SizeUtil

class EORecordButtonAllConfig(context: Context, attrs: AttributeSet?) {

    val noRecordPictureState: NoRecordConfig
    val noRecordVideoState: NoRecordConfig

    /**
     * Lazy because it reads recordingBeforeChangeConfig, which is set in init. It copies that
     * config so the base stays unchanged, then sets a 48dp panel radius (96dp / 2), a 12dp inner
     * radius and 4dp inner corners.
     */
    val recordingStartConfig: RecordingConfig by lazy {
        recordingBeforeChangeConfig.copy()
            .apply {
                panelRadius = SizeUtil.dp2pxF(96f) / 2
                innerPanelRadius = SizeUtil.dp2pxF(24f) / 2
                innerPanelCorners = SizeUtil.dp2pxF(4f)
                borderWidth = SizeUtil.dp2pxF(4f)
            }
    }

    /**
     * Filled in init from the idle video state: panel radius 36dp, inner radius 28dp, and corners
     * equal to the inner radius.
     */
    val recordingBeforeChangeConfig: RecordingConfig

    /**
     * Reading recordingStartConfig forces it to initialise first. The copy then gets a 41dp panel
     * radius (82dp / 2) and takes back the idle video inner radius of 28dp, with corners matching
     * it.
     */
    val recordingStopConfig: RecordingConfig by lazy {
        recordingStartConfig.copy().apply {
            panelRadius = SizeUtil.dp2pxF(82f) / 2
            innerPanelRadius = this@EORecordButtonAllConfig.let { it.noRecordVideoState }.innerPanelRadius
            innerPanelCorners = innerPanelRadius
        }
    }

    /**
     * Round-capped stroke in the recording border colour; its stroke width is not set here.
     */
    val recordingBarPaint: Paint
    /**
     * Its stroke width is copied from the before-change config's 4dp border width, so it must be
     * created after that config.
     */
    val recordingEndPointPaint: Paint
    /**
     * Only anti-aliasing is set here; the recording configs carry the background colour and alpha.
     */
    val recordingBgPanelPaint: Paint

    init {
        // The TypedArray must be recycled after use, and the finally block does that even if a
        // read throws.
        val typeAttr = context.obtainStyledAttributes(attrs, R.styleable.EORecordButtonStyle)

        try {

            // The fallback colours are resolved against AppSingleton's context, not the passed
            // context.
            val picPanelColor = typeAttr.getColor(
                R.styleable.EORecordButtonStyle_picPanelColor,
                ContextCompat.getColor(AppSingleton.instance, R.color.ConstTextInverse4),
            )
            val picBorderColor = typeAttr.getColor(
                R.styleable.EORecordButtonStyle_picBorderColor,
                ContextCompat.getColor(AppSingleton.instance, R.color.ConstTextInverse4),
            )

            val videoStartPanelColor = typeAttr.getColor(
                R.styleable.EORecordButtonStyle_videoStartPanelColor,
                ContextCompat.getColor(AppSingleton.instance, R.color.Primary),
            )
            val videoStartBorderColor = typeAttr.getColor(
                R.styleable.EORecordButtonStyle_videoStartBorderColor,
                ContextCompat.getColor(AppSingleton.instance, R.color.Tertiary),
            )

            val videoRecordingBorderColor = typeAttr.getColor(
                R.styleable.EORecordButtonStyle_videoRecordingBorderColor,
                ContextCompat.getColor(AppSingleton.instance, R.color.Primary),
            )
            val videoRecordingEndPointColor = typeAttr.getColor(
                R.styleable.EORecordButtonStyle_videoRecordingEndPointColor,
                ContextCompat.getColor(AppSingleton.instance, R.color.TextPrimary),
            )
            val videoRecordingOutPanelColor = typeAttr.getColor(
                R.styleable.EORecordButtonStyle_videoRecordingOutPanelColor,
                ContextCompat.getColor(AppSingleton.instance, R.color.ConstBGContainer4),
            )

            // Assigning through also keeps each val set exactly once in init. Idle picture sizes:
            // inner radius 28dp, border width 4dp, border radius 36dp.
            NoRecordConfig().apply {
                innerPanelColor = picPanelColor
                borderColor = picBorderColor
                innerPanelRadius = SizeUtil.dp2pxF(28f)
                borderWidth = SizeUtil.dp2pxF(4f)
                borderRadius = SizeUtil.dp2pxF(36f)
            }.also { noRecordPictureState = it }
            // The copy keeps the picture state's sizes, so the two idle states differ only in
            // colour.
            noRecordPictureState.copy().also {
                it.innerPanelColor = videoStartPanelColor
                it.borderColor = videoStartBorderColor
            }.also { noRecordVideoState = it }

            RecordingConfig().apply {
                borderWidth = noRecordVideoState.borderWidth
                panelRadius = noRecordVideoState.borderRadius
                innerPanelRadius = noRecordVideoState.innerPanelRadius
                innerPanelCorners = innerPanelRadius
                recordingBgPanelPaintColor = videoRecordingOutPanelColor
                // 0.34 × 255 = 86.7, which toInt truncates to 86.
                recordingBgPanelPaintAlpha = (0.34f * 255).toInt()
            }.also { recordingBeforeChangeConfig = it }

            recordingBarPaint = Paint().apply {
                isAntiAlias = true
                style = Paint.Style.STROKE
                color = videoRecordingBorderColor
                strokeCap = Paint.Cap.ROUND
            }

            recordingEndPointPaint = Paint().apply {
                isAntiAlias = true
                style = Paint.Style.STROKE
                color = videoRecordingEndPointColor
                strokeCap = Paint.Cap.SQUARE
                strokeWidth = recordingBeforeChangeConfig.borderWidth
            }

            recordingBgPanelPaint = Paint().apply {
                isAntiAlias = true
            }

        } finally {
            typeAttr.recycle()
        }
    }
}
