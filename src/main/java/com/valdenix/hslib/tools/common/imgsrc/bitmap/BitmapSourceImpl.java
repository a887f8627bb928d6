/*
 * A still image as the GL screens' frame source: the bitmap is uploaded once into a 2D texture and
 * shown whole (centre-inside).
 */
package com.valdenix.hslib.tools.common.imgsrc.bitmap;

import android.graphics.Bitmap;
import android.graphics.SurfaceTexture;
import android.opengl.GLES20;
import android.opengl.GLUtils;
import android.opengl.Matrix;
import android.widget.ImageView;

import com.dorratro.labcv.effectsdk.EffectsSDKEffectConstants;
import com.valdenix.hslib.tools.common.imgsrc.GlTextures;
import com.valdenix.hslib.tools.common.imgsrc.ImageSourceProvider;

/**
 * open uploads the bitmap into a 2D texture on the GL thread, and close deletes that texture.
 * update does nothing because a still image never changes. The UV matrix stays identity and the
 * orientation stays 0, so the frame is drawn as uploaded.
 */
public class BitmapSourceImpl implements ImageSourceProvider<Bitmap> {
    private final float[] uvMatrix = new float[16];
    private int texture = -1;
    private int width, height;
    /**
     * Volatile because isReady may be polled from a thread other than the GL thread that sets it.
     */
    private volatile boolean ready;

    public BitmapSourceImpl() {
        Matrix.setIdentityM(uvMatrix, 0);
    }

    @Override
    public void open(Bitmap bitmap, SurfaceTexture.OnFrameAvailableListener listener) {
        // A null or recycled bitmap leaves everything unchanged, so a previously opened image
        // stays ready.
        if (bitmap == null || bitmap.isRecycled()) return;
        // On a second open the texture is reused; texImage2D replaces both its pixels and its
        // size.
        if (texture <= 0) texture = GlTextures.create(GLES20.GL_TEXTURE_2D);
        GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, texture);
        GLUtils.texImage2D(GLES20.GL_TEXTURE_2D, 0, bitmap, 0);
        GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, 0);
        width = bitmap.getWidth();
        height = bitmap.getHeight();
        ready = true;
    }

    @Override
    public void update() {
    }

    @Override
    public void close() {
        ready = false;
        GlTextures.delete(texture);
        // -1 makes the next open create a fresh texture, and a second close skips deleting it.
        texture = -1;
    }

    @Override
    public boolean isReady() {
        return ready;
    }

    @Override
    public int getTexture() {
        return texture;
    }

    @Override
    public EffectsSDKEffectConstants.TextureFormat getTextureFormat() {
        return EffectsSDKEffectConstants.TextureFormat.Texure2D;
    }

    @Override
    public int getWidth() {
        return width;
    }

    @Override
    public int getHeight() {
        return height;
    }

    @Override
    public int getOrientation() {
        return 0;
    }

    @Override
    public ImageView.ScaleType getScaleType() {
        return ImageView.ScaleType.CENTER_INSIDE;
    }

    @Override
    public long getTimestamp() {
        // A still image has no frame time of its own, so each call returns the current time.
        return System.nanoTime();
    }

    @Override
    public boolean isFront() {
        return false;
    }

    @Override
    public float[] getUVMatrix() {
        return uvMatrix;
    }
}
