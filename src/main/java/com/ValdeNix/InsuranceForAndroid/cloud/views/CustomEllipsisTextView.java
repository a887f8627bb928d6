/*
 * Shows only the end of its text, replacing the cut-off front with "...", once normal measuring
 * has fixed the available width.
 */
package com.ValdeNix.InsuranceForAndroid.cloud.views;

import android.content.Context;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;

public class CustomEllipsisTextView extends AppCompatTextView {

    public CustomEllipsisTextView(Context context) {
        super(context);
    }

    public CustomEllipsisTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CustomEllipsisTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // The available width is the spec size minus left and right padding, so the tail is fitted
        // to the content area only.
        int maxWidth = View.MeasureSpec.getSize(widthMeasureSpec) - getPaddingLeft() - getPaddingRight();
        Paint textPaint = getPaint();
        String content = getText().toString();
        if (content.isEmpty()) return;

        // 从尾部向前累计宽度，直到超出最大宽度
        int startIndex = content.length();
        float width = 0;
        // For example, with maxWidth 100 and 15 characters each 10 wide, the widths from index 14
        // down to 5 add up to exactly 100. The character at index 4 makes 110, so startIndex
        // becomes 5 and the last 10 characters are kept.
        for (int i = content.length() - 1; i >= 0; i--) {
            width += textPaint.measureText(String.valueOf(content.charAt(i)));
            if (width > maxWidth) {
                startIndex = i + 1; // 从当前字符的下一个字符开始保留
                break;
            }
        }
        if (startIndex == content.length()) return; // 文本无需截取

        String visiblePart = content.substring(startIndex);
        setText("..." + visiblePart);
    }
}
