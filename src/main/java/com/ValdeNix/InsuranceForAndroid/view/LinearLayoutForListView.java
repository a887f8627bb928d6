/*
 * Shows every item of a BaseAdapter as a child of this LinearLayout, without scrolling or view
 * recycling. setAdapter triggers bindLinearLayout, which builds each item view and registers a
 * click handler carrying adapter.getItem and the index. When a divider height is set, each item is
 * wrapped with a divider whose size and color come from XML. Clicks flow through onItemClicked to
 * both listener types and then to Sensors Data tracking.
 */
package com.ValdeNix.InsuranceForAndroid.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;

import com.ValdeNix.InsuranceForAndroid.R;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

public class LinearLayoutForListView extends LinearLayout {
    // 数据集
    public BaseAdapter adapter;
    /**
     * Set true at the end of every bindLinearLayout.
     */
    public boolean dataBound;
    public float dividerHeight = 0f;
    public int dividerColor = 0;
    public LinearLayoutForListViewClickListen clickListener;
    public LinItemClickListener itemClickListener;
    public View divider;

    public interface LinearLayoutForListViewClickListen {
        void click(Object tag, int index);
    }

    public LinearLayoutForListView(Context context) {
        super(context);
    }

    public LinearLayoutForListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        readAttributes(context, attrs);
    }

    public final void readAttributes(Context context, AttributeSet attrs) {
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.LinearLayoutForListView);
        // A height of 0, the default, turns off divider wrapping in bindLinearLayout.
        dividerHeight = a.getDimension(R.styleable.LinearLayoutForListView_dividerHeights, 0f);
        // The default color 0 is fully transparent.
        dividerColor = a.getColor(R.styleable.LinearLayoutForListView_dividers, 0);
        a.recycle();
    }

    public void setClick(View view, Object tag, int position) {
        // Each view's listener captures its own tag and position, so a rebind replaces them with
        // fresh values.
        view.setOnClickListener(clicked -> onItemClicked(tag, position, clicked));
    }

    @SuppressLint("NewApi")
    public LinearLayoutForListView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @SensorsDataInstrumented
    public final void onItemClicked(Object tag, int index, View view) {
        // Both listeners may be set; the simple one runs first, then the one that also receives
        // the clicked view.
        if (clickListener != null) {
            clickListener.click(tag, index);
        }
        if (itemClickListener != null) {
            itemClickListener.onItemClick(view, tag, index);
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    public BaseAdapter getAdapter() {
        return adapter;
    }

    public void setAdapter(BaseAdapter adapter) {
        // The adapter must be non-null, since binding calls getCount right away.
        this.adapter = adapter;

        bindLinearLayout();
    }

    public void setClickListener(LinearLayoutForListViewClickListen listener) {
        this.clickListener = listener;
    }

    public void setItemClickListener(LinItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    public void setDividerHeight(float dividerHeight) {
        // Only stored; the new height applies from the next bindLinearLayout.
        this.dividerHeight = dividerHeight;
    }

    public void bindLinearLayout() {
        LinearLayout item;
        int count = adapter.getCount();
        removeAllViews();
        for (int i = 0; i < count; i++) {
            View v = adapter.getView(i, null, null);
            setClick(v, adapter.getItem(i), i);

            if (dividerHeight > 0f) {
                // With dividers on, each item becomes the first child of a vertical wrapper, so
                // its divider stacks beneath it.
                item = new LinearLayout(getContext());
                LayoutParams lp = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
                item.addView(v, 0);
                if (i != (count - 1)) { //不是最后一行则加上分割线
                    item.addView(getDivider(), 1);
                }
                item.setLayoutParams(lp);
                ((LinearLayout) item).setOrientation(LinearLayout.VERTICAL);
                addView(item, i);
            } else {
                addView(v, i);
            }

        }
        dataBound = true;
    }


    public View getDivider() {
        ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, Math.round(dividerHeight));
        // A new divider view is built on every call, so each wrapper owns its own instance.
        View divider = new View(getContext());
        divider.setLayoutParams(params);
        divider.setBackgroundColor(dividerColor);
        return divider;
    }

    public interface LinItemClickListener {
        void onItemClick(View itemView, Object obj, int position);
    }

}
