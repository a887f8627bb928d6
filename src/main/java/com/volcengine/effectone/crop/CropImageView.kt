/*
 * Shows a bitmap under a crop overlay and keeps the two in step. Pinch and drag gestures reported
 * by CropOverlayView edit mImageMatrix step by step. Rotation, flipping, layout and crop-window
 * releases instead rebuild the matrix from scratch in applyImageMatrix, using the bitmap size,
 * mDegreesRotated, the flip flags and mZoom. After every matrix change,
 * mapImagePointsByImageMatrix refreshes the projected corners and updateImageBounds hands them to
 * the overlay, which keeps the crop window clipped to the image. Finished edits are snapshotted
 * into cancelList, undo and redo move snapshots between cancelList and redoList while
 * CropImageAnimation animates, and cropping maps the window back through the inverse matrix into
 * bitmap pixels.
 */
package com.volcengine.effectone.crop

import android.animation.Animator
import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Bitmap
import android.graphics.Matrix
import android.graphics.PointF
import android.graphics.Rect
import android.graphics.RectF
import android.os.SystemClock
import android.util.AttributeSet
import android.util.Pair
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import com.volcano.publish.album.R
import com.volcengine.ck.logkit.LogKit
import kotlin.math.min

/**
 * Acts as the CropWindowChangeListener of its own overlay, so every gesture on the overlay lands
 * in the callbacks below. The view state that has to stay consistent is mImageMatrix, mImagePoints
 * and the overlay's crop window rect; any code that changes the matrix must also call
 * mapImagePointsByImageMatrix and updateImageBounds.
 */
open class CropImageView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : FrameLayout(context, attrs), CropOverlayView.CropWindowChangeListener {

    // 图片相关属性
    open val imageView: ImageView
    /**
     * Only read by clearImageInt, where a positive value allows the current bitmap to be recycled;
     * reset to 0 on every clear.
     */
    open var mImageResource = 0
    /**
     * Assigned once in init from the inflated layout; the rest of the class dereferences it with
     * !! and relies on the layout always containing crop_overlay_view.
     */
    open val mCropOverlayView: CropOverlayView?

    // 回调相关属性
    open var mOnCropOverlayReleasedListener: OnSetCropOverlayReleasedListener? = null
    /**
     * Called with the crop rect in bitmap pixels on every in-progress crop-window change, while
     * the released listener gets only the final one.
     */
    open var mOnSetCropOverlayMovedListener: OnSetCropOverlayMovedListener? = null
    open var mOnCropImageCompleteListener: OnCropImageCompleteListener? = null

    // 缩放相关属性
    open var mZoom = 1f
    /**
     * Holds the centring offset divided by the signed zoom factor, not the raw pixel shift;
     * applyImageMatrix multiplies it back before translating.
     */
    open var mZoomOffsetX = 0f
    open var mZoomOffsetY = 0f

    // 状态恢复相关属性

    open var mRestoreCropWindowRect: RectF? = null
    /**
     * Compared with mInitialDegreesRotated in onLayout; when they differ, the rotation is
     * reapplied before the saved crop window is restored, and then reset to 0.
     */
    open var mRestoreDegreesRotated = 0
    /**
     * Set by onSizeChanged only when the view had a non-zero size before, so the first layout does
     * not trigger a refit, while later resizes do.
     */
    open var mSizeChanged = false

    // 上报相关属性
    open var creationId: String? = null
    open var shootWay: String? = null

    // 状态相关属性
    open var isChangingImage = false
    /**
     * Reference frame for zoom fitting: the zoom formulas scale the crop window until it fills
     * this view's width or height.
     */
    open val imageViewRect: ImageView

    /**
     * Set by a pinch so that the next refit (crop release or flip) first applies the matrix once
     * and then recomputes mZoom from the resulting crop window, instead of trusting the pinched
     * zoom.
     */
    open var useImageZoom = false
    /**
     * Drives the enabled state of the undo, redo, reset and flip/rotate controls outside this
     * view.
     */
    open var mOnUIChangeListener: OnUIChangeLiestener? = null

    // 缓存与重做数据
    open var cancelList: MutableList<MemoryCancelRedoData> = ArrayList()
    /**
     * Snapshots popped off cancelList by undo; redo pushes them back. Both lists are replaced by
     * empty lists in clearImageInt.
     */
    open var redoList: MutableList<MemoryCancelRedoData> = ArrayList()


    // 触摸相关属性

    open val startPoint = PointF()
    /**
     * Squared finger span at the last zoom event, as returned by distance.
     */
    open var startDis = 0f
    /**
     * Pivot for pinch scaling, refreshed on each zoom event so the pivot follows the fingers.
     */
    open var midPoint = PointF()

    /**
     * Kotlin's indexed-assignment syntax calls PointF.set(x, y), storing the down point that
     * onImageMove measures its deltas from.
     */
    override fun onImageMoveDown(downX: Float, downY: Float) {
        startPoint[downX] = downY
    }

    override fun onImageZoomDown(event: MotionEvent) {
        startDis = distance(event)
        midPoint = midPoint(event)
    }

    /**
     * Applies only the delta since the previous move event, then moves the reference point
     * forward. For example, down at (100, 100) and a move to (130, 90) shifts the image by (30,
     * -10); a following move to (135, 90) adds only (5, 0).
     */
    override fun onImageMove(moveX: Float, moveY: Float) {
        mImageMatrix.postTranslate(moveX - startPoint.x, moveY - startPoint.y)
        startPoint[moveX] = moveY
        imageView.imageMatrix = mImageMatrix
        mapImagePointsByImageMatrix()
        updateImageBounds(false)
        isChangingImage = true
        invalidate()
    }

    /**
     * Ends the gesture and snaps the image back so that it covers the crop window; the return
     * value reports whether any correction was made.
     */
    override fun onImageUp(): Boolean {
        isChangingImage = false
        return checkEdgesToBounds()
    }

    /**
     * The scale step is the ratio of squared finger spans. Spans of 100 and 110 pixels give 12100
     * / 10000 = 1.21 about the current finger midpoint. Both the span and the midpoint are then
     * refreshed, so each event scales relative to the previous one.
     */
    override fun onImageZoom(event: MotionEvent) {
        useImageZoom = true
        val newDis = distance(event)
        val scaleFactor = newDis / startDis
        mImageMatrix.postScale(scaleFactor, scaleFactor, midPoint.x, midPoint.y)
        startDis = newDis
        midPoint = midPoint(event)
        imageView.imageMatrix = mImageMatrix
        mapImagePointsByImageMatrix()
        updateImageBounds(false)
        isChangingImage = true
        invalidate()
    }

    /**
     * Records the current state as a new undo step and enables the undo and reset controls; the
     * new step drops what was undone, so redo is disabled.
     */
    override fun needMemoryCancelRedoData() {
        memoryActionData()
        mOnUIChangeListener?.onChangeCancelState(true)
        mOnUIChangeListener?.onChangeResetState(true)
    }

    override fun onChangeFlipRotateVisiable(isShow: Boolean) {
        mOnUIChangeListener?.onChangeFlipRotateVisiable(isShow)
    }

    override fun onChangeFlipRotateClickalbe(isCanClick: Boolean) {
        mOnUIChangeListener?.onChangeFlipRotateClickable(isCanClick)
    }

