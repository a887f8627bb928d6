/*
 * A RelativeLayout that measures itself as a square, taking its side from the height the parent
 * allows.
 */
package com.velrovio.screen.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RelativeLayout;

public class SquareLayout extends RelativeLayout {
    public SquareLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SquareLayout(Context context) {
        super(context);
    }

    public SquareLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // 以测得的高度作为宽和高，测量为正方形
        setMeasuredDimension(View.getDefaultSize(0, widthMeasureSpec),
                View.getDefaultSize(0, heightMeasureSpec));
        int w = getMeasuredWidth();
        // The measured height becomes an EXACTLY spec for both width and height, so the children
        // are measured inside a square; for example, a slot 400 px wide and 300 px tall gives 300
        // by 300.
        int measureSpec = MeasureSpec.makeMeasureSpec(getMeasuredHeight(), MeasureSpec.EXACTLY);

        super.onMeasure(measureSpec, measureSpec);
    }
}
