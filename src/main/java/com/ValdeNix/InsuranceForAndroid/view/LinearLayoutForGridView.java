/*
 * Lays out adapter views as a fixed-column grid without scrolling: a vertical LinearLayout holding
 * one horizontal LinearLayout per row. setAdapter captures the item count and calls
 * bindLinearLayout. That method rebuilds all rows, sizes every cell from the screen width through
 * computeCellWidth and wires clicks to onCellClicked. Columns must be set, by XML or setColumns,
 * before an adapter is assigned, because the row count, cell width and first-column detection all
 * divide by it.
 */
package com.ValdeNix.InsuranceForAndroid.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;

import com.ValdeNix.InsuranceForAndroid.R;
import com.ValdeNix.InsuranceForAndroid.utils.Util;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

public class LinearLayoutForGridView extends LinearLayout {

    public interface OnCellClickListener {
        public void onCellClick(Object data, int position);
    }

    // 数据集
    public BaseAdapter adapter;
    // 列数
    public int columns = -1;
    // 行数
    public int rows = 1;
    public boolean leftAligned = true;
    // 单元格边距
    public int margin;
    // 单元格边距宽度
    public int marginWidth;
    // 水平间距，左右间距，
    public int horizontalSpace = 1;
    // 垂直间距
    public int verticalSpace = 0;
    /**
     * Captured from the adapter in setAdapter and refreshed in notifyDataSetChanged before
     * rebuilding.
     */
    public int itemCount;
    //计算cell宽度时, 需要横向减去的宽度
    public int otherWidth;
    // 单元格点击监听
    public OnCellClickListener cellClickListener;
    public boolean bottomGravity;

    /**
     * Reads no attributes, so columns stays −1 and all spacing stays at its field default until
     * the setters are called.
     */
    public LinearLayoutForGridView(Context context) {
        super(context);
    }

    public LinearLayoutForGridView(Context context, AttributeSet attrs) {
        super(context, attrs);
        readAttributes(context, attrs);
    }

