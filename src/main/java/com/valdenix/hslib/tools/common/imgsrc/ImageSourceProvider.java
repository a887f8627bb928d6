/*
 * A source of frames for the GL screens (camera, video or still image) as a GL texture. open and
 * update run on the GL thread; update latches the newest frame before it is drawn.
 */
package com.valdenix.hslib.tools.common.imgsrc;

import android.graphics.SurfaceTexture;
import android.widget.ImageView;

import com.dorratro.labcv.effectsdk.EffectsSDKEffectConstants;

public interface ImageSourceProvider<T> {

    /** Opens the source; listener is told when a new frame can be drawn (may be null). */
    void open(T source, SurfaceTexture.OnFrameAvailableListener listener);

    void update();

    void close();

    boolean isReady();

    int getTexture();

    EffectsSDKEffectConstants.TextureFormat getTextureFormat();

    int getWidth();

    int getHeight();

    /** Clockwise degrees by which the frame must be turned to stand upright. */
    int getOrientation();

    ImageView.ScaleType getScaleType();

    /** Timestamp of the current frame in nanoseconds. */
    long getTimestamp();

    boolean isFront();

    /** Texture-coordinate transform of the current frame (4x4, column-major). */
    float[] getUVMatrix();
}
