/*
 * Shows at most one page-state indicator over a screen: a loading spinner, a network-error or
 * no-result image, an empty placeholder, a no-data image, or a no-data image with a caption. Each
 * start method sets the background, makes the view visible and passes the wanted child to
 * changeCurrentView. That method swaps the child in and stops the spinner when it leaves;
 * stopLoadView hides everything again. Indicators other than the spinner are built on first use
 * and cached, so whichever method creates one first fixes its click behaviour; each method sets
 * its own image and caption. Taps on error or no-data views call PageStateListener.reload.
 */
package com.velrovio.screen.view;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.DrawableRes;
import androidx.core.content.ContextCompat;

import com.velrovio.screen.R;
import com.velrovio.screen.utils.ScreenUtils;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

public class AIPageStateView extends FrameLayout {
    /*进度条*/
    private AIProgressBarItem_V2 loadView;
    /*网络异常*/
    private ImageView errorView;
    /*空白图片*/
    private ImageView nullView;
    /*无数据图片*/
    private ImageView noDataView;
    /*无数据图片文本*/
    private LinearLayout noDataImageAndTextView;
    /*无数据文本*/
    private TextView noDataTextView;

    /**
     * Optional. When null, taps on error and no-data views only report to analytics and change
     * nothing on screen.
     */
    private PageStateListener pageStateListener;

    public AIPageStateView(Context context) {
        super(context);
        initView(context);
    }

