/*
 * Positions and shows a bubble popup next to a rotated rectangle, tilting the arrow to match the
 * rectangle's angle. setLocationParams stores the rectangle, a fallback point, the angle and a top
 * margin. show then either anchors at the fallback point when no placement fits, or runs
 * adjustPosition, which sets the inherited gravity, xOffset, yOffset and bubbleOffset. The
 * geometry helpers rotate the rectangle's corners about its centre and work on one of its two
 * horizontal edges. show reads those inherited values right after they are set, so the position
 * must be computed before the bubble parameters and screen offsets.
 */
package com.volcengine.effectone.bubble

import android.app.Activity
import android.graphics.Matrix
import android.graphics.PointF
import android.graphics.Rect
import android.graphics.RectF
import android.view.Gravity
import android.view.View
import com.volcengine.effectone.singleton.AppSingleton
import com.volcengine.effectone.utils.SizeUtil
import kotlin.math.absoluteValue
import kotlin.math.cos
import kotlin.math.sin

class EOBubblePopupWindow : BubblePopupWindow {

    constructor(activity: Activity, defaultView: Boolean) : super(activity, defaultView)

    constructor(activity: Activity) : super(activity)

    /**
     * Fallback anchor point, read only by computeTopAnchor when isOutOfScreen finds no fitting
     * placement.
     */
    private var upX = 0
    private var upY = 0
    /**
     * Rotation of helpBoxRect in degrees; it drives both the tilted edge geometry and the arrow
     * offsets.
     */
    private var angle = 0F
    /**
     * Used only when the bubble is shown above (Gravity.TOP); a larger value moves the bubble
     * down.
     */
    private var topMargin = 0F

    /**
     * Stays an empty rect at the origin until setLocationParams replaces it.
     */
    private var helpBoxRect: RectF = RectF()
    private val tempRect = Rect()
    private val arrowOffset = SizeUtil.dp2px(37F) //下箭头距离气泡底部的尺寸
    private val arrowGap = SizeUtil.dp2px(7F) //箭头距离挖孔角点的间隙
    private val arrowLength = SizeUtil.dp2px(8F) //箭头的一半长度
    private val boxPadding = SizeUtil.dp2px(30F) //挖孔区域和气泡的间距
    private val screenMargin = SizeUtil.dp2px(8F) //角点距离屏幕的间距
    private val edgeMargin = SizeUtil.dp2px(1F) //上下浮层距离左右浮层的边距
    private val arrowMinOffset = SizeUtil.dp2px(12F) //箭头绘制偏移的最小距离
    private val minBubbleOffset = SizeUtil.dp2px(42F) //气泡尾巴左右偏移的最小距离
    private val maxBubbleInset = SizeUtil.dp2px(48F) //气泡尾巴左右偏移的最大边距

