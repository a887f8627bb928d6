/*
 * ImageSpan that centres its drawable vertically on the text line and shifts it right by
 * translateX. When referenceOffset is set and differs from the span's character length, draw and
 * getSize alternate through skipDraw. After a pass that draws, the flag is set, so the next draw
 * returns without drawing and clears it. While the flag is set, getSize reports zero width.
 */
package com.ss.android.ugc.tools.view.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.text.style.ImageSpan;

public class CenterImageSpan extends ImageSpan {
    public boolean skipDraw = false;
    public int translateX;
    public Integer referenceOffset;

    public CenterImageSpan(Context context, int resourceId) {
        super(context, resourceId);
    }

    public CenterImageSpan(Drawable drawable) {
        this(drawable, null);
    }

    //referenceOffset 不为空且与当前区间长度不同时，会隔次跳过绘制
    public CenterImageSpan(Drawable drawable, Integer referenceOffset) {
        super(drawable);
        this.referenceOffset = referenceOffset;
    }

    @Override
    public void draw(Canvas canvas, CharSequence text, int start, int end, float x,
                     int top, int y, int bottom, Paint paint) {
        // A skip happens only after a previous draw set the flag. Clearing it here means the
        // following call draws again.
        if(referenceOffset != null && referenceOffset != (end - start) && skipDraw) {
            skipDraw = false;
            return;
        }
        Drawable drawable = getDrawable();
        Paint.FontMetricsInt fm = paint.getFontMetricsInt();
        // Places the drawable's middle at the text's middle. Example: y=100, ascent=-40,
        // descent=10 gives (200-30)/2=85. With bounds.bottom=30 that gives transY=70, so the image
        // spans 70..100, centred on 85.
        int transY = (y + y + fm.descent + fm.ascent) / 2 - drawable.getBounds().bottom / 2;

        canvas.save();
        canvas.translate(x + translateX, transY);
        drawable.draw(canvas);
        canvas.restore();

        if(referenceOffset != null && referenceOffset != (end - start)) {
            skipDraw = true;
        }
    }

    @Override
    public int getSize(Paint paint, CharSequence text, int start, int end,
                       Paint.FontMetricsInt fm) {
        if(referenceOffset != null && referenceOffset != (end - start) && skipDraw) {
            return 0;
        }
        Drawable d = getDrawable();
        Rect rect = d.getBounds();

        if (fm != null) {
            Paint.FontMetricsInt fmPaint = paint.getFontMetricsInt();
            // center the image around a quarter of the paint's line height
            int fmPaintOffset = fmPaint.bottom - fmPaint.top;
            // Example: a 40px-tall drawable with a 48px paint line height gives offset 20+12=32,
            // so top=ascent=-32 and descent=bottom=20-12=8.
            int offset = (rect.bottom - rect.top) / 2 + fmPaintOffset / 4;
            fm.top = fm.ascent = -offset;
            fm.descent = fm.bottom = (rect.bottom - rect.top) / 2 - fmPaintOffset / 4;
        }

        // Width includes translateX, so the text after the span starts past the shifted image.
        return rect.right + translateX;
    }

    public void setTranslateX(int translateX) {
        this.translateX = translateX;
    }

}
