/*
 * Draws a crop window over an image: a shade outside it, a border, L-shaped corner marks and
 * rule-of-thirds guidelines. It also turns touches into either crop-window edits or image pan and
 * zoom gestures, which are handed to a CropWindowChangeListener. setInitialAttributeValues builds
 * the paints and configures the CropWindowHandler. setBounds stores the image corner points, and
 * initCropWindow fits the window to the visible part of them. onTouchEvent picks a
 * CropWindowMoveHandler on down, moves it within limits that clipWindowToBounds computes, and
 * releases it on up; the touchMode kept between events decides the cleanup. Reset calls do nothing
 * until windowInitialized becomes true.
 */
package com.volcengine.effectone.crop

import android.content.Context
import android.content.res.Resources
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Rect
import android.graphics.RectF
import android.os.Build
import android.util.AttributeSet
import android.util.Log
import android.util.TypedValue
import android.view.MotionEvent
import android.view.View
import androidx.annotation.RequiresApi
import com.volcengine.effectone.crop.CropBitmapUtils.EMPTY_RECT
import com.volcengine.effectone.crop.CropBitmapUtils.EMPTY_RECT_F
import com.volcengine.effectone.crop.CropBitmapUtils.getRectBottom
import com.volcengine.effectone.crop.CropBitmapUtils.getRectLeft
import com.volcengine.effectone.crop.CropBitmapUtils.getRectRight
import com.volcengine.effectone.crop.CropBitmapUtils.getRectTop
import java.util.Arrays
import kotlin.math.max
import kotlin.math.min

/**
 * A custom View representing the crop window and the shaded background outside the crop window.
 */
class CropOverlayView
/**
 * Generates the (Context) and (Context, AttributeSet) constructors, so the view can be built from
 * code or inflated from XML.
 */