    /**
     * Shows the bubble when it is hidden and dismisses it when it is already showing, so repeated
     * calls toggle it. Any pending auto-dismiss is removed first so it cannot close the newly
     * shown bubble early.
     */
    override fun show(parent: View?) {
        // 宿主Activity已结束或父布局为空时不显示
        if (activity.isFinishing || parent == null) {
            return
        }

        // 移除之前的消失任务
        contentView.removeCallbacks(dismissRunnable)

        if (!this.isShowing) {
            // Must run before setBubbleParams and the offset sums below. Both branches call
            // alignBubbleCenter, and adjustPosition also rewrites gravity, xOffset, yOffset and
            // bubbleOffset, which those lines read.
            val newPositionInfo = if (isOutOfScreen()) computeTopAnchor() else adjustPosition()
            val bubbleOrientationLocal = getOrientation(gravity)
            this.bubbleView?.setBubbleParams(bubbleOrientationLocal, bubbleOffset)
            // Centres the bubble on the anchor x, then adds the slide from adjustPosition and the
            // arrow's sideways tilt; e.g. x 500, width 300, xOffset 0 and an arrow offset of 4
            // give 354.
            val showOffsetX: Int =
                (newPositionInfo.x + xOffset - (measuredWidth / 2F) + getArrowXOffset()).toInt()
            hideStatusBar()
            when (gravity) {
                Gravity.TOP -> {
                    // Above the target: the bubble's height is subtracted so its bottom arrow
                    // meets the anchor, arrowOffset and topMargin give part of it back, and the
                    // arrow's vertical tilt lifts it further.
                    showAtLocation(
                        parent,
                        Gravity.NO_GRAVITY,
                        showOffsetX,
                        (newPositionInfo.y + yOffset - (measureHeight - (arrowOffset + topMargin)) - getArrowYOffset()).toInt()
                    )
                    animatorEasyInOut(true, this.gravity)
                }

                Gravity.BOTTOM -> {
                    // Below the target: the bubble starts at the anchor plus arrowGap and is
                    // pushed down by the arrow's vertical tilt.
                    showAtLocation(
                        parent,
                        Gravity.NO_GRAVITY,
                        showOffsetX,
                        (newPositionInfo.y + yOffset + arrowGap + getArrowYOffset()).toInt()
                    )
                    animatorEasyInOut(true, this.gravity)
                }

                else -> {}
            }
            setIsAlreadyDismiss(false)
            // Auto-dismiss is scheduled only for a positive delay.
            if (autoDismissDelayMillis > 0) {
                contentView.postDelayed(dismissRunnable, autoDismissDelayMillis)
            }
        } else {
            super.dismiss()
        }
    }

    /**
     * Brings the angle into 0..360 by whole turns: -30 becomes 330 and 750 becomes 30, while
     * exactly 360 stays 360.
     */
    private fun normalizeAngle(angle: Float): Float {
        var currentAngle = angle
        while (currentAngle < 0f) {
            currentAngle += 360f
        }

        while (currentAngle > 360f) {
                currentAngle -= 360f
        }
        return currentAngle
    }

    /**
     * Returns the corners as x,y pairs in the unrotated order top-left, top-right, bottom-left,
     * bottom-right, each rotated about the rect's centre. Callers rely on this order: indices 0..3
     * are the original top edge and 4..7 the original bottom edge.
     */
    private fun getRotatedCorners(rectF: RectF, angle: Float): FloatArray {
        val points = floatArrayOf(
            rectF.left, rectF.top, rectF.right, rectF.top, rectF.left, rectF.bottom, rectF.right, rectF.bottom
        )
        val matrix = Matrix()
        matrix.postRotate(angle, (points[2] - points[0]) / 2 + points[0], (points[5] - points[3]) / 2 + points[3])
        matrix.mapPoints(points)
        return points
    }

    /**
     * Must be called before show; otherwise show works with an empty rect at the origin and angle
     * 0. The RectF reference is kept, not copied, so later changes the caller makes to it affect
     * the next show.
     */
    fun setLocationParams(
        helpBoxRect: RectF,
        upX: Int, upY: Int,
        angle: Float,
        topMargin: Float
    ) {
        this.helpBoxRect = helpBoxRect
        this.upX = upX
        this.upY = upY
        this.angle = angle
        this.topMargin = topMargin
    }

    /**
     * Signed horizontal span of one edge, right end minus left end. With isTopOrBottom false it
     * picks whichever original horizontal edge sits higher on screen; with true it always takes
     * the original bottom edge. Past 90 degrees the sign flips: a rect from x 100 to 300 at angle
     * 180 gives -200, which is why callers take absoluteValue.
     */
    private fun getEdgeWidth(rectF: RectF, angle: Float, isTopOrBottom: Boolean = false): Float {
        val corners = getRotatedCorners(rectF, angle)
        var leftX: Float
        var rightX: Float

        if ((corners[1] + corners[3]) < (corners[5] + corners[7]) && !isTopOrBottom) {
            leftX = corners[0]
            rightX = corners[2]
        } else {
            leftX = corners[4]
            rightX = corners[6]
        }
        return rightX - leftX
    }

