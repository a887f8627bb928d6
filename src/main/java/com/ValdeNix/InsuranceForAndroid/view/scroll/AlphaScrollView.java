/*
 * Reports this scroll view's vertical offset to one listener. Every touch event reports the
 * current offset. After the finger lifts, a Handler re-reads the offset every 5 ms until two reads
 * in a row match, so the glide that follows a fling is reported as well.
 */
package com.ValdeNix.InsuranceForAndroid.view.scroll;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.ScrollView;

public class AlphaScrollView extends ScrollView {
    /**
     * May stay null; every call through it is guarded by a null check.
     */
    public OnScrollListener listener;
    public int lastScrollY;
    // 手指抬起后持续检测滚动位置，直到滚动停止
    public Handler scrollHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            int scrollY = getScrollY();
            // Polling stops once the offset has not moved since the last message, but the listener
            // still receives that final value below.
            if (lastScrollY != scrollY) {
                lastScrollY = scrollY;
                scrollHandler.sendMessageDelayed(scrollHandler.obtainMessage(), 5);
            }
            if (null != listener) {
                listener.onScroll(scrollY);
            }
        }
    };

    public AlphaScrollView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public AlphaScrollView(Context context) {
        super(context, null);
    }

    public AlphaScrollView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }


    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (listener != null) {
            // lastScrollY is refreshed only when a listener is set; the handler still compares
            // against it after ACTION_UP.
            lastScrollY = this.getScrollY();
            listener.onScroll(lastScrollY);
        }
        if (ev.getAction() == MotionEvent.ACTION_UP) {
            // The first poll waits 20 ms so the fling has started moving before the offset is
            // compared.
            scrollHandler.sendMessageDelayed(scrollHandler.obtainMessage(), 20);
        }
        return super.onTouchEvent(ev);
    }

    public void setOnScrollListener(OnScrollListener listener) {
        this.listener = listener;
    }

    public interface OnScrollListener {
        void onScroll(int scrollY);
    }
}
