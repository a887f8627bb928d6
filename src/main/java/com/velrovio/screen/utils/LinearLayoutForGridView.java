/*
 * Grid that does not scroll: a vertical LinearLayout of rows, each holding `columns` cells made by a
 * BaseAdapter, at most maxRows rows. Attributes (styleable LinearLayoutForGridView): columns, rows,
 * horizontalSpace / verticalSpace between cells, margin around the grid.
 */
package com.velrovio.screen.utils;

import android.content.Context;
import android.content.res.TypedArray;
import android.database.DataSetObserver;
import android.util.AttributeSet;
import android.view.View;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;

import com.velrovio.screen.R;

/**
 * Rebuilds every cell from the adapter on each change, calling getView with no view to reuse, so a
 * cell view is never recycled between rebuilds.
 */
public class LinearLayoutForGridView extends LinearLayout {
    private int columns = 4;
    /**
     * Integer.MAX_VALUE stands for no row limit; the rows attribute sets a limit only when it is
     * above 0.
     */
    private int maxRows = Integer.MAX_VALUE;
    private int horizontalSpace;
    private int verticalSpace;
    private BaseAdapter adapter;
    /**
     * Registered only on the current adapter; notifyDataSetChanged on it rebuilds the grid, while
     * onInvalidated is not overridden and does nothing.
     */
    private final DataSetObserver observer = new DataSetObserver() {
        @Override
        public void onChanged() {
            bindViews();
        }
    };

    public LinearLayoutForGridView(Context context) {
        this(context, null);
    }

    public LinearLayoutForGridView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        if (attrs != null) {
            TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.LinearLayoutForGridView);
            // At least one column, so the modulo in bindViews never divides by zero.
            columns = Math.max(1, a.getInt(R.styleable.LinearLayoutForGridView_columns, columns));
            int rows = a.getInt(R.styleable.LinearLayoutForGridView_rows, 0);
            if (rows > 0) {
                maxRows = rows;
            }
            horizontalSpace = a.getDimensionPixelSize(R.styleable.LinearLayoutForGridView_horizontalSpace, 0);
            verticalSpace = a.getDimensionPixelSize(R.styleable.LinearLayoutForGridView_verticalSpace, 0);
            int margin = a.getDimensionPixelSize(R.styleable.LinearLayoutForGridView_margin, 0);
            setPadding(margin, margin, margin, margin);
            a.recycle();
        }
    }

    public void setMaxRows(int maxRows) {
        this.maxRows = maxRows;
        bindViews();
    }

    /**
     * Unhooks the previous adapter first so its later changes stop rebuilding this grid; a null
     * adapter leaves the grid empty.
     */
    public void setAdapter(BaseAdapter adapter) {
        if (this.adapter != null) {
            this.adapter.unregisterDataSetObserver(observer);
        }
        this.adapter = adapter;
        if (adapter != null) {
            adapter.registerDataSetObserver(observer);
        }
        bindViews();
    }

    private void bindViews() {
        removeAllViews();
        if (adapter == null) {
            return;
        }
        // Count trace: 10 items, 4 columns and 2 max rows give min(10, 8) = 8 cells; without a row
        // limit all 10 are shown.
        int count = Math.min(adapter.getCount(), maxRows == Integer.MAX_VALUE ? adapter.getCount() : maxRows * columns);
        LinearLayout row = null;
        for (int i = 0; i < count; i++) {
            // A new row starts at every multiple of columns; rows after the first get
            // verticalSpace above them.
            if (i % columns == 0) {
                row = new LinearLayout(getContext());
                row.setOrientation(HORIZONTAL);
                LayoutParams rowParams = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
                if (i > 0) {
                    rowParams.topMargin = verticalSpace;
                }
                addView(row, rowParams);
            }
            View cell = adapter.getView(i, null, row);
            // Width 0 with weight 1 splits the row width equally among its cells; cells after the
            // first in a row get horizontalSpace on the left.
            LayoutParams cellParams = new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1);
            if (i % columns > 0) {
                cellParams.leftMargin = horizontalSpace;
            }
            row.addView(cell, cellParams);
        }
        // Empty cells keep the last row's cells as wide as the others.
        if (row != null) {
            // With 10 items in 4 columns the last row has 2 cells, so i runs 2 and 3 and adds two
            // spacers; a full last row gives i = 0 and adds none.
            for (int i = count % columns; i > 0 && i < columns; i++) {
                row.addView(new View(getContext()), new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
            }
        }
    }
}