    /**
     * Midpoint of the edge chosen by the same rule as getEdgeWidth; the popup is anchored to this
     * point.
     */
    private fun getEdgeMidpoint(rectF: RectF, angle: Float, isTopOrBottom: Boolean = false): PointF {
        val edgeMidpointPointF = PointF()
        val corners = getRotatedCorners(rectF, angle)
        if ((corners[1] + corners[3]) < (corners[5] + corners[7]) && !isTopOrBottom) {
            val midX: Float = (corners[0] + corners[2]) / 2f
            val midY: Float = (corners[1] + corners[3]) / 2f
            edgeMidpointPointF.set(midX, midY)
        } else {
            val midX: Float = (corners[4] + corners[6]) / 2f
            val midY: Float = (corners[5] + corners[7]) / 2f
            edgeMidpointPointF.set(midX, midY)
        }
        return edgeMidpointPointF
    }

    /**
     * Turns a vertical shift into the matching horizontal shift along the chosen edge by dividing
     * by the edge's slope; with slope 0.5, a y offset of 20 gives 40.
     */
    private fun convertYToX(rectF: RectF, angle: Float, isTopOrBottom: Boolean = false, yOffset: Float): Float {
        val corners = getRotatedCorners(rectF, angle)
        var k = 1F
        if ((corners[1] + corners[3]) < (corners[5] + corners[7]) && !isTopOrBottom) {
            // 计算边1的斜率
            k = (corners[3] - corners[1]) / (corners[2] - corners[0])
        } else {
            // 计算边2的斜率
            k = (corners[7] - corners[5]) / (corners[6] - corners[4])
        }
        return if (k == 0F) 0F else yOffset / k
    }

    /**
     * Multiplies by the edge slope, then clamps the result to half the edge's vertical rise so the
     * point cannot pass the edge's end, keeping the sign of the unclamped value. E.g. slope 0.5
     * and an x span of 200 give a limit of 50, so an xOffset of 150 yields 50 instead of 75.
     */
    private fun convertXToY(rectF: RectF, angle: Float, isTopOrBottom: Boolean = false, xOffset: Float): Float {
        val corners = getRotatedCorners(rectF, angle)
        var k = 1F
        if ((corners[1] + corners[3]) < (corners[5] + corners[7]) && !isTopOrBottom) {
            // 计算边1的斜率
            k = (corners[3] - corners[1]) / (corners[2] - corners[0])
        } else {
            // 计算边2的斜率
            k = (corners[7] - corners[5]) / (corners[6] - corners[4])
        }
        var y = k * xOffset

        // 需要计算两个点中x值最大的一个点的y值
        val maxX = Math.abs(corners[2] - corners[0]) * k / 2f
        // 如果要获取值比边界最大值大，则取边界值
        if (Math.abs(maxX) < Math.abs(y)) {
            y = if ((y < 0 && maxX > 0) || (y > 0 && maxX < 0)) -maxX else maxX
        }
        return y
    }

    /**
     * Sideways arrow shift of arrowLength times the sine of the angle, with its sign set by
     * quadrant: positive up to 90 and in (180, 270], negative otherwise. At 30 degrees it is half
     * of arrowLength; at 120 it is about -0.87 times arrowLength.
     */
    private fun getArrowXOffset(): Float {
        // 计算箭头的x和y偏移量
        val normalizedAngle = normalizeAngle(angle)
        val radiansAngle = Math.toRadians(normalizedAngle.toDouble())
        val xOffset: Double = (arrowLength * sin(radiansAngle))

        return when {
            normalizedAngle <= 90f -> xOffset.absoluteValue
            normalizedAngle <= 180f -> -xOffset.absoluteValue
            normalizedAngle <= 270f -> xOffset.absoluteValue
            else -> -xOffset.absoluteValue
        }.toFloat()
    }

    /**
     * Always the positive size of arrowLength times the cosine: full arrowLength at 0 or 180
     * degrees and about zero at 90. show subtracts it above the target and adds it below.
     */
    private fun getArrowYOffset(): Float {
        // 计算箭头的x和y偏移量
        val radiansAngle = Math.toRadians(normalizeAngle(angle).toDouble())
        val yOffset: Double = (arrowLength * cos(radiansAngle))
        return yOffset.absoluteValue.toFloat()
    }

