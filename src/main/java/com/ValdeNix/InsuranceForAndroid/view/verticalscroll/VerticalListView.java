/*
 * A vertical RecyclerView that keeps one selected position. A tap, or a call to setCurrentItem,
 * scrolls that row toward the middle and tells the adapter which position is selected; a tap also
 * reports the new and old positions to the listener. Vertical flings are multiplied by flingScale.
 * setAdapter has to be called first, because selection and scrolling use the adapter and layout
 * manager.
 */
package com.ValdeNix.InsuranceForAndroid.view.verticalscroll;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.ValdeNix.InsuranceForAndroid.eduonline.activity.EduCourseSortActivity;
import com.ValdeNix.InsuranceForAndroid.view.xrecyclerview.listener.BaseRecyclerViewAdapter;
import com.ValdeNix.InsuranceForAndroid.view.xrecyclerview.listener.CommonAdapter;

/**
 * 仿VerticalListView核心处理
 */
public class VerticalListView extends RecyclerView implements ListviewInterface {
    public OnItemSelectedListener onItemSelectedListener;
    public EduCourseSortActivity.MyAdapter adapter;
    /**
     * -1 means nothing has been selected, so the first listener call gets oldPosition -1.
     */
    public int selectedPosition = -1;
    /**
     * Multiplies the vertical fling speed, so 1000 px/s becomes 2500 px/s.
     */
    public double flingScale = 2.5d;

    public VerticalListView(Context context) {
        super(context);
        initView();
    }

    @Override
    public boolean isItemClickable() {
        return false;
    }

    @Override
    public void setItemClickable(boolean clickable) {

    }

    public VerticalListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public VerticalListView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    /**
     * The adapter is given the position even when the row is off screen and no scroll happens.
     */
    private void setSelect(int position) {
        smoothScrollToCenter(position);
        adapter.setSelectPostion(position);
    }

    /*
    平滑滑动，使该项顶部移到列表中线附近
     */
    public final void smoothScrollToCenter(int position) {
        // findViewByPosition returns null for rows that are not laid out, so only visible rows are
        // scrolled to.
        View view = getChildViewAt(position);
        if (view == null) {
            return;
        }
        // Brings the row's top to half the height: with a height of 1000 and a top of 700 it
        // scrolls down by 200, and a top of 100 gives -400, scrolling up.
        smoothScrollBy(0, view.getTop() - getHeight() / 2);
    }

    /*
    滑动
     */
    @Override
    public boolean fling(int velocityX, int velocityY) {
        // The cast to int truncates, and products beyond the int range clamp to Integer.MAX_VALUE
        // or MIN_VALUE.
        return super.fling(velocityX, (int) (velocityY * flingScale));
    }

    /*
    获取数据列表视图上第几个
     */
    public final View getChildViewAt(int position) {
        // Calls getLayoutManager directly, so a layout manager must be set before any selection.
        return getLayoutManager().findViewByPosition(position);
    }

    /**
     * Hides the scrollbar and renders with a software layer, turning off hardware acceleration for
     * this view.
     */
    public final void initView() {

        setVerticalScrollBarEnabled(false);

        //关闭硬件加速
        setLayerType(View.LAYER_TYPE_SOFTWARE, null);

    }

    /*
    设置数据
     */
    @Override
    public void setAdapter(CommonAdapter adapter) {

        if (adapter == null) {
            return;
        }
        // Any other CommonAdapter subclass fails this cast with a ClassCastException.
        this.adapter = (EduCourseSortActivity.MyAdapter) adapter;
        super.setAdapter(this.adapter);
        this.adapter.setOnItemClickListener(new BaseRecyclerViewAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View itemView, RecyclerView.ViewHolder holder, Object data, int position) {
                // Without a listener a tap does nothing at all, not even changing the selection.
                if (onItemSelectedListener == null) {
                    return;
                }
                if (VerticalListView.this.adapter == null) {
                    return;
                }
                setSelect(position);
                // Rebinds every row so the adapter can redraw which row is highlighted.
                VerticalListView.this.adapter.notifyDataSetChanged();
                // The listener gets the previous position before it is overwritten; its boolean
                // result is ignored.
                onItemSelectedListener.onItemSelected(itemView, position, selectedPosition);
                selectedPosition = position;
            }

            @Override
            public boolean onItemLongClick(View itemView, RecyclerView.ViewHolder holder, Object data, int position) {
                return false;
            }
        });
    }

    @Override
    public void setCurrentItem(int position, boolean smoothScroll) {

    }

    /**
     * Unlike a tap, this neither calls the listener nor asks the adapter to rebind.
     */
    @Override
    public void setCurrentItem(int position) {
        if (adapter == null) {
            return;
        }
        setSelect(position);
        selectedPosition = position;
    }

    @Override
    public void setOnItemSelectListener(OnItemSelectedListener listener) {
        onItemSelectedListener = listener;
    }

    /**
     * Takes effect on the next fling.
     */
    public void setflingScale(double scale) {
        flingScale = scale;
    }
}
