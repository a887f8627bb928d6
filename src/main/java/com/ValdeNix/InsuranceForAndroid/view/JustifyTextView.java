/*
 * Draws the TextView's text line by line itself, so that wrapped lines fill the full width. Each
 * line of the TextView's Layout that ends mid-paragraph has its leftover space spread evenly
 * between its characters. Lines ending in a newline and the final line are drawn left-aligned.
 * onDraw sets baselineY and viewWidth and hands each stretched line to drawJustifiedLine, which
 * reads those fields, so that method only works when called from onDraw.
 */
package com.ValdeNix.InsuranceForAndroid.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.text.Layout;
import android.text.TextPaint;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * 文本两端对齐
 **/
public class JustifyTextView extends AppCompatTextView {

    public int baselineY;

    public int viewWidth;


    public JustifyTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public JustifyTextView(Context context) {
        super(context);

    }


    @Override
    public void onDraw(Canvas canvas) {
        // 不调用 super.onDraw()，文本由下面逐行绘制
        TextPaint textPaint = getPaint();
        textPaint.setColor(getCurrentTextColor());
        textPaint.drawableState = getDrawableState();

        viewWidth = getMeasuredWidth();
        String text = getText().toString();
        int switchSite = 0;

        baselineY = switchSite;
        // The first baseline sits one text size below the top, e.g. a 42 px text size puts it at y
        // = 42; padding is not added.
        switchSite += getTextSize();
        baselineY = switchSite;

        Layout mLayout = getLayout();
        if (mLayout == null) {
            return;
        }

        Paint.FontMetrics fm = textPaint.getFontMetrics();
        int textHeight = (int) Math.ceil(fm.descent - fm.ascent);

        // The line step is the font height scaled by the layout's line spacing, e.g. ascent −38
        // and descent 10 give 48, and with multiplier 1.2 and add 0 that becomes (int) 57.6 = 57
        // px.
        textHeight = (int) (textHeight * mLayout.getSpacingMultiplier() + mLayout.getSpacingAdd());

        for (int i = 0; i < mLayout.getLineCount(); i++) {
            int lineStart = mLayout.getLineStart(i);
            int lineEnd = mLayout.getLineEnd(i);
            float line = Layout.getDesiredWidth(text, lineStart, lineEnd, getPaint());
            String linetext = text.substring(lineStart, lineEnd);
            if (linetext.equals("")) return;//标识结束直接结束绘制
            if (i < mLayout.getLineCount() - 1) {
                // Only inner lines not ending in '\n' are stretched, since those were wrapped by
                // the layout rather than ended by the text.
                if (lacksTrailingNewline(linetext)) {
                    drawJustifiedLine(canvas, lineStart, linetext, line);
                } else { //有换行符,直接绘制
                    canvas.drawText(linetext, 0, baselineY, textPaint);
                }
            } else {
                //最后一行，直接绘制
                canvas.drawText(linetext, 0, baselineY, textPaint);
            }
            baselineY += textHeight;
        }
    }

    public final void drawJustifiedLine(Canvas canvas, int lineStartPosition, String str, float contentWidth) {

        float xBegin = 0;
        float xSite;

        if (isIndented(lineStartPosition, str)) {
            StringBuilder stringBuilder = new StringBuilder();
            stringBuilder.append("  ");
            float tmpWidth = Layout.getDesiredWidth(stringBuilder.toString(), getPaint());
            canvas.drawText(stringBuilder.toString(), xBegin, baselineY, getPaint());
            xBegin += tmpWidth;

            str = str.substring(2);
        }

        int words = str.length() - 1;
        int yy = str.length();

        int firstChinese = 0;
        // Two leading ideographic spaces (U+3000) are drawn together at their natural width and
        // skipped by the loop, so the paragraph indent is not stretched.
        if (yy > 2 && str.charAt(0) == '\u3000' && str.charAt(1) == '\u3000') {
            String substring = str.substring(0, 2);
            float tmpWidth = Layout.getDesiredWidth(substring, getPaint());
            canvas.drawText(substring, xBegin, baselineY, getPaint());
            xBegin += tmpWidth;
            firstChinese = 2;
        }

        // The spare width is split over the gaps between characters, e.g. viewWidth 500, a
        // measured line of 440 and 7 characters give (500 − 440) / 6 = 10 px added after each
        // character.
        xSite = (viewWidth - contentWidth) / words;

        for (int i = firstChinese; i < str.length(); i++) {//被截取的首2个汉字不进入该循环

            String letter = String.valueOf(str.charAt(i));
            float desiredWidth = Layout.getDesiredWidth(letter, getPaint());

            canvas.drawText(letter, xBegin, baselineY, getPaint());

            xBegin += desiredWidth + xSite;

        }
    }

    /**
     * @return 如果是该段的开始，则为true即有缩进
     */
    public final boolean isIndented(int lineStartPosition, String str) {
        boolean result = false;

        // A line counts as indented only when it is longer than three characters and starts with
        // two ASCII spaces.
        if (str.length() > 3 && str.charAt(0) == ' ' && str.charAt(1) == ' ') {
            result = true;
        }
        return result;
    }

    /**
     * @return 如果该行不以换行符结尾，则为true即需调整
     */
    public final boolean lacksTrailingNewline(String str) {
        boolean lacksTrailingNewline;

        if (str.length() == 0) {
            lacksTrailingNewline = false;
        } else {
            lacksTrailingNewline = str.charAt(str.length() - 1) != '\n';
        }
        return lacksTrailingNewline;
    }

    @Override
    public void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
    }
}