    /**
     * Refits with animation enabled. In-progress changes go to the moved listener and the final
     * change goes to the released listener; both receive cropRect, which is null when no bitmap is
     * set.
     */
    override fun onCropWindowChanged(inProgress: Boolean, isFirst: Boolean) {
        handleCropWindowChanged(inProgress, true, isFirst)
        val releasedListener = mOnCropOverlayReleasedListener
        if (releasedListener != null && !inProgress) {
            releasedListener.onCropOverlayReleased(cropRect)
        }
        val movedListener = mOnSetCropOverlayMovedListener
        if (movedListener != null && inProgress) {
            movedListener.onCropOverlayMoved(cropRect)
        }
    }

    /**
     * Runs scale and position correction three times because each step can undo the other. Scaling
     * about the image centre can open a gap on one side, and shifting can expose another edge.
     * Returns true if any pass changed the matrix.
     */
    open fun checkEdgesToBounds(): Boolean {
        var isMoved = false
        isMoved = checkScale() || isMoved // 检测缩放边界
        isMoved = checkPosition() || isMoved // 检测位置边界
        isMoved = checkScale() || isMoved // 检测缩放边界
        isMoved = checkPosition() || isMoved // 检测位置边界
        isMoved = checkScale() || isMoved // 检测缩放边界
        isMoved = checkPosition() || isMoved // 检测位置边界
        return isMoved
    }


    /**
     * Enlarges the image when it no longer spans the crop window on an axis. For example, an image
     * 400 wide lying inside a 600-wide crop window is scaled by 600 / 400 = 1.5 about its centre.
     * The rects are read again before the vertical check because the horizontal scale has already
     * changed them.
     */
    open fun checkScale(): Boolean {
        var isMoved = false
        var imgRectF = RectF()
        var cropRectF = RectF()
        val pair = imageAndCropRect
        if (pair != null) {
            imgRectF = pair.first
            cropRectF = pair.second
        }
        // 图片宽度未覆盖裁剪框时，放大到裁剪框宽度
        if (imgRectF.left >= cropRectF.left && imgRectF.right <= cropRectF.right) {
            imageScaleBack(cropRectF.width() / imgRectF.width())
            isMoved = true
        }

        // 重新获取imgRectF和cropRectF进行下一步
        val pair2 = imageAndCropRect
        if (pair2 != null) {
            imgRectF = pair2.first
            cropRectF = pair2.second
        }
        if (imgRectF.top >= cropRectF.top && imgRectF.bottom <= cropRectF.bottom) {
            imageScaleBack(cropRectF.height() / imgRectF.height())
            isMoved = true
        }
        return isMoved
    }

    /**
     * Shifts the image so that no edge of the crop window is left uncovered. For example, an image
     * left edge at 50 with a crop left edge at 30 moves the image by -20. The four checks read
     * rects taken before any shift, so this pass relies on checkScale having made the image at
     * least as large as the window.
     */
    open fun checkPosition(): Boolean {
        var isMoved = false
        var imgRectF = RectF()
        var cropRectF = RectF()
        val pair = imageAndCropRect
        if (pair != null) {
            imgRectF = pair.first
            cropRectF = pair.second
        }
        if (imgRectF.left > cropRectF.left) {
            imageMoveBack((cropRectF.left - imgRectF.left).toFloat(), 0f)
            isMoved = true
        }
        if (imgRectF.top > cropRectF.top) {
            imageMoveBack(0f, (cropRectF.top - imgRectF.top).toFloat())
            isMoved = true
        }
        if (imgRectF.right < cropRectF.right) {
            imageMoveBack((cropRectF.right - imgRectF.right).toFloat(), 0f)
            isMoved = true
        }
        if (imgRectF.bottom < cropRectF.bottom) {
            imageMoveBack(0f, (cropRectF.bottom - imgRectF.bottom).toFloat())
            isMoved = true
        }
        return isMoved
    }

    /**
     * Translates the image by a view-space delta and refreshes the corner points and the overlay
     * bounds that depend on the matrix.
     */
    open fun imageMoveBack(x: Float, y: Float) {
        mImageMatrix.postTranslate(x, y)
        imageView.imageMatrix = mImageMatrix
        mapImagePointsByImageMatrix()
        // update image bounds to clip cropping square to image (in case it was moved outside of
        // image)
        updateImageBounds(false)
        invalidate()
    }

    /**
     * Scales about the centre of the currently projected image corners, so the image grows or
     * shrinks in place rather than about the view origin.
     */
    open fun imageScaleBack(scale: Float) {
        mImageMatrix.postScale(
            scale,
            scale,
            CropBitmapUtils.getRectCenterX(mImagePoints),
            CropBitmapUtils.getRectCenterY(mImagePoints)
        )
        imageView.imageMatrix = mImageMatrix
        mapImagePointsByImageMatrix()
        updateImageBounds(false)
        invalidate()
    }

    /**
     * Maps bitmap pixel coordinates to view coordinates; the image view draws through it because
     * its scale type is MATRIX.
     */
    open val mImageMatrix = Matrix()
    /**
     * Scratch inverse of mImageMatrix, recomputed with invert before each use to map view points
     * back into bitmap pixels.
     */
    open val mImageInverseMatrix = Matrix()
    /**
     * The four bitmap corners in view space, in the order (0,0), (w,0), (w,h), (0,h), as x,y
     * pairs.
     */
    open val mImagePoints = FloatArray(8)
    /**
     * A 100x100 bitmap-space square mapped into view space, used by updateImageBounds to derive
     * bitmap pixels per view pixel.
     */
    open val mScaleImagePoints = FloatArray(8)

    /**
     * Validates the default crop options, inflates the preview layout into this FrameLayout and
     * switches the image to MATRIX scaling so that imageMatrix takes effect. It then registers
     * this view as the overlay's listener before handing it the options.
     */
    init {
        val cropOptions = CropImageOptions()
        cropOptions.validate()
        val inflater = LayoutInflater.from(context)
        val v: View =
            inflater.inflate(R.layout.eo_base_edit_preview_crop, this, true)
        imageView = v.findViewById(R.id.crop_image_view)
        imageView.scaleType = ImageView.ScaleType.MATRIX
        mCropOverlayView = v.findViewById(R.id.crop_overlay_view)
        mCropOverlayView!!.setCropWindowChangeListener(this)
        mCropOverlayView!!.setInitialAttributeValues(cropOptions)
        imageViewRect = v.findViewById(R.id.crop_image_view_rect)
    }


    /**
     * Created lazily on the first refit, flip or undo and shared by all of them;
     * startRedoAnimation does nothing while it is still null.
     */
    open var mAnimation: CropImageAnimation? = null
    /**
     * Non-null from the start of a rotation animation until it ends; isChanging treats a non-null
     * value as an animation in progress.
     */
    open var rotateAnimation: ValueAnimator? = null
    open var originalBitmap: Bitmap? = null
    /**
     * Baseline angle that onLayout compares with mRestoreDegreesRotated; it is never changed in
     * this class.
     */
    open var mInitialDegreesRotated = 0 // 初始角度
    /**
     * Added to on each rotation modulo 360, kept within 0 to 359. applyImageMatrix rotates only
     * when this value is positive.
     */
    open var mDegreesRotated = 0 // 当前角度(相对于原始方向)
    /**
     * Mirrors the image about its centre; rotateImageReal swaps the two flags when a rotation
     * lands near 90 or 270 degrees.
     */
    open var mFlipHorizontally = false
    open var mFlipVertically = false
    /**
     * Size chosen in onMeasure; onLayout skips all matrix work until both values are positive.
     */
    open var mLayoutWidth = 0
    open var mLayoutHeight = 0

