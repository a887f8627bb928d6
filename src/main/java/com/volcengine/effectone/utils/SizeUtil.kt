/*
 * Converts between dp, sp, px and points using device-wide display metrics, and reads screen and
 * status bar sizes. It also maps between canvas pixel coordinates, with the origin at the top left
 * and y pointing down, and a normalized space from -1 to 1, with the origin at the canvas center
 * and y pointing up. For points and deltas, normalize and unNormalize undo each other.
 */
package com.volcengine.effectone.utils

import android.app.Activity
import android.content.Context
import android.content.res.Resources
import android.graphics.Point
import android.graphics.PointF
import android.graphics.RectF
import android.util.DisplayMetrics
import android.util.SizeF
import android.view.Display
import android.view.WindowManager

object SizeUtil {
    private const val roundingOffset = 0.5F

    /**
     * 1px = 1 / density (dp)
     */
    fun getDensity(): Float {
        // Resources.getSystem() gives the device-wide metrics, not metrics adjusted by the app's
        // own configuration.
        val displayMetrics = Resources.getSystem().displayMetrics
        return displayMetrics.density
    }

    /**
     * 原始密度
     */
    fun getDensityDpi(): Int {
        val displayMetrics = Resources.getSystem().displayMetrics
        return displayMetrics.densityDpi
    }

    fun getScaledDensity(): Float {
        val displayMetrics = Resources.getSystem().displayMetrics
        return displayMetrics.scaledDensity
    }

    fun dp2px(dp: Float): Int {
        return (dp2pxF(dp)).toInt()
    }

    /**
     * The 0.5 offset makes the Int truncation in dp2px round to nearest: 10 dp at density 2.75
     * gives 28.0, then 28.
     */
    fun dp2pxF(dp: Float): Float {
        val scale = getDensity()
        return dp * scale + roundingOffset
    }

    fun getFullScreenHeight(context: Context?): Int {
        if (context == null) {
            return 0
        }
        val display = getDisplay(context)
        return getFullScreenHeight(display)
    }

    /**
     * 屏幕高度（包含虚拟按钮栏和状态栏）
     */
    fun getScreenHeight(context: Context): Int {
        return getScreenSize(context).y
    }

    /**
     * getRealSize includes the system bar areas, so this is the full physical display size.
     */
    fun getScreenSize(context: Context): Point {
        val point = Point()
        (context.getSystemService(Context.WINDOW_SERVICE) as WindowManager).defaultDisplay.getRealSize(
            point
        )
        return point
    }

    /**
     * 宽度
     */
    fun getScreenWidth(context: Context): Int {
        return getScreenSize(context).x
    }

    /**
     * 状态栏高度
     */
    fun getStatusBarHeight(context: Context?): Int {
        if (context == null) {
            return 0
        }
        var statusBarHeight = 0
        // Looks up the framework's status_bar_height dimension by name; 0 is returned when the
        // resource is not found or the context is null.
        val resourceId =
            context.resources.getIdentifier("status_bar_height", "dimen", "android")
        if (resourceId > 0) {
            statusBarHeight = context.resources.getDimensionPixelSize(resourceId)
        }
        return statusBarHeight
    }

    private fun getDisplay(context: Context): Display? {
        val wm: WindowManager = if (context is Activity) {
            context.windowManager
        } else {
            context.getSystemService(Context.WINDOW_SERVICE) as WindowManager
        }
        return wm.defaultDisplay
    }

    fun getFullScreenHeight(display: Display?): Int {
        if (display == null) {
            return 0
        }
        var heightPixels = 0
        val realSize = DisplayMetrics()
        // Real metrics include the system bars, unlike getScreenHeight(Display), which uses
        // getSize.
        display.getRealMetrics(realSize)
        heightPixels = realSize.heightPixels
        return heightPixels
    }

    fun getScreenHeight(display: Display?): Int {
        if (display == null) {
            return 0
        }
        val size = Point()
        display.getSize(size)
        return size.y
    }

