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

    private String fullText = "";
    private String shownText;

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
        String current = getText().toString();
        if (!current.equals(shownText)) fullText = current;
        String content = fullText;
        if (content.isEmpty()) return;
        float limit = maxWidth - textPaint.measureText("...");

        // 从尾部向前累计宽度，直到超出最大宽度
        int startIndex = content.length();
        float width = 0;
        // For example, with maxWidth 100, "..." 30 wide and 15 characters each 10 wide, the widths
        // from index 14 down to 8 add up to exactly 70. The character at index 7 makes 80, so
        // startIndex becomes 8 and the last 7 characters are kept.
        for (int i = content.length() - 1; i >= 0; i--) {
            width += textPaint.measureText(String.valueOf(content.charAt(i)));
            if (width > limit) {
                startIndex = i + 1; // 从当前字符的下一个字符开始保留
                break;
            }
        }
        boolean whole = textPaint.measureText(content) <= maxWidth; // 文本无需截取

        String visiblePart = content.substring(startIndex);
        String result = whole ? content : "..." + visiblePart;
        if (result.equals(current)) return;
        shownText = result;
        setText(result);
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }
}