    /**
     * on bitmap matrix change with need to update the cropping window to move with it. The
     * position of the cropping window WRT to bitmap.
     */
    open fun handleCropWindowChanged(
        inProgress: Boolean,
        animate: Boolean,
        isFirst: Boolean = false
    ) {
        // Does nothing until there is a bitmap and the view has been laid out with a positive
        // size.
        val width = width
        val height = height
        if (originalBitmap != null && width > 0 && height > 0) {
            val cropWindowRect = mCropOverlayView!!.cropWindowRect

            // While dragging, or on the first call, pending refit and reveal callbacks posted
            // earlier are dropped, so a delayed refit cannot run in the middle of a gesture. They
            // carry this view as their token, so what others posted on the window stays queued.
            if (inProgress || isFirst) {
                handler?.removeCallbacksAndMessages(this)
                // if cropping not proportional invalidate bounds for the crop algorithm to work
                if (cropWindowRect.left < 0 || cropWindowRect.top < 0 || cropWindowRect.right > width || cropWindowRect.bottom > height) {
                    applyImageMatrix(
                        width.toFloat(),
                        height.toFloat(),
                        false,
                        false
                    )
                }
            } else {
                // On release, the refit is posted so that it runs after the current touch
                // handling. The new zoom is the factor that would make the crop window fill
                // imageViewRect. For example, imageViewRect 1000x800, a crop window of 500x500 and
                // mZoom 1 give min(1000/500, 800/500) = 1.6.
                handler.postAtTime({
                    var currentZoom = Math.min(
                        imageViewRect.width / (cropWindowRect.width() / mZoom),
                        imageViewRect.height / (cropWindowRect.height() / mZoom)
                    ) // 计算当前zoom
                    if (currentZoom > 0) {
                        // The start state is captured before any matrix change so that the
                        // animation runs from what is on screen now to the refitted result.
                        if (animate) {
                            if (mAnimation == null) {
                                mAnimation = CropImageAnimation(imageView, mCropOverlayView!!)
                            }
                            mAnimation!!.setStartState(
                                mImagePoints,
                                mImageMatrix,
                                mCropOverlayView!!.cropWindowRect
                            )
                        }
                        mZoom = currentZoom
                        // After a pinch, the crop window size on screen reflects the pinched
                        // matrix rather than mZoom. The matrix is applied once without animation
                        // so that the window is re-expressed under the new zoom, and the zoom is
                        // computed again from it.
                        if (useImageZoom) {
                            applyImageMatrix(
                                width.toFloat(),
                                height.toFloat(),
                                false,
                                false
                            ) // 暂时应用，用于计算zoom
                            currentZoom = Math.min(
                                imageViewRect.width / (cropWindowRect.width() / mZoom),
                                imageViewRect.height / (cropWindowRect.height() / mZoom)
                            ) // 重新计算当前zoom
                            mZoom = currentZoom
                        }
                        // Final refit, animated; because needOffset is false, applyImageMatrix
                        // also records an undo step and enables undo and reset.
                        applyImageMatrix(
                            width.toFloat(),
                            height.toFloat(),
                            true,
                            false
                        ) // 计算好后矩阵使用动画
                        useImageZoom = false
                    }
                    mCropOverlayView?.hideUI(true, true)
                }, this, SystemClock.uptimeMillis())
                // The flip and rotate controls reappear 200 ms after the release; a new gesture
                // before then cancels this through removeCallbacksAndMessages.
                handler.postAtTime(
                    {
                        onChangeFlipRotateVisiable(true)
                    },
                    this,
                    SystemClock.uptimeMillis() + 200
                )
            }
        }
    }

    /**
     * Stored here and forwarded to the overlay; this class never reads the values itself.
     */
    open fun setMobParams(creationId: String?, shootWay: String?) {
        this.creationId = creationId
        this.shootWay = shootWay
        mCropOverlayView?.setMobParams(creationId, shootWay)
    }

    open fun setOnSetCropOverlayReleasedListener(listener: OnSetCropOverlayReleasedListener?) {
        mOnCropOverlayReleasedListener = listener
    }

    open fun setOnSetCropOverlayMovedListener(listener: OnSetCropOverlayMovedListener?) {
        mOnSetCropOverlayMovedListener = listener
    }

    open fun setOnUIChangeListener(listener: OnUIChangeLiestener?) {
        mOnUIChangeListener = listener
    }

    /**
     * Sets a Bitmap as the content of the CropImageView.
     *
     * @param bitmap the Bitmap to set
     */
    open fun setBitmap(bitmap: Bitmap?) {
        // Resets the matrix, angles, flips, zoom and undo history before showing the new bitmap,
        // so that no state from the previous image carries over.
        clearImageInt()
        originalBitmap = bitmap
        imageView.setImageBitmap(originalBitmap)
        // Fits the bitmap into imageViewRect's current size with the offset forced to 0, because
        // the overlay is only reset afterwards.
        applyImageMatrix(imageViewRect.width.toFloat(), imageViewRect.height.toFloat(), false, true)
        if (mCropOverlayView != null) {
            mCropOverlayView!!.resetCropOverlayView()
            setCropOverlayVisibility()
        }
    }

    /**
     * Entry point for rotation: it only starts the animation, and the matrix changes in
     * rotateImageReal when the animation ends.
     */
    open fun rotateImage(degrees: Int) {
        rotateImageView(degrees)
    }