    fun normalize(point: PointF, canvasSize: SizeF?): PointF {
        if (canvasSize == null) {
            return PointF()
        }
        val canvasWidth = canvasSize.width
        val canvasHeight = canvasSize.height
        val x = point.x
        val y = point.y
        val centerX = canvasWidth / 2
        val centerY = canvasHeight / 2
        // For a 1080x1920 canvas, point (540, 480) maps to (0, 0.5): x is measured from the
        // center, and y is flipped so that upward is positive.
        return PointF((x - centerX) / centerX, (centerY - y) / centerY)
    }

    fun normalizeDelta(dx: Float, dy: Float, canvasSize: SizeF?): PointF {
        if (canvasSize == null) {
            return PointF()
        }
        val canvasWidth = canvasSize.width
        val canvasHeight = canvasSize.height
        // Deltas are only scaled, not shifted, and dy is negated for the flipped y axis, so dx 270
        // and dy 480 on 1080x1920 become 0.5 and -0.5.
        return PointF(dx / (canvasWidth / 2), -(dy / (canvasHeight / 2)))
    }

    /**
     * 将px值转换为dp值
     */
    fun px2dp(px: Int): Float {
        val scale = getDensity()
        // Adds the rounding offset but keeps the Float, so 30 px at density 3.0 returns 10.5.
        return px / scale + roundingOffset
    }

    /**
     * 像素转磅
     */
    fun px2pt(px: Float): Float {
        val densityDpi = getDensityDpi().toFloat()
        // Pixels divided by dots per inch give inches, and one inch is 72 points, so 160 px at 320
        // dpi gives 36 pt.
        return px / densityDpi * 72
    }

    /**
     * 将sp值转换为px值
     */
    fun sp2px(sp: Float): Int {
        val scale = SizeUtil.getScaledDensity()
        return (sp * scale + roundingOffset).toInt()
    }

    fun unNormalize(length: Float, canvasLength: Float): Float {
        // Scales by half the canvas length without adding the center, so 0.5 on a 1080 canvas
        // gives 270.
        return canvasLength / 2 * length
    }

    fun unNormalizeDelta(dx: Float, dy: Float, canvasSize: SizeF?): PointF {
        if (canvasSize == null) {
            return PointF()
        }
        val canvasWidth = canvasSize.width
        val canvasHeight = canvasSize.height
        return PointF(dx * (canvasWidth / 2), -(dy * (canvasHeight / 2)))
    }

    fun unNormalize(point: PointF, canvasSize: SizeF?): PointF {
        if (canvasSize == null) {
            return PointF()
        }
        val canvasWidth = canvasSize.width
        val canvasHeight = canvasSize.height
        // Reverses normalize: (0, 0.5) on 1080x1920 returns (540, 480).
        val x = point.x * canvasWidth / 2 + canvasWidth / 2
        val y = canvasHeight / 2 - point.y * canvasHeight / 2
        return PointF(x, y)
    }

    fun normalize(rectF: RectF, canvasSize: SizeF?): RectF {
        if (canvasSize == null) {
            return RectF()
        }
        val result = RectF()
        result.run {
            // Each edge keeps its name, so on height 1920 a pixel top of 480 and bottom of 1440
            // become top 0.5 and bottom -0.5.
            left = (rectF.left - canvasSize.width / 2) / (canvasSize.width / 2)
            right = (rectF.right - canvasSize.width / 2) / (canvasSize.width / 2)
            top = (canvasSize.height / 2 - rectF.top) / (canvasSize.height / 2)
            bottom = (canvasSize.height / 2 - rectF.bottom) / (canvasSize.height / 2)
        }
        return result
    }

    fun unNormalize(rectF: RectF, canvasSize: SizeF?): RectF {
        if (canvasSize == null) {
            return RectF()
        }
        val result = RectF()
        result.run {
            left = canvasSize.width / 2 * rectF.left + canvasSize.width / 2
            right = canvasSize.width / 2 * rectF.right + canvasSize.width / 2
            // Pixel top is computed from the normalized bottom and pixel bottom from the
            // normalized top, so normalized top -0.5 and bottom 0.5 on height 1920 give pixel top
            // 480 and bottom 1440.
            top = canvasSize.height / 2 - canvasSize.height / 2 * rectF.bottom
            bottom = canvasSize.height / 2 - canvasSize.height / 2 * rectF.top
        }
        return result
    }
}