    /**
     * 箭头和气泡的箭头中心对齐偏差3.5dp
     */
    private fun alignBubbleCenter() {
        // Resets to above with the tail centred and no slide, so every placement starts from the
        // same defaults before adjustPosition changes them.
        gravity = Gravity.TOP
        xOffset = 0
        yOffset = 0
        bubbleOffset = (measuredWidth / 2F).toInt()  // 气泡中心尾巴对齐
        bubbleOffset -= SizeUtil.dp2px(3.5F)
    }

    /**
     * True only when no placement fits. This happens when the edge midpoint is more than a bubble
     * width beyond either side of the screen, or when the bubble fits neither above nor below.
     * Below fails when the bottom edge is itself above the margin or the bubble would end within
     * screenMargin of the screen bottom.
     */
    private fun isOutOfScreen(): Boolean {
        val midPoint = getEdgeMidpoint(helpBoxRect, angle, false)
        if (midPoint.x < -measuredWidth || midPoint.x > SizeUtil.getScreenWidth(AppSingleton.instance) + measuredWidth) {
            return true
        }
        if (midPoint.y - (measureHeight - boxPadding) < screenMargin) {
            val midPointTopOrBottom = getEdgeMidpoint(helpBoxRect, angle, true)
            if (midPointTopOrBottom.y + (measureHeight - boxPadding) < screenMargin) {
                return true
            }
            val distanceToBottom: Float = SizeUtil.getScreenHeight(AppSingleton.instance) - (midPointTopOrBottom.y + (measureHeight - boxPadding))
            if (distanceToBottom < screenMargin) {
                return true
            }
        }
        return false
    }

    /**
     * Fallback point lifted by the bubble's height less arrowOffset. Because alignBubbleCenter
     * sets Gravity.TOP, show applies its above formula to this point.
     */
    private fun computeTopAnchor(): PointF {
        alignBubbleCenter()
        // 顶部向上偏移
        return PointF(upX.toFloat(), (upY.toFloat() - (measureHeight - arrowOffset)))
    }

