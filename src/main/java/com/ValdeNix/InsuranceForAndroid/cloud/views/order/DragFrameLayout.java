/*
 * Hosts one floating child with id dragView that the user can drag anywhere inside the layout
 * using a ViewDragHelper. Touches are intercepted only when they land on that child, and the
 * callback clamps its position to the layout's bounds while it is dragged. On release the callback
 * computes a final in-bounds spot and animates the child there through computeScroll. The settled
 * coordinates are kept in finalLeft and finalTop, and once they are set they stop the default
 * layout pass, so the child stays where it was dropped instead of jumping back.
 */
package com.ValdeNix.InsuranceForAndroid.cloud.views.order;

import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.customview.widget.ViewDragHelper;

import com.ValdeNix.InsuranceForAndroid.R;

public class DragFrameLayout extends FrameLayout{

    private ViewDragHelper viewDragHelper;
    private View dragView;
    //自定义最终Item需要停靠的坐标
    private int finalLeft = -1,finalTop = -1;
    public DragFrameLayout(@NonNull Context context) {
        super(context);
    }

    public DragFrameLayout(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public DragFrameLayout(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr   );
    }

    /**
     * 当前触摸点是否在浮层上
     * @param event
     * @return
     */
    private boolean isTouchChildView(MotionEvent event){
        Rect r = new Rect();
        r.set((int) dragView.getX(), (int) dragView.getY(),
                (int)dragView.getX()+dragView.getWidth(),
                (int)dragView.getY()+dragView.getHeight());
        if (r.contains((int) event.getX(),(int)event.getY())){
            return true;
        }else {
            return false;
        }
    }

    @Override
    public void computeScroll() {
        super.computeScroll();
        // continueSettling advances the release animation by one step, and invalidating schedules
        // the next computeScroll until it returns false.
        if (viewDragHelper!=null&&viewDragHelper.continueSettling(true)){
            invalidate();
        }
    }

    @Override
    public void onFinishInflate() {
        super.onFinishInflate();
        // Set up here, after inflation, because dragView must already exist; the layout therefore
        // requires a child with that id.
        viewDragHelper = ViewDragHelper.create(this,1.0F,new ViewDragCallBack());
        dragView = findViewById(R.id.dragView);
        // Clickable makes the child consume its own touches, so dragging depends on the helper
        // intercepting them, which relies on the non-zero drag ranges the callback returns.
        dragView.setClickable(true);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // Touches outside the child are not intercepted and reach the other children normally.
        if(isTouchChildView(ev)){
            return viewDragHelper.shouldInterceptTouchEvent(ev);
        }
        return false;
    }

    /**
     * Once a drop position exists, the superclass layout pass is skipped, so the children keep
     * their current bounds instead of being placed again by gravity and margins.
     */
    @Override
    public void onLayout(boolean changed, int left, int top, int right, int bottom) {
        //没有自定义停靠坐标时使用默认布局
        if((finalLeft==-1)&&(finalTop==-1))
            super.onLayout(changed, left, top, right, bottom);
    }

    @Override
    public void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
    }


    @Override
    public boolean onTouchEvent(MotionEvent event) {
        viewDragHelper.processTouchEvent(event);
        // Only events over the child are consumed, so a gesture that starts elsewhere falls
        // through to the views beneath.
        return isTouchChildView(event);
    }

    public class ViewDragCallBack extends ViewDragHelper.Callback{
        private ViewDragCallBack() {}

        @Override
        public boolean tryCaptureView(@NonNull View child, int pointerId) {
            // Only the floating child can be grabbed.
            return child.getId() == R.id.dragView;
        }


        @Override
        public int clampViewPositionHorizontal(@NonNull View child, int left, int dx) {
            int paddingLeft = getPaddingLeft();
            int rightMax = getWidth()-child.getWidth()-getPaddingRight();
            // Keeps the left edge between the left padding and the width minus the child width
            // minus the padding; for example, a parent of 1080, a child of 200 and padding of 20
            // give a range of 20 to 860.
            return Math.min(Math.max(left, paddingLeft), rightMax);
        }


        @Override
        public int clampViewPositionVertical(View child, int top, int dy) {
            int paddingTop = getPaddingTop();
            int bottomMax = getHeight()-child.getHeight()-getPaddingBottom();
            // Applies the same clamp vertically; for example, a parent of 1920, a child of 300 and
            // padding of 0 allow tops from 0 to 1620.
            return Math.min(Math.max(top,paddingTop),bottomMax);
        }

        @Override
        public int getViewHorizontalDragRange(@NonNull View child) {
            // A positive range lets the helper start a drag on a clickable child once the touch
            // moves past the slop.
            return getMeasuredWidth()-child.getMeasuredWidth();
        }

        @Override
        public int getViewVerticalDragRange(View child) {
            return getMeasuredHeight()-child.getMeasuredHeight();
        }

        @Override
        public void onViewReleased(@NonNull View releasedChild, float xvel, float yvel) {
            super.onViewReleased(releasedChild, xvel, yvel);
            int id = releasedChild.getId();
            if (id == R.id.dragView) {
                int width = releasedChild.getWidth();
                int height = releasedChild.getHeight();
                int left = releasedChild.getLeft();
                int top = releasedChild.getTop();
                // Clamps the drop point into the layout, ignoring padding; for example, in a
                // layout 1920 high, a child 300 high released at top 1700 settles at 1620, and a
                // negative top becomes 0.
                finalTop = Math.max(top,0);
                finalLeft = Math.max(left,0);
                //当靠得太下，移动到底
                if (finalTop + height > getHeight()) {
                    finalTop = getHeight() - height;
                }
                //靠的太右
                if (finalLeft + width > getWidth()) {
                    finalLeft = getWidth() - width;
                }

                // Starts the animated move, and invalidate kicks off the computeScroll loop that
                // finishes it.
                viewDragHelper.settleCapturedViewAt(finalLeft, finalTop);
                invalidate();
            }
        }
    }
}
