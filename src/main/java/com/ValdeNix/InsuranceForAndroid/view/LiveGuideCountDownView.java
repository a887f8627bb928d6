/*
 * Shows a day, hour, minute and second countdown and notifies listeners at a chosen remaining time
 * and at the end. One of initStyle1 or initStyle2 must run first: it adds a title and the inflated
 * time layout, finds the four digit TextViews and creates the ShowTime cache that setShowTime
 * uses. startDownTimer then runs a CountDownTimer whose one-second ticks call setShowTime and
 * check noticeTime. onFinish hides the view, and onDestroy releases the timer so a later
 * startDownTimer can create a new one.
 */
package com.ValdeNix.InsuranceForAndroid.view;

import android.content.Context;
import android.graphics.Typeface;
import android.os.CountDownTimer;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.ValdeNix.InsuranceForAndroid.R;
import com.ValdeNix.InsuranceForAndroid.utils.Util;

/**
 * 直播引导页倒计时组件
 *
 */

public class LiveGuideCountDownView extends LinearLayout {
    //倒计时结束监听器
    public CountDownEndNoticeListener endNoticeListener;
    //倒计时暂定时间监听器
    public CountDownAssignTimeNoticeListener assignTimeNoticeListener;
    //通知时间
    public long noticeTime;
    /**
     * Assigned only in initStyle1 or initStyle2 through findViewById after the inflated layout is
     * added, so that layout must contain these ids.
     */
    public TextView dayView;
    public TextView hourView;
    public TextView minuteView;
    public TextView secondView;
    public CountDownTimer countDownTimer;
    /**
     * Keeps the last drawn hour, minute and second so that unchanged fields are not rewritten.
     */
    public ShowTime showTime;


    public LiveGuideCountDownView(Context context) {
        this(context, null);
    }

    public LiveGuideCountDownView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public LiveGuideCountDownView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * 需求样式1
     */
    public void initStyle1(){
        setOrientation(VERTICAL);
        TextView tvTitle = new TextView(getContext());
        tvTitle.setText("距离直播开始还有");
        tvTitle.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 16);
        tvTitle.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        tvTitle.setTextColor(getContext().getResources().getColor(R.color.black_3));
        LayoutParams tvLayParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        tvLayParams.gravity = Gravity.CENTER_HORIZONTAL;
        tvTitle.setLayoutParams(tvLayParams);
        addView(tvTitle);

        // Inflated without a parent, so the XML root's layout params are ignored and the ones
        // built below are used.
        View view = LayoutInflater.from(getContext()).inflate(R.layout.xb_polyvlive_guide_time, null);
        LayoutParams layoutParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        layoutParams.gravity = Gravity.CENTER_HORIZONTAL;
        layoutParams.setMargins(0, Util.dp2px(getContext(),8.0F),0,0);
        view.setLayoutParams(layoutParams);
        addView(view);

