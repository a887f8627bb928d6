/*
 * Adds an elastic over-scroll to a ScrollView. When a drag continues past the top or bottom, the
 * single child is shifted by half the finger distance; on release it is laid back at its recorded
 * bounds with a 300 ms slide. onFinishInflate picks the child and onLayout records its bounds in
 * contentRect. dispatchTouchEvent keeps atTop, atBottom, pulling and downY across one gesture.
 * Scroll offsets are also forwarded to an optional OnScrollChangedListener.
 */
package com.ValdeNix.InsuranceForAndroid.view;

import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.ScrollView;

/**
 * Desc: 自定义scrollView
 */

public class ReboundScrollView extends ScrollView {

    public static final String TAG = "ElasticScrollView";

    /**
     * 阻尼系数
     */
    public static final float DRAG_FACTOR = 0.5f;

    /**
     * 回弹动画时间
     */
    public static final int ANIMATION_DURATION = 300;

    /**
     * Set only in onFinishInflate, so a view built in code without inflation keeps it null and all
     * touches fall through to ScrollView.
     */
    public View content; // 只能有一个子控件

    public Rect contentRect = new Rect(); // 记录content的边界

    public boolean atTop = false; // scroll是否到顶
    public boolean atBottom = false; // scroll是否到底

    public boolean pulling = false; // 正在拖动

    public boolean enabled = true;

    public float downY;

    public OnScrollChangedListener scrollListener; // 滚动监听器

    public ReboundScrollView(Context context) {
        super(context);
    }

    public ReboundScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * 是否滚动到顶
     *
     */
    public final boolean isAtTop() {
        // True at scroll offset 0, or when the child's height is below the visible bottom edge
        // (view height plus scroll offset). Both hold when the child is shorter than the view.
        return getScrollY() == 0 || content.getHeight() < getHeight()
                + getScrollY();
    }

    /**
     * 是否滚动到底部
     *
     */
    public final boolean isAtBottom() {
        return content.getHeight() <= getHeight() + getScrollY();
    }


    //  TouchEvent 事件处理
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        if (content == null) {
            // scrollview 没有子控件
            return super.dispatchTouchEvent(ev);
        }
        switch (ev.getAction()){
            case MotionEvent.ACTION_DOWN:
                // Edge state is sampled at touch-down, and downY becomes the reference for the
                // pull distance.
                atTop = isAtTop(); // 是否到顶
                atBottom = isAtBottom(); // 是否到底
                downY= ev.getY();
                break;
            case MotionEvent.ACTION_MOVE:
                float x=ev.getX();
                float y=ev.getY();
                if (atBottom || atTop){
                    // 是否正在拖动中
                    int deltaY = (int)(ev.getY()-downY);
                    // A pull is accepted only toward the open side: downward at the top, upward at
                    // the bottom, or either way when both flags are set because the child fits
                    // entirely. Otherwise the move goes to normal scrolling and the method returns
                    // early.
                    if ( (atTop&&deltaY>0)||(atBottom&&deltaY<0)||(atBottom&&atTop)){
                        // Damping: a 100 px finger move shifts the child 50 px, and the int cast
                        // truncates toward zero.
                        deltaY = (int)(deltaY * DRAG_FACTOR); // 计算阻力
                        // The child is offset from its recorded bounds without changing the scroll
                        // position.
                        content.layout(contentRect.left,contentRect.top+deltaY,contentRect.right,contentRect.bottom+deltaY);
                        pulling =true;
                    }else {
                        return super.dispatchTouchEvent(ev);
                    }
                }else{
                    //到底/到顶的手势操作中断,重新初始化
                    downY =y;
                    // While no edge is reached, downY follows the finger on each move. Once an
                    // edge is hit, the pull distance counts from that point rather than from
                    // touch-down.
                    atTop = isAtTop(); // 是否到顶
                    atBottom = isAtBottom(); // 是否到底
                }

                break;
                case MotionEvent.ACTION_CANCEL:
                case MotionEvent.ACTION_UP:
                    if (pulling){
                        // 执行回弹动画，因为不管是到顶还是到底，位移都是向y反方向，所以可以
                        // 使用相同的动画
                        Animation animation=new TranslateAnimation(0,0,content.getTop(),contentRect.top);
                        // 设置动画时间
                        animation.setDuration(ANIMATION_DURATION);
                        //  开始动画
                        content.startAnimation(animation);
                        // The child is laid back at its bounds at once, and the animation only
                        // draws the slide. The flags are cleared so the next gesture starts fresh.
                        content.layout(contentRect.left, contentRect.top, contentRect.right, contentRect.bottom);
                        atTop = false;
                        atBottom = false;
                        pulling = false;
                    }
                break;
                default:
            break;
        }
        return super.dispatchTouchEvent(ev);
    }

    @Override
    public float getTopFadingEdgeStrength() {
        return super.getTopFadingEdgeStrength();
    }

    @Override
    public float getBottomFadingEdgeStrength() {
        return super.getBottomFadingEdgeStrength();
    }

    /**
     * 布局加载完成，记录第一个子控件
     */
    @Override
    public void onFinishInflate() {

        if (getChildCount()>0){
            content=getChildAt(0);
        }

    }


    // 该方法针对ReboundScrollView 的子控件,获取子控件位置
    @Override
    public void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);

        if (content==null){
            return;
        }
        // 记录content原始位置，用于回弹动画 (动画位置 由原始位置移动到手指松开的位置））
        contentRect.set(content.getLeft(), content.getTop(), content.getRight(), content.getBottom());
    }

    @Override
    public void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        if (scrollListener!=null){
            scrollListener.onScrollChanged(this,l,t,oldl,oldt);
        }
    }

    /**
     *   设置滚动接口
     */
    public void setOnScrollChangedListener(OnScrollChangedListener listener){
        this.scrollListener=listener;
    }
    /**
     * scrollview 的滚动监听器
     */
    public interface OnScrollChangedListener{

        /**
         * 通过滚动条的滚动事件触发
         */
        void onScrollChanged(ScrollView source,int startX,int startY,int oldX,int oldY);

    }
}