    /**
     * 旋转动画结束后，真正把旋转应用到图片矩阵和裁剪框上
     */
    open fun rotateImageReal(degrees: Int) {
        // 归一化到0~359
        val normalizedDegrees = if (degrees < 0) degrees % 360 + 360 else degrees % 360
        // 是否需要交换裁剪框的宽和高：和90的差值在±45内，或者和270的差值在±45内
        val isNeedSwapCenterXYVal =
            (46 <= normalizedDegrees && normalizedDegrees <= 134) || (216 <= normalizedDegrees && normalizedDegrees <= 304)
        // Works on the shared scratch rect from CropBitmapUtils, so any other use of RECT or
        // POINTS in between would corrupt this computation. The half sizes are taken before
        // rotating, and swapped when the turn is close to a quarter turn. For example, a 400x200
        // crop window rotated by 90 becomes 200 wide and 400 tall.
        val rectLB1 = CropBitmapUtils.RECT
        rectLB1.set(mCropOverlayView!!.cropWindowRect)
        val halfCropWidth = if (isNeedSwapCenterXYVal) rectLB1.height() / 2f else rectLB1.width() / 2f
        val halfCropHeight = if (isNeedSwapCenterXYVal) rectLB1.width() / 2f else rectLB1.height() / 2f

        // 先翻转再旋转，顺序不能变
        if (isNeedSwapCenterXYVal) {
            // 角度切到了90度，原来的水平翻转状态=现在的垂直翻转状态
            val tempFlipHorizontally: Boolean = mFlipHorizontally
            // Near a quarter turn the screen axes swap, so a flip that was horizontal on screen
            // becomes vertical; without the swap the image would appear to flip along the other
            // axis after rotating.
            mFlipHorizontally = mFlipVertically
            mFlipVertically = tempFlipHorizontally
        }

        // Captures, in bitmap pixels, the crop-window centre and a one-pixel vector from (0,0) to
        // (1,0), so that both can be mapped forward again under the rotated matrix.
        mImageMatrix.invert(mImageInverseMatrix)
        // 裁剪框中心点，以及单位向量(0,0)->(1,0)，映射到原图坐标系
        CropBitmapUtils.POINTS[0] = CropBitmapUtils.RECT.centerX()
        CropBitmapUtils.POINTS[1] = CropBitmapUtils.RECT.centerY()
        CropBitmapUtils.POINTS[2] = 0f
        CropBitmapUtils.POINTS[3] = 0f
        CropBitmapUtils.POINTS[4] = 1f
        CropBitmapUtils.POINTS[5] = 0f
        mImageInverseMatrix.mapPoints(CropBitmapUtils.POINTS)

        // The angle is stored modulo 360 and adds the normalized step, so a negative step never
        // leaves it negative; applyImageMatrix rotates only when it is positive.
        mDegreesRotated = (mDegreesRotated + normalizedDegrees) % 360
        applyImageMatrix(
            width.toFloat(),
            height.toFloat(),
            false,
            false
        )

        // 根据单位向量在新矩阵下的长度，保持视窗缩放不变
        mImageMatrix.mapPoints(CropBitmapUtils.POINTS2, CropBitmapUtils.POINTS)
        // The length of the mapped one-pixel vector is the on-screen scale of the rotated layout.
        // Dividing mZoom by that length and clamping the result to at least 1 gives the zoom for
        // the next rebuild. For example, mZoom 2 and a length of 1.6 give 1.25.
        mZoom = mZoom / Math.sqrt(
            Math.pow((CropBitmapUtils.POINTS2[4] - CropBitmapUtils.POINTS2[2]).toDouble(), 2.0) +
                    Math.pow((CropBitmapUtils.POINTS2[5] - CropBitmapUtils.POINTS2[3]).toDouble(), 2.0)
        ).toFloat()
        mZoom = Math.max(mZoom, 1.0f)
        applyImageMatrix(
            width.toFloat(),
            height.toFloat(),
            false,
            false
        )

        // After the zoom change, the crop centre and the one-pixel vector are mapped again. The
        // vector length turns the crop half sizes captured before rotating into screen pixels
        // under the new matrix.
        mImageMatrix.mapPoints(CropBitmapUtils.POINTS2, CropBitmapUtils.POINTS)
        val distance = Math.sqrt(
            Math.pow((CropBitmapUtils.POINTS2[4] - CropBitmapUtils.POINTS2[2]).toDouble(), 2.0) +
                    Math.pow((CropBitmapUtils.POINTS2[5] - CropBitmapUtils.POINTS2[3]).toDouble(), 2.0)
        ).toFloat()
        // 以中心点为基准，重新构造旋转后的裁剪框
        CropBitmapUtils.RECT.set(
            CropBitmapUtils.POINTS2[0] - halfCropWidth * distance,
            CropBitmapUtils.POINTS2[1] - halfCropHeight * distance,
            CropBitmapUtils.POINTS2[0] + halfCropWidth * distance,
            CropBitmapUtils.POINTS2[1] + halfCropHeight * distance
        )
        // The overlay is reset before the new window is set; the following apply then centres that
        // window in the view.
        mCropOverlayView?.resetCropOverlayView()
        mCropOverlayView?.cropWindowRect = CropBitmapUtils.RECT
        applyImageMatrix(
            width.toFloat(),
            height.toFloat(),
            false,
            false
        )

        // Final refit so that the rotated crop window fills imageViewRect, using the same
        // min-of-axes rule as handleCropWindowChanged.
        val scaleX =
            imageViewRect.width / (mCropOverlayView!!.cropWindowRect.width() / mZoom)
        val scaleY =
            imageViewRect.height / (mCropOverlayView!!.cropWindowRect.height() / mZoom)
        mZoom = Math.min(scaleX, scaleY) // 计算当前zoom
        applyImageMatrix(
            width.toFloat(),
            height.toFloat(),
            false,
            false
        )
        // Each completed rotation becomes one undo step.
        memoryActionData()
        mOnUIChangeListener?.onChangeCancelState(true)
        mOnUIChangeListener?.onChangeResetState(true)
    }

    /**
     * Animates the image view and the overlay together as plain view transforms; mImageMatrix is
     * untouched until rotateImageReal runs at the end.
     */
    open fun rotateImageView(degrees: Int) {
        mCropOverlayView!!.changeUIOnRotate(false)
        rotateAnimation = ValueAnimator.ofFloat(0f, 1f).setDuration(320)

        // Uses the crop window's width against the frame's height, and its height against the
        // frame's width, because the window will be rotated a quarter turn. For example, a crop
        // window of 800x400 in a 1000x600 frame gives min(600/800, 1000/400) = 0.75.
        val scaleX =
            imageViewRect.height / mCropOverlayView!!.cropWindowRect.width()
        val scaleY =
            imageViewRect.width / mCropOverlayView!!.cropWindowRect.height()
        val targetScale = Math.min(scaleX, scaleY) // 计算当前zoom

        if (rotateAnimation != null) {
            rotateAnimation!!.repeatCount = 0
            // Interpolates the scale from 1 to targetScale and the rotation from 0 to degrees over
            // 320 ms, applying both to the two views.
            rotateAnimation!!.addUpdateListener { animator ->
                val progress = animator.animatedValue as Float

                // 计算缩放比例
                val scale = 1 + (targetScale - 1) * progress

                // 计算旋转角度
                val rotation = 0 + degrees * progress // 目标旋转角度

                mCropOverlayView!!.scaleX = scale
                mCropOverlayView!!.scaleY = scale
                mCropOverlayView!!.rotation = rotation

                imageView.rotation = rotation
                imageView.scaleX = scale
                imageView.scaleY = scale
            }
            rotateAnimation!!.start()
            rotateAnimation!!.addListener(object : Animator.AnimatorListener {
                /**
                 * Notifies the start of the animation.
                 *
                 * @param animation The started animation.
                 */
                override fun onAnimationStart(animation: Animator) {
                    rotateAnimation?.removeAllListeners()
                    rotateAnimation = null
                }

                /**
                 * Notifies the end of the animation.
                 *
                 * @param animation The animation which reached its end.
                 */
                override fun onAnimationEnd(animation: Animator) {
                    // The listener is added after start, so onAnimationStart never runs; the turn
                    // counts as playing until here.
                    if (rotateAnimation === animation) rotateAnimation = null
                    // The view-level transforms are cleared before rotateImageReal, because that
                    // method bakes the rotation and scale into the matrix and the crop window;
                    // leaving them in place would apply them twice.
                    mCropOverlayView!!.scaleX = 1F
                    mCropOverlayView!!.scaleY = 1F
                    mCropOverlayView!!.rotation = 0F
                    imageView.rotation = 0F
                    imageView.scaleX = 1F
                    imageView.scaleY = 1F
                    mCropOverlayView!!.changeUIOnRotate(true)
                    rotateImageReal(degrees)
                    invalidate()
                }

                override fun onAnimationCancel(animation: Animator) {
                }

                override fun onAnimationRepeat(animation: Animator) {
                }
            })
        }
    }


    /**
     * Also clears the overlay's initial crop window, so that the next bitmap starts with a default
     * window.
     */
    open fun clearImage() {
        clearImageInt()
        mCropOverlayView?.setInitialCropWindowRect(null)
    }

    /**
     * The overlay is visible only while a bitmap is set.
     */
    open fun setCropOverlayVisibility() {
        if (mCropOverlayView != null) {
            mCropOverlayView!!.visibility = if (originalBitmap != null) VISIBLE else INVISIBLE
        }
    }

