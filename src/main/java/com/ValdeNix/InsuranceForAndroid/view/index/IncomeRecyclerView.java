/*
 * Vertical list that coordinates touch handling with its parent. dispatchTouchEvent tells the
 * parent to stop or resume intercepting, onInterceptTouchEvent turns mostly horizontal drags into
 * an UP, and fling jumps back to the top on a fast fling toward the start. The childScrollable
 * flag, set by the listener that addOnScrollListener() installs, decides which way events go.
 * dispatchTouchEvent and onInterceptTouchEvent share lastY and run in that order for each event.
 * So the intercept step measures vertical travel from its own interceptLastY, which dispatch
 * never writes.
 */
package com.ValdeNix.InsuranceForAndroid.view.index;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewConfiguration;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

public class IncomeRecyclerView extends RecyclerView {

    /**
     * Both touch methods write lastY, while lastX, interceptLastY and the two totals are written
     * only by onInterceptTouchEvent and are reset on each DOWN.
     */
    public float lastY, lastX;
    private float interceptLastY;
    public int touchSlop;
    public boolean childScrollable;
    public float totalDy, totalDx;

    /**
     * touchSlop is not set in this constructor, so it stays 0 and any horizontal travel that beats
     * vertical travel counts as a sideways drag.
     */
    public IncomeRecyclerView(@NonNull Context context) {
        super(context);
    }

    public IncomeRecyclerView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        ViewConfiguration configuration = ViewConfiguration.get(context);
        touchSlop = configuration.getScaledTouchSlop();
    }

    public IncomeRecyclerView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        ViewConfiguration configuration = ViewConfiguration.get(context);
        touchSlop = configuration.getScaledTouchSlop();
    }

    /**
     * This must be called for childScrollable ever to change; until then it stays false and every
     * MOVE stops the parent from intercepting.
     */
    public void addOnScrollListener(){
        addOnScrollListener(new OnScrollListener() {

            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                //滑动停止时，内部可滑动
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    setChildScrollable(IncomeRecyclerView.this, true);
                }
            }

            // The result is false only when the list is at its top and the last scroll moved
            // toward it, e.g. canScrollVertically(-1) false with dy -5 gives false.
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                //列表未到顶部或内容向上滚动时，内部可滑动
                setChildScrollable(IncomeRecyclerView.this, recyclerView.canScrollVertically(-1) || dy >= 0);
            }
        });
    }


    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // The raw action is compared without masking, so only the plain DOWN, MOVE and CANCEL
        // codes are handled.
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                lastY = ev.getY();
                break;
            case MotionEvent.ACTION_MOVE:
                float curY = ev.getY();
                if (childScrollable){
                    //手指上滑且RecyclerView还能向上滚动时，允许父容器拦截
                    if (canScrollVertically(-1)&& curY -lastY<0){
                        lastY = curY;
                        getParent().requestDisallowInterceptTouchEvent(false);
                    }
                    lastY = curY;
                }else {
                    // While childScrollable is false, each MOVE tells the parent not to intercept,
                    // so this view keeps the gesture.
                    getParent().requestDisallowInterceptTouchEvent(true);
                }
                break;
            case MotionEvent.ACTION_CANCEL:
                getParent().requestDisallowInterceptTouchEvent(true);
                break;
        }
        return super.dispatchTouchEvent(ev);
    }

    public static void setChildScrollable(IncomeRecyclerView recyclerView, boolean scrollable){
        recyclerView.childScrollable = scrollable;

    }

    /**
     * This triggers only for a negative velocityY whose size exceeds the pixel offset. With offset
     * 300 and velocityY -1000, -1000 < -300, so it smooth-scrolls to 0 and returns true, skipping
     * the normal fling. velocityY -200 flings normally, and positive velocities never trigger it.
     */
    @Override
    public boolean fling(int velocityX, int velocityY) {
        //向下快速滑动的速度超过当前滚动偏移时，直接平滑滚动到顶部
        if (velocityY < computeVerticalScrollOffset() * -1){
            smoothScrollToPosition(0);
            return true;
        }
        return super.fling(velocityX, velocityY);
    }


    @Override
    public boolean onInterceptTouchEvent(MotionEvent e) {
        switch (e.getAction()){
            case MotionEvent.ACTION_DOWN:
                totalDy = 0;
                totalDx = 0;
                lastX = e.getX();
                lastY = interceptLastY = e.getY();
                break;
            case MotionEvent.ACTION_MOVE:
                float currentX = e.getX();
                float currentY = e.getY();
                // The totals add absolute steps, so back-and-forth motion still accumulates, e.g.
                // X moves of +10 then -10 give totalDx 20.
                totalDx += Math.abs(currentX - lastX);
                totalDy += Math.abs(currentY - interceptLastY);
                //RecyclerView内部可竖直向上继续滑动，不拦截事件
                if (childScrollable && currentY - interceptLastY < 0) {
                    lastX = currentX;
                    lastY = interceptLastY = currentY;
                    return false;
                }
                if (totalDx > totalDy && totalDx >touchSlop){
                    // 横向滑动超过touchSlop时，X重设为上次触点位置，并将事件改为ACTION_UP
                    e.setLocation(lastX, currentY);
                    // The event is changed in place, so the superclass intercept logic below, and
                    // any child that later receives this event, see an UP instead of a MOVE.
                    e.setAction(MotionEvent.ACTION_UP);
                }
                lastX = currentX;
                lastY = interceptLastY = currentY;
                break;
        }
        return super.onInterceptTouchEvent(e);
    }
}
