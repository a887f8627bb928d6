/*
 * TextSwitcher that cycles through a list of strings, sliding each new line in from below. A
 * Handler shows the next string on each WHAT_SCROLL message and then calls delayMessage.
 * delayMessage waits textStillTime on an RxJava io thread and posts the next message back, so
 * setText always runs on the Handler's thread. startAutoScroll begins the loop and stopAutoScroll
 * cancels the pending wait. setText(size, padding, color) must come before setAnimTime, because
 * makeView reads those fields when the factory is set.
 */
package com.ValdeNix.InsuranceForAndroid.view.index;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.FrameLayout;
import android.widget.TextSwitcher;
import android.widget.TextView;
import android.widget.ViewSwitcher;

import com.ValdeNix.InsuranceForAndroid.utils.ScreenUtils;

import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.concurrent.TimeUnit;

/**
 * 类名称：VerticalTextView   自定义的滚动的View~~<br>
 */

public class VerticalTextView extends TextSwitcher implements ViewSwitcher.ViewFactory {

    public Handler handler;
    /**
     * 滚动消息
     */
    public static final int WHAT_SCROLL = 0;

    public static final int STATE_PAUSE = 2;
    public static final int STATE_SCROLL = 3;

    public float textSize = 16;
    public int textPadding = 5;
    public int textColor = 0xff000000;
    public int textStillTime = 3000;
    public int state = STATE_PAUSE;
    public int currentIndex = -1;

    public ArrayList<String> textList;
    public Context context;

    public OnItemClickListener itemClickListener;

    /**
     * Delegates to the two-argument constructor, which creates the list and the handler.
     */
    public VerticalTextView(Context context) {
        this(context, null);
        this.context = context;
    }

    public VerticalTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;

        textList = new ArrayList<>();
        // The Handler uses the current thread's Looper, so the view must be built on a Looper
        // thread, normally the main thread.
        handler = new Handler() {
            @Override
            public void handleMessage(Message msg) {
                if (msg.what == WHAT_SCROLL && isScroll()) {
                    // With an empty list nothing is shown, but the loop still reschedules itself.
                    // After setTextList, currentIndex is 0 and is incremented before use, so with
                    // three strings the order is index 1, 2, 0, 1.
                    if (textList.size() > 0) {
                        currentIndex++;
                        setText(textList.get(currentIndex % textList.size()));
                    }
                    delayMessage();
                }
            }
        };
    }

    public boolean animationsSet;

    /**
     * The guard stops a second setFactory call, which would add more than the two views a
     * ViewSwitcher holds. The time is used both as a duration in ms and as a slide distance in
     * pixels: 500 slides in from 500 pixels below and out to 500 above, over 500 ms.
     */
    public void setAnimTime(long time) {
        if (animationsSet) {
            return;
        }
        animationsSet = true;
        setFactory(this);


        Animation anim = new TranslateAnimation(0, 0, time, 0);
        anim.setDuration(time);
        anim.setInterpolator(new AccelerateInterpolator());

        Animation animOut = new TranslateAnimation(0, 0, 0, -time);
        animOut.setDuration(time);
        animOut.setInterpolator(new AccelerateInterpolator());

        setInAnimation(anim);
        setOutAnimation(animOut);
    }


    public void setText(float size, int padding, int color) {
        this.textSize = size;
        this.textPadding = padding;
        this.textColor = color;
    }

    public void setTextList(ArrayList<String> data) {
        textList.clear();
        textList.addAll(data);
        currentIndex = 0;
    }

    public void setTextStillTime(int time) {
        this.textStillTime = time;
    }


    /**
     * 判断是否处于暂停状态
     *
     * @return
     */
    public boolean isPause() {
        return state == STATE_PAUSE;
    }

    /**
     * 判断是否处于滚动状态
     *
     * @return
     */
    public boolean isScroll() {
        return state == STATE_SCROLL;
    }

    /**
     * 创建单行显示的可点击TextView
     */
    @Override
    public View makeView() {
        TextView t = new TextView(context);
        t.setLayoutParams(new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        t.setGravity(Gravity.CENTER_VERTICAL);
        t.setEllipsize(TextUtils.TruncateAt.END);
        t.setMaxLines(1);
        t.setPadding(ScreenUtils.dip2px(getContext(), textPadding),
                0,
                ScreenUtils.dip2px(getContext(), textPadding), 0);
        t.setTextColor(textColor);
        t.setTextSize(TypedValue.COMPLEX_UNIT_SP, textSize);
        t.setClickable(true);
        t.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Reports currentIndex modulo the list size, the same index that handleMessage
                // last displayed.
                if (itemClickListener != null && textList.size() > 0 && currentIndex != -1) {
                    itemClickListener.onItemClick(
                            currentIndex % textList.size());
                }
            }
        });
        return t;
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        if (handler != null) {
            handler.removeCallbacksAndMessages(null);
        }
        if (timerDisposable != null && !timerDisposable.isDisposed()) {
            timerDisposable.dispose();
        }
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (isScroll() && (timerDisposable == null || timerDisposable.isDisposed())
                && !handler.hasMessages(WHAT_SCROLL)) {
            handler.sendEmptyMessage(WHAT_SCROLL);
        }
    }

    /**
     * 开始滚动
     */
    public void startAutoScroll() {
        // The state guard keeps repeated calls from starting a second message loop.
        if (isScroll()) {
            return;
        }
        state = STATE_SCROLL;
        handler.sendEmptyMessage(WHAT_SCROLL);
    }

    /**
     * 停止滚动
     */
    public void stopAutoScroll() {
        state = STATE_PAUSE;
        // The pending timer and any queued scroll message are cancelled here.
        handler.removeMessages(WHAT_SCROLL);
        if (timerDisposable != null && !timerDisposable.isDisposed()) {
            timerDisposable.dispose();
        }
    }

    public Disposable timerDisposable;

    public void delayMessage() {
        // Each call replaces timerDisposable, so stopAutoScroll can cancel only the most recent
        // wait. Errors go to ignoreError, which discards them.
        timerDisposable = Observable
                .just(0)
                .delay(textStillTime, TimeUnit.MILLISECONDS)
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.io())
                .subscribe(integer -> sendScrollMessage(integer), throwable -> ignoreError(throwable));
    }

    private static void ignoreError(Throwable throwable) {

    }

    private void sendScrollMessage(Integer integer) {
            handler.sendEmptyMessage(WHAT_SCROLL);
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.itemClickListener = listener;
    }

    public interface OnItemClickListener {
        /**
         * @param position 当前文字在列表中的位置
         */
        public void onItemClick(int position);
    }

}
