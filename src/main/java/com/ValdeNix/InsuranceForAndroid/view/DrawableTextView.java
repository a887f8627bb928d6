/*
 * Draws the left compound drawable and the text as one block centred horizontally, by shifting the
 * canvas before TextView's own drawing runs.
 */
package com.ValdeNix.InsuranceForAndroid.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.widget.TextView;

@SuppressLint("AppCompatCustomView")
public class DrawableTextView extends TextView{

	public DrawableTextView(Context context) {
		this(context, null);
	}

	public DrawableTextView(Context context, AttributeSet attrs) {
		this(context, attrs, 0);
	}

	public DrawableTextView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}
	
	// Center the left drawable together with the text
	@Override
	public void onDraw(Canvas canvas) {
		Drawable drawable = getCompoundDrawables()[0];
		if (drawable != null) {
			int drawableWidth =  drawable.getIntrinsicWidth();
			int drawablePadding = getCompoundDrawablePadding();
			// The block is the drawable plus padding plus the trimmed text; shifting by half of
			// the leftover width centres it, for example (300-120)/2 = 90 px. Without a left
			// drawable the view draws as usual.
			int textWidth = (int)getPaint().measureText(getText().toString().trim());
			int bodyWidth = drawableWidth + drawablePadding + textWidth;
			canvas.save();
			canvas.translate((getWidth() - bodyWidth)/2, 0);
		}
		super.onDraw(canvas);
	}

}