@JvmOverloads
constructor(context: Context?, attrs: AttributeSet? = null) : View(context, attrs) {

    private var creationId: String? = null
    private var shootWay: String? = null

    /** The Paint used to draw the rectangle around the crop area.  */
    private var borderPaint: Paint? = null

    /** The Paint used to draw the corners of the Border  */
    private var cornerPaint: Paint? = null

    /** Whether the guidelines within the crop area are drawn.  */
    var mNeedGuidelines = false

    /** The Paint used to draw the guidelines within the crop area.  */
    private var guidelinesPaint: Paint? = null

    /** The Paint used to darken the surrounding areas outside the crop area.  */
    private var backgroundPaint: Paint? = null

    /** The bounding box around the Bitmap that we are cropping.  */
    private val boundsPoints = FloatArray(8)
    // Every touch move recomputes this rectangle through clipWindowToBounds and passes it to the
    // move handler as the area the window may occupy. The boundsPoints above hold four (x, y)
    // corners, from which the getRect* helpers take the axis-aligned extent.
    private val boundsRect = RectF()

    /** The radius of the touch zone (in pixels) around a given Handle.  */
    private var touchRadius = 0f

    /** The radius within which an edge of the crop window snaps while it is moved.  */
    private var snapRadius = 0f

    /** The initial crop window padding from image borders in percentage of the cropping image dimensions.  */
    private var initialPaddingRatio = 0f

    /** The initial crop window rectangle.  */
    private val initialCropWindowRect = Rect()

    /** The Pixel constant representing the length of the corner line away from the vertex.  */
    private var cornerOffset = 0f

    /** The Pixel constant representing the length of the corner line.  */
    private var cornerLength = 0f

    /**
     * Holds a reference to the listener that is listening for completion of cropping based on the
     * crop window changed by the user.
     */
    private var cropWindowChangeListener: CropWindowChangeListener? = null

    /** The options that were used to set the crop view params.  */
    private var cropImageOptions: CropImageOptions? = null

    /** The size of the view the image is drawn in.  */
    private var viewWidth = 0
    // Captured only in setBounds and then passed to the move handler; layout changes do not update
    // them.
    private var viewHeight = 0

    /** Handler from crop window stuff, moving and knowing possitions.  */
    private val cropWindowHandler = CropWindowHandler()

    /** The handler currently pressed by the finger.  */
    private var moveHandler: CropWindowMoveHandler? = null

    /** Base size of the system gesture exclusion areas.  */
    private val exclusionBase: Float =
        TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_DIP,
            200f,
            Resources.getSystem().displayMetrics,
        )

    /** The identifier of the active pointer that is currently resizing crop window.  */
    private var activePointerId = INVALID_POINTER_ID

    /** The pointer index read on touch down.  */
    private var pointerIndex = 0

    /**
     * The last x,y position of the active pointer.
     */
    var mLastTouchX = 0f
    // Written on touch down and when the tracked pointer lifts, not on every move; they are the
    // position reported to onImageMoveDown.
    var mLastTouchY = 0f

    // Holds one of the TOUCH_MODE_* constants. Moves and pointer-down set it, and up or cancel
    // reads it to pick the cleanup before resetting it to TOUCH_MODE_NONE. windowInitialized turns
    // true only once initCropWindow has produced a non-empty rectangle.
    private var touchMode = 0
    private var windowInitialized = false

    /**
     * Set the crop window change listener.
     *
     * @param listener the listener
     */
    fun setCropWindowChangeListener(listener: CropWindowChangeListener?) {
        // Only one listener is kept: a new call replaces the old one and null removes it. Every
        // callback site uses a safe call, so no listener means no notification.
        cropWindowChangeListener = listener
    }

    /** Get the rectangle of the crop window.  */
    var cropWindowRect: RectF
        get() = cropWindowHandler.rect
        set(rect) {
            // The rectangle lives in the CropWindowHandler; this property only forwards reads and
            // writes to it.
            cropWindowHandler.rect = rect
        }

    /** Get the initial crop window rectangle.  */
    fun getInitialCropWindowRect(): Rect? = initialCropWindowRect

    /**
     * Sets the information specific to the source Bitmap image. This includes information about the
     * image's width, height, and scale.
     *
     * @param boundsPoints     the bounding box around the Bitmap that we are cropping
     * @param viewWidth        the width of the View on which the bitmap is drawn on screen
     * @param viewHeight       the height of the View on which the bitmap is drawn on screen
     */
    fun setBounds(boundsPoints: FloatArray?, viewWidth: Int, viewHeight: Int) {
        // Acts only when the points change; a null array clears all eight values to zero. Because
        // the view size is stored inside this branch, calling again with the same points but a new
        // size keeps the old size.
        if (boundsPoints == null || !boundsPoints.contentEquals(this.boundsPoints)) {
            if (boundsPoints == null) {
                Arrays.fill(this.boundsPoints, 0f)
            } else {
                // Copies boundsPoints.size values, so more than eight throws an index exception
                // and fewer leaves the remaining old values in place.
                System.arraycopy(boundsPoints, 0, this.boundsPoints, 0, boundsPoints.size)
            }
            this.viewWidth = viewWidth
            this.viewHeight = viewHeight
            val cropRect = cropWindowHandler.rect
            // A window the user has already sized is kept when the bounds change. Only a window
            // with zero width or height is refitted to the new bounds.
            if (cropRect.width() == 0f || cropRect.height() == 0f) {
                initCropWindow()
            }
        }
    }

    fun setMobParams(creationId: String?, shootWay: String?) {
        this.creationId = creationId
        this.shootWay = shootWay
    }

    /**
     * Sets the maximum crop window size and the scale factors of the image.
     *
     * @param maxWidth          the width to set to the maximum crop window
     * @param maxHeight         the height set to the maximum crop window
     * @param scaleFactorWidth  the scale factor of the image width
     * @param scaleFactorHeight the scale factor of the image height
     */
    fun setCropWindowLimits(maxWidth: Float, maxHeight: Float, scaleFactorWidth: Float, scaleFactorHeight: Float) {
        // All limit and scale handling is done inside the CropWindowHandler.
        cropWindowHandler.setCropWindowLimits(maxWidth, maxHeight, scaleFactorWidth, scaleFactorHeight)
    }

    /**
     * Set the crop window initial rectangle that will be used to initialize the crop window after
     * image layout.
     *
     * @param rect the initial crop window rectangle to use
     */
    fun setInitialCropWindowRect(rect: Rect?) {
        // Null is stored as EMPTY_RECT. Before the window is initialized this only records the
        // value. Afterwards it refits the window, redraws, and notifies the listener with true as
        // the second argument.
        initialCropWindowRect.set(rect ?: EMPTY_RECT)
        // attempt to initialize the crop window now if all the view data is available
        if (windowInitialized) {
            initCropWindow()
            invalidate()
            notifyCropWindowChanged(false, true)
        }
    }

    /**
     * Set the radius within which an edge of the crop window snaps while it is moved.
     *
     * @param snapRadius the snap radius in pixels
     */
    fun setSnapRadius(snapRadius: Float) {
        // handleTouchMove reads this value but overrides it with 0 while the image is rotated.
        this.snapRadius = snapRadius
    }

    /**
     * Set all crop view specific attributes from the set crop image options.
     *
     * @param options the crop image options to set to the view
     */
    fun setInitialAttributeValues(options: CropImageOptions) {
        // Must run before the first draw, because drawOutsideShade dereferences backgroundPaint
        // with !! and throws if it is still null. A thickness of zero or less gives a null stroke
        // paint, so that border, those corners or those guidelines are simply not drawn.
        cropImageOptions = options
        cropWindowHandler.setInitialAttributeValues(options)
        setSnapRadius(options.snapRadius)
        touchRadius = options.touchRadius
        initialPaddingRatio = options.initialCropWindowPaddingRatio
        borderPaint = createStrokePaint(options.borderLineThickness, options.borderLineColor)
        cornerOffset = options.borderCornerOffset
        cornerLength = options.borderCornerLength
        cornerPaint = createStrokePaint(options.borderCornerThickness, options.borderCornerColor)
        guidelinesPaint = createStrokePaint(options.guidelinesThickness, options.guidelinesColor)
        backgroundPaint = createFillPaint(options.backgroundColor)
    }

    /**
     * Reset crop window to initial rectangle.
     */
    fun resetCropOverlayView() {
        // Clears the window so initCropWindow rebuilds it from the bounds. Unlike
        // resetCropWindowRect, it does not notify the listener.
        if (windowInitialized) {
            cropWindowRect = EMPTY_RECT_F
            initCropWindow()
            invalidate()
        }
    }

    fun resetCropWindowRect() {
        if (windowInitialized) {
            initCropWindow()
            invalidate()
            notifyCropWindowChanged(false, true)
        }
    }

    /**
     * Computes the area the crop window may move within and stores it in [boundsRect].
     * @return true if the image is rotated and the area was fitted into the rotated image
     */
    private fun clipWindowToBounds(cropRect: RectF): Boolean {
        // The local vals alias the fields, so writes to boundsRect below update the shared field
        // that the move handler receives.
        val boundsRect = this.boundsRect
        val boundsPoints = this.boundsPoints

        val boundsLeft = getRectLeft(boundsPoints)
        val boundsTop = getRectTop(boundsPoints)

        val boundsRight = getRectRight(boundsPoints)
        val boundsBottom = getRectBottom(boundsPoints)

        // isRotated is true when corner 0 (indices 0, 1) and corner 3 (indices 6, 7) differ in
        // both x and y, meaning the side between them is not axis-aligned. Unrotated bounds simply
        // use the bounding box.
        if (!isRotated) {
            boundsRect.set(boundsLeft, boundsTop, boundsRight, boundsBottom)
        } else {
            val x0: Float
            val y0: Float
            val x1: Float
            val y1: Float
            val x2: Float
            val y2: Float
            // Compares the y values of corners 0, 1 and 3 (indices 1, 3 and 7) to choose three
            // consecutive corners, p0, p1 and p2. The starting corner shifts with the orientation
            // so that the same line formulas below apply in every case.
            if (boundsPoints[7] < boundsPoints[1]) {
                if (boundsPoints[1] < boundsPoints[3]) {
                    x0 = boundsPoints[6]
                    y0 = boundsPoints[7]
                    x1 = boundsPoints[4]
                    y1 = boundsPoints[5]
                    x2 = boundsPoints[2]
                    y2 = boundsPoints[3]
                } else {
                    x0 = boundsPoints[4]
                    y0 = boundsPoints[5]
                    x1 = boundsPoints[2]
                    y1 = boundsPoints[3]
                    x2 = boundsPoints[0]
                    y2 = boundsPoints[1]
                }
            } else if (boundsPoints[1] > boundsPoints[3]) {
                x0 = boundsPoints[2]
                y0 = boundsPoints[3]
                x1 = boundsPoints[0]
                y1 = boundsPoints[1]
                x2 = boundsPoints[6]
                y2 = boundsPoints[7]
            } else {
                x0 = boundsPoints[0]
                y0 = boundsPoints[1]
                x1 = boundsPoints[6]
                y1 = boundsPoints[7]
                x2 = boundsPoints[4]
                y2 = boundsPoints[5]
            }

            // Lines of the image sides through two opposite corners (x0, y0) and (x2, y2).
            val slope = (y1 - y0) / (x1 - x0)
            // bLeft and bRight are the intercepts of lines with the p0→p1 slope through p0 and p2.
            // bTop and bBottom are the intercepts of perpendicular lines through the same points.
            // Example: p0 (0, 10) and p1 (10, 0) give slope -1, a perpendicular slope of 1, and
            // bLeft = bTop = 10.
            val slopeGuidelineS = -1f / slope
            val bLeft = y0 - slope * x0
            val bTop = y0 - slopeGuidelineS * x0
            val bRight = y2 - slope * x2
            val bBottom = y2 - slopeGuidelineS * x2

            // Diagonal lines of the crop window.
            val cropRectCenterY = cropRect.centerY()
            val cropRectLeft = cropRect.left
            // The two crop-window diagonals. Slope L is height / width, through (left, top). Slope
            // S is its negative, through (right, top). Example: a window 0..200 by 0..100 gives
            // slope 0.5 with intercept 0, and -0.5 with intercept 0 + 0.5 × 200 = 100.
            val slopeViewGuidelineL = (cropRectCenterY - cropRect.top) / (cropRect.centerX() - cropRectLeft)
            val slopeViewGuidelineS = -slopeViewGuidelineL
            val viewGuidelineLTop = cropRect.top - cropRectLeft * slopeViewGuidelineL
            val cropRectRight = cropRect.right
            val viewGuidelineRTop = cropRect.top - slopeViewGuidelineS * cropRectRight

            // Left limit
            val leftIntersectX = (viewGuidelineLTop - bLeft) / (slope - slopeViewGuidelineL)
            var xl = max(
                boundsLeft,
                if (leftIntersectX < cropRectRight) leftIntersectX else boundsLeft,
            )

            val topIntersectX = (viewGuidelineLTop - bTop) / (slopeGuidelineS - slopeViewGuidelineL)
            xl = max(
                xl,
                if (topIntersectX < cropRectRight) topIntersectX else xl,
            )

            val rightIntersectX = (viewGuidelineRTop - bBottom) / (slopeGuidelineS - slopeViewGuidelineS)
            val maxLeft = max(
                xl,
                if (rightIntersectX < cropRectRight) rightIntersectX else xl,
            )

            // Right limit
            val bottomIntersectX = (viewGuidelineRTop - bTop) / (slopeGuidelineS - slopeViewGuidelineS)
            var xr = min(
                boundsRight,
                if (bottomIntersectX > cropRectLeft) bottomIntersectX else boundsRight,
            )

            val bottomIntersectX2 = (viewGuidelineRTop - bRight) / (slope - slopeViewGuidelineS)
            xr = min(
                xr,
                if (bottomIntersectX2 > cropRectLeft) bottomIntersectX2 else xr,
            )

            val leftIntersectX2 = (viewGuidelineLTop - bRight) / (slope - slopeViewGuidelineL)
            val intersectRight = min(
                xr,
                if (leftIntersectX2 > cropRectLeft) leftIntersectX2 else xr,
            )
            // Evaluates the image side lines at the chosen x limits. The top is the lowest point
            // any of them allows, never above boundsTop; the bottom is the highest, never below
            // boundsBottom.
            val intersectTop1 = max(
                boundsTop,
                max(
                    slope * maxLeft + bLeft,
                    slopeGuidelineS * intersectRight + bTop,
                ),
            )
            val intersectBottom1 = min(
                boundsBottom,
                min(
                    slopeGuidelineS * maxLeft + bBottom,
                    slope * intersectRight + bRight,
                ),
            )
            boundsRect.left = maxLeft
            boundsRect.top = intersectTop1
            boundsRect.right = intersectRight
            boundsRect.bottom = intersectBottom1
            // True tells handleTouchMove that the bounds are rotated, so it turns edge snapping
            // off.
            return true
        }
        return false
    }

    // An exception thrown by the listener is caught and logged under the tag "AIC", so touch
    // handling and redraws carry on. The second argument defaults to false for ordinary move
    // updates.
    private fun notifyCropWindowChanged(isCropWindowBeingMoved: Boolean, isDoubleTap: Boolean = false) {
        try {
            cropWindowChangeListener?.onCropWindowChanged(isCropWindowBeingMoved, isDoubleTap)
        } catch (e: Exception) {
            Log.e("AIC", "Exception in crop window changed", e)
        }
    }

    // The corner colour is written into the options rather than into cornerPaint, because onDraw
    // rebuilds cornerPaint from the options on every frame. The border colour goes straight into
    // borderPaint. Both branches use the same two shade alphas as hideUI.
    fun changeUIOnRotate(show: Boolean) {
        if (show) {
            cropWindowChangeListener?.onChangeFlipRotateClickalbe(true)
            backgroundPaint?.color = Color.argb(0XE6, 0, 0, 0)
            cropImageOptions?.borderCornerColor = Color.WHITE
            borderPaint?.color = Color.WHITE
        } else {
            cropWindowChangeListener?.onChangeFlipRotateClickalbe(false)
            backgroundPaint?.color = Color.argb(0XFF, 0, 0, 0)
            cropImageOptions?.borderCornerColor = Color.BLACK
            borderPaint?.color = Color.BLACK
        }
        invalidate()
    }

    /**
     * Shade the area outside the crop area
     */
    private fun drawOutsideShade(canvas: Canvas) {
        // Four rectangles cover the image area, clamped to the view, around the window. The top
        // and bottom bands span the full width, and the side bands span only between the window's
        // top and bottom, so the bands do not overlap. The window's top and bottom are truncated
        // to whole pixels: 10.7 becomes 10.
        val cropWindowRect = cropWindowHandler.rect
        // Draw "shade" on top, bottom left, and right of crop window.
        val boundsPoints = boundsPoints
        // The shade reaches 2 pixels past the image bounds.
        val left = max(getRectLeft(boundsPoints), 0f) - 2f
        val top = max(getRectTop(boundsPoints), 0f) - 2f
        val right = min(getRectRight(boundsPoints), getWidth().toFloat()) + 2f
        val bottom = min(getRectBottom(boundsPoints), getHeight().toFloat()) + 2f
        canvas.drawRect(left, top, right, cropWindowRect.top.toInt().toFloat(), backgroundPaint!!) // top
        canvas.drawRect(left, cropWindowRect.bottom.toInt().toFloat(), right, bottom, backgroundPaint!!) // bottom
        canvas.drawRect(left, cropWindowRect.top.toInt().toFloat(), cropWindowRect.left, cropWindowRect.bottom.toInt().toFloat(), backgroundPaint!!) // left
        canvas.drawRect(cropWindowRect.right, cropWindowRect.top.toInt().toFloat(), right, cropWindowRect.bottom.toInt().toFloat(), backgroundPaint!!) // right
    }

    /**
     * Draw the crop window border
     */
    private fun drawBorderRect(canvas: Canvas) {
        // The stroke is centred on the window edge, so half its width falls inside the window.
        // Without a border paint (thickness zero or less), nothing is drawn.
        borderPaint?.let {
            val strokeWidth = it.strokeWidth
            val rect = cropWindowHandler.rect
            canvas.drawRect(rect, it)
        }
    }

    /**
     * Draw the crop window border corners
     */
    private fun drawBorder(canvas: Canvas) {
        // Example: corner thickness 6, cornerOffset 2 and border thickness 2 give protrudeWidth 5,
        // so the rectangle grows by 5 on every side. horizontalOffset is (6 - 2) / 2 = 2, and
        // verticalOffset is 3 + 2 = 5.
        cornerPaint?.let { cornerPaint ->
            val borderThickness = borderPaint?.strokeWidth ?: 0f
            // How far the corner lines stand out from the crop window.
            val protrudeWidth = cornerPaint.strokeWidth / 2 + cornerOffset
            val cropRect = cropWindowHandler.rect
            cropRect.inset(-protrudeWidth, -protrudeWidth)
            drawCorners(
                canvas, cropRect,
                (cornerPaint.strokeWidth - borderThickness) / 2,
                (cornerPaint.strokeWidth) / 2 + (cornerPaint.strokeWidth - borderThickness) / 2,
            )
        }
    }

    /**
     * Draws the corner marks.
     */
    private fun drawCorners(
        canvas: Canvas,
        rect: RectF,
        horizontalOffset: Float,
        verticalOffset: Float,
    ) {
        // Passes the grown rectangle and offsets straight to drawCornerLines.
        drawCornerLines(canvas, rect, horizontalOffset, verticalOffset)
    }

    // Each corner gets two lines. The vertical stroke is pushed outward by horizontalOffset and
    // overruns the corner by verticalOffset; the horizontal stroke does the opposite, so the
    // square stroke ends overlap into a closed L. Each arm runs cornerLength back inward. The only
    // caller is drawBorder, which runs this inside its non-null cornerPaint let, so the !! here
    // holds.
    private fun drawCornerLines(
        canvas: Canvas,
        rect: RectF,
        horizontalOffset: Float,
        verticalOffset: Float,
    ) {
        cornerPaint!!.let { cornerPaint ->
        val left = rect.left
        val top = rect.top
        val right = rect.right
        val bottom = rect.bottom
            // 画左上角 L 形状
            // 画左上角竖线
            canvas.drawLine(
                left - horizontalOffset,
                top - verticalOffset,
                left - horizontalOffset,
                top + cornerLength,
                cornerPaint,
            )
            // 画左上角横线
            canvas.drawLine(
                left - verticalOffset,
                top - horizontalOffset,
                left + cornerLength,
                top - horizontalOffset,
                cornerPaint,
            )

            // 画右上角 L 形状
            // 画右上角竖线
            canvas.drawLine(
                right + horizontalOffset,
                top - verticalOffset,
                right + horizontalOffset,
                top + cornerLength,
                cornerPaint,
            )
            // 画右上角横线
            canvas.drawLine(
                right + verticalOffset,
                top - horizontalOffset,
                right - cornerLength,
                top - horizontalOffset,
                cornerPaint,
            )

            // 画左下角 L 形状
            // 画左下角竖线
            canvas.drawLine(
                left - horizontalOffset,
                bottom + verticalOffset,
                left - horizontalOffset,
                bottom - cornerLength,
                cornerPaint,
            )
            // 画左下角横线
            canvas.drawLine(
                left - verticalOffset,
                bottom + horizontalOffset,
                left + cornerLength,
                bottom + horizontalOffset,
                cornerPaint,
            )

            // 画右下角 L 形状
            // 画右下角竖线
            canvas.drawLine(
                right + horizontalOffset,
                bottom + verticalOffset,
                right + horizontalOffset,
                bottom - cornerLength,
                cornerPaint,
            )
            // 画右下角横线
            canvas.drawLine(
                right + verticalOffset,
                bottom + horizontalOffset,
                right - cornerLength,
                bottom + horizontalOffset,
                cornerPaint,
            )
        }
    }

    // Sends the handler's current rectangle back through its own setter, so anything that setter
    // applies to a value is applied again to the current window.
    fun fixCurrentCropWindowRect() {
        val cropWindow = cropWindowRect
        cropWindowHandler.rect = cropWindow
    }

    /**
     * Draw the 9-area rule of thirds guideline if enabled.
     */
    private fun drawGuidelines(canvas: Canvas) {
        // The rectangle is shrunk by the border stroke width on every side before being split into
        // thirds. Example: a 0..300 by 0..150 window with a border of 3 becomes 3..297 by 3..147.
        // That gives vertical lines at 101 and 199 and horizontal lines at 51 and 99.
        guidelinesPaint?.let { paint ->
            val rectBackup = cropWindowHandler.rect

            val paintLine = (borderPaint?.strokeWidth ?: 0f)
            rectBackup.inset(paintLine, paintLine)

            val oneThirdWidth = rectBackup.width() / 3
            val oneThirdHeight = rectBackup.height() / 3

            // Vertical guidelines
            val x1 = rectBackup.left + oneThirdWidth
            val x2 = rectBackup.right - oneThirdWidth
            canvas.drawLine(x1, rectBackup.top, x1, rectBackup.bottom, paint)
            canvas.drawLine(x2, rectBackup.top, x2, rectBackup.bottom, paint)

            // Horizontal guidelines
            val y1 = rectBackup.top + oneThirdHeight
            val y2 = rectBackup.bottom - oneThirdHeight
            canvas.drawLine(rectBackup.left, y1, rectBackup.right, y1, paint)
            canvas.drawLine(rectBackup.left, y2, rectBackup.right, y2, paint)
        }
    }

    /** Whether the image bounds are rotated.  */
    private val isRotated: Boolean
        get() = boundsPoints[0] != boundsPoints[6] && boundsPoints[1] != boundsPoints[7]

    /**
     * Initialize the crop window to the visible part of the image bounds.
     */
    private fun initCropWindow() {

        // Uses the current layout size from getWidth and getHeight, not the stored viewWidth and
        // viewHeight. Example: before layout the width is 0, so right is min(bounds right, 0) = 0,
        // which is at or left of left. The method then returns early and windowInitialized stays
        // false.
        val left: Float = max(getRectLeft(boundsPoints), 0f)
        val top: Float = max(getRectTop(boundsPoints), 0f)
        val right: Float = min(getRectRight(boundsPoints), getWidth().toFloat())
        val bottom: Float = min(getRectBottom(boundsPoints), getHeight().toFloat())

        if (right <= left || bottom <= top) {
            return
        }
        val rect = RectF()
        windowInitialized = true
        // Kotlin's indexed-set operator: this calls rect.set(left, top, right, bottom).
        rect[left, top, right] = bottom
        // Tell the CropWindowHandler where it is going to move within those bounds.
        cropWindowHandler.rect = rect
    }

    /**
     * Handles touches on the crop window and forwards image gestures to the listener.
     *
     * @param event
     */
    override fun onTouchEvent(event: MotionEvent): Boolean {
        // A disabled view returns false, so the event goes back to its parent.
        if (!isEnabled) {
            return false
        }
        when (event.action and MotionEvent.ACTION_MASK) {
            // Lightens the shade to alpha 0x70 and shows the guidelines while the finger is down.
            // The pointerIndex field is never reassigned and stays 0, so the saved position is
            // that of the first pointer.
            MotionEvent.ACTION_DOWN -> {
                hideUI(false, false)
                handleTouchDown(event.x, event.y)

                // Save the ID of the pointer to track
                activePointerId = event.getPointerId(0)
                mLastTouchX = event.getX(pointerIndex)
                mLastTouchY = event.getY(pointerIndex)
            }

            // One pointer drags the window or the image, and two pointers forward the raw event
            // for zoom. Any other count only redraws. Once a move has started, parents are told
            // not to intercept the gesture.
            MotionEvent.ACTION_MOVE -> {
                if (event.pointerCount == 1) {
                    handleTouchMove(event.x, event.y)
                } else if (event.pointerCount == 2) {
                    touchMode = TOUCH_MODE_ZOOM
                    cropWindowChangeListener?.onImageZoom(event)
                }
                invalidate()
                parent.requestDisallowInterceptTouchEvent(true)
            }

            // Lets the parent intercept again. Image and zoom gestures end with
            // needMemoryCancelRedoData and the dark shade with guidelines hidden. A window drag
            // only releases its handler, leaving the lighter shade and guidelines showing. A touch
            // that never moved restores the dark shade.
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                parent.requestDisallowInterceptTouchEvent(false)
                cropWindowChangeListener?.onImageUp()
                cropWindowChangeListener?.onChangeFlipRotateClickalbe(true)
                when (touchMode) {
                    TOUCH_MODE_IMAGE,
                    TOUCH_MODE_ZOOM,
                        -> {
                        cropWindowChangeListener?.needMemoryCancelRedoData()
                        hideUI(true, true)
                    }
                    TOUCH_MODE_WINDOW -> {
                        releaseMoveHandler()
                    }
                    else -> {
                        hideUI(true, true)
                    }
                }
                touchMode = TOUCH_MODE_NONE
                activePointerId = INVALID_POINTER_ID
            }

            // Multi-touch
            MotionEvent.ACTION_POINTER_DOWN -> {
                // A second finger switches the touch mode to zoom before any move arrives. The up
                // handler then treats the gesture as an image change.
                touchMode = TOUCH_MODE_ZOOM
                cropWindowChangeListener?.onImageZoomDown(event)
            }

            /*
             * 当在屏幕上出现两指以上，并且有手指离开屏幕时，会触发这个事件
             */
            MotionEvent.ACTION_POINTER_UP -> {
                // Masks and shifts the action to get the index of the lifting pointer. If that was
                // the tracked pointer, tracking moves to the other of the first two pointers:
                // index 0 lifting hands over to index 1. The listener then gets that position so
                // the pan can continue from the remaining finger.
                val pointerIndex =
                    event.action and MotionEvent.ACTION_POINTER_INDEX_MASK shr
                    MotionEvent.ACTION_POINTER_INDEX_SHIFT
                val pointerId = event.getPointerId(pointerIndex)
                if (pointerId == activePointerId) {
                    // This was our active pointer going up.
                    val newPointerIndex = if (pointerIndex == 0) 1 else 0
                    activePointerId = event.getPointerId(newPointerIndex)
                    mLastTouchX = event.getX(newPointerIndex)
                    mLastTouchY = event.getY(newPointerIndex)
                }
                cropWindowChangeListener?.onImageMoveDown(mLastTouchX, mLastTouchY)
            }
            else -> return false
        }
        return true
    }

    /**
     * On touch down select the closest handler to be the one that is modified on touch move.
     */
    private fun handleTouchDown(x: Float, y: Float) {
        /* Get the handler under the touch point */
        moveHandler = cropWindowHandler.getMoveHandler(x, y, touchRadius)

        // When the handler reports the IMAGE type, the press starts an image drag through the move
        // handler, and the flip and rotate controls are disabled. Otherwise a redraw happens only
        // if a handler was found.
        if (cropWindowHandler.type == CropWindowMoveHandler.Type.IMAGE) {
            moveHandler?.imageDown(cropWindowChangeListener, x, y)
            cropWindowChangeListener?.onChangeFlipRotateClickalbe(false)
            return
        }
        if (moveHandler != null) {
            invalidate()
        }
    }

    /**
     * On touch move change the position of the handler that is being pressed.
     */
    private fun handleTouchMove(x: Float, y: Float) {
        // The absolute touch coordinates are passed on. snapRadius is dropped to 0 whenever
        // clipWindowToBounds reports rotated bounds, and that same call refreshes boundsRect
        // before the move.
        moveHandler?.let { moveHandler ->
            var deltaX = x
            var deltaY = y
            var snapRadius = snapRadius
            var rect = cropWindowHandler.rect
            // No snapping while the image is rotated
            if (clipWindowToBounds(rect)) {
                snapRadius = 0f
            }
            moveHandler.move(
                cropWindowChangeListener,
                rect,
                deltaX,
                deltaY,
                boundsRect,
                viewWidth,
                viewHeight,
                snapRadius,
            )

            // The mode is set to WINDOW first and then overridden for IMAGE. An image drag never
            // writes the rectangle back, while a window edit stores it, hides the flip and rotate
            // controls, notifies that a change is in progress, and redraws.
            touchMode = TOUCH_MODE_WINDOW

            when (cropWindowHandler.type) {
                CropWindowMoveHandler.Type.IMAGE -> {
                    touchMode = TOUCH_MODE_IMAGE
                }
                else -> {
                    cropWindowHandler.rect = rect
                    cropWindowChangeListener?.onChangeFlipRotateVisiable(false)
                    notifyCropWindowChanged(true)
                    invalidate()
                }
            }
        }
    }

    /**
     * Clean up the the crop window move handler.
     */
    private fun releaseMoveHandler() {
        // Notifies only when a handler was actually active, so the listener gets a single final
        // change with false once the drag ends.
        if (moveHandler != null) {
            moveHandler = null
            notifyCropWindowChanged(false)
            invalidate()
        }
    }

    /**
     * Add gesture exclusion rects. Only valid for versions >= Q.
     * When performing a gesture on the rectangulars, they will be ignored for system gestures.
     */
    @RequiresApi(Build.VERSION_CODES.Q)
    private fun updateGestureExclusionRects() {
        // Builds three bands across the window width, each widened by touchRadius on both sides.
        // The top band is 0.3 × base high from the window top, the middle band is 0.4 × base
        // centred on the window, and the bottom band is 0.3 × base high ending at the window
        // bottom. Example: base 400 px gives 120, 160 and 120 px. Existing Rect objects from the
        // current list are reused where present.
        val rect = cropWindowHandler.rect
        val systemGestureExclusionRects = systemGestureExclusionRects
        val singleWOrH = exclusionBase

        val l1 = systemGestureExclusionRects.getOrNull(0) ?: Rect()
        val l2 = systemGestureExclusionRects.getOrNull(1) ?: Rect()
        val l3 = systemGestureExclusionRects.getOrNull(2) ?: Rect()

        val dl1 = 1f * 0.3f
        val dl2 = 0.2f
        val dl3 = 0.3f

        l1.left = (rect.left - touchRadius).toInt()
        l1.right = (rect.right + touchRadius).toInt()
        l1.top = (rect.top - touchRadius).toInt()
        l1.bottom = (l1.top + singleWOrH * dl1).toInt()

        l2.left = l1.left
        l2.right = l1.right
        l2.top = ((rect.bottom + rect.top) / 2f - singleWOrH * dl2).toInt()
        l2.bottom = (l2.top + singleWOrH * 2 * dl2).toInt()

        l3.left = l1.left
        l3.right = l1.right
        l3.bottom = (rect.bottom + touchRadius).toInt()
        l3.top = (l3.bottom - singleWOrH * dl3).toInt()

        this.systemGestureExclusionRects = listOf(
            l1,
            l2,
            l3,
        )
    }

    // Layers are drawn bottom to top: shade, optional guidelines, border, then corners.
    // cornerPaint is rebuilt each frame from the options; without options the thickness is 0, so
    // the paint is null and no corners are drawn. Exclusion rectangles are refreshed on every draw
    // on API level Q and above.
    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        drawOutsideShade(canvas)
        if (cropWindowHandler.showGuidelines()) {
            if (mNeedGuidelines) {
                drawGuidelines(canvas)
            }
        }

        cornerPaint = createStrokePaint(
            cropImageOptions?.borderCornerThickness ?: 0f,
            cropImageOptions?.borderCornerColor ?: Color.WHITE,
        )

        drawBorderRect(canvas)
        drawBorder(canvas)

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            updateGestureExclusionRects()
        }
    }

    // The shade alternates between alpha 0xE6 (darker) and 0x70 (lighter). Guidelines also need
    // cropWindowHandler.showGuidelines() to be true before they are drawn.
    fun hideUI(hideBackground: Boolean, hideLine: Boolean) {
        if (hideBackground) {
            backgroundPaint?.color = Color.argb(0XE6, 0, 0, 0)
        } else {
            backgroundPaint?.color = Color.argb(0X70, 0, 0, 0)
        }

        mNeedGuidelines = !hideLine

        invalidate()
    }

    // Receives crop-window changes, plus the image pan and zoom gestures that the overlay only
    // forwards. Calls from this view come from touch handling, setInitialCropWindowRect,
    // resetCropWindowRect and changeUIOnRotate.
    interface CropWindowChangeListener {
        /** 是否变化中 */
        fun onCropWindowChanged(inProgress: Boolean, isFirst: Boolean)
        fun onChangeFlipRotateClickalbe(clickable: Boolean)
        fun onChangeFlipRotateVisiable(show: Boolean)
        fun onImageUp(): Boolean
        fun onImageMove(x: Float, y: Float)
        fun onImageZoom(event: MotionEvent)
        fun onImageZoomDown(event: MotionEvent)
        fun onImageMoveDown(x: Float, y: Float)
        fun needMemoryCancelRedoData()
    }

    companion object {
        /**
         * Always returns a new Paint despite the nullable type, using the default fill style.
         */
        fun createFillPaint(backgroundColor: Int): Paint? {
            val fillPaint = Paint()
            fillPaint.color = backgroundColor
            return fillPaint
        }

        /**
         * Returns null when the thickness is zero, negative or NaN. Every caller treats a null
         * paint as "skip this element".
         */
        fun createStrokePaint(thickness: Float, color: Int): Paint? {
            var strokePaint: Paint? = null
            if (thickness > 0) {
                strokePaint = Paint()
                strokePaint.color = color
                strokePaint.strokeWidth = thickness
                strokePaint.style = Paint.Style.STROKE
                strokePaint.isAntiAlias = true
            }
            return strokePaint
        }

        /** Identifier for no touch. */
        const val TOUCH_MODE_NONE = 0
        /**
         * Pointer-down and two-pointer moves set ZOOM, and handleTouchMove sets IMAGE or WINDOW.
         * Only distinctness matters, since the values are only compared with each other.
         */
        const val TOUCH_MODE_ZOOM = 3
        const val TOUCH_MODE_IMAGE = 1
        const val TOUCH_MODE_WINDOW = 2

        /** The pointer is not down.  */
        const val INVALID_POINTER_ID = -1
    }
}
