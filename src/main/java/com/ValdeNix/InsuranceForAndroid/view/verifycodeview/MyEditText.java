/*
 * An EditText that always keeps the caret after the last character and swallows a touch-down
 * arriving within 500 ms of the previous one, so quick repeat taps never reach the normal EditText
 * handling.
 */
package com.ValdeNix.InsuranceForAndroid.view.verifycodeview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.appcompat.widget.AppCompatEditText;

public class MyEditText extends AppCompatEditText {

    public MyEditText(Context context) {
        super(context);
    }

    public MyEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MyEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }



    @Override
    public void onSelectionChanged(int selStart, int selEnd) {
        // The base call runs first, then the caret is moved back to the end, so neither taps nor
        // arrow keys can leave it mid-text.
        super.onSelectionChanged(selStart, selEnd);
        //强制将光标置于当前内容的末尾
        this.setSelection(getText().length());
    }

    /**
     * Starts at 0, so the first tap is always at least 500 ms after it and is passed on.
     */
    public long lastClickTime = 0;

    @Override
    public boolean onTouchEvent(MotionEvent event) {

        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                long currentTime = System.currentTimeMillis();
                // The time is recorded even when the tap is swallowed: with taps at 1000, 1300 and
                // 1700 ms, both later ones are consumed because each is under 500 ms after the one
                // before.
                if (currentTime - lastClickTime < 500) {
                    this.lastClickTime = currentTime;
                    return true;//消费事件，不再由系统处理
                } else {
                    this.lastClickTime = currentTime;
                }
                break;
        }
        return super.onTouchEvent(event);
    }
}
