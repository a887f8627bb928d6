/*
 * A layout the user can drag inside its parent, which acts as a click when only tapped. A press
 * records the raw touch point and the view's starting position. Moves past the touch slop turn
 * dragging on and set a position clamped to the parent's bounds. Lifting after a drag animates the
 * view to the nearer left or right edge; otherwise it calls performClick.
 */
package com.ValdeNix.InsuranceForAndroid.cloud.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.RelativeLayout;

import androidx.annotation.Nullable;

public class DraggableAssistiveLayout extends RelativeLayout {

    /**
     * How far the finger must move, in pixels, before a press counts as a drag rather than a tap.
     */
    private final int touchSlop;
    private float downRawX;
    private float downRawY;
    private float startX;
    private float startY;
    private boolean dragging;

    public DraggableAssistiveLayout(Context context) {
        this(context, null);
    }

    public DraggableAssistiveLayout(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public DraggableAssistiveLayout(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        ViewConfiguration viewConfiguration = ViewConfiguration.get(context);
        this.touchSlop = viewConfiguration.getScaledTouchSlop();
        // Makes the view clickable, so a tap ended in onTouchEvent is reported through
        // performClick.
        setClickable(true);
    }

    @Override
    public boolean performClick() {
        return super.performClick();
    }

    private void snapToEdge(View parentView) {
        // 获取父容器的宽度和高度
        int parentWidth = parentView.getWidth();
        int parentHeight = parentView.getHeight();

        // 获取当前View的宽度和高度
        int viewWidth = this.getWidth();
        int viewHeight = this.getHeight();

        // 计算View可以吸附的位置范围
        float maxX = Math.max(0, parentWidth - viewWidth); // 最大X坐标
        float maxY = Math.max(0, parentHeight - viewHeight); // 最大Y坐标

        // 根据当前X位置决定吸附到左边还是右边
        float targetX;
        // The view snaps to the nearer side. With a parent 1080 wide and a view 200 wide, maxX is
        // 880, so x 300 goes to 0 and x 500 goes to 880.
        if (this.getX() < maxX / 2) {
            targetX = 0; // 吸附到父容器左侧
        } else {
            targetX = maxX; // 吸附到父容器右侧
        }

        // 确保Y位置在范围内
        float targetY = Math.max(0, Math.min(this.getY(), maxY));

        // 使用属性动画实现吸附效果
        this.animate()
            .x(targetX)
            .y(targetY)
            .setDuration(180) // 动画持续时间
            .start();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // 获取父容器
        final View parent = (View) getParent();
        // Without a parent there are no bounds to clamp against, so default handling is used.
        if (parent == null) {
            return super.onTouchEvent(event);
        }

        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downRawX = event.getRawX();
                downRawY = event.getRawY();
                startX = this.getX();
                startY = this.getY();
                dragging = false;
                // 说明消费掉本次事件之后，后续的事件都由我处理，不给其他View
                return true;

            case MotionEvent.ACTION_MOVE:
                // Raw screen coordinates are used because the view itself moves, which would shift
                // coordinates measured relative to it.
                float distanceX = event.getRawX() - downRawX;
                float distanceY = event.getRawY() - downRawY;

                // Once the slop is passed, dragging stays on until the next press resets it, so
                // small later moves still move the view.
                if (!dragging && (Math.abs(distanceX) > touchSlop || Math.abs(distanceY) > touchSlop)) {
                    dragging = true;
                }

                if (dragging) {
                    float parentWidth = parent.getWidth();
                    float parentHeight = parent.getHeight();
                    float viewWidth = this.getWidth();
                    float viewHeight = this.getHeight();
                    float maxX = Math.max(0, parentWidth - viewWidth);
                    float maxY = Math.max(0, parentHeight - viewHeight);

                    // 移动本View
                    float newX = Math.max(0, Math.min(startX + distanceX, maxX));
                    float newY = Math.max(0, Math.min(startY + distanceY, maxY));
                    this.setX(newX);
                    this.setY(newY);
                }
                return true;

            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // Up and cancel both end a drag by snapping to an edge; only an up after a tap
                // goes to performClick.
                if (dragging) {
                    snapToEdge(parent);
                } else if (event.getActionMasked() == MotionEvent.ACTION_UP) {
                    performClick();
                }
                return true;
        }
        return super.onTouchEvent(event);
    }
}
