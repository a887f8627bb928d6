/*
 * A ScrollView that lets a header view be pulled taller and then springs it back to its height. On
 * touch down it records the header's bounds. During a move it sets the header height from the drag
 * distance, damped by TouchTool. On release it starts a Scroller from the current bottom back to
 * the recorded height, which computeScroll plays out frame by frame. setImageView must be called
 * before any touch arrives, because dispatchTouchEvent reads the header on every event.
 */
package com.ValdeNix.InsuranceForAndroid.view.scroll;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.Scroller;

public class DampView extends ScrollView {
    public Scroller scroller;
    public RelativeLayout headerView;
    public TouchTool touchTool;
    public float lastX;
    public float lastY;
    public float downX;
    public float downY;
    /**
     * Set on release and cleared on each stretching move; computeScroll only resizes the header's
     * layout params while it is true.
     */
    public boolean released;
    public int viewWidth;
    public int startLeft, startBottom;
    public int vieHeight, headerHeight;

    /**
     * DRAG_LIMIT caps the stretch in pixels past the current bottom. SCROLL_THRESHOLD is the
     * height above which the spring-back updates the layout params. SCROLL_DURATION is the
     * spring-back time in ms.
     */
    public static final int DRAG_LIMIT = 200;
    public static final int SCROLL_THRESHOLD = 200;
    public static final int SCROLL_DURATION = 500;

    public DampView(Context context) {
        super(context);
        scroller = new Scroller(context);
    }

    public DampView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        scroller = new Scroller(context);
    }

    public DampView(Context context, AttributeSet attrs) {
        super(context, attrs);
        scroller = new Scroller(context);
    }

    @Override
    public void computeScroll() {
        super.computeScroll();
        if (scroller.computeScrollOffset()) {
            // 由于touch事件的坐标为绝对坐标，而Scroller中记录的仅仅是偏移量，因此，在这里将偏移量还原成实际的绝对坐标。将最终x,y的位置还原为ImageView的bounds数据。
            int curX = scroller.getCurrX();
            int curY = scroller.getCurrY();
            // The Scroller's y runs from the released bottom to headerHeight, so curY is used
            // directly as the header's bottom edge, with the header kept at the top-left.
            headerView.layout(0, 0, curX + headerView.getWidth(), curY);
            // 刷新界面。
            invalidate();
            if (!scroller.isFinished() || curY == scroller.getFinalY()) {
                // 判断松开拉伸后的回弹动画是否结束。动画过程中，循环恢复ImageView。
                if (released && (curY > SCROLL_THRESHOLD || scroller.isFinished())) {
                    // The layout params follow the animation while the height stays above 200 px,
                    // so the height the parent lays out shrinks along with it; the last frame
                    // always sets the recorded height.
                    ViewGroup.LayoutParams params = headerView.getLayoutParams();
                    params.height = curY;
                    headerView.setLayoutParams(params);
                }
            }
        }

    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        int action = ev.getAction();
        // 如果正在执行回弹动画，则此次touch事件处理只进行简单move。
        if (!scroller.isFinished()) {
            return super.dispatchTouchEvent(ev);
        }
        lastX = ev.getX();
        lastY = ev.getY();
        int top = headerView.getTop();
        switch (action) {
            case MotionEvent.ACTION_DOWN:
                // 记录下拉头的左边界和下边界，用作松开手指后的回弹动画。
                startLeft = headerView.getLeft();
                startBottom = headerView.getBottom();

                viewWidth = this.getWidth();
                vieHeight = this.getHeight();
                headerHeight = headerView.getHeight();
                /// 记录本次touch事件原点坐标
                downX = lastX;
                downY = lastY;
                //根据当前触点的坐标和上面算出来的边界以及最大拉伸距离，估算出最终拉伸的结果
                touchTool = new TouchTool(headerView.getLeft(), headerView.getBottom(),
                        headerView.getLeft(), headerView.getBottom() + DRAG_LIMIT);

                break;

            case MotionEvent.ACTION_MOVE:

                // 执行图片的拉伸操作。
                if (headerView.isShown()) {
                    //只有返回true的时候才会检测到ACTION_UP等事件
                    //图片拉伸的距离，根据ImageView的Top边界来确定。
                    if (top >= 0) {
                        if (touchTool != null) {
                            // Dragging 100 px down from a 300 px bottom gives 300 + 100 / 2.5 =
                            // 340. Upward drags give values below startBottom and are ignored.
                            int expectBottomY = touchTool.getScrollY(lastY - downY);
                            //图片拉伸的最大距离：原图片下边界+最大拉伸距离
                            if (expectBottomY >= startBottom && expectBottomY <= headerView.getBottom() + DRAG_LIMIT) {
                                //拉伸距离是由图片的高度确定的
                                ViewGroup.LayoutParams params = headerView.getLayoutParams();
                                params.height = expectBottomY;
                                headerView.setLayoutParams(params);
                            }
                        }
                        // Only reached while the header's top is at or below the view's top.
                        released = false;
                    }
                }

                break;

            case MotionEvent.ACTION_UP:
                // The spring-back moves left to 0 and the bottom to the height recorded on touch
                // down; for example, bottom 340 with headerHeight 300 gives dy -40 over 500 ms.
                released = true;
                //下拉头回弹
                scroller.startScroll(headerView.getLeft(), headerView.getBottom(), 
                        0 - headerView.getLeft(),
                        headerHeight - headerView.getBottom(), SCROLL_DURATION);
                // 调用startScroll()方法来初始化滚动数据并刷新界面
                invalidate();

                break;

            default:
                break;
        }

        // Every event still passes to ScrollView, so normal scrolling goes on alongside the
        // stretch.
        return super.dispatchTouchEvent(ev);
    }


    public void setImageView(RelativeLayout view) {
        this.headerView = view;
    }

    /**
     * Only the x1 and y1 arguments are kept as the start point. Each getter adds the drag distance
     * divided by 2.5 to that start.
     */
    public class TouchTool {
        public int startX, startY;

        public TouchTool(int x1, int y1, int x2, int y2) {
            startX = x1;
            startY = y1;
        }

        public int getScrollX(float rate) {
            return (int) (startX + (rate / 2.5F));
        }

        public int getScrollY(float rate) {
            return (int) (startY + (rate / 2.5F));
        }
    }
}
