/*
 * Clips an image view to a four-sided outline whose top and bottom edges are pulled in by separate
 * start and end insets read from XML. The outline provider builds the path lazily through
 * ensurePath. Size or layout-direction changes mark the path dirty and invalidate the outline so
 * that the provider runs again.
 */
package com.ValdeNix.InsuranceForAndroid.cloud.views.grid;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Outline;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewOutlineProvider;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.core.view.ViewCompat;

import com.ValdeNix.InsuranceForAndroid.R;

/**
 * @description: 梯形ImageView
 */
public class TrapezoidImageView extends AppCompatImageView {

    private final Path outlinePath = new Path();
    private float topStartInset;
    private float bottomStartInset;
    private float topEndInset;
    private float bottomEndInset;
    /**
     * True until the path matches the current size and direction. It starts true so that the first
     * outline request builds the path.
     */
    private boolean pathDirty = true;

    public TrapezoidImageView(@NonNull Context context) {
        this(context, null);
    }

    public TrapezoidImageView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TrapezoidImageView(@NonNull Context context
            , @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        if (attrs != null) {
            TypedArray typedArray =
                    context.obtainStyledAttributes(attrs, R.styleable.TrapezoidImageView);
            // getDimension returns pixels, and an unset attribute gives 0, which leaves a straight
            // edge at that corner.
            topStartInset =
                    typedArray.getDimension(R.styleable.TrapezoidImageView_trapezoidTopStartInset, 0);
            bottomStartInset =
                    typedArray.getDimension(R.styleable.TrapezoidImageView_trapezoidBottomStartInset, 0);
            topEndInset = typedArray.getDimension(R.styleable.TrapezoidImageView_trapezoidTopEndInset, 0);
            bottomEndInset =
                    typedArray.getDimension(R.styleable.TrapezoidImageView_trapezoidBottomEndInset, 0);
            typedArray.recycle();
        }
        setClipToOutline(true);
        setOutlineProvider(new ViewOutlineProvider() {
            @Override
            public void getOutline(View view, Outline outline) {
                ensurePath();
                // setConvexPath needs a convex shape, so the insets must not let the top or bottom
                // edges cross.
                outline.setConvexPath(outlinePath);
            }
        });
    }

    private void ensurePath() {
        if (!pathDirty) {
            return;
        }
        // Cleared before the size check, so a zero-size view keeps an empty path until
        // onSizeChanged marks it dirty again.
        pathDirty = false;
        int width = getWidth();
        int height = getHeight();
        outlinePath.reset();
        if (width <= 0 || height <= 0) {
// Nothing to draw.
            return;
        }
        boolean isRtl = ViewCompat.getLayoutDirection(this) == ViewCompat.LAYOUT_DIRECTION_RTL;
        // In right-to-left layout, start and end swap sides, so start insets apply at the right
        // edge.
        float effectiveTopStartInset = isRtl ? topEndInset : topStartInset;
        float effectiveBottomStartInset = isRtl ? bottomEndInset : bottomStartInset;
        float effectiveTopEndInset = isRtl ? topStartInset : topEndInset;
        float effectiveBottomEndInset = isRtl ? bottomStartInset : bottomEndInset;
        // Corners go clockwise from top start. For example, width 300, height 100 and
        // topStartInset 20 give (20,0), (300,0), (300,100), (0,100).
        outlinePath.moveTo(/* x= */ effectiveTopStartInset, /* y= */ 0);
        outlinePath.lineTo(/* x= */ width - effectiveTopEndInset, /* y= */ 0);
        outlinePath.lineTo(/* x= */ width - effectiveBottomEndInset, /* y= */ height);
        outlinePath.lineTo(/* x= */ effectiveBottomStartInset, /* y= */ height);
        outlinePath.close();
    }

    @Override
    public void onRtlPropertiesChanged(int layoutDirection) {
        super.onRtlPropertiesChanged(layoutDirection);
        // The flag is set first and the outline invalidated after, so getOutline rebuilds the path
        // for the new direction.
        pathDirty = true;
        invalidateOutline();
    }

    @Override
    public void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        pathDirty = true;
        invalidateOutline();
    }
}