        dayView = findViewById(R.id.countdown_d);
        hourView = findViewById(R.id.countdown_h);
        minuteView = findViewById(R.id.countdown_m);
        secondView = findViewById(R.id.countdown_s);
        showTime=new ShowTime();
    }

    /**
     * 计时样式
     */
    public void initStyle2(){
        setOrientation(HORIZONTAL);
        TextView tvTitle = new TextView(getContext());
        tvTitle.setText("直播倒计时:");
        tvTitle.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 16);
        tvTitle.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        tvTitle.setTextColor(getContext().getResources().getColor(R.color.black_3));
        LayoutParams tvLayParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        tvLayParams.gravity = Gravity.CENTER_HORIZONTAL;
        tvTitle.setLayoutParams(tvLayParams);
        addView(tvTitle);

        View view = LayoutInflater.from(getContext()).inflate(R.layout.xb_polyvlive_guide_time, null);
        LayoutParams layoutParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        layoutParams.gravity = Gravity.CENTER_HORIZONTAL;
        layoutParams.setMargins(0, Util.dp2px(getContext(),8.0F),0,0);
        view.setLayoutParams(layoutParams);
        addView(view);

        dayView = findViewById(R.id.countdown_d);
        hourView = findViewById(R.id.countdown_h);
        minuteView = findViewById(R.id.countdown_m);
        secondView = findViewById(R.id.countdown_s);

        dayView.setBackgroundColor(ContextCompat.getColor(getContext(), R.color.tran_0));
        hourView.setBackgroundColor(ContextCompat.getColor(getContext(),R.color.tran_0));
        minuteView.setBackgroundColor(ContextCompat.getColor(getContext(),R.color.tran_0));
        secondView.setBackgroundColor(ContextCompat.getColor(getContext(),R.color.tran_0));

        dayView.setTextColor(ContextCompat.getColor(getContext(), R.color.red_D94C3D));
        hourView.setTextColor(ContextCompat.getColor(getContext(),R.color.red_D94C3D));
        minuteView.setTextColor(ContextCompat.getColor(getContext(),R.color.red_D94C3D));
        secondView.setTextColor(ContextCompat.getColor(getContext(),R.color.red_D94C3D));

        dayView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 14);
        hourView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 14);
        minuteView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 14);
        secondView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 14);
        showTime=new ShowTime();
    }

    // 显示时间
    private void setShowTime(long time) {
        // A non-positive remainder ends the countdown through onDestroy without touching the
        // texts.
        if (time <= 0) {
            //结束
            onDestroy();
            return;
        }
        long nd = 1000 * 24 * 60 * 60;
        long nh = 1000 * 60 * 60;
        long nm = 1000 * 60;
        long ns = 1000;
        // 计算差多少天
        long day = time / nd;
        if(getVisibility() == INVISIBLE){
            setVisibility(VISIBLE);
        }
        // 计算差多少小时
        long hour = time / nh - day * 24;
        // 计算差多少分钟
        long min = time / nm - day * 24 * 60 - hour * 60;
        // 计算差多少秒
        long sec = time / ns - day * 24 * 60 * 60 - hour * 60 * 60 - min * 60;
        // Worked example for the values above: 90,061,000 ms gives day 1, hour 25 - 24 = 1, min
        // 1501 - 1440 - 60 = 1 and sec 90061 - 86400 - 3600 - 60 = 1, shown as 01 01 01 01. The
        // day text is rewritten on every tick.
        dayView.setText(formatTimeUnit(day));

        // Each field is rewritten only when it changed or is 0. ShowTime starts at 0, so without
        // the zero case a first value of 0 would never be drawn.
        if (hour != showTime.HH || hour == 0) {
            hourView.setText(formatTimeUnit(hour));
        }
        if (min != showTime.mm || min == 0) {
            minuteView.setText(formatTimeUnit(min));
        }
        if (sec != showTime.ss || sec == 0) {
            secondView.setText(formatTimeUnit(sec));
        }
        showTime.HH = hour;
        showTime.mm = min;
        showTime.ss = sec;
    }

    /**
     * Pads values below 10: 5 becomes 05, and 12 stays 12.
     */
    public final String formatTimeUnit(long time) {
        return time < 10 ? "0" + time : time + "";
    }

    /**
     * Nulling the timer lets startDownTimer build a new one. A noticeTime of -1 stops further
     * notices, because the remaining whole seconds are never below -1.
     */
    public void onDestroy() {
        if (countDownTimer != null) {
            countDownTimer.cancel();
            countDownTimer = null;
        }
        noticeTime = -1;
    }

    /**
     * 设置倒计时结束监听
     */
    public void setCountDownEndNoticeListener(CountDownEndNoticeListener listener) {
        this.endNoticeListener = listener;
    }

    /**
     * 设置提醒时间（秒）及到点监听
     */
    public void setNoticeTime(long noticeTime, CountDownAssignTimeNoticeListener listener) {
        // The value is in seconds and is compared with the remaining whole seconds in onTick.
        // Without this call noticeTime stays 0 and the notice never fires.
        this.noticeTime = noticeTime;
        this.assignTimeNoticeListener = listener;
    }


    /**
     *
     * @param totalTime 毫秒
     */
    public void startDownTimer(long totalTime){
        // A call is ignored while a timer exists, so the first totalTime holds until onDestroy
        // runs.
        if(countDownTimer==null){
            countDownTimer=new CountDownTimer(totalTime, 1000) {
                @Override
                public void onTick(long millisUntilFinished) {
                    setShowTime(millisUntilFinished);
                    // Strict test on truncated seconds: with noticeTime 60, the first tick with 59
                    // or fewer seconds left fires the notice. The reset to -1 makes it fire only
                    // once.
                    if(millisUntilFinished / 1000 < noticeTime){
                        noticeTime = -1;
                        if (assignTimeNoticeListener != null){
                            assignTimeNoticeListener.timeArrive();
                        }
                    }
                }

                @Override
                public void onFinish() {
                    if (endNoticeListener != null){
                        endNoticeListener.end();
                    }
                    // Hidden before the timer is released; setShowTime shows it again on a later
                    // run.
                    setVisibility(INVISIBLE);
                    onDestroy();
                }
            };
            countDownTimer.start();
        }
    }



    public static class ShowTime {
        public long HH;
        public long mm;
        public long ss;
    }

    public interface CountDownEndNoticeListener{
        void end();
    }

    public interface CountDownAssignTimeNoticeListener{
        void timeArrive();
    }
}
