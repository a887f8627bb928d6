/*
 * Stand-in for SVGAPlayer's view (JitPack only): an ImageView; the code only holds it as a view
 * field of a ViewBinding and plays no SVGA animation.
 */
package com.opensource.svgaplayer;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

public class SVGAImageView extends AppCompatImageView {
    public SVGAImageView(Context context) {
        super(context);
    }

    public SVGAImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
