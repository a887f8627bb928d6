/*
 * Image span that centres its drawable vertically in the line instead of resting it on the
 * baseline, by reporting font metrics sized to the drawable and drawing it halfway down the line
 * box.
 */
package com.ValdeNix.InsuranceForAndroid.utils;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.text.style.ImageSpan;

/**
 * 描述: 自定义图片和文字对齐，和文字中央对齐；ImageSpan 默认是在baseline对齐
 */
public class MyImageSpan extends ImageSpan {

	public MyImageSpan(Context context, int resourceId) {
		super(context, resourceId);
	}

	@Override
	public void draw(Canvas canvas, CharSequence text, int start, int end,
			float x, int top, int y, int bottom, Paint paint) {
		Drawable drawable = getDrawable();
		canvas.save();
		// Centres within the line box: with top 0, bottom 60 and a drawable 40 px tall, the offset
		// is 10.
		int transY = (bottom - top - drawable.getBounds().bottom) / 2 + top;
		canvas.translate(x, transY);
		drawable.draw(canvas);
		canvas.restore();
	}

	@Override
	public int getSize(Paint paint, CharSequence text, int start, int end,
			Paint.FontMetricsInt fm) {
		Drawable d = getDrawable();
		Rect rect = d.getBounds();
		if (fm != null) {
			Paint.FontMetricsInt fmPaint = paint.getFontMetricsInt();
			int fontHeight = fmPaint.bottom - fmPaint.top;
			int drHeight = rect.bottom - rect.top;
			// Worked example: a 48 px drawable with a 40 px font gives top 14 and bottom 34, so
			// ascent -34 and descent 14 make the line exactly as tall as the image.
			int top = drHeight / 2 - fontHeight / 4;
			int bottom = drHeight / 2 + fontHeight / 4;
			fm.ascent = -bottom;
			fm.top = -bottom;
			fm.bottom = top;
			fm.descent = top;
		}
		return rect.right;
	}

}
