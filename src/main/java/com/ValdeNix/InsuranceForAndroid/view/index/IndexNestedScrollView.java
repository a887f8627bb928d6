/*
 * NestedScrollView that takes over vertical drags only while its scroll position is above
 * selfScrollHigh. onScrollChanged recomputes the visible flag on every scroll and reports it to
 * the SignIsVisible listener. onInterceptTouchEvent returns that flag for clearly vertical moves,
 * so once the content passes the threshold, vertical drags go on to the children.
 */
package com.ValdeNix.InsuranceForAndroid.view.index;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewConfiguration;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;

/**
 * 可控制是否拦截竖直滑动的NestedScrollView
 */
public class IndexNestedScrollView extends NestedScrollView{
    /**
     * visible starts true and selfScrollHigh starts at Integer.MAX_VALUE, so every scroll keeps
     * intercepting until setSelfScrollHigh is called.
     */
    public boolean visible = true;
    public SignIsVisible visibilityListener;
    public int selfScrollHigh = Integer.MAX_VALUE;
    /**
     * 触碰最小距离
     */
    public int touchSlop;


    /**
     * touchSlop stays 0 with this constructor, so any vertical movement that outweighs horizontal
     * movement is enough to intercept.
     */
    public IndexNestedScrollView(@NonNull Context context) {
        super(context);
    }

    

    public interface SignIsVisible {
        /**
         * 是否已经显示
         * @param isVisible
         */
        void visibleChange(boolean isVisible);
    }

    public IndexNestedScrollView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        ViewConfiguration configuration = ViewConfiguration.get(context);
        touchSlop = configuration.getScaledTouchSlop();
    }

    public IndexNestedScrollView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        ViewConfiguration configuration = ViewConfiguration.get(context);
        touchSlop = configuration.getScaledTouchSlop();
    }

    public float lastY, lastX;
    public float totalDx, totalDy;

    public void setSelfScrollHigh(int selfScrollHigh){
        this.selfScrollHigh = selfScrollHigh;
    }



    @Override
    public boolean onInterceptTouchEvent(MotionEvent e) {
        switch (e.getAction()){
            case MotionEvent.ACTION_DOWN:
                totalDy=0;
                totalDx=0;
                lastX=e.getX();
                lastY=e.getY();
            break;
            // MOVE events never reach the superclass here. The answer is false when horizontal
            // travel equals or exceeds vertical travel, or when vertical travel is under
            // touchSlop; otherwise it is visible.
            case MotionEvent.ACTION_MOVE:
                float currentX = e.getX();
                float currentY = e.getY();
                totalDx +=Math.abs(currentX - lastX);
                totalDy = totalDy + Math.abs(currentY - lastY);
                lastX = currentX;
                lastY = currentY;
                if (totalDx >= totalDy){
                    return false;
                }
                if (totalDy < touchSlop){
                    return false;
                }
                return visible;
        }
        return super.onInterceptTouchEvent(e);
    }

    public void setSignIsVisible(SignIsVisible listener){
        this.visibilityListener = listener;
    }

    @Override
    public void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        // visibilityListener is called without a null check on every scroll change, so
        // setSignIsVisible must be called before the view can scroll. For example, with
        // selfScrollHigh 600, t 599 reports true and t 600 reports false.
        if (selfScrollHigh > t ){
            visibilityListener.visibleChange(true);
            visible = true;
        }else {
            visibilityListener.visibleChange(false);
            visible = false;
        }


    }
}
