/*
 * Shows a dismissible announcement banner that collects messages and hides itself after 30
 * seconds. Each setData appends text to content, shows the view and restarts one shared
 * CountDownTimer. The timer's finish and the close button both hide the view and reset content to
 * null, so the next message starts a fresh banner. The timer is also cancelled on detach, so no
 * callback reaches a view that has left the window.
 */
package com.ValdeNix.InsuranceForAndroid.view.eduview.practice;

import android.content.Context;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ValdeNix.InsuranceForAndroid.R;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

public class EduLiveAnnouncementView extends FrameLayout {
    public TextView contentText;
    public TextView closeButton;
    public View rootView;
    public String content;

    public CountDownTimer hideTimer;

    public EduLiveAnnouncementView(@NonNull Context context) {
        super(context);
        init(context, null);
    }

    public EduLiveAnnouncementView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    public EduLiveAnnouncementView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs);
    }

    public final void init(Context context, @Nullable AttributeSet attrs) {
        // A click on the banner body only reports the click to the Sensors Data tracker; it does
        // not hide the banner.
        setOnClickListener(v->onAnnounceClick(v));
        rootView = LayoutInflater.from(context).inflate(R.layout.view_announcement, this, true);
        contentText = (TextView) rootView.findViewById(R.id.announceContent);
        closeButton = (TextView) rootView.findViewById(R.id.tvIKnow);
        closeButton.setOnClickListener(v ->onCloseClick(v));
    }
    @SensorsDataInstrumented
    private void onCloseClick(View v){
        this.setVisibility(GONE);
        // Clearing content makes the next setData start a new text instead of appending to the
        // dismissed one.
        this.content=null;
        if (hideTimer != null) {
            hideTimer.cancel();
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }
    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        //在这里清除倒计时
        if (hideTimer != null) {
            hideTimer.cancel();
        }
    }

    @SensorsDataInstrumented
    private static void onAnnounceClick(View v) {
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    public void setData(String text) {
        // Messages build up one per line. With content "A", setData("B") yields "A\nB"; after a
        // hide, content is null and the text starts over.
        if (TextUtils.isEmpty(content)) {
            content = text;
        } else {
            content = content.concat("\n").concat(text);
        }

        if (hideTimer == null) {
            //第一次显示文字，开始倒计时，30秒文字消失
            startHideTimer();
        } else {
            //再次显示的话，重新开始计时
            hideTimer.cancel();
            startHideTimer();
        }

        contentText.setText(content);
        this.setVisibility(VISIBLE);
    }

    public final void startHideTimer() {
        // The total time and the interval are both 30 000 ms. The first tick comes as the timer
        // starts, so only the finish hides and clears the banner.
        hideTimer = new CountDownTimer(30 * 1000, 30 * 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
            }

            @Override
            public void onFinish() {
                EduLiveAnnouncementView.this.setVisibility(GONE);
                content = null;
                hideTimer.cancel();
            }
        };
        hideTimer.start();
    }
}
