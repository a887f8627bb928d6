/*
 * A full-screen FrameLayout that shows exactly one state child at a time: a loading spinner, an
 * error or no-data icon, a text tip, a blank image or a custom icon. Each start method makes the
 * layout visible and sets a background. It builds and caches its child on first use, then hands
 * that child to showView, which swaps out the current child and stops the spinner if the spinner
 * was showing. Tapping an icon while a PageStateListener is set switches back to loading and calls
 * reload, so the caller's reload decides the next state.
 */
package com.ValdeNix.InsuranceForAndroid.consortium;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.ColorInt;
import androidx.annotation.DrawableRes;
import androidx.core.content.ContextCompat;

import com.ValdeNix.InsuranceForAndroid.R;
import com.ValdeNix.InsuranceForAndroid.utils.ScreenUtils;
import com.ValdeNix.InsuranceForAndroid.utils.Util;
import com.ValdeNix.InsuranceForAndroid.view.ProgressBarItem_V2;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

/**
 * Used to display different states for a full-screen scene, such as loading, loading failure, no data, etc.
 */
public class PageStateView extends FrameLayout {
    /**
     * Shared by the error, no-search-result and setLoadViewIcon paths and built only once, so its
     * click mode comes from whichever of those ran first; each path sets its own drawable.
     */
    public ImageView iconView;
    /**
     * The no-data icon is cached; setNoDataViewNull clears it so the next no-data call rebuilds it
     * with that call's isTran mode.
     */
    public ImageView noDataView;
    public ImageView nullView;
    public TextView noTextView;
    /**
     * Created in init and never replaced, so the methods below use it without a null check.
     */
    public ProgressBarItem_V2 loadingView;
    public View customView;
    public PageStateListener listener;
    /**
     * Starts at 0 and is set only by startLoadView, startTranLoadView, startErrorView,
     * startNoDataView and startCustomView; the other start methods leave the previous value.
     */
    public int viewState;

    public PageStateView(Context context) {
        super(context);
        init(context);
    }

    public PageStateView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public PageStateView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    /**
     * Clear the existing child view, adding means only the newly added view will be displayed, the method name cannot be changed
     */
    @Override
    public void addView(View child) {
        // Keeps at most one child, so every view added, including through showView, replaces the
        // one before it.
        if (getChildCount() > 0) {
            removeAllViews();
        }
        super.addView(child);
    }

    /**
     * @return The currently displayed view state 1: loading
     * 2: loading failed
     * 3: no data
     * 4: user defined icon
     */
    public int getViewState() {
        return viewState;
    }

    public void setBackgroundColorWhite() {
        this.setBackgroundColor(ContextCompat.getColor(getContext(), R.color.white));
    }

    public void setBackgroundColorTrans() {
        this.setBackgroundColor(ContextCompat.getColor(getContext(), R.color.tran_0));

    }

    public void setNoDataViewNull() {
        this.noDataView = null;
    }

    public void setPageStateListener(PageStateListener listener) {
        this.listener = listener;
    }


    /**
     * Center an icon to indicate loading
     */
    public void startLoadView() {
        viewState = 1;
        this.setVisibility(VISIBLE);
        showView(loadingView);
        loadingView.start();
    }

    /**
     * Center an icon to indicate loading
     */
    public void startTranLoadView() {
        // Same as startLoadView but with a transparent background; icons built with isTran true
        // use this on a retry tap.
        viewState = 1;
        setBackgroundColor(Color.TRANSPARENT);
        this.setVisibility(VISIBLE);
        showView(loadingView);
        loadingView.start();
    }

    /**
     * An icon to indicate loading failure
     */
    public void startTranErrorView() {
        // Unlike startErrorView, this leaves viewState unchanged.
        this.setBackgroundColor(Color.WHITE);
        this.setVisibility(VISIBLE);
        // If startErrorView already built iconView, that view is reused along with its
        // non-transparent retry mode.
        if (iconView == null) {
            createIconView(R.drawable.net_error, true);
        }
        iconView.setImageResource(R.drawable.net_error);
        showView(iconView);
    }

    /**
     * An icon indicating no data
     */
    public void startTranNoDataView() {
        this.setBackgroundColor(Color.WHITE);
        this.setVisibility(VISIBLE);
        if (noDataView == null) {
            creatNoDataView(R.drawable.no_data, true);
        }
        showView(noDataView);
    }

    /**
     * Do not display an icon
     */
    public void startNullView() {
        // Keeps the current background and viewState; the child is an empty image, so only the
        // background shows.
        this.setVisibility(VISIBLE);
        if (nullView == null) {
            createNullView();
        }
        showView(nullView);
    }

    /**
     * An icon to indicate loading failure
     */
    public void startErrorView() {
        viewState = 2;
        this.setBackgroundColor(Color.WHITE);
        this.setVisibility(VISIBLE);
        if (iconView == null) {
            createIconView(R.drawable.net_error, false);
        }
        iconView.setImageResource(R.drawable.net_error);
        showView(iconView);
    }

    /**
     * An icon indicating no data
     */
    public void startNoDataView() {
        viewState = 3;
        this.setBackgroundColor(Color.WHITE);
        this.setVisibility(VISIBLE);
        if (noDataView == null) {
            creatNoDataView(R.drawable.no_data, false);
        }
        showView(noDataView);
    }

    /**
     * A centered text tip
     */
    public void startNoTextView(String myViewName) {
        this.setBackgroundColor(Color.WHITE);
        this.setVisibility(VISIBLE);
        // The view is built once and reused; each call sets its own text.
        if (noTextView == null) {
            createNoTextView(myViewName);
        }
        noTextView.setText(myViewName);
        showView(noTextView);
    }

