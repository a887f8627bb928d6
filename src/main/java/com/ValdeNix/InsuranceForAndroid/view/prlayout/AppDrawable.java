/*
 * Draws a pull-to-refresh spinner: a coloured arc held in a Ring, inside a square that setBounds
 * centres horizontally and translationY moves vertically. setPercent grows the arc and fades it in
 * from a pull fraction. start() first plays a finishing animation that closes any open arc, then
 * an endless sweep that stretches and shrinks the arc, changes colour and spins the canvas; stop()
 * zeroes everything. The animations run on the layout view, their callbacks change the Ring, and
 * every Ring setter redraws through the shared callback.
 */
package com.ValdeNix.InsuranceForAndroid.view.prlayout;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.drawable.Animatable;
import android.graphics.drawable.Drawable;
import android.util.TypedValue;
import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.Animation;
import android.view.animation.Interpolator;
import android.view.animation.LinearInterpolator;
import android.view.animation.Transformation;

import androidx.annotation.NonNull;

import java.util.ArrayList;

class AppDrawable extends RefreshDrawable implements Animatable {

    public static final int BACKGROUND_COLOR = 0xFFFAFAFA;

    public static final float MAX_PROGRESS_ARC = 0.8f;

    public static final float MIN_STROKE = 3.5f;

    /**
     * Longest arc as a fraction of a turn, 0.8 × 360 = 288 degrees. It also caps the arc drawn
     * while pulling and sets the step for the finishing rotation.
     */
    public static final float MAX_SWEEP = 0.8f;

    public static final int MAX_ALPHA = 255;

    public static final int SWEEP_DURATION = 80 * 1000 / 60; // 1333, 80 frames at 60hz

    public static final float DEFAULT_STROKE_WIDTH = 3f;
    public static final float STROKE_WIDTH = 5f;

    /**
     * In dp like DEFAULT_SIZE. setDimensions turns it into strokeSpacing, which updateRadius
     * subtracts from half the size: at density 2, 20 dp is 40 px and 8.75 dp is 17.5 px, leaving a
     * 2.5 px inset.
     */
    public static final float DEFAULT_CENTER_RADIUS = 8.75f;

    public static final int DEFAULT_SIZE = 20;

    public static final Interpolator LINEAR_INTERPOLATOR = new LinearInterpolator();

    public static final Interpolator ACCELERATE_DECELERATE_INTERPOLATOR = new AccelerateDecelerateInterpolator();

    public static final Interpolator START_CURVE_INTERPOLATOR = new StartCurveInterpolator();

    public static final Interpolator END_CURVE_INTERPOLATOR = new EndCurveInterpolator();

    public Resources resources;

    public View view;

    /**
     * Holds every value drawRing uses; the animations and setPercent change it only through its
     * setters.
     */
    public final Ring ring;

    public double ringWidth, ringHeight;
    /**
     * Canvas rotation in degrees around the bounds' centre. It is separate from the ring's own
     * rotation, which is a fraction of a turn.
     */
    public float rotation;
    public Animation finishAnimation;
    public final int[] colors = {
            Color.rgb(169, 149, 238),
            Color.rgb(60, 140, 232),
            Color.rgb(62, 210, 162),
            Color.rgb(255, 223, 93),
            Color.rgb(240, 79, 95)
    };
    /**
     * Side of the square bounds in px, 40 dp; setBounds and the initial translationY both depend
     * on it.
     */
    public int ringSize;
    public int offset;
    public final ArrayList<Animation> animations = new ArrayList<>();
    /**
     * Counts finished sweeps from 0 to 4. Each sweep adds 144 degrees, so five sweeps give 720
     * degrees, two full turns, before it wraps.
     */
    public float rotationCount;
    /**
     * Vertical canvas offset applied in draw; it starts above the top and offsetTopAndBottom
     * shifts it.
     */
    public int translationY;
    public Animation rotateAnimation;
    /**
     * Forwards the ring's invalidation and scheduling to this drawable, so each Ring setter
     * triggers a redraw.
     */
    public final Drawable.Callback callback = new Drawable.Callback() {
        @Override
        public void invalidateDrawable(final Drawable d) {
            invalidateSelf();
        }

        @Override
        public void scheduleDrawable(final Drawable d, final Runnable what, final long when) {
            scheduleSelf(what, when);
        }

        @Override
        public void unscheduleDrawable(final Drawable d, final Runnable what) {
            unscheduleSelf(what);
        }
    };

