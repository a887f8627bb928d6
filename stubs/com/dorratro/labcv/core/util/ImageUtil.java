/*
 * Stand-in for the closed effects SDK's GL image utility (com.dorratro.labcv). The SDK's renderer
 * is not part of this build: texture conversions report not available (-1, no texture), no bitmap
 * is read back and nothing is drawn. Transition only builds the transform matrix that callers pass
 * along.
 */
package com.dorratro.labcv.core.util;

import android.graphics.Bitmap;
import android.opengl.Matrix;
import android.widget.ImageView;

import com.dorratro.labcv.effectsdk.EffectsSDKEffectConstants.TextureFormat;

public class ImageUtil {
    private static final int NO_TEXTURE = -1;

    public int transferTextureToTexture(int texture, TextureFormat srcFormat, TextureFormat dstFormat,
                                        int width, int height, Transition transition) {
        return NO_TEXTURE;
    }

    public int transferTextureToTexture(int texture, TextureFormat srcFormat, TextureFormat dstFormat,
                                        int width, int height, Transition transition, float[] uvMatrix) {
        return NO_TEXTURE;
    }

    public Bitmap transferTextureToBitmap(int texture, TextureFormat format, int width, int height) {
        return null;
    }

    public void drawFrameOnScreen(int texture, TextureFormat format, int surfaceWidth, int surfaceHeight, float[] matrix) {
        LogUtils.d("effect renderer not available, frame not drawn");
    }

    public int getOutputTexture() {
        return NO_TEXTURE;
    }

    public void release() {
    }

    public static class Transition {
        private final float[] matrix = new float[16];

        public Transition() {
            Matrix.setIdentityM(matrix, 0);
        }

        /** Scales the image so that it fills (CENTER_CROP) or fits (otherwise) the view. */
        public Transition crop(ImageView.ScaleType scaleType, int rotation, int imageWidth, int imageHeight,
                               int viewWidth, int viewHeight) {
            if (imageWidth <= 0 || imageHeight <= 0 || viewWidth <= 0 || viewHeight <= 0) return this;
            boolean swap = rotation % 180 == 90;
            float w = swap ? imageHeight : imageWidth, h = swap ? imageWidth : imageHeight;
            float ratio = (w / h) / ((float) viewWidth / viewHeight);
            boolean fill = scaleType == ImageView.ScaleType.CENTER_CROP;
            float sx = 1f, sy = 1f;
            if ((ratio > 1) == fill) sx = ratio; else sy = 1f / ratio;
            Matrix.scaleM(matrix, 0, sx, sy, 1f);
            return rotate(rotation);
        }

        public Transition rotate(int degrees) {
            if (degrees % 360 != 0) Matrix.rotateM(matrix, 0, degrees, 0f, 0f, 1f);
            return this;
        }

        public Transition flip(boolean horizontal, boolean vertical) {
            Matrix.scaleM(matrix, 0, horizontal ? -1f : 1f, vertical ? -1f : 1f, 1f);
            return this;
        }

        public float[] getMatrix() {
            return matrix;
        }
    }
}