    /**
     * no search results
     */
    public void startNoSearchResultView() {
        this.setBackgroundColor(Color.WHITE);
        this.setVisibility(VISIBLE);
        if (iconView == null) {
            createIconView(R.drawable.no_result, false);
        }
        iconView.setImageResource(R.drawable.no_result);
        showView(iconView);
    }

    /**
     * no search results
     */
    public void startNoSearchResultView(View view, @ColorInt int color) {
        this.setBackgroundColor(color);
        this.setVisibility(VISIBLE);
        if (iconView == null) {
            createIconView(R.drawable.no_result, false);
        }
        iconView.setImageResource(R.drawable.no_result);
        showView(iconView);
    }

    /**
     * user defined icon
     */
    public void startCustomView(@DrawableRes int resID) {
        viewState = 4;
        this.setBackgroundColor(Color.WHITE);
        this.setVisibility(VISIBLE);
        // Rebuilt on every call, so each resID takes effect.
        crateCustomView(resID, false);
        showView(customView);
    }

    /**
     * Only set the icon to the tips interface
     */
    public void setLoadViewIcon(@DrawableRes int resID) {
        this.setBackgroundColor(Color.WHITE);
        this.setVisibility(VISIBLE);
        if (iconView == null) {
            createIconView(resID, false);
        }
        iconView.setImageResource(resID);
        showView(iconView);
    }

    /**
     * Stop the loading animation and hide this view
     */
    public void stopLoadView() {
        // Only the animation stops and the child stays in place, so a later startLoadView finds
        // the spinner already attached and just restarts it.
        if (loadingView.isRunning()) {
            loadingView.stop();
        }
        this.setVisibility(GONE);
    }

    public final void showView(View view) {
        // When the view is already the child nothing is removed, so repeated start calls with the
        // same view keep it as it is.
        if (this.getChildAt(0) != view) {
            // The spinner is stopped before removal so it does not keep animating while detached.
            if (this.getChildAt(0) == loadingView && loadingView.isRunning()) {
                loadingView.stop();
            }
            removeAllViews();
            addView(view);
        }
    }

    public final void createIconView(@DrawableRes int iconId, boolean isTran) {
        iconView = createImageView(iconId);
        // isTran is captured at creation, so the retry background is fixed for this view's
        // lifetime.
        iconView.setOnClickListener(v -> {
            // Without a listener a tap does nothing except the tracking call below.
            if (listener != null) {
                if (isTran) {
                    startTranLoadView();
                } else {
                    startLoadView();
                }
                listener.reload();
            }
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
    }

    public void creatNoDataView(@DrawableRes int iconId, boolean isTran) {
        noDataView = createImageView(iconId);
        noDataView.setOnClickListener(v -> {
            if (listener != null) {
                if (isTran) {
                    startTranLoadView();
                } else {
                    startLoadView();
                }
                listener.reload();
            }
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
    }

    public void crateCustomView(@DrawableRes int iconId, boolean isTran) {
        customView = createImageView(iconId);
        customView.setOnClickListener(v -> {
            if (listener != null) {
                if (isTran) {
                    startTranLoadView();
                } else {
                    startLoadView();
                }
                listener.reload();
            }
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
    }

    public final void createNoTextView(String myViewName) {
        noTextView = createTextView(myViewName);
    }

    public final void createNullView() {
        // -1 tells createImageView to set no drawable, which gives an empty centered image.
        nullView = createImageView(-1);
    }

    public final ImageView createImageView(@DrawableRes int iconId) {
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(LayoutParams.WRAP_CONTENT,
                LayoutParams.WRAP_CONTENT);
        params.gravity = Gravity.CENTER;
        ImageView imageView = new ImageView(getContext());
        if (iconId != -1) {
            imageView.setImageResource(iconId);
        }
        imageView.setLayoutParams(params);

        return imageView;
    }

    public final TextView createTextView(String myViewName) {
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(LayoutParams.WRAP_CONTENT,
                LayoutParams.WRAP_CONTENT);
        // The 40dp side margins keep long tips away from the screen edges.
        int sidePadding = Util.dp2px(getContext(), 40f);
        params.setMargins(sidePadding, 0, sidePadding, 0);
        params.gravity = Gravity.CENTER;
        TextView textView = new TextView(getContext());
        textView.setText(myViewName);
        textView.setGravity(Gravity.CENTER);
        textView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 15);
        textView.setBackgroundColor(getContext().getResources().getColor(R.color.tran_0));
        textView.setTextColor(getContext().getResources().getColor(R.color.black_9));
        textView.setLayoutParams(params);

        return textView;
    }

    public final void init(final Context context) {
        // The spinner is a centered 35dp square.
        FrameLayout.LayoutParams progressParams = new FrameLayout.LayoutParams(ScreenUtils.dip2px(context, 35),
                ScreenUtils.dip2px(context, 35));
        progressParams.gravity = Gravity.CENTER;
        setBackgroundColorWhite();
        loadingView = new ProgressBarItem_V2(context);
        loadingView.setLayoutParams(progressParams);
        // Goes through the addView override, which makes the spinner the initial and only child.
        addView(loadingView);
        // consume clicks so they do not reach the views underneath
        setOnClickListener(v -> SensorsDataAutoTrackHelper.trackViewOnClick(v));
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Stops the spinner when the layout leaves the window, whatever state is showing.
        if (loadingView != null) {
            loadingView.stop();
        }
    }

    /**
     * reload is called only after a retry tap has already switched this view to the loading state.
     */
    public interface PageStateListener {

        public void reload();
    }
}