    /**
     * Chooses above or below, then slides the bubble along the tilted edge to keep it on screen,
     * and returns the edge midpoint used as the anchor.
     */
    private fun adjustPosition(): PointF {
        // 气泡箭头和聚焦点默认居中
        alignBubbleCenter()

        // 获取控件上边缘的中点坐标
        var midPoint = getEdgeMidpoint(helpBoxRect, angle, false)

        // 判断气泡整体是否超过屏幕高度
        if (midPoint.y - (measureHeight - boxPadding) < screenMargin + SizeUtil.getStatusBarHeight(AppSingleton.instance)) {
            // Falls back to below when the bubble above would cross the status bar plus margin.
            // The anchor moves to the original bottom edge, and every later slope call uses that
            // edge.
            gravity = Gravity.BOTTOM
            // 气泡超出屏幕则气泡放到聚焦区域下方
            midPoint = getEdgeMidpoint(helpBoxRect, angle, true)
        }

        // 矩形上下底边宽度
        val edgeWidth = getEdgeWidth(helpBoxRect, angle, gravity == Gravity.BOTTOM)

        // 气泡左侧超出屏幕的可视区域，调整气泡偏移量并修改缩放中心
        val leftOffsetOut = midPoint.x - (measuredWidth - boxPadding) / 2f
        // Left overflow: e.g. midPoint.x 100 with measuredWidth - boxPadding of 300 gives
        // leftOffsetOut -50, so xOffset becomes edgeMargin + 50 and yOffset follows the edge
        // slope.
        if (leftOffsetOut < edgeMargin) {
            xOffset = (edgeMargin - (midPoint.x - (measuredWidth - boxPadding) / 2f)).toInt()
            yOffset = convertXToY(helpBoxRect, angle, gravity == Gravity.BOTTOM, xOffset.toFloat()).toInt()
            // 偏移接近边的端点时调整气泡尾巴偏移
            if ((xOffset.toFloat() < edgeWidth / 2F && edgeWidth / 2F - xOffset < arrowMinOffset) || (xOffset > (edgeWidth / 2F).absoluteValue)) {
                // When the shift ends within arrowMinOffset of the edge end, or beyond it, the
                // tail moves left by the shortfall; e.g. half width 100, xOffset 95 and
                // arrowMinOffset 12 move it by 7. The tail is held at minBubbleOffset or more, and
                // yOffset is taken arrowMinOffset inside the edge end.
                bubbleOffset = bubbleOffset - (arrowMinOffset - ((edgeWidth / 2F).absoluteValue - xOffset)).toInt()
                if (bubbleOffset.absoluteValue < minBubbleOffset || bubbleOffset < 0) {
                    bubbleOffset = minBubbleOffset
                }
                yOffset = convertXToY(helpBoxRect, angle, gravity == Gravity.BOTTOM, (edgeWidth / 2F).absoluteValue - arrowMinOffset).toInt()
            }
        }

        // 气泡右侧超出屏幕的可视区域，调整气泡偏移量并修改缩放中心
        val rightOffsetOut =
            SizeUtil.getScreenWidth(AppSingleton.instance) - (midPoint.x + (measuredWidth - minBubbleOffset) / 2f)
        // Mirrors the left case with a negative xOffset that slides the bubble left; this check
        // subtracts minBubbleOffset rather than boxPadding from the width.
        if (rightOffsetOut < edgeMargin) {
            xOffset =
                (SizeUtil.getScreenWidth(AppSingleton.instance) - (midPoint.x + (measuredWidth - minBubbleOffset) / 2f) - edgeMargin).toInt()
            yOffset = convertXToY(helpBoxRect, angle, gravity == Gravity.BOTTOM, xOffset.toFloat()).toInt()
            // 偏移接近边的端点时调整气泡尾巴偏移
            if ((-xOffset.toFloat() < edgeWidth / 2F && xOffset + edgeWidth / 2F < arrowMinOffset) || (-xOffset > (edgeWidth / 2F).absoluteValue)) {
                // The tail moves right by the shortfall, capped at measuredWidth - maxBubbleInset.
                bubbleOffset = bubbleOffset + (arrowMinOffset - ((edgeWidth / 2F).absoluteValue + xOffset)).toInt()
                if (bubbleOffset.absoluteValue > measuredWidth - (maxBubbleInset)) {
                    bubbleOffset = measuredWidth - (maxBubbleInset)
                }
                yOffset = convertXToY(helpBoxRect, angle, gravity == Gravity.BOTTOM, arrowMinOffset - (edgeWidth / 2F).absoluteValue).toInt()
            }
        }

        // 超过了顶部屏幕可视，调整气泡的偏移量
        if (midPoint.y < screenMargin) {
            // Pushes the bubble down by the gap above screenMargin and derives the sideways shift
            // from the slope. This check and the bottom check overwrite any offsets set by the
            // side checks.
            yOffset = (screenMargin - midPoint.y).toInt()
            xOffset = convertYToX(helpBoxRect, angle, gravity == Gravity.BOTTOM, yOffset.toFloat()).toInt()
        }

        // 超过了底部屏幕，调整气泡的偏移量
        if (midPoint.y > SizeUtil.getFullScreenHeight(AppSingleton.instance) - (screenMargin) - (measureHeight - boxPadding)) {
            // A negative yOffset lifts the bubble so that its body, less boxPadding, ends
            // screenMargin above the full screen height.
            yOffset =
                (SizeUtil.getFullScreenHeight(AppSingleton.instance) - (screenMargin) - (measureHeight - boxPadding) - midPoint.y).toInt()
            xOffset = convertYToX(helpBoxRect, angle, gravity == Gravity.BOTTOM, yOffset.toFloat()).toInt()
        }
        return midPoint
    }
}
