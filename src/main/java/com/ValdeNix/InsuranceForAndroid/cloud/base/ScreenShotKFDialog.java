/*
 * Shows a short-lived overlay with a thumbnail of the captured image and two buttons, added
 * straight into the activity's content FrameLayout rather than into a separate window.
 * createKFDialog builds and attaches the view, then scheduleAutoRemove detaches it three seconds
 * later on the main thread. Clicks are forwarded to the OnKFClickListener given to the
 * constructor.
 */
package com.ValdeNix.InsuranceForAndroid.cloud.base;

import android.app.Activity;
import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.FrameLayout;

import com.ValdeNix.InsuranceForAndroid.R;
import com.ValdeNix.InsuranceForAndroid.databinding.DialogScreenShotKfBinding;
import com.valdenix.baselibrary.utils.GlideUtil;
import com.valdenix.baselibrary.utils.ScreenUtils;
import com.valdenix.baselibrary.views.BlockQuickClickListener;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.functions.Consumer;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.util.concurrent.TimeUnit;

public class ScreenShotKFDialog {
    public OnKFClickListener listener;

    //activity
    public Activity activity;

    //context
    public Context context;

    //  布局
    public DialogScreenShotKfBinding binding;

    //   最底部的布局
    public FrameLayout contentLayout;

    //  包裹着图片和图标的布局(last layout)
    public View rootView;

    public ScreenShotKFDialog(Activity activity, OnKFClickListener listener) {
        this.activity = activity;
        // The application context is used for inflation and screen metrics; the activity is kept
        // only to reach its window's content view.
        this.context = activity.getApplicationContext();
        this.listener = listener;
    }

    public void createKFDialog(String imagePath, int width, int height) {

        contentLayout = (FrameLayout) activity.getWindow().getDecorView().findViewById(Window.ID_ANDROID_CONTENT);
        binding = DialogScreenShotKfBinding.inflate(LayoutInflater.from(context));
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT);
        // Measuring before the view is attached gives the measured height that the margin below
        // needs.
        binding.getRoot().measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED), View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        // Places the overlay's bottom edge at mid-screen, right-aligned: a screen height of 2000
        // and a measured height of 300 give topMargin 700, so it spans 700 to 1000. A view taller
        // than half the screen gets a negative margin.
        params.topMargin = ScreenUtils.getScreenHeight(context) / 2 - binding.getRoot().getMeasuredHeight();
        params.gravity = Gravity.END;
        GlideUtil.loadImage(imagePath, binding.screenshotSmallImage, R.drawable.zhanwei);

        // BlockQuickClickListener wraps the click; the null check allows a dialog built without a
        // listener.
        binding.screenshotShare.setOnClickListener(new BlockQuickClickListener() {
            @Override
            public void onBlockQuickClick(View v) {
                if (listener != null) {
                    listener.onShareClick();
                }
            }
        });

        binding.screenshotFeedback.setOnClickListener(new BlockQuickClickListener() {
            @Override
            public void onBlockQuickClick(View v) {
                if (listener != null) {
                    listener.onFeedbackClick();
                }
            }
        });

        rootView = binding.getRoot();
        // Adding the root to the content layout draws it above the activity's own views; calling
        // createKFDialog again on the same instance adds a second overlay and overwrites binding
        // and rootView.
        contentLayout.addView(binding.getRoot(), params);
        scheduleAutoRemove();
    }

    public final void scheduleAutoRemove() {
        // The returned Disposable is not stored, so nothing cancels this timer; the callback is
        // delivered on the main thread because views may only be changed there.
        final View viewToRemove = rootView;
        Observable.timer(3, TimeUnit.SECONDS)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<Long>() {
                    @Override
                    public void accept(Long aLong) throws Throwable {
                        if (contentLayout != null && viewToRemove != null) {
                            contentLayout.removeView(viewToRemove);
                        }
                    }
                });
    }

    /**
     * Implemented by the caller to act on the two buttons; both methods run on the main thread
     * from a click.
     */
    public interface OnKFClickListener {
        void onFeedbackClick();

        void onShareClick();
    }
}
