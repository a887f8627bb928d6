/*
 * Decelerating (ease-out) interpolation: fast start, slow end.
 */
package com.ss.android.ugc.tools.view.anim;

import android.view.animation.Interpolator;

public class EaseOutInterpolator implements Interpolator {
    @Override
    public float getInterpolation(float input) {
        float inverse = 1f - input;
        return 1f - inverse * inverse * inverse;
    }
}
