/*
 * One-line text that scrolls sideways when it is longer than the view (the schedule card's
 * sign-in line); built on the app's always-focused MarqueeTextView.
 */
package com.ValdeNix.InsuranceForAndroid.cloud.views;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;

import com.ValdeNix.InsuranceForAndroid.view.eduview.MarqueeTextView;

public class MarqueeViewV2 extends MarqueeTextView {

    public MarqueeViewV2(Context context) {
        this(context, null);
    }

    public MarqueeViewV2(Context context, AttributeSet attrs) {
        this(context, attrs, android.R.attr.textViewStyle);
    }

    public MarqueeViewV2(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setSingleLine(true);
        setEllipsize(TextUtils.TruncateAt.MARQUEE);
        setMarqueeRepeatLimit(-1);
    }

    public void setContent(String content) {
        setText(content);
        setSelected(true);
    }
}