   public AppDrawable(Context context, PullRefreshLayout layout) {
        super(context, layout);
        view = layout;
        resources = context.getResources();

        ring = new Ring(callback);

        ring.setColors(colors);

        setDefaultDimensions();
        createAnimations();
        setBackgroundColor(BACKGROUND_COLOR);
        // ringSize must be set before translationY, which uses it: ringSize 80 px and a final
        // offset of 200 px give -80 - (200 - 80) / 2 = -140.
        ringSize = dipToPx(40);
        // start hidden above the top, centred in the remaining refresh offset
        translationY = -ringSize - (getRefreshLayout().getFinalOffset() - ringSize) / 2;
    }

    public void setDefaultDimensions() {
        setDimensions(DEFAULT_SIZE, DEFAULT_SIZE, DEFAULT_CENTER_RADIUS, DEFAULT_STROKE_WIDTH);
    }


    @Override
    public void draw(Canvas canvas) {
        Rect bounds = getBounds();
        // Translation and rotation sit between save and restoreToCount so they don't carry over to
        // anything else drawn on this canvas.
        int saveCount = canvas.save();
        canvas.translate(0, translationY);
        canvas.rotate(rotation, bounds.exactCenterX(), bounds.exactCenterY());
        ring.drawRing(canvas, bounds);
        canvas.restoreToCount(saveCount);
    }