    /**
     * 处理原始图片的缩放、旋转、翻转，使其适应裁剪视窗
     *
     * @param width      Computed width of ImageView/Bitmap
     * @param height     Computed height of ImageView/Bitmap
     * @param animate    If to animate the image change
     * @param needOffset 为true时不计算裁剪框居中所需的偏移，偏移量置0
     */
    open fun applyImageMatrix(
        width: Float,
        height: Float,
        animate: Boolean,
        needOffset: Boolean = false,
    ) {
        // A call made before layout or without a bitmap is a no-op, which is why onLayout calls
        // this again once the size is known.
        if (originalBitmap == null || width <= 0 || height <= 0) return
        // 保存裁剪框在原图坐标系中的位置
        mImageMatrix.invert(mImageInverseMatrix)
        val cropRect = mCropOverlayView!!.cropWindowRect
        mImageInverseMatrix.mapRect(cropRect)

        // The matrix is always rebuilt from identity in a fixed order: centre, rotate, fit, zoom
        // and flip, then centre the crop window. The result depends only on the stored state and
        // the target size, not on earlier gestures.
        mImageMatrix.reset()
        // 0.图像居中
        mImageMatrix.postTranslate(
            (width - originalBitmap!!.width) / 2,
            (height - originalBitmap!!.height) / 2
        )
        // Refreshes the corner points after each step, because the next step pivots on their
        // centre or measures their bounds.
        mapImagePointsByImageMatrix() // 保存当前的imagePoint值
        // 1.图像按照指定度数进行旋转
        if (mDegreesRotated > 0) {
            // Rotates about the centre of the image as placed by the previous step, so that the
            // rotated image stays centred in the view.
            mImageMatrix.postRotate(
                mDegreesRotated.toFloat(),
                CropBitmapUtils.getRectCenterX(mImagePoints),
                CropBitmapUtils.getRectCenterY(mImagePoints)
            )
            mapImagePointsByImageMatrix() // 保存当前的imagePoint值
        }

        // 2.适应视窗
        // Calculate the scale required to fit the content in the image
        val scale = Math.min(
            width / CropBitmapUtils.getRectWidth(mImagePoints),
            height / CropBitmapUtils.getRectHeight(mImagePoints)
        )
        // Fits the rotated bounding box inside width x height. For example, a 4000x3000 image in a
        // 1080x1920 view gives min(1080/4000, 1920/3000) = 0.27.
        mImageMatrix.postScale(
            scale,
            scale,
            CropBitmapUtils.getRectCenterX(mImagePoints),
            CropBitmapUtils.getRectCenterY(mImagePoints)
        )
        mapImagePointsByImageMatrix() // 保存当前的imagePoint值

        // 3.应用zoom和翻转，这里也可以理解为sx有负号，由于rotate会影响sx负号的位置，所以在rotate之后
        val flipHorizontal = if (mFlipHorizontally) -mZoom else mZoom
        // Applies mZoom with a negative sign for each flipped axis, about the image centre. This
        // has to come after the rotation so that the flips act on screen axes rather than on the
        // bitmap's own axes.
        val flipVertical = if (mFlipVertically) -mZoom else mZoom
        mImageMatrix.postScale(
            flipHorizontal,
            flipVertical,
            CropBitmapUtils.getRectCenterX(mImagePoints),
            CropBitmapUtils.getRectCenterY(mImagePoints)
        )
        mapImagePointsByImageMatrix() // 保存当前的imagePoint值

        // Maps the saved crop region forward into view space under the rebuilt matrix.
        mImageMatrix.mapRect(cropRect)
        // With needOffset set, the offset is zeroed, so the image stays centred instead of the
        // crop window.
        if (needOffset) {
            mZoomOffsetX = 0f
            mZoomOffsetY = 0f
        } else {
            // we have zoom, so calculate how to position the image correctly
            mZoomOffsetX = (width - cropRect.width()) / 2 - cropRect.left
            // 这里确保cropRect居中
            // using zoom coefficient to not cause issues with different zoom levels
            mZoomOffsetX /= flipHorizontal
            // The centring shift moves the crop window to the middle of the view. For example,
            // width 1080, a crop window 540 wide and left edge 100 give a shift of 270 - 100 =
            // 170. Storing the shift divided by the signed zoom and multiplying it back below
            // keeps the net shift at 170 even when the image is flipped.
            mZoomOffsetY = (height - cropRect.height()) / 2 - cropRect.top
            // 这里确保cropRect居中
            // using zoom coefficient to not cause issues with different zoom levels
            mZoomOffsetY /= flipVertical
        }
        mImageMatrix.postTranslate(mZoomOffsetX * flipHorizontal, mZoomOffsetY * flipVertical)
        // The image and the crop window are moved by the same amount, so the window keeps covering
        // the same pixels.
        cropRect.offset(mZoomOffsetX * flipHorizontal, mZoomOffsetY * flipVertical)
        mCropOverlayView!!.cropWindowRect = cropRect
        mapImagePointsByImageMatrix() // 保存当前的imagePoint值
        mCropOverlayView!!.invalidate()
        // Animating depends on mAnimation already holding a start state, which callers set up
        // before calling with animate true. The undo step is recorded only for refits that are not
        // forced to offset 0.
        if (animate) {
            mAnimation!!.setEndState(
                mImagePoints,
                mImageMatrix,
                mCropOverlayView!!.cropWindowRect
            )
            // 显示动画
            imageView.startAnimation(mAnimation)
            if (!needOffset) {
                memoryActionData()
                mOnUIChangeListener?.onChangeCancelState(true)
                mOnUIChangeListener?.onChangeResetState(true)
            }
        } else {
            // Without animation, the matrix is pushed to the image view straight away.
            imageView.imageMatrix = mImageMatrix
        }
        updateImageBounds(false)
    }

    /**
     * Set the max width/height and scale factor of the shown image to the
     * actual image size. This is important for the image cropping.
     *
     * @param clear is clear the parameter
     */
    open fun updateImageBounds(clear: Boolean) {
        // Bounds are always passed to the overlay. The scale limits are updated only while a
        // bitmap is present and clear is false.
        if (originalBitmap != null && !clear) {
            // 根据100x100参考点映射后的大小计算每个轴上的缩放系数
            val scaleFactorWidth = 100f / CropBitmapUtils.getRectWidth(mScaleImagePoints)
            // If 100 bitmap pixels span 50 view pixels, each factor is 100 / 50 = 2 bitmap pixels
            // per view pixel, which lets the overlay express its size limits in the bitmap's
            // resolution.
            val scaleFactorHeight = 100f / CropBitmapUtils.getRectHeight(mScaleImagePoints)
            mCropOverlayView!!.setCropWindowLimits(
                width.toFloat(),
                height.toFloat(),
                scaleFactorWidth,
                scaleFactorHeight
            )
        }
        // Passing null bounds when clear is true tells the overlay that there is no image to clip
        // against.
        mCropOverlayView!!.setBounds(
            if (clear) null else mImagePoints,
            width,
            height
        )
    }

    /**
     * Hands the rect to the overlay as its initial crop window; this class does not convert it
     * itself.
     */
    open fun setCropRect(rect: Rect?) {
        mCropOverlayView!!.setInitialCropWindowRect(rect)
    }

