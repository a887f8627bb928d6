/*
 * Builds a rectangular drawable filled with a linear gradient of one color at varying alpha, laid
 * over content so that text on it stays readable. The stop colors are computed once, and a shader
 * factory scales the gradient to whatever size the drawable is given.
 */
package com.velrovio.screen.utils;

import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Shader;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.PaintDrawable;
import android.graphics.drawable.ShapeDrawable;
import android.graphics.drawable.shapes.RectShape;
import android.view.Gravity;

public class AIScrimUtil {
    private AIScrimUtil() {

    }

    /**
     * Clamps amount into the range from low to high.
     */
    private static float constrain(float low, float high, float amount) {
        return Math.max(low, Math.min(high, amount));
    }

    /**
     * Creates a gradient drawable which can be used as a scrim over media to ensure that foreground
     * content like text is readable.
     *
     * @param baseColor the color of the gradient; the color
     *                  is used with varying levels of alpha to create the scrim effect
     * @param numStops  the number of stops to use in the gradient
     * @param gravity   the {@link android.view.Gravity} of the gradient
     */
    public static Drawable makeCubicGradientScrimDrawable(
            int baseColor, int numStops, int gravity) {
        // At least two stops are needed because LinearGradient rejects a color array with fewer
        // than two entries.
        numStops = Math.max(numStops, 2);

        final PaintDrawable paintDrawable = new PaintDrawable();
        paintDrawable.setShape(new RectShape());

        final int[] stopColors = new int[numStops];

        int red = Color.red(baseColor);
        int green = Color.green(baseColor);
        int blue = Color.blue(baseColor);
        int alpha = Color.alpha(baseColor);

        for (int i = 0; i < numStops; i++) {
            float opacity = constrain(0, 1, (float) Math.pow(i * 1f / (numStops - 1), 3));

            // A stop that reaches full opacity is lowered to 0.8 of the base alpha.
            if (1.0f == opacity) {
                opacity = 0.8f;
            }
            stopColors[i] = Color.argb((int) (alpha * opacity), red, green, blue);
        }

        // X方向起点和终点和Y方向起点和终点
        float x0 = 0;
        float x1 = 0;
        float y0 = 0;
        float y1 = 0;
        // Only the exact combined values match, so a gravity that mixes horizontal and vertical
        // flags leaves both axes at 0 and gives a zero-length gradient.
        if (gravity == (Gravity.START | Gravity.LEFT)) {
            x0 = 1;
            x1 = 0;
        } else if (gravity == (Gravity.END | Gravity.RIGHT)) {
            x0 = 0;
            x1 = 1;
        }

        if (gravity == Gravity.TOP) {
            y0 = 1;
            y1 = 0;
        } else if (gravity == Gravity.BOTTOM) {
            y0 = 0;
            y1 = 1;
        }

        // Copied into final locals because the anonymous factory below can capture only
        // effectively final variables.
        final float fx0 = x0;
        final float fx1 = x1;

        final float fy0 = y0;
        final float fy1 = y1;

        // The endpoints are fractions of 0 or 1 scaled by the size given to resize, so the
        // gradient follows the drawable's bounds; for example, BOTTOM on a 100x40 drawable runs
        // from (0,0) to (0,40), and null positions space the stops evenly.
        paintDrawable.setShaderFactory(new ShapeDrawable.ShaderFactory() {

            @Override
            public Shader resize(int width, int height) {
                return new LinearGradient(fx0 * width, fy0 * height, fx1 * width, fy1 * height, stopColors,
                        null, Shader.TileMode.CLAMP);
            }
        });

        return paintDrawable;
    }
}
