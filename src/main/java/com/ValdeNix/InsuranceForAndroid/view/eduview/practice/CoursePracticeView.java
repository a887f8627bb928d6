/*
 * Stacks a vertical list of read-only option rows, one CoursePracticeOptionView per string, kept
 * in list order.
 */
package com.ValdeNix.InsuranceForAndroid.view.eduview.practice;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;

import java.util.List;

public class CoursePracticeView extends LinearLayout {
    public Context context;

    public CoursePracticeView(Context context) {
        super(context);
        init(context, null);
    }

    public CoursePracticeView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    public CoursePracticeView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs);
    }

    public final void init(Context context, @Nullable AttributeSet attrs) {
        this.context = context;
        setOrientation(VERTICAL);
    }

    /**
     * 设置全部选项
     */
    public void setData(List<String> data) {
        // Clearing first makes setData a full replacement: calling it twice with three strings
        // leaves three rows, not six.
        this.removeAllViews();
        // Each row spans the full width and takes its own content height. The same params object
        // is passed to every addView.
        LayoutParams params = new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        for (int i = 0; i < data.size(); i++) {
            CoursePracticeOptionView view = new CoursePracticeOptionView(context);
            view.setData(data.get(i));
            this.addView(view, params);
        }
    }

}
