/*
 * The A-Z (and #) letter bar beside a sorted list. Touching or sliding over it reports the
 * letter under the finger and shows it large in the given TextView until the finger lifts.
 */
package com.ValdeNix.InsuranceForAndroid.view.headerlistview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

public class SideBar extends View {
    public static final String[] LETTERS = {"A", "B", "C", "D", "E", "F", "G", "H", "I", "J", "K", "L", "M", "N", "O",
            "P", "Q", "R", "S", "T", "U", "V", "W", "X", "Y", "Z", "#"};
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private OnTouchingLetterChangedListener listener;
    private TextView textDialog;
    /**
     * Index into LETTERS of the letter under the finger, or -1 when the bar is not touched. onDraw
     * paints that letter in red.
     */
    private int choose = -1;

    public SideBar(Context context) {
        super(context);
    }

    public SideBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SideBar(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public void setTextView(TextView textDialog) {
        this.textDialog = textDialog;
    }

    public void setOnTouchingLetterChangedListener(OnTouchingLetterChangedListener listener) {
        this.listener = listener;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Each letter gets an equal slice of the height: with 27 letters on a 540 px bar,
        // singleHeight is 20 px.
        float singleHeight = getHeight() / (float) LETTERS.length;
        paint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 11, getResources().getDisplayMetrics()));
        for (int i = 0; i < LETTERS.length; i++) {
            paint.setColor(i == choose ? Color.parseColor("#E22613") : Color.parseColor("#666666"));
            float x = getWidth() / 2f - paint.measureText(LETTERS[i]) / 2;
            // The baseline sits at the bottom of slice i, so the letter is drawn inside its own
            // slice.
            canvas.drawText(LETTERS[i], x, singleHeight * i + singleHeight, paint);
        }
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        // Maps the touch y to a slice. For example, y 250 on a 540 px bar gives 250 / 540 * 27 =
        // 12.5, truncated to 12, which is M. A small negative y truncates toward zero and gives 0.
        int index = (int) (event.getY() / getHeight() * LETTERS.length);
        // Lifting or cancelling the touch clears the choice and hides the large letter, whatever
        // the index.
        if (event.getAction() == MotionEvent.ACTION_UP || event.getAction() == MotionEvent.ACTION_CANCEL) {
            choose = -1;
            if (textDialog != null) {
                textDialog.setVisibility(View.INVISIBLE);
            }
        } else if (index != choose && index >= 0 && index < LETTERS.length) {
            choose = index;
            if (listener != null) {
                listener.onTouchingLetterChanged(LETTERS[index]);
            }
            if (textDialog != null) {
                textDialog.setText(LETTERS[index]);
                textDialog.setVisibility(View.VISIBLE);
            }
        }
        invalidate();
        // Consumes every event, including the DOWN, so the bar keeps receiving the rest of the
        // gesture.
        return true;
    }

    public interface OnTouchingLetterChangedListener {
        void onTouchingLetterChanged(String s);
    }
}
