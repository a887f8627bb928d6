/*
 * Timing of the preview's open/close animation: durations and interpolators of its translation,
 * scale, clip and alpha parts, and the path the item's centre travels along (a straight line
 * unless set).
 */
package com.bytedance.creativex.mediaimport.widget.gesture.configuration;

import android.graphics.Path;
import android.view.animation.Interpolator;
import android.view.animation.LinearInterpolator;

import androidx.transition.PathMotion;

/**
 * Mutable holder of the open/close animation settings. Each of the four parts has its own duration
 * and interpolator, so each can be tuned on its own. A new instance starts every part at 300 with
 * a linear interpolator.
 */
public class AppearOrDisappearAnimationConfiguration {
    /**
     * All four durations default to 300. The setters store whatever value they get, with no check
     * for zero or negative values.
     */
    private long translationDuration = 300;
    private long scaleDuration = 300;
    private long clipDuration = 300;
    private long alphaDuration = 300;
    /**
     * Each default is its own LinearInterpolator, which passes progress through unchanged, so an
     * input of 0.5 gives 0.5.
     */
    private Interpolator translationInterpolator = new LinearInterpolator();
    private Interpolator scaleInterpolator = new LinearInterpolator();
    private Interpolator clipInterpolator = new LinearInterpolator();
    private Interpolator alphaInterpolator = new LinearInterpolator();
    /**
     * Default motion is a straight segment, from moveTo at the start point to lineTo at the end
     * point. For a start of (0,0) and an end of (100,50), the centre moves along that segment with
     * no curve.
     */
    private PathMotion pathMotion = new PathMotion() {
        @Override
        public Path getPath(float startX, float startY, float endX, float endY) {
            Path path = new Path();
            path.moveTo(startX, startY);
            // The path holds only this one segment, so the motion covers exactly the distance
            // between the two points.
            path.lineTo(endX, endY);
            return path;
        }
    };

    public long getTranslationDuration() {
        return translationDuration;
    }

    public void setTranslationDuration(long translationDuration) {
        this.translationDuration = translationDuration;
    }

    public long getScaleDuration() {
        return scaleDuration;
    }

    public void setScaleDuration(long scaleDuration) {
        this.scaleDuration = scaleDuration;
    }

    public long getClipDuration() {
        return clipDuration;
    }

    public void setClipDuration(long clipDuration) {
        this.clipDuration = clipDuration;
    }

    public long getAlphaDuration() {
        return alphaDuration;
    }

    public void setAlphaDuration(long alphaDuration) {
        this.alphaDuration = alphaDuration;
    }

    public Interpolator getTranslationInterpolator() {
        return translationInterpolator;
    }

    public void setTranslationInterpolator(Interpolator interpolator) {
        this.translationInterpolator = interpolator;
    }

    public Interpolator getScaleInterpolator() {
        return scaleInterpolator;
    }

    public void setScaleInterpolator(Interpolator interpolator) {
        this.scaleInterpolator = interpolator;
    }

    public Interpolator getClipInterpolator() {
        return clipInterpolator;
    }

    public void setClipInterpolator(Interpolator interpolator) {
        this.clipInterpolator = interpolator;
    }

    public Interpolator getAlphaInterpolator() {
        return alphaInterpolator;
    }

    public void setAlphaInterpolator(Interpolator interpolator) {
        this.alphaInterpolator = interpolator;
    }

    public PathMotion getPathMotion() {
        return pathMotion;
    }

    /**
     * Replaces the straight-line default. The getter returns whatever was set last, including null
     * if null is passed.
     */
    public void setPathMotion(PathMotion pathMotion) {
        this.pathMotion = pathMotion;
    }
}
