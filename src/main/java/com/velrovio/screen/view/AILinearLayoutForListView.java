/*
 * Renders every item of a BaseAdapter as a direct child of this LinearLayout, with no scrolling or
 * view recycling, and forwards item taps to two optional callbacks. setAdapter stores the adapter
 * and calls bindLinearLayout, which rebuilds all children. Dividers come from the dividerHeight
 * and divider attributes read in the two-argument constructor, or from setDividerHeight. Listeners
 * are read when a tap happens, so they can be set before or after binding.
 */
package com.velrovio.screen.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;

import com.velrovio.screen.R;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

public class AILinearLayoutForListView extends LinearLayout {

    /**
     * Set true at the end of every bind.
     */
    private boolean isAddDivider;
    private BaseAdapter adapter;
    private View converView;
    private LinearLayoutForListViewClickListen listener;
    private LinItemClickListener itemClickListener;

    /**
     * Height as read from the dimension attribute; zero or less means items are added directly,
     * with no wrapper and no divider.
     */
    private float dividerHeight = 0f;//分割线高度
    /**
     * Divider colour; the default 0 is fully transparent.
     */
    private int divider = 0;

    @SuppressLint("NewApi")
    public AILinearLayoutForListView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public AILinearLayoutForListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Only this constructor reads the styled attributes; the other two leave both divider
        // values at zero.
        initAttrs(context, attrs);
    }

    private void initAttrs(Context context, AttributeSet attrs) {
        TypedArray array = context.obtainStyledAttributes(attrs, R.styleable.LinearLayoutForListView);
        dividerHeight = array.getDimension(R.styleable.LinearLayoutForListView_dividerHeights, 0f);
        divider = array.getColor(R.styleable.LinearLayoutForListView_dividers, 0);
        array.recycle();
    }

    public AILinearLayoutForListView(Context context) {
        super(context);
    }

    public void bindLinearLayout() {
        // Requires a non-null adapter. Each call removes all children and asks the adapter for
        // fresh views with no convert view, so no earlier view is reused.
        int count = adapter.getCount();
        this.removeAllViews();
        for (int i = 0; i < count; i++) {
            LinearLayout layout;
            View view = adapter.getView(i, null, null);
            setClick(view, adapter.getItem(i), i);/* 监听事件 */

            // With a divider height, each item gets a vertical wrapper holding the item and,
            // except for the last item, a divider below it. Example: three items give dividers
            // under items 0 and 1 only.
            if (dividerHeight > 0) {
                layout = new LinearLayout(getContext());
                LayoutParams params = new LayoutParams(
                        LayoutParams.MATCH_PARENT,
                        LayoutParams.WRAP_CONTENT
                );
                layout.addView(view, 0);
                if (i != count - 1) {
                    layout.addView(getDivider(), 1);
                }
                layout.setLayoutParams(params);
                layout.setOrientation(LinearLayout.VERTICAL);
                this.addView(layout, i);
            } else {
                this.addView(view, i);
            }
        }

        isAddDivider = true;
    }

    public BaseAdapter getAdapter() {
        return adapter;
    }

    public View getDivider() {
        // The width fills the wrapper; the height is dividerHeight in pixels.
        ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                Math.round(dividerHeight)
        );
        View view = new View(getContext());
        view.setLayoutParams(params);
        view.setBackgroundColor(divider);
        return view;

    }

    public void setAdapter(BaseAdapter adapter) {
        this.adapter = adapter;
        // Binding runs at once, so the adapter must be non-null; later data changes show only
        // after another setAdapter or bindLinearLayout call.
        bindLinearLayout();
    }

    public void setClick(View v, Object o, int position) {
        // The item and position are captured at bind time. Both listeners may fire on one tap, the
        // simple one first, and the tap is then reported to the Sensors Data tracker.
        v.setOnClickListener(view -> {
            if (listener != null) {
                listener.click(o, position);
            }
            if (itemClickListener != null) {
                itemClickListener.onItemClick(view, o, position);
            }

            SensorsDataAutoTrackHelper.trackViewOnClick(view);
        });
    }

    public void setClickListener(LinearLayoutForListViewClickListen listener) {
        this.listener = listener;
    }

    /**
     * Takes effect only on the next bind.
     */
    public void setDividerHeight(float height) {
        dividerHeight = height;
    }

    public void setItemClickListener(LinItemClickListener listener) {
        itemClickListener = listener;
    }

    public interface LinearLayoutForListViewClickListen {
        void click(Object data, int position);
    }

    public interface LinItemClickListener {
        void onItemClick(View v, Object data, int position);
    }
}