    /**
     * 水平翻转图片
     */
    open fun flipImageHorizontally() {
        // Captures the start state before the flag changes, so that the animation goes from the
        // unflipped matrix to the flipped one.
        if (mAnimation == null) {
            mAnimation = CropImageAnimation(imageView, mCropOverlayView!!)
        }
        mAnimation!!.duration = 320
        mAnimation!!.setStartState(
            mImagePoints,
            mImageMatrix,
            mCropOverlayView!!.cropWindowRect
        )
        mCropOverlayView?.changeUIOnRotate(false)
        // 添加到消息队列中，重新触发onDraw
        invalidate()
        // Same pinch correction as in handleCropWindowChanged: the matrix is applied once and
        // mZoom is recomputed from the crop window before the flip is added.
        if (useImageZoom) {
            applyImageMatrix(
                width.toFloat(),
                height.toFloat(),
                false,
                false
            ) // 暂时应用，用于计算zoom
            val currentZoomW =
                imageViewRect.width / (mCropOverlayView!!.cropWindowRect.width() / mZoom)
            val currentZoomH =
                imageViewRect.height / (mCropOverlayView!!.cropWindowRect.height() / mZoom)
            mZoom = Math.min(currentZoomW, currentZoomH)
        }
        useImageZoom = false
        // Toggles the flag and rebuilds the matrix without animation; the animation below plays
        // the change from the captured start state.
        mFlipHorizontally = !mFlipHorizontally
        applyImageMatrix(
            width.toFloat(),
            height.toFloat(),
            false,
            false
        )
        mAnimation!!.setEndState(
            mImagePoints,
            mImageMatrix,
            mCropOverlayView!!.cropWindowRect
        )
        imageView.startAnimation(mAnimation)
        // Overlay decorations are hidden for the 320 ms the animation lasts, then shown again.
        postDelayed({ mCropOverlayView!!.changeUIOnRotate(true) }, 320)
        // Each flip becomes one undo step.
        memoryActionData()
        mOnUIChangeListener?.onChangeCancelState(true)
        mOnUIChangeListener?.onChangeResetState(true)
    }

    /**
     * Shows the bitmap with a cleared initial crop window, then sets mZoom so that the image,
     * fitted to the view, fills imageViewRect. Before layout, while the sizes are zero, mZoom stays
     * 1 and onLayout fits the image to the view.
     */
    open fun setImageBitmap(bitmap: Bitmap) {
        // 先再次置空，再setBitmap(bitmap)
        mCropOverlayView!!.setInitialCropWindowRect(null)
        setBitmap(bitmap)
        // Works out the fitted size. For example, a 4000x3000 bitmap (ratio 1.333) in a 1080x1920
        // view (ratio 0.5625) is limited by width: 1080x810.
        val bitRatio = bitmap.width.toFloat() / bitmap.height.toFloat()
        val viewRatio = width.toFloat() / height.toFloat()
        val tempWidth: Int
        val tempHeight: Int
        // 图片比例大于视窗比例，宽度<=视窗
        if (bitRatio > viewRatio) {
            tempWidth = width
            tempHeight = (width / bitRatio).toInt()
        } else {
            tempHeight = height
            tempWidth = (height * bitRatio).toInt()
        }
        // After setBitmap, mZoom is 1, so the new zoom is the smaller of imageViewRect's width /
        // 1080 and its height / 810 in that example.
        val currentZoomW = imageViewRect.width / (tempWidth / mZoom)
        val currentZoomH = imageViewRect.height / (tempHeight / mZoom)
        if (width > 0 && height > 0) mZoom = Math.min(currentZoomW, currentZoomH)
        applyImageMatrix(
            width.toFloat(),
            height.toFloat(),
            false,
            false
        )
    }

