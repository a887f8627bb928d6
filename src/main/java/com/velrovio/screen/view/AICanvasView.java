/*
 * Transparent drawing layer laid over a shared web page: in pen mode (1) a finger draws red strokes, in
 * eraser mode (2) it wipes what was drawn; clear() removes everything. Strokes are kept in an
 * offscreen bitmap the size of the view.
 */
package com.velrovio.screen.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.view.MotionEvent;
import android.view.View;

/**
 * Touches draw into the offscreen bitmap through bitmapCanvas, and onDraw only copies that bitmap
 * to the screen, so strokes stay until cleared or erased.
 */
public class AICanvasView extends View {
    public static final int MODE_PEN = 1;
    public static final int MODE_ERASER = 2;
    /** The eraser is this many times wider than the pen. */
    private static final int ERASER_FACTOR = 4;

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG | Paint.DITHER_FLAG);
    private final Path path = new Path();
    private Bitmap bitmap;
    private Canvas bitmapCanvas;
    private int mode = MODE_PEN;
    private float brushWidth;
    private float lastX;
    private float lastY;

    public AICanvasView(Context context) {
        super(context);
        // Default pen width is 3 dp, which is 6 px at density 2.0.
        brushWidth = 3 * context.getResources().getDisplayMetrics().density;
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeJoin(Paint.Join.ROUND);
        paint.setStrokeCap(Paint.Cap.ROUND);
        applyMode();
    }

    /** 1 pen, 2 eraser; other values are ignored. */
    public void setMode(int mode) {
        if (mode == MODE_PEN || mode == MODE_ERASER) {
            this.mode = mode;
            applyMode();
        }
    }

    /** Pen width in dp (at least 1). */
    public void setBrushThin(int thin) {
        brushWidth = Math.max(1, thin) * getResources().getDisplayMetrics().density;
        applyMode();
    }

    public void clear() {
        if (bitmap != null) {
            bitmap.eraseColor(Color.TRANSPARENT);
        }
        path.reset();
        invalidate();
    }

    private void applyMode() {
        if (mode == MODE_ERASER) {
            // CLEAR turns covered pixels of the offscreen bitmap transparent, which works because
            // strokes live in that bitmap, letting the page below show through; the paint colour
            // does not matter here.
            paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.CLEAR));
            // With the default 3 dp pen the eraser is 12 dp wide.
            paint.setStrokeWidth(brushWidth * ERASER_FACTOR);
        } else {
            paint.setXfermode(null);
            paint.setColor(Color.RED);
            paint.setStrokeWidth(brushWidth);
        }
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // A zero size keeps the old bitmap; strokes made before any size is known are not stored,
        // since bitmapCanvas is still null.
        if (w > 0 && h > 0) {
            Bitmap old = bitmap;
            bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
            bitmapCanvas = new Canvas(bitmap);
            if (old != null) {
                // The old strokes are copied at the top-left so they survive a resize; anything
                // beyond the new size is cut off.
                bitmapCanvas.drawBitmap(old, 0, 0, null);
                old.recycle();
            }
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (bitmap != null) {
            canvas.drawBitmap(bitmap, 0, 0, null);
        }
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        float x = event.getX();
        float y = event.getY();
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                path.reset();
                path.moveTo(x, y);
                lastX = x;
                lastY = y;
                // Returning true for the down event is what keeps the following move and up events
                // coming to this view.
                return true;
            case MotionEvent.ACTION_MOVE:
                // The previous touch point is the control point and the midpoint to the new one is
                // the end point, which smooths the stroke between touch samples.
                path.quadTo(lastX, lastY, (x + lastX) / 2, (y + lastY) / 2);
                lastX = x;
                lastY = y;
                if (bitmapCanvas != null) {
                    // The whole path since the finger went down is redrawn onto the bitmap on
                    // every move.
                    bitmapCanvas.drawPath(path, paint);
                }
                invalidate();
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // Ends the curve at the lift point, which the midpoint scheme would otherwise
                // leave short, before the path is reset for the next stroke.
                path.lineTo(x, y);
                if (bitmapCanvas != null) {
                    bitmapCanvas.drawPath(path, paint);
                }
                path.reset();
                invalidate();
                return true;
            default:
                return super.onTouchEvent(event);
        }
    }
}
