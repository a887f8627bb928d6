/*
 * Lays out a BaseAdapter's views as cells inside horizontally scrolling rows, stacked in this
 * vertical LinearLayout. setAdapter captures the item count and calls bindLinearLayout. That
 * method clears the children, computes the row count and builds rows with createRowContainer,
 * filling them with adapter views sized by createCellLayoutParams. Settings come from
 * readAttributes or the setters and apply only on the next bind. Cell clicks go through
 * dispatchCellClick to an OnCellClickListener and to the analytics click tracker.
 */
package com.ValdeNix.InsuranceForAndroid.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.BaseAdapter;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;

import com.ValdeNix.InsuranceForAndroid.R;
import com.ValdeNix.InsuranceForAndroid.utils.Util;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

public class LinearLayoutForScrollGridView extends LinearLayout {
    public OnCellClickListener cellClickListener;
    public BaseAdapter adapter;
    public int itemCount;

    public int rows = 1;
    /**
     * -1 survives only with the one-argument constructor; readAttributes replaces it with the XML
     * value or 1. It is the divisor in computeCellWidth and computeRowCount.
     */
    public int columns = -1;
    public int horizontalSpace = 1;
    public int verticalSpace = 0;

    public int margin;
    public boolean bottomAligned;
    /**
     * When true, position 0 also gets a left margin of horizontalSpace.
     */
    public boolean horizontalSpaceLeft = true;

    public LinearLayoutForScrollGridView(Context context) {
        super(context);
    }

    public LinearLayoutForScrollGridView(Context context, AttributeSet attrs) {
        super(context, attrs);
        readAttributes(context, attrs);
    }

    /**
     * Width comes from computeCellWidth and height is -2 (WRAP_CONTENT). index is the adapter
     * position, so only the first cell overall can get the extra left margin.
     */
    public final LinearLayout.LayoutParams createCellLayoutParams(int index) {
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(this.computeCellWidth(),  LinearLayout.LayoutParams.WRAP_CONTENT);
        if(index != 0 || !this.horizontalSpaceLeft) {
            params.setMargins(0, this.verticalSpace, this.horizontalSpace, this.verticalSpace);
        } else {
            params.setMargins(this.horizontalSpace, this.verticalSpace, this.horizontalSpace, this.verticalSpace);
        }
        return params;
    }

    public void bindLinearLayout() {
        Util.showLogError("TAG","VERTICAL  :"+getOrientation());
        this.removeAllViews();
        this.rows = this.computeRowCount(false);
        if(this.rows == -1) {
            return;
        }
        for(int i = 0; i < this.rows; ++i) {
            HorizontalScrollView rowContainer = this.createRowContainer();
            LinearLayout linearLayout = (LinearLayout)rowContainer.getChildAt(0);
            // Runs j up to itemCount, not columns. Traced with columns 3 and itemCount 5: in row
            // 0, positions 0 to 4 are all below itemCount, so all five cells go into that row. At
            // position 4 the row is attached and the method returns.
            for(int j = 0; j < this.itemCount; ++j) {
                final int position = this.columns * i + j;
                View cellView = this.adapter.getView(position, null, null);
                LayoutParams layoutParams = this.createCellLayoutParams(position);
                cellView.setLayoutParams(layoutParams);

                if(position < this.itemCount || position == this.itemCount - 1) {
                    linearLayout.addView(cellView, j);
                    cellView.setOnClickListener(view -> dispatchCellClick(position, view));
                    if(position == this.itemCount - 1) {
                        this.addView(rowContainer, i);
                        return;
                    }
                    continue;
                }
                return;
            }

            this.addView(rowContainer, i);
        }

    }

    /**
     * Splits the screen width left after the converted margin on both sides and columns - 1 gaps.
     * Example: width 1080, converted margin 30, 3 columns, horizontalSpace 15 gives (1080 - 60 -
     * 30) / 3 = 330; any remainder is dropped.
     */
    public final int computeCellWidth() {
        return (this.getScreenWidth() - (Util.dp2px(getContext(),this.margin) * 2) - (this.columns - 1) * this.horizontalSpace) / this.columns;
    }