    /**
     * On layout originalBitmap must be re-calculated if it is non null.
     */
    public override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        // Layout is skipped until onMeasure has measured a bitmap; before that, the overlay bounds
        // are cleared instead.
        super.onLayout(changed, left, top, right, bottom)
        if (mLayoutWidth > 0 && mLayoutHeight > 0) {
            //Gets original layout params, that can be wrapped because of image to bitmap measures
            val origParams = layoutParams
            // Forces the view's layout params to the size chosen in onMeasure.
            origParams.width = mLayoutWidth
            origParams.height = mLayoutHeight
            layoutParams = origParams
            if (originalBitmap != null) {
                // Refits with offset 0 to the laid-out size, so that a restored or resized crop
                // window is computed against the current dimensions.
                applyImageMatrix(
                    (right - left).toFloat(),
                    (bottom - top).toFloat(),
                    false,
                    true
                )
                val restoreCropWindowRect = mRestoreCropWindowRect
                if (restoreCropWindowRect != null) {
                    if (mRestoreDegreesRotated != mInitialDegreesRotated) {
                        mDegreesRotated = mRestoreDegreesRotated
                        applyImageMatrix(
                            (right - left).toFloat(),
                            (bottom - top).toFloat(),
                            false,
                            true
                        )
                        mRestoreDegreesRotated = 0
                    }
                    // Maps the saved window through the new matrix, which means the saved rect is
                    // expected in bitmap coordinates. The saved rect is cleared afterwards so the
                    // restore runs only once.
                    mImageMatrix.mapRect(mRestoreCropWindowRect)
                    mCropOverlayView?.cropWindowRect = restoreCropWindowRect
                    handleCropWindowChanged(false, false, true)
                    mRestoreCropWindowRect = null
                } else if (mSizeChanged) {
                    // A resize without saved state only needs a refit of the current window.
                    mSizeChanged = false
                    handleCropWindowChanged(false, false, true)
                }
                // The first layout with a bitmap records the base entry that undo never removes;
                // later layouts record nothing, as they are no edits.
                if (cancelList.isEmpty()) memoryActionData()
            } else {
                updateImageBounds(true)
            }
        } else {
            updateImageBounds(true)
        }
    }

    /**
     * On image size change the new bounds must be set, also a new scale is calculated so new cropping window
     * will be relative to it.
     */
    public override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        // Flags only real resizes, where the old size was non-zero, for onLayout to handle.
        mSizeChanged = oldw > 0 && oldh > 0
    }

    public override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        val widthMode = MeasureSpec.getMode(widthMeasureSpec)
        val widthSize = MeasureSpec.getSize(widthMeasureSpec)
        val heightMode = MeasureSpec.getMode(heightMeasureSpec)
        var heightSize = MeasureSpec.getSize(heightMeasureSpec)
        // With a bitmap, the view sizes itself to the bitmap's aspect ratio; without one, it takes
        // the full spec sizes.
        if (originalBitmap != null) {
            var width: Int
            var height: Int

            // A height spec of 0 falls back to the bitmap's own height.
            if (heightSize == 0) {
                heightSize = originalBitmap!!.height
            }

            // Measures width and height in respect to originalBitmap width/height ratio
            var scaleW = Double.POSITIVE_INFINITY
            // An axis that the bitmap does not exceed keeps an infinite scale, so that only the
            // exceeded axes compete.
            var scaleH = Double.POSITIVE_INFINITY
            if (widthSize < originalBitmap!!.width) {
                scaleW = widthSize * 1.0 / originalBitmap!!.width
            }
            if (heightSize < originalBitmap!!.height) {
                scaleH = heightSize * 1.0 / originalBitmap!!.height
            }
            // For example, a 4000x3000 bitmap with spec sizes 1080x1920 gives scaleW 0.27 and
            // scaleH 0.64; width is the tighter limit, so the result is 1080x810.
            if (scaleW == Double.POSITIVE_INFINITY && scaleH == Double.POSITIVE_INFINITY) {
                // no exeed, don't measure
                width = originalBitmap!!.width
                height = originalBitmap!!.height
            } else if (scaleW <= scaleH) {
                // width is exeed usually
                width = widthSize
                height = (originalBitmap!!.height * scaleW).toInt()
            } else {
                // height is exeed
                height = heightSize
                width = (originalBitmap!!.width * scaleH).toInt()
            }
            // Lets the parent's measure mode cap or override the sizes computed from the aspect
            // ratio.
            width = getOnMeasureSpec(widthMode, widthSize, width)
            height = getOnMeasureSpec(heightMode, heightSize, height)
            mLayoutWidth = width
            mLayoutHeight = height
            setMeasuredDimension(mLayoutWidth, mLayoutHeight)
        } else {
            setMeasuredDimension(widthSize, heightSize)
        }
    }

    /**
     * Get cropped image for current cropping window by original bitmap pixels (using crop window
     * position relative to the image position). On failure or not set bitmap null will be returned.
     *
     * @return the cropped image, null on failure or not set
     */
    open fun getCroppedImage(): Bitmap? {
        // Returns null when there is no bitmap or when cropping runs out of memory. Other
        // exceptions from the crop helper are not caught.
        if (originalBitmap != null) {
            try {
                val cropRect = getCropPoints()
                // Crops from the full-resolution bitmap, using the crop corners in bitmap pixels
                // together with the current rotation and flips.
                val bitmap = CropBitmapUtils.cropBitmapObjectHandleOOM(
                    originalBitmap,
                    cropRect,
                    mDegreesRotated,
                    mFlipHorizontally,
                    mFlipVertically
                ).bitmap
                return bitmap
            } catch (e: OutOfMemoryError) {
                LogKit.e(TAG, "CropImageView.kt#getCroppedImage failed. Msg:${e.message}", e)
                return null
            }
        }
        return null
    }

    /**
     * Null without a bitmap; otherwise the crop corners in bitmap pixels are turned into a Rect,
     * passing the bitmap size to CropBitmapUtils.getRectFromPoints.
     */
    open val cropRect: Rect?
        /**
         * Gets the cropped image based on the current crop window.
         *
         * @return a Rectangle with coordinates of the cropped bitmap
         */
        get() {
            if (originalBitmap == null) {
                return null
            }
            val points = getCropPoints()
            val orgWidth = originalBitmap!!.width
            val orgHeight = originalBitmap!!.height
            return CropBitmapUtils.getRectFromPoints(
                points,
                orgWidth,
                orgHeight
            )
        }

    /**
     * The full bitmap extent in its own pixels, or null without a bitmap.
     */
    open val wholeImageRect: Rect?
        /**
         * Gets the whole image rectangle
         *
         * @return a Rectangle with coordinates of the image
         */
        get() {
            if (originalBitmap == null) {
                return null
            }
            val orgWidth = originalBitmap!!.width
            val orgHeight = originalBitmap!!.height
            return Rect(0, 0, orgWidth, orgHeight)
        }

    /**
     * Pairs the image's view-space bounding box with the crop window. For a rotated image this is
     * the axis-aligned box around the rotated corners.
     */
    open val imageAndCropRect: Pair<RectF, RectF>?
        /**
         * 获取图片在视图中的矩形和裁剪框矩形
         */
        get() {
            if (originalBitmap == null) {
                return null
            }
            val imgWidth = originalBitmap!!.width.toFloat()
            val imgHeight = originalBitmap!!.height.toFloat()
            val imgRectF = RectF(0f, 0f, imgWidth, imgHeight)
            mImageMatrix.mapRect(imgRectF)
            // Null if the overlay is missing, as well as when there is no bitmap.
            val cropWindowRect = getCropWindowRect() ?: return null
            return Pair(imgRectF, cropWindowRect)
        }

    /**
     * Gets the user's set crop window
     *
     * @return a Rectangle with coordinates of the crop window.
     */
    open fun getCropWindowRect(): RectF? {
        // Returns the overlay's rect in view coordinates, or null when the overlay is null.
        return mCropOverlayView?.cropWindowRect
    }

    /**
     * Get the 4 points of the cropping rectangle in the original image.
     */
    open fun getCropPoints(): FloatArray {
        // Takes the corners in the order top-left, top-right, bottom-right, bottom-left and maps
        // them into bitmap pixels. Under rotation, the result is a rotated quadrilateral rather
        // than an axis-aligned rect.
        val cropWindowRect = mCropOverlayView!!.cropWindowRect
        val x1 = cropWindowRect.left
        val y1 = cropWindowRect.top
        val x2 = cropWindowRect.right
        val y2 = cropWindowRect.bottom
        val array = floatArrayOf(x1, y1, x2, y1, x2, y2, x1, y2)
        // Get the points of the crop rectangle adjusted to a rotated
        // bitmap if necessary
        mImageMatrix.invert(mImageInverseMatrix)
        mImageInverseMatrix.mapPoints(array)
        return array
    }


    /**
     * Value holder for a crop outcome: either the cropped bitmap or an error, together with the
     * geometry and sampling that produced it.
     */
    open class CropResult(
        open val originalBitmap: Bitmap?,
        /**
         * the cropped bitmap
         */
        open val bitmap: Bitmap?,
        open val error: Exception?,
        /**
         * the cropping rectangle coordinates
         */
        open val cropPoints: FloatArray,
        /**
         * the final cropping rectangle (could be larger than the screen)
         */
        open val cropRect: Rect?,
        /**
         * the whole image rectangle
         */
        open val wholeImageRect: Rect?,
        /**
         * the initial rotation set by user to rotate the source image before cropping
         */
        open val rotation: Int,
        /**
         * the amount of sampling that the cropped image went through to reduce it's size
         */
        open val sampleSize: Int
    )

    /**
     * True while the shared animation has started but not ended, or while a rotation animation
     * plays.
     */
    open val isChanging: Boolean
        // 动画进行中
        get() = ((mAnimation != null) && mAnimation!!.hasStarted() && (mAnimation != null) && !mAnimation!!.hasEnded()
                || rotateAnimation != null)
    /**
     * The base snapshot recorded at layout counts as one entry, so a size of 1 or less means no
     * edit has been recorded since.
     */
    open val isNotCropped: Boolean
        // 撤销列表中只有初始状态
        get() = cancelList.size <= 1


    /**
     * Depends on a non-null bitmap. It writes the four bitmap corners and a 100x100 reference
     * square, then projects both through the current matrix.
     */
    open fun mapImagePointsByImageMatrix() {
        mImagePoints[0] = 0f
        mImagePoints[1] = 0f
        mImagePoints[2] = originalBitmap!!.width.toFloat()
        mImagePoints[3] = 0f
        mImagePoints[4] = originalBitmap!!.width.toFloat()
        mImagePoints[5] = originalBitmap!!.height.toFloat()
        mImagePoints[6] = 0f
        mImagePoints[7] = originalBitmap!!.height.toFloat()
        mImageMatrix.mapPoints(mImagePoints)
        // 100x100的参考矩形，用于计算图片在视图中的缩放系数
        mScaleImagePoints[0] = 0f
        mScaleImagePoints[1] = 0f
        mScaleImagePoints[2] = 100f
        mScaleImagePoints[3] = 0f
        mScaleImagePoints[4] = 100f
        mScaleImagePoints[5] = 100f
        mScaleImagePoints[6] = 0f
        mScaleImagePoints[7] = 100f
        this.mImageMatrix.mapPoints(mScaleImagePoints)
    }

    /**
     * Recycles the bitmap only when mImageResource is positive. It then resets every geometry
     * field to identity, empties both history lists and disables undo and redo.
     */
    open fun clearImageInt() {
        if ((originalBitmap != null) && (mImageResource > 0)) {
            originalBitmap!!.recycle()
        }
        mAnimation = null
        rotateAnimation = null
        originalBitmap = null
        mImageResource = 0
        mDegreesRotated = 0
        mFlipHorizontally = false
        mFlipVertically = false
        mZoom = 1f
        mZoomOffsetX = 0f
        mZoomOffsetY = 0f
        mImageMatrix.reset()
        mRestoreCropWindowRect = null
        mRestoreDegreesRotated = 0
        imageView.setImageBitmap(null)
        setCropOverlayVisibility()
        cancelList = ArrayList()
        redoList = ArrayList()
        mOnUIChangeListener?.onChangeCancelState(false)
        mOnUIChangeListener?.onChangeRedoState(false)
    }

    // 保存当前的数据到链表中，相当于每次完成缩放和平移之后，把数据进行了打包记录。
    open fun memoryActionData() {
        // Copies the points, the matrix and the crop window into fresh objects, so that later
        // changes to the live fields cannot alter stored snapshots.
        val copyOfPointsRectLeftTopRightBottom = FloatArray(8)
        val copyOfImageMatrix = Matrix()
        val copyOfCropWindowRect = RectF()
        System.arraycopy(mImagePoints, 0, copyOfPointsRectLeftTopRightBottom, 0, 8)
        copyOfImageMatrix.set(mImageMatrix)
        copyOfCropWindowRect.set(mCropOverlayView!!.cropWindowRect)
        cancelList.add(
            MemoryCancelRedoData(
                copyOfPointsRectLeftTopRightBottom,
                copyOfImageMatrix,
                copyOfCropWindowRect,
                mZoom,
                mFlipHorizontally,
                mFlipVertically,
                mDegreesRotated
            )
        )
        // A new step discards the undone ones, so there is nothing left to redo.
        redoList.clear()
        mOnUIChangeListener?.onChangeRedoState(false)
    }

    // 两指距离的平方
    open fun distance(event: MotionEvent): Float {
        // Uses pointers 0 and 1 and returns the squared distance without a square root; callers
        // compare only ratios of these values.
        val x = event.getX(1) - event.getX(0)
        val y = event.getY(1) - event.getY(0)
        return (x * x + y * y)
    }

    /**
     * Average of pointers 0 and 1, used as the pinch pivot.
     */
    open fun midPoint(event: MotionEvent): PointF {
        return PointF(
            (event.getX(1) + event.getX(0)) / 2,
            (event.getY(1) + event.getY(0)) / 2
        )
    }

    interface OnSetCropOverlayReleasedListener {
        fun onCropOverlayReleased(rect: Rect?)
    }

    interface OnSetCropOverlayMovedListener {
        fun onCropOverlayMoved(rect: Rect?)
    }

    /**
     * Interface definition for a callback to be invoked when crop image completed.
     */
    fun interface OnCropImageCompleteListener {
        /**
         * Called when crop image operation completed either with crop result or with error.
         */
        fun onCropImageComplete(view: CropImageView, result: CropResult)
    }

    /**
     * Reports UI state changes that the host reflects in its undo, redo, reset and flip/rotate
     * controls.
     */
    interface OnUIChangeLiestener {
        fun onChangeCancelState(supportCancel: Boolean)
        fun onChangeRedoState(supportRedo: Boolean)
        fun onChangeResetState(supportReset: Boolean)
        fun onChangeFlipRotateVisiable(show: Boolean)
        fun onChangeFlipRotateClickable(clickable: Boolean)
    }


    // 撤销上一步操作
    open fun startCancelAnimation() {
        // The last entry in cancelList is the current state, so undo needs at least two entries.
        // For example, [A, B, C] becomes [A, B] with C moved to the redo list, and the view goes
        // back to B.
        if (cancelList.size <= 1) return
        if (mAnimation == null) {
            mAnimation = CropImageAnimation(imageView, mCropOverlayView!!)
        }
        if (mAnimation != null) {
            mAnimation!!.duration = 320
            mAnimation!!.setStartState(
                mImagePoints,
                mImageMatrix,
                mCropOverlayView!!.cropWindowRect
            )
            // The current snapshot is moved to redo before the end state is read, so that the
            // animation targets the previous snapshot.
            redoList.add(cancelList.last())
            cancelList.removeLast()
            mAnimation!!.setEndState(
                cancelList.last().boundPoints,
                cancelList.last().imageMatrix,
                cancelList.last().cropWindowRect
            )
            imageView.startAnimation(mAnimation)
            // Restores the matrix and the stored parameters immediately; the animation only covers
            // the visual transition.
            mImageMatrix.set(cancelList.last().imageMatrix)
            mZoom = cancelList.last().mZoom
            mFlipHorizontally = cancelList.last().mFlipHorizontally
            mFlipVertically = cancelList.last().mFlipVertically
            mDegreesRotated = cancelList.last().mDegreesRotated
            // Undo is disabled once only the base entry is left; redo is always possible right
            // after an undo.
            if (cancelList.size <= 1) mOnUIChangeListener?.onChangeCancelState(false)
            mOnUIChangeListener?.onChangeRedoState(true)
            mapImagePointsByImageMatrix()
            updateImageBounds(false)
            // Overlay decorations are hidden while the 320 ms animation plays.
            mCropOverlayView?.changeUIOnRotate(false)
            handler.postDelayed({ mCropOverlayView?.changeUIOnRotate(true) }, 320)
            invalidate()
        }
    }

    /**
     * Re-applies the most recent undone snapshot and pushes it back onto cancelList, so that it
     * becomes the current state again.
     */
    open fun startRedoAnimation() {
        if (redoList.isEmpty()) {
            return
        }
        // Runs only when the shared animation already exists, which is the case after an undo.
        if (mAnimation != null) {
            mAnimation!!.duration = 320
            mAnimation!!.setStartState(
                mImagePoints,
                mImageMatrix,
                mCropOverlayView!!.cropWindowRect
            )
            // Takes the last entry on the redo list, which is the state most recently undone.
            val nextAction = redoList.last()
            mAnimation!!.setEndState(
                nextAction.boundPoints,
                nextAction.imageMatrix,
                nextAction.cropWindowRect
            )
            imageView.startAnimation(mAnimation)
            // Restores the snapshot's matrix, zoom, flips and angle immediately, matching what
            // startCancelAnimation does for undo.
            mImageMatrix.set(nextAction.imageMatrix)
            mZoom = nextAction.mZoom
            mFlipHorizontally = nextAction.mFlipHorizontally
            mFlipVertically = nextAction.mFlipVertically
            mDegreesRotated = nextAction.mDegreesRotated
            // The entry leaves the redo list before it is appended to cancelList; redo is disabled
            // when the list becomes empty.
            redoList.removeLast()
            if (redoList.isEmpty()) mOnUIChangeListener?.onChangeRedoState(false)
            cancelList.add(nextAction)
            mOnUIChangeListener?.onChangeCancelState(true)
            mapImagePointsByImageMatrix()
            updateImageBounds(false)
            mCropOverlayView?.changeUIOnRotate(false)
            handler.postDelayed({ mCropOverlayView?.changeUIOnRotate(true) }, 320)
            invalidate()
        }
    }

    companion object {

        const val TAG = "CropImageView"

        /**
         * Resolves a desired size against a parent spec. For example, AT_MOST 1000 with a desired
         * 1200 gives 1000, EXACTLY 1000 gives 1000, and UNSPECIFIED gives 1200.
         */
        fun getOnMeasureSpec(measureSpecMode: Int, measureSpecSize: Int, desiredSize: Int): Int {
            // Measure Width
            val spec: Int = when (measureSpecMode) {
                View.MeasureSpec.UNSPECIFIED -> {
                    // Parent says we can be as big as we want. Just don't be larger
                    // than max size imposed on ourselves.
                    desiredSize
                }

                View.MeasureSpec.AT_MOST -> {
                    // Parent says we can be as big as we want, up to specSize.
                    // Don't be larger than specSize, and don't be larger than
                    // the max size imposed on ourselves.
                    min(desiredSize, measureSpecSize)
                }

                View.MeasureSpec.EXACTLY -> {
                    // No choice. Do what we are told.
                    measureSpecSize
                }

                else -> {
                    // This can not happen, just return the desired size.
                    desiredSize
                }
            }
            return spec
        }

    }
}