    public final void readAttributes(Context context, AttributeSet attrs) {
        setOrientation(LinearLayout.VERTICAL);
        setGravity(Gravity.CENTER_VERTICAL);
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.LinearLayoutForGridView);
        columns = a.getInteger(R.styleable.LinearLayoutForGridView_columns, 1);
        rows = a.getInteger(R.styleable.LinearLayoutForGridView_rows, 1);
        margin = a.getInteger(R.styleable.LinearLayoutForGridView_margin, 0);
        // margin is read as a plain integer, while marginWidth and the spacings are pixel
        // dimensions; computeCellWidth adds all of them as pixels.
        marginWidth = a.getDimensionPixelSize(R.styleable.LinearLayoutForGridView_marginwidth, 0);
        horizontalSpace = a.getDimensionPixelSize(R.styleable.LinearLayoutForGridView_horizontalSpace, 0);
        verticalSpace = a.getDimensionPixelSize(R.styleable.LinearLayoutForGridView_verticalSpace, 0);
        bottomGravity = a.getBoolean(R.styleable.LinearLayoutForGridView_bottom, false);
        a.recycle();
    }

    // 获取行布局
    public final LinearLayout createRowLayout() {
        LinearLayout row = new LinearLayout(getContext());
        row.setOrientation(LinearLayout.HORIZONTAL);
        row.setLayoutParams(new LayoutParams(LayoutParams.FILL_PARENT, LayoutParams.WRAP_CONTENT));
        if (bottomGravity) {
            // Bottom gravity lines up cells of unequal height along the row's bottom edge.
            row.setGravity(Gravity.LEFT | Gravity.BOTTOM);
        } else {
            row.setGravity(Gravity.LEFT);
        }

        return row;
    }

    // 计算单元格的布局参数
    public final LinearLayout.LayoutParams createCellParams(int position) {
        LinearLayout.LayoutParams cellParams;

        cellParams = new LinearLayout.LayoutParams(computeCellWidth(), LayoutParams.WRAP_CONTENT);

        // First-column cells get no left gap, so horizontalSpace appears only between columns;
        // every cell gets verticalSpace below it.
        if (position % columns == 0) { // 每行首列不需要水平间距
            cellParams.setMargins(0, 0, 0, verticalSpace);
        } else {
            cellParams.setMargins(horizontalSpace, 0, 0, verticalSpace);
        }
        return cellParams;
    }

    public final int getBaseOffset() {
        return 0;
    }

    public final int computeRowCount(boolean exactly) {
        try {
            // Non-exact mode rounds up so a partial last row counts, e.g. 7 items in 3 columns
            // give 3 rows against 2 in exact mode; −1 signals that the computation threw.
            return exactly ? itemCount / columns : (int) Math.ceil((double) itemCount / (double) columns);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return -1;
    }

    // 规则: (可用宽度 - 边距 - 间距*(列数+1))/列数
    public final int computeCellWidth() {
        int width = computeAvailableWidth();
        int baseOffset = margin * 2 + marginWidth;
        // Example: a 1080 px screen, otherWidth 0, margin 10, marginWidth 20, horizontalSpace 10
        // and 3 columns give baseOffset 40, horizontalTotal 40 + 10 × 4 = 80 and a cell width of
        // (1080 − 80) / 3 = 333 px.
        int horizontalTotal = baseOffset + horizontalSpace * (columns + 1);
        return (width - horizontalTotal) / columns;
    }

    // 可用宽度(屏幕宽度 - otherWidth)
    public final int computeAvailableWidth() {
        // The width comes from the default display, not from this view's measured size, so any
        // surrounding padding must be passed in through setOtherWidth.
        WindowManager wm = (WindowManager) getContext().getSystemService(Context.WINDOW_SERVICE);
        return wm.getDefaultDisplay().getWidth() - otherWidth;
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
    }

    public void notifyDataSetChanged() {
        if (adapter != null) {
            itemCount = adapter.getCount();
        }
        bindLinearLayout();
    }

    public void bindLinearLayout() {
        Util.showLogError("TAG","VERTICAL  :" + getOrientation());
        // Every call discards and recreates all cell views; getView always receives a null
        // convertView, so nothing is reused.
        removeAllViews();

        LinearLayout currentRow = null;
        // rows is recomputed here, overwriting any value from setRows or XML.
        rows = computeRowCount(false);
        if (rows == -1) {
            return;
        }

        for (int i = 0; i < rows; i++) {
            currentRow = createRowLayout();
            for (int j = 0; j < columns; j++) {
                int position = i * columns + j;
                // adapter must be non-null once itemCount is above 0; an itemCount of 0 gives 0
                // rows and skips this loop.
                View cell = adapter.getView(position, null, null);
                cell.setLayoutParams(createCellParams(position));
                if (position < itemCount || position == itemCount - 1) {
                    currentRow.addView(cell, j);
                    cell.setOnClickListener(view -> onCellClicked(position, view));
                    // The row holding the last item is attached and binding stops, so a partial
                    // final row keeps only its filled cells, e.g. 7 items in 3 columns give rows
                    // of 3, 3 and 1.
                    if (position == itemCount - 1) { //标识读到最后一个可以结束了
                        addView(currentRow, i);
                        return;
                    }
                } else {
                    // 此处为按最小行填充，不保留最后空出得View
                    return;
                }
            }


            addView(currentRow, i);
        }

    }

    @SensorsDataInstrumented
    public final void onCellClicked(int position, View view) {
        if (cellClickListener != null) {
            // The listener receives adapter.getItem for the clicked position; Sensors Data click
            // tracking runs whether or not a listener is set.
            cellClickListener.onCellClick(adapter.getItem(position), position);
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    public int getHorizontalSpace() {
        return horizontalSpace;
    }

    /**
     * The spacing and size setters only store values; they take effect at the next
     * bindLinearLayout.
     */
    public void setHorizontalSpace(int horizontalSpace) {
        this.horizontalSpace = horizontalSpace;
    }

    public void setVerticalSpace(int verticalSpace) {
        this.verticalSpace = verticalSpace;
    }

    public int getVerticalSpace() {
        return verticalSpace;
    }

    public int getRows() {
        return rows;
    }

    public void setRows(int rows) {
        this.rows = rows;
    }

    public int getColumns() {
        return columns;
    }

    public void setColumns(int columns) {
        this.columns = columns;
    }

    public BaseAdapter getAdapter() {
        return adapter;
    }

    public void setAdapter(BaseAdapter adapter) {
        this.adapter = adapter;
        if (null == adapter) {
            return;
        }
        this.itemCount = adapter.getCount();
        Util.showLogError("TAG" , "item  :" + this.itemCount );
        // A null adapter is stored, but the existing rows and itemCount are left untouched.
        bindLinearLayout();
    }

    public void setOnCellClickListener(OnCellClickListener listener) {
        this.cellClickListener = listener;
    }

    public void setHorizontalSpaceLeft(boolean leftAligned) {
        this.leftAligned = leftAligned;
    }

    public void setOtherWidth(int otherWidth) {
        this.otherWidth = otherWidth;
    }
}