    /**
     * The cast truncates, so 15 dp at density 2.625 gives 39.375, stored as 39.
     */
    public final int dipToPx(int dp) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, getContext().getResources().getDisplayMetrics());
    }

    @Override
    public int getAlpha() {
        return ring.getAlpha2();
    }

    public final float getCurrentRotation() {
        return rotation;
    }

    public void setBackgroundColor(int color) {
        ring.setBackgroundColor(color);
    }

    @Override
    public boolean isRunning() {
        final ArrayList<Animation> animations = this.animations;
        final int N = animations.size();
        for (int i = 0; i < N; i++) {
            final Animation animator = animations.get(i);
            if (animator.hasStarted() && !animator.hasEnded()) {
                return true;
            }
        }
        return false;
    }

    public void setRingRotation(float rotation) {
        ring.setRotation(rotation);
    }

    /**
     * Sets the canvas rotation in degrees and redraws; the rotate animation drives it and stop()
     * sets it back to 0.
     */
    public void setCurrentRotation(float rotation) {
        this.rotation = rotation;
        invalidateSelf();
    }

    /**
     * Takes dp values and multiplies them by density. It also puts the colour index back to 0 and
     * recomputes the inset from the new size and spacing.
     */
    public final void setDimensions(double width, double height, double centerRadius, double strokeWidth) {
        final Ring ring = this.ring;
        final float density = resources.getDisplayMetrics().density;
        final double widthInPx = width * density;
        final double heightInPx = height * density;
        final double centerRadiusInPx = centerRadius * density;
        ringWidth = widthInPx;
        ringHeight = heightInPx;
        ring.setStrokeWidth((float) strokeWidth * density);
        ring.setStrokeSpacing(centerRadiusInPx);

        ring.setColorIndex(0);
        ring.updateRadius((int) ringWidth, (int) ringHeight);
    }

    public void setTrim(float start, float end) {
        ring.setStartTrim(start);
        ring.setEndTrim(end);
    }

    /**
     * Builds both animations. The finish animation's end listener reads the rotateAnimation field,
     * which is assigned at the end of this method, rather than the local declared below it.
     */
    public final void createAnimations() {
        final Ring ring = this.ring;
        final Animation finishAnimation = new Animation() {
            @Override
            public void applyTransformation(final float interpolatedTime, final Transformation t) {
                // Rotation target is the next whole step: startingRotation 0.3 gives floor(0.3 /
                // 0.8) + 1 = 1, so the ring turns from 0.3 to 1.
                float targetRotation = (float) (Math.floor(ring.getStartingRotation() / MAX_SWEEP) + 1f);
                // Moves the start trim onto the end trim over the animation, closing the arc to
                // zero length.
                float newTrim = ring.getStartingStartTrim() + (ring
                        .getStartingEndTrim() - ring.getStartingStartTrim()) * interpolatedTime;
                ring.setStartTrim(newTrim);

                float newRotation = ring.getStartingRotation() + (targetRotation - ring
                        .getStartingRotation()) * interpolatedTime;
                ring.setRotation(newRotation);
            }
        };
        finishAnimation.setInterpolator(ACCELERATE_DECELERATE_INTERPOLATOR);
        finishAnimation.setDuration(666);
        finishAnimation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(final Animation animation) {

            }

            @Override
            public void onAnimationEnd(final Animation animation) {
                // With the arc closed, advance the colour, snapshot the values the sweep starts
                // from and begin the endless sweep on the view.
                ring.nextColor();
                ring.storeStartingValues();
                view.startAnimation(rotateAnimation);
            }

            @Override
            public void onAnimationRepeat(final Animation animation) {

            }
        });

        final Animation rotateAnimation = new Animation() {
            @Override
            public void applyTransformation(final float interpolatedTime, final Transformation t) {
                // A small arc derived from stroke width and spacing, taken off MAX_SWEEP so the
                // end trim grows slightly less than the start trim. For example, stroke 6 and
                // spacing 35 give toRadians(6 / 219.9) ≈ 0.00048.
                final float minProgressArc = (float) Math.toRadians(
                        ring.getStrokeWidth() / (ring.getStrokeSpacing() * Math.PI * 2));
                final float startingEndTrim = ring.getStartingEndTrim();
                final float startingStartTrim = ring.getStartingStartTrim();
                final float startingRotation = ring.getStartingRotation();
                // The end trim moves in the first half of the sweep and the start trim in the
                // second, so the arc grows and then shrinks. Meanwhile the ring rotation gains a
                // quarter turn per sweep.
                float endTrim = startingEndTrim + (MAX_SWEEP - minProgressArc) * START_CURVE_INTERPOLATOR.getInterpolation(interpolatedTime);
                ring.setEndTrim(endTrim);
                float startTrim = startingStartTrim + MAX_SWEEP * END_CURVE_INTERPOLATOR.getInterpolation(interpolatedTime);
                ring.setStartTrim(startTrim);
                ring.setRotation(startingRotation + (interpolatedTime * 0.25f));
                // Canvas angle: in the third sweep (count 2) at the halfway point, 2 / 5 × 720 +
                // 0.5 × 144 = 288 + 72 = 360 degrees.
                float rotation = (rotationCount / 5f) * 720f + ((interpolatedTime * 144f));
                setCurrentRotation(rotation);
            }
        };
        rotateAnimation.setRepeatCount(Animation.INFINITE);
        rotateAnimation.setRepeatMode(Animation.RESTART);
        rotateAnimation.setInterpolator(LINEAR_INTERPOLATOR);
        rotateAnimation.setDuration(SWEEP_DURATION);
        rotateAnimation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(final Animation animation) {
                // Each fresh start begins the canvas angle sequence again at 0.
                rotationCount = 0;
            }

            @Override
            public void onAnimationEnd(final Animation animation) {
                // do nothing
            }

            @Override
            public void onAnimationRepeat(final Animation animation) {
                // The snapshot is taken before the start trim jumps to the end trim, so the next
                // sweep interpolates from the trims reached in this one. rotationCount wraps after
                // five sweeps.
                ring.storeStartingValues();
                ring.nextColor();
                ring.setStartTrim(ring.getEndTrim());
                rotationCount = (rotationCount + 1) % 5;
            }
        });
        this.finishAnimation = finishAnimation;
        this.rotateAnimation = rotateAnimation;
        animations.add(finishAnimation);
        animations.add(rotateAnimation);
    }

    @Override
    public void offsetTopAndBottom(int offset) {
        // Accumulates, so the spinner follows each move of the layout without being rebuilt.
        translationY += offset;
        invalidateSelf();

    }

    @Override
    public void onBoundsChange(Rect bounds) {
        super.onBoundsChange(bounds);
    }

    @Override
    public void setAlpha(int alpha) {
        ring.setAlpha2(alpha);
    }

    @Override
    public void setBounds(int left, int top, int right, int bottom) {
        // Keeps top, ignores the given bottom and fits a ringSize square centred on half the
        // width. The centre is not offset by left, so left 0 and right 1080 with ringSize 120 give
        // 480 to 600.
        int cen = (right - left) / 2;
        super.setBounds(cen - ringSize / 2, top, cen + ringSize / 2, top + ringSize);
    }


    @Override
    public void setColorFilter(ColorFilter colorFilter) {
        ring.setColorFilter2(colorFilter);
    }

    /**
     * The ring keeps the passed array itself and starts again from its first colour.
     */
    @Override
    public void setColorSchemeColors(int... colors) {
        ring.setColors(colors);
        ring.setColorIndex(0);
    }

    @Override
    public void setPercent(float percent) {
        // Below 40 % of the pull nothing changes; from 0.4 to 1 the value is rescaled to 0 to 1.
        if (percent < 0.4f) {
            return;
        }
        // For percent 0.7: (0.7 - 0.4) / 0.6 = 0.5, which gives alpha 127, end trim 0.4, and ring
        // rotation (0.2 - 0.25 + 1.0) × 0.5 = 0.475 of a turn.
        percent = (percent - 0.4f) / 0.6f;
        setAlpha((int) (255 * percent));
        setTrim(0f, Math.min(MAX_SWEEP, percent * 0.8f));
        setRingRotation((0.4f * percent - 0.25f + percent * 2f) * 0.5f);
    }

    @Override
    public void start() {
        // Resetting first lets the sweep run again from its beginning after an earlier stop.
        rotateAnimation.reset();
        // The snapshot lets the finish animation close the arc from where the pull left it. With
        // no open arc, the ring is zeroed and the sweep starts at once.
        ring.storeStartingValues();
        if (ring.getEndTrim() != ring.getStartTrim()) {
            view.startAnimation(finishAnimation);
        } else {
            ring.setColorIndex(0);
            ring.resetValues();
            view.startAnimation(rotateAnimation);
        }
    }

    @Override
    public void stop() {
        // Clearing the view's animation stops whichever of the two is running; then the canvas
        // angle, colour and trims go back to zero.
        view.clearAnimation();
        setCurrentRotation(0);
        ring.setColorIndex(0);
        ring.resetValues();
    }

    @Override
    public int getOpacity() {
        return PixelFormat.TRANSLUCENT;
    }

    /**
     * Trims and rotation are fractions of a full turn that drawRing multiplies by 360; the
     * starting copies are what the animations interpolate from.
     */
    public static class Ring {
        public final Drawable.Callback callback;
        /**
         * Reused on every draw rather than allocated.
         */
        public final RectF arcBounds = new RectF();
        public final Paint paint = new Paint();
        public float startTrim = 0.0f;
        public float endTrim = 0.0f;
        public float rotation = 0.0f;
        public float strokeWidth = STROKE_WIDTH;
        /**
         * Inset from the bounds on every side in px, recomputed by updateRadius.
         */
        public float radius = 2.5f;
        public int[] colors;
        // colorIndex represents the offset into the available colors that the
        // progress circle should currently display. As the progress circle is
        // animating, the colorIndex moves by one to the next available color.
        public int colorIndex;
        public float startingStartTrim;
        public float startingEndTrim;
        public float startingRotation;
        public double strokeSpacing;
        public int alpha = MAX_ALPHA;
        public int backgroundColor;
        public final Paint backgroundPaint = new Paint();

        public Ring(Drawable.Callback callback) {
            this.callback = callback;
            paint.setStrokeCap(Paint.Cap.SQUARE);
            paint.setAntiAlias(true);
            paint.setStyle(Paint.Style.STROKE);
        }

        /**
         * Draw the progress spinner
         */
        public void drawRing(Canvas c, Rect bounds) {
            final RectF arcBounds = this.arcBounds;
            arcBounds.set(bounds);
            arcBounds.inset(radius, radius);

            final float startAngle = (startTrim + rotation) * 360;
            final float endAngle = (endTrim + rotation) * 360;
            final float sweepAngle = endAngle - startAngle;

            paint.setColor(colors[colorIndex]);
            paint.setAlpha(Math.min(alpha, MAX_ALPHA));
            c.drawArc(arcBounds, startAngle, sweepAngle, false, paint);
        }

        public int getAlpha2() {
            return alpha;
        }

        public void setAlpha2(int alpha) {
            this.alpha = alpha;
        }

        public void setBackgroundColor(int backgroundColor) {
            this.backgroundColor = backgroundColor;
        }

        public double getStrokeSpacing() {
            return strokeSpacing;
        }

        public void setStrokeSpacing(double strokeSpacing) {
            this.strokeSpacing = strokeSpacing;
        }

        public float getStartTrim() {
            return startTrim;
        }

        public float getStartingStartTrim() {
            return startingStartTrim;
        }

        public float getStartingEndTrim() {
            return startingEndTrim;
        }

        public float getEndTrim() {
            return endTrim;
        }

        public void setStartTrim(float startTrim) {
            this.startTrim = startTrim;
            invalidateCallback();
        }

        public float getRotation() {
            return rotation;
        }

        public void setRotation(float rotation) {
            this.rotation = rotation;
            invalidateCallback();
        }

        public float getStrokeWidth() {
            return strokeWidth;
        }

        public void setStrokeWidth(float strokeWidth) {
            this.strokeWidth = strokeWidth;
            paint.setStrokeWidth(strokeWidth);
            invalidateCallback();
        }

        public float getRadius() {
            return radius;
        }

        public void setColorFilter2(ColorFilter colorFilter) {
            paint.setColorFilter(colorFilter);
            invalidateCallback();
        }

        /**
         * @param index the index in the color array of the color you want to set
         */
        public void setColorIndex(int index) {
            colorIndex = index;
        }

        public void setColors(@NonNull int[] colors) {
            this.colors = colors;
            // if colors are reset, make sure to reset the color index as well
            setColorIndex(0);
        }

        /**
         * Without a positive stroke spacing, or with a negative size, the inset falls back to half
         * the stroke width rounded up, for example 3 for a stroke of 5.
         */
        public void updateRadius(int width, int height) {
            double min = Math.min(width, height);
            if (strokeSpacing <= 0 || min < 0) {
                min = Math.ceil(strokeWidth / 2f);
            } else {
                min /= 2f;
                min -= strokeSpacing;
            }
            this.radius = (float) min;
        }

        public void storeStartingValues() {
            startingStartTrim = startTrim;
            startingEndTrim = endTrim;
            startingRotation = rotation;
        }

        /**
         * Zeroes both the snapshot and the live values; each setter invalidates, so the ring
         * redraws empty.
         */
        public void resetValues() {
            startingStartTrim = 0;
            startingEndTrim = 0;
            startingRotation = 0;
            setStartTrim(0);
            setEndTrim(0);
            setRotation(0);
        }

        /**
         * The drawable passed is null; the callback in AppDrawable ignores it and invalidates
         * itself.
         */
        public final void invalidateCallback() {
            callback.invalidateDrawable(null);
        }

        public void setEndTrim(float endTrim) {
            this.endTrim = endTrim;
            invalidateCallback();
        }

        public float getStartingRotation() {
            return startingRotation;
        }

        /**
         * Wraps around: with five colours, index 4 goes to 0. An empty array makes the modulo
         * throw ArithmeticException.
         */
        public void nextColor() {
            setColorIndex((colorIndex + 1) % (colors.length));
        }

    }

    /**
     * Squishes the interpolation curve into the second half of the animation.
     */

    public static class EndCurveInterpolator extends AccelerateDecelerateInterpolator {
        /**
         * An input of 0.75 becomes 0.5 before the curve, and anything up to 0.5 maps to 0.
         */
        @Override
        public float getInterpolation(float input) {
            return super.getInterpolation(Math.max(0, (input - 0.5f) * 2.0f));
        }
    }

    /**
     * Squishes the interpolation curve into the first half of the animation.
     */

    public static class StartCurveInterpolator extends AccelerateDecelerateInterpolator {
        /**
         * An input of 0.25 becomes 0.5 before the curve, and anything from 0.5 up maps to 1.
         */
        @Override
        public float getInterpolation(float input) {
            return super.getInterpolation(Math.min(1, input * 2.0f));
        }
    }

}