    public AIPageStateView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public AIPageStateView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // The spinner is stopped whether or not it is the current child, so its animation does not
        // go on after the page leaves the window.
        if (loadView != null) {
            loadView.stop();
        }
    }

    private void changeCurrentView(View v) {
        // Compares the only child by identity, so asking for the state already shown is a no-op;
        // calling startErrorView twice leaves the same image attached.
        if (getChildAt(0) != v) {
            // Leaving the spinner stops its animation, but loadView itself is kept for later
            // reuse.
            if (getChildAt(0) == loadView) {
                if (loadView.isRunning()) {
                    loadView.stop();
                }
            }
            removeAllViews();
            addView(v);
        }
    }

    /**
     * traErr picks what a tap shows before reload: startTranLoadView (transparent page) when true,
     * startLoadView (current background kept) when false.
     */
    private void creatErrorView(@DrawableRes int id, boolean traErr) {
        errorView = getImageView(id);
        // The loading state is shown only when a listener exists, so without one the error image
        // stays on screen after a tap.
        errorView.setOnClickListener(v -> {
            if (pageStateListener != null) {
                if (traErr) {
                    startTranLoadView();
                } else {
                    startLoadView();
                }
                pageStateListener.reload();
            }

            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
    }

    private void creatNullView() {
        nullView = getImageView(-1);
    }

    /**
     * -1 means no drawable; creatNullView uses it to get an empty, centred placeholder.
     */
    private ImageView getImageView(@DrawableRes int id) {
        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.WRAP_CONTENT,
                FrameLayout.LayoutParams.WRAP_CONTENT
        );
        layoutParams.gravity = Gravity.CENTER;
        ImageView imageView = new ImageView(getContext());
        if (id != -1) {
            imageView.setImageResource(id);
        }
        imageView.setLayoutParams(layoutParams);
        return imageView;
    }

    private TextView getTextView(String text) {
        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.WRAP_CONTENT,
                FrameLayout.LayoutParams.WRAP_CONTENT
        );
        // 40dp side margins keep the centred 15sp text away from the page edges.
        int margin = ScreenUtils.dip2px(getContext(), 40);
        layoutParams.setMargins(margin, 0, margin, 0);
        layoutParams.gravity = Gravity.CENTER;
        TextView textView = new TextView(getContext());
        textView.setText(text);
        textView.setGravity(Gravity.CENTER);
        textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
        textView.setBackgroundColor(Color.TRANSPARENT);
        textView.setTextColor(getContext().getResources().getColor(R.color.black_9));
        textView.setLayoutParams(layoutParams);
        return textView;
    }

    private void initView(Context context) {
        // The spinner is a fixed 30dp square centred in the frame and is the first child. The page
        // starts hidden with a transparent background until a start method runs.
        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(
                ScreenUtils.dip2px(context, 30),
                ScreenUtils.dip2px(context, 30)
        );
        layoutParams.gravity = Gravity.CENTER;
        setBackgroundColorTrans();
        setVisibility(GONE);
        loadView = new AIProgressBarItem_V2(context);
        loadView.setLayoutParams(layoutParams);
        addView(loadView);
    }

    private void startAnim() {
        loadView.start();
    }

    /**
     * 重写父类addview，设置给view只添加一次
     */
    @Override
    public void addView(View child) {
        // Any earlier child is removed first, so the frame never holds more than one state view;
        // changeCurrentView relies on this when it checks only child 0.
        if (getChildCount() > 0) {
            this.removeAllViews();
        }
        super.addView(child);
    }

    /**
     * Returns a plain centred image with no click handling.
     */
    public ImageView creatImageView(@DrawableRes int id, boolean tranErr) {
        return getImageView(id);
    }

    public void creatNoDataTextView(String text) {
        noDataTextView = getTextView(text);
    }

    /**
     * Replaces any cached no-data view. Taps show the transparent or normal loading state
     * depending on traErr and then call reload, as the error view does.
     */
    public void creatNoDataView(@DrawableRes int id, boolean traErr) {
        noDataView = getImageView(id);
        noDataView.setOnClickListener(v -> {
            if (pageStateListener != null) {
                if (traErr) {
                    startTranLoadView();
                } else {
                    startLoadView();
                }
                pageStateListener.reload();
            }

            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
    }

    public void setBackgroundColorTrans() {
        setBackgroundColor(Color.TRANSPARENT);
    }

    public void setBackgroundColorWhite() {
        setBackgroundColor(ContextCompat.getColor(getContext(), R.color.colorWhite));
    }

    /**
     * Shows the drawable on the shared error view, building it first if no error method has.
     */
    public void setLoadViewIcon(@DrawableRes int r) {
        this.setBackgroundColor(Color.WHITE);
        this.setVisibility(View.VISIBLE);
        if (errorView == null) {
            creatErrorView(r, false);
        }
        errorView.setImageResource(r);
        changeCurrentView(errorView);
    }

    /**
     * Dropping the cached view makes the next startNoDataView or startTranNoDataView build a new
     * one with its own reload style.
     */
    public void setNoDataViewNull() {
        noDataView = null;
    }

    public void setPageStateListener(PageStateListener pageStateListener) {
        this.pageStateListener = pageStateListener;
    }

    public void startErrorView() {
        this.setBackgroundColor(Color.WHITE);
        this.setVisibility(View.VISIBLE);
        if (errorView == null) {
            creatErrorView(R.mipmap.ai_net_error, false);
        }
        errorView.setImageResource(R.mipmap.ai_net_error);
        changeCurrentView(errorView);
    }

    public void startLoadView() {
        this.setVisibility(View.VISIBLE);
        changeCurrentView(loadView);
        // The spinner is started after the swap, so it runs even when it was already the current
        // child.
        loadView.start();
    }

    public void startNoDataView() {
        this.setBackgroundColor(Color.WHITE);
        this.setVisibility(View.VISIBLE);
        if (noDataView == null) {
            creatNoDataView(R.mipmap.ai_no_data, false);
        }
        changeCurrentView(noDataView);
    }

    /**
     * Shares errorView with startErrorView: whichever of the two builds it first decides its click
     * behaviour.
     */
    public void startNoSearchResultView() {
        this.setBackgroundColor(Color.WHITE);
        this.setVisibility(View.VISIBLE);
        if (errorView == null) {
            creatErrorView(R.mipmap.ai_no_data, false);
        }
        errorView.setImageResource(R.mipmap.ai_no_data);
        changeCurrentView(errorView);
    }

    /**
     * Shows an empty placeholder image and leaves the background colour unchanged.
     */
    public void startNullView() {
        this.setVisibility(View.VISIBLE);
        if (nullView == null) {
            creatNullView();
        }
        changeCurrentView(nullView);
    }

    public void startTranErrorView() {
        this.setBackgroundColor(Color.TRANSPARENT);
        this.setVisibility(View.VISIBLE);
        if (errorView == null) {
            creatErrorView(R.mipmap.ai_net_error, true);
        }
        errorView.setImageResource(R.mipmap.ai_net_error);
        changeCurrentView(errorView);
    }

    public void startTranErrorView(String noData) {
        this.setBackgroundColor(Color.TRANSPARENT);
        this.setVisibility(View.VISIBLE);
        // Shows the captioned view through startNoDataView with the network-error image and
        // white text on a transparent page; an empty caption gets the image-only no-data view.
        startNoDataView(R.mipmap.ai_net_error, noData, Color.TRANSPARENT, Color.WHITE);
    }

    public void startTranLoadView() {
        this.setBackgroundColor(Color.TRANSPARENT);
        this.setVisibility(View.VISIBLE);
        changeCurrentView(loadView);
        startAnim();
    }

    public void startTranNoDataView() {
        this.setBackgroundColor(Color.TRANSPARENT);
        this.setVisibility(View.VISIBLE);
        if (noDataView == null) {
            creatNoDataView(R.mipmap.ai_no_data, true);
        }
        changeCurrentView(noDataView);
    }

    /**
     * Besides hiding the page, clears the captioned view so the next captioned call builds a new
     * one; the other cached views survive.
     */
    public void stopLoadView() {
        if (loadView.isRunning()) {
            loadView.stop();
        }
        noDataImageAndTextView = null;
        this.setVisibility(View.GONE);
    }

    public void startNoDataView(String text) {
        startNoDataView(R.mipmap.ai_no_data, text, Color.WHITE, ContextCompat.getColor(getContext(), R.color.black_9));
    }

    public void startTranNoDataView(String text) {
        startNoDataView(R.mipmap.ai_no_data, text, Color.TRANSPARENT, Color.WHITE);
    }

    private void startNoDataView(int imageId, String text, int backgroundColor, int textColor) {
        // Empty or null text falls back to the image-only no-data view on a white page.
        if (TextUtils.isEmpty(text)) {
            startNoDataView();
        } else {
            this.setBackgroundColor(backgroundColor);
            this.setVisibility(View.VISIBLE);
            if (noDataImageAndTextView == null) {
                ImageView imageView = creatImageView(imageId, false);
                // Although named for the image, these params (40dp side, 5dp top and 20dp bottom
                // margins) go to the caption, which sits below the image in the vertical stack.
                LayoutParams imgLayoutParams = new LayoutParams(
                        LayoutParams.WRAP_CONTENT,
                        LayoutParams.WRAP_CONTENT
                );
                imgLayoutParams.setMargins(
                        ScreenUtils.dip2px(getContext(), 40),
                        ScreenUtils.dip2px(getContext(), 5),
                        ScreenUtils.dip2px(getContext(), 40),
                        ScreenUtils.dip2px(getContext(), 20));
                imgLayoutParams.gravity = Gravity.CENTER;
                TextView textView = new TextView(getContext());
                textView.setText(text);
                textView.setGravity(Gravity.CENTER);
                textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
                textView.setTextColor(textColor);
                textView.setLayoutParams(imgLayoutParams);

                LayoutParams layoutParams = new LayoutParams(
                        LayoutParams.WRAP_CONTENT,
                        LayoutParams.WRAP_CONTENT);
                layoutParams.setMargins(0, 0, 0, 0);
                layoutParams.gravity = Gravity.CENTER;
                noDataImageAndTextView = new LinearLayout(getContext());
                noDataImageAndTextView.setLayoutParams(layoutParams);
                noDataImageAndTextView.addView(imageView);
                noDataImageAndTextView.setOrientation(LinearLayout.VERTICAL);
                noDataImageAndTextView.setGravity(Gravity.CENTER);
                noDataImageAndTextView.setBackgroundColor(Color.TRANSPARENT);
                noDataImageAndTextView.addView(textView);
                // Unlike the image-only views, a tap here calls reload without first switching to
                // the loading spinner.
                noDataImageAndTextView.setOnClickListener(v -> {
                    if (pageStateListener != null) {
                        pageStateListener.reload();
                    }

                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                });
            } else {
                // A cached captioned view takes this call's image, text and text colour.
                ((ImageView) noDataImageAndTextView.getChildAt(0)).setImageResource(imageId);
                TextView textView = (TextView) noDataImageAndTextView.getChildAt(1);
                textView.setText(text);
                textView.setTextColor(textColor);
            }
            changeCurrentView(noDataImageAndTextView);
        }
    }

    public interface PageStateListener {
        void reload();
    }
}
