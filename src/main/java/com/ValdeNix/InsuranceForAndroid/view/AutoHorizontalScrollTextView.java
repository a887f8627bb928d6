/*
 * A TextView whose marquee keeps running without real focus: enableMarquee switches ellipsizing to
 * marquee and makes the view clickable and focusable, while isFocused below answers true whatever
 * view holds focus.
 */
package com.ValdeNix.InsuranceForAndroid.view;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.widget.TextView;

public class AutoHorizontalScrollTextView extends TextView {
	

	public AutoHorizontalScrollTextView(Context context) {
		this(context, null);
	}

	public AutoHorizontalScrollTextView(Context context, AttributeSet attrs) {
		this(context, attrs, 0);
	}

	public AutoHorizontalScrollTextView(Context context, AttributeSet attrs,
			int defStyle) {
		super(context, attrs, defStyle);
	}

	/**
	 * Marquee only scrolls when the text is wider than the view and it is kept on a single line,
	 * so call this on such a view.
	 */
	public final void enableMarquee() {
		setClickable(true);
		setEllipsize(TextUtils.TruncateAt.MARQUEE);
		setFocusable(true);
		setFocusableInTouchMode(true);
		
	}

	// Always report focus so the marquee keeps scrolling
	@Override
    public boolean isFocused() {

        return true;
    }
	
	
	
}
