/*
 * Shows one read-only answer option for a course practice item. The constructors inflate a fixed
 * layout into the frame, and setData fills its text field with the option string in a fixed gray,
 * 13dp style. CoursePracticeView creates one of these per string, so each instance holds a single
 * option.
 */
package com.ValdeNix.InsuranceForAndroid.view.eduview.practice;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.ValdeNix.InsuranceForAndroid.R;

public class CoursePracticeOptionView extends FrameLayout {
    public Context context;
    public ImageView stateIcon;
    public View contentView;
    public boolean selected;

    public CoursePracticeOptionView(Context context) {
        super(context);
        init(context, null);
    }

    public CoursePracticeOptionView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    public CoursePracticeOptionView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs);
    }

    public final void init(Context context, @Nullable AttributeSet attrs) {
        this.context = context;
        // The inflater attaches the layout to this frame, so inflate returns the frame itself;
        // contentView is the view whose children setData searches.
        contentView = LayoutInflater.from(context).inflate(R.layout.view_course_practice_options, this, true);
    }

    public final int dpToPx(float dp) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, getResources().getDisplayMetrics());
    }

    /**
     * 设置文字内容
     */
    public void setData(String content) {
        // The text view is looked up on each call rather than cached. Calling setData again just
        // replaces the text and reapplies the same style.
        TextView optionContent = (TextView) contentView.findViewById(R.id.optionContent);
        optionContent.setText(content);
        optionContent.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 13);
        optionContent.setTextColor(ContextCompat.getColor(context, R.color.gray_999999));

    }
}