    /**
     * true floors and false rounds up, so itemCount 7 with columns 3 gives 2 or 3. Only the
     * integer branch throws on columns 0, and then -1 is returned.
     */
    public final int computeRowCount(boolean returnTemp) {
        int result = -1;

        try {
            if(returnTemp) {
                result = this.itemCount / this.columns;
            } else {
                result = (int) Math.ceil((double)this.itemCount / this.columns);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        return result;
    }

    /**
     * Called only from the two-argument constructor. It also fixes VERTICAL orientation so rows
     * stack top to bottom.
     */
    public final void readAttributes(Context context, AttributeSet attributeSet) {
        this.setOrientation(LinearLayout.VERTICAL);
        this.setGravity(Gravity.CENTER_VERTICAL);
        TypedArray typedArray = context.obtainStyledAttributes(attributeSet, R.styleable.LinearLayoutForGridView);
        this.columns = typedArray.getInteger(R.styleable.LinearLayoutForGridView_columns, 1);
        this.rows = typedArray.getInteger(R.styleable.LinearLayoutForGridView_rows, 1);
        this.margin = typedArray.getInteger(R.styleable.LinearLayoutForGridView_margin, 0);
        this.horizontalSpace = typedArray.getDimensionPixelSize(R.styleable.LinearLayoutForGridView_horizontalSpace, 0);
        this.verticalSpace = typedArray.getDimensionPixelSize(R.styleable.LinearLayoutForGridView_verticalSpace, 0);
        this.bottomAligned = typedArray.getBoolean(R.styleable.LinearLayoutForGridView_bottom, false);
        typedArray.recycle();
    }

    @SensorsDataInstrumented
    public final void dispatchCellClick(int position, View cellView) {
        OnCellClickListener listener = this.cellClickListener;
        if(listener != null && this.adapter != null) {
            listener.onCellClick(this.adapter.getItem(position), position);
        }

        SensorsDataAutoTrackHelper.trackViewOnClick(cellView);
    }

    public final int getLeadingOffset() {
        return 0;
    }

    public BaseAdapter getAdapter() {
        return this.adapter;
    }

    public int getColumns() {
        return this.columns;
    }

    public int getHorizontalSpace() {
        return this.horizontalSpace;
    }

    public int getRows() {
        return this.rows;
    }

    public int getVerticalSpace() {
        return this.verticalSpace;
    }

    /**
     * The inner layout is MATCH_PARENT wide and WRAP_CONTENT high. bottomAligned lines up cells of
     * different heights at their bottom edge.
     */
    public final HorizontalScrollView createRowContainer() {
        HorizontalScrollView scrollView = new HorizontalScrollView(this.getContext());
        scrollView.setHorizontalScrollBarEnabled(false);
        LinearLayout linearLayout = new LinearLayout(this.getContext());
        linearLayout.setOrientation(LinearLayout.HORIZONTAL);
        linearLayout.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        if(this.bottomAligned) {
            linearLayout.setGravity(Gravity.BOTTOM|Gravity.LEFT);
        } else {
            linearLayout.setGravity(Gravity.LEFT);
        }

        scrollView.addView(linearLayout);
        return scrollView;
    }

    public final int getScreenWidth() {
        WindowManager wm = ((WindowManager)getContext().getSystemService(Context.WINDOW_SERVICE));
        return wm.getDefaultDisplay().getWidth();
    }

    /**
     * Reads getCount() again before rebinding, so the current item count is used.
     */
    public void notifyDataSetChanged() {
        if(this.adapter != null) {
            this.itemCount = this.adapter.getCount();
        }
        this.bindLinearLayout();
    }

    /**
     * A null adapter is stored without a rebind, so the old rows stay.
     */
    public void setAdapter(BaseAdapter adapter) {
        this.adapter = adapter;
        if(adapter == null) {
            return;
        }
        this.itemCount = adapter.getCount();
        Util.showLogError("TAG","item  :"+this.itemCount);
        this.bindLinearLayout();

    }

    /**
     * Like the other setters, this only stores the value until the next bind.
     */
    public void setColumns(int columns) {
        this.columns = columns;
    }

    public void setHorizontalSpace(int horizontalSpace) {
        this.horizontalSpace = horizontalSpace;
    }

    public void setHorizontalSpaceLeft(boolean horizontalSpaceLeft) {
        this.horizontalSpaceLeft = horizontalSpaceLeft;
    }

    public void setMargin(int margin) {
        this.margin = margin;
    }

    public void setOnCellClickListener(OnCellClickListener cellClickListener) {
        this.cellClickListener = cellClickListener;
    }

    public void setRows(int rows) {
        this.rows = rows;
    }

    public void setVerticalSpace(int verticalSpace) {
        this.verticalSpace = verticalSpace;
    }

    public interface OnCellClickListener {
        void onCellClick(Object item, int position);
    }
}
