/*
 * A draggable floating toolbar that inflates its control layout into itself and turns button
 * clicks into pen, eraser, microphone and stop callbacks on a FloatViewListener. The settings
 * button expands or collapses a menu. onMeasure caches the view's own size and the screen size.
 * onInterceptTouchEvent uses those sizes to move the view with layout() once a drag passes 10
 * pixels, keeping it on screen. The last dragged bounds stay in l, t, r, b so onLayout can put the
 * view back there after a child click starts a new layout pass.
 */
package com.velrovio.screen.ui.activities.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.IdRes;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatTextView;

import com.velrovio.screen.R;
import com.velrovio.screen.utils.AnimationUtils;
import com.velrovio.screen.utils.ScreenUtils;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

public class AIFloatView extends LinearLayout implements View.OnClickListener {

    /**
     * Static, so all instances share it; holds the time of the latest ACTION_DOWN, used to tell a
     * tap from a drag on ACTION_UP.
     */
    private static long currentMS = 0;

    private float downX;
    private float downY;
    private float moveX;
    private float moveY;

    /**
     * Cleared on every ACTION_DOWN and set true only while a move in the current gesture exceeds
     * the 10 pixel threshold.
     */
    private boolean isDrag = false;
    boolean isClick;
    private View rootView;
    private Context context;

    private AppCompatTextView movePosition, drawPenForH5, drawEraser, macphoneSwitch;
    private LinearLayout allCtrlMenu;
    private AppCompatImageButton settingCtrl;
    public FloatViewListener floatViewListener;

    /**
     * Set by every child click so the next onLayout reapplies the dragged bounds once; cleared
     * there and by the settings button.
     */
    private boolean isClickSonView;

    /**
     * Last clamped bounds from a drag; all four zero means there is no position for onLayout to
     * restore.
     */
    int l;
    int t;
    int r;
    int b;
    /**
     * Screen width and height, read in onMeasure and used as the right and bottom limits when
     * clamping a drag.
     */
    private int maxWidth;
    private int maxHeight;
    private int width;
    private int height;

    public AIFloatView(Context context) {
        super(context);
        renderView(context);
    }

    public AIFloatView(Context context, AttributeSet attrs) {
        super(context, attrs);
        renderView(context);
    }

    public AIFloatView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        renderView(context);
    }

    private <T extends View> T findLayoutId(@IdRes int id) {
        return findLayoutId(id, false);
    }

    /**
     * The cast is unchecked, so the assigned field's type must match the view in the layout or a
     * ClassCastException follows at the assignment.
     */
    private <T extends View> T findLayoutId(@IdRes int id, boolean onClick) {
        View view = rootView.findViewById(id);
        if (onClick) {
            view.setOnClickListener(this);
        }
        return (T) view;
    }

    public void closePen() {
        if (drawPenForH5 != null) {
            drawPenForH5.setSelected(false);
        }
    }

    public boolean isDrag() {
        return isDrag;
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {
        isClickSonView = true;
        if (v.getId() == R.id.movePosition) {
            movePosition.setSelected(true);
        } else if (v.getId() == R.id.drawPen) {
            // curState is the selection before this click, and the listener receives it, so true
            // means this tap turns the pen off. Turning the pen on also deselects the eraser, so
            // at most one of the two is selected.
            boolean curState = drawPenForH5.isSelected();
            if (floatViewListener != null) {
                floatViewListener.drawPen(curState);
            }
            if (curState) {
                drawPenForH5.setSelected(false);
            } else {
                drawEraser.setSelected(false);
                drawPenForH5.setSelected(true);
            }
        } else if (v.getId() == R.id.stopScreen || v.getId() == R.id.titleBack) {
            drawPenForH5.setSelected(false);
            if (floatViewListener != null) {
                floatViewListener.stopScreen();
            }
        } else if (v.getId() == R.id.drawEraser) {
            if (floatViewListener != null) {
                // The listener gets the eraser's prior state. Turning the eraser off reselects the
                // pen, and turning it on deselects the pen.
                floatViewListener.drawEraser(drawEraser.isSelected());
            }
            if (drawEraser.isSelected()) {
                drawPenForH5.setSelected(true);
                drawEraser.setSelected(false);
            } else {
                drawPenForH5.setSelected(false);
                drawEraser.setSelected(true);
            }
        } else if (v.getId() == R.id.macphoneSwitch) {
            if (floatViewListener != null) {
                // Only the view is passed on; its selected state changes through
                // setMicrophoneStatus, not here.
                floatViewListener.microphoneSwitch(macphoneSwitch);
            }
        } else if (v.getId() == R.id.settingCtrl) {
            // Bounds are zeroed so onLayout stops snapping back to the old drag position while the
            // menu changes size.
            l = 0;
            r = 0;
            t = 0;
            b = 0;
            isClickSonView = false;
            settingCtrl.setSelected(!settingCtrl.isSelected());
            // The toggled selection chooses between expand and collapse, and the int they return
            // goes to rotateAnimation together with that same selection.
            int aniDum = settingCtrl.isSelected() ? AnimationUtils.expand(allCtrlMenu) : AnimationUtils.collapse(allCtrlMenu);
            AnimationUtils.rotateAnimation(settingCtrl, aniDum, settingCtrl.isSelected());
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // A disabled view never intercepts, so its children get every event and no drag happens.
        if (!isEnabled()) {
            return false;
        }
        int action = ev.getAction();
        switch (action) {
            case MotionEvent.ACTION_DOWN:
                isDrag = false;
                downX = ev.getX();
                downY = ev.getY();
                currentMS = System.currentTimeMillis();
                break;
            case MotionEvent.ACTION_MOVE:
                // The offsets are measured in this view's coordinates. Because layout() moves the
                // view under the finger, each move adds roughly the change since the previous
                // event.
                moveX = ev.getX() - downX;
                moveY = ev.getY() - downY;
                if (Math.abs(moveX) > 10 || Math.abs(moveY) > 10) {
                    l = (int) (getLeft() + moveX);
                    r = l + width;
                    t = (int) (getTop() + moveY);
                    b = t + height;
                    // With width 200 and maxWidth 1080, l = 950 gives r = 1150, which exceeds
                    // 1080, so r becomes 1080 and l becomes 880.
                    if (l < 0) {
                        l = 0;
                        r = width;
                    } else if (r > maxWidth) {
                        r = maxWidth;
                        l = r - width;
                    }
                    if (t < 0) {
                        t = 0;
                        b = height;
                    } else if (b > maxHeight) {
                        b = maxHeight;
                        t = b - height;
                    }
                    layout(l, t, r, b);
                    isDrag = true;
                } else {
                    isDrag = false;
                }
                break;
            case MotionEvent.ACTION_UP:
                // A tap is an up within 200 ms whose offsets stay within 20 pixels. Returning
                // false leaves the event to the child so its click fires.
                if (System.currentTimeMillis() - currentMS <= 200 && Math.abs(moveX) <= 20 && Math.abs(moveY) <= 20) {
                    isClick = true;
                } else {
                    isClick = false;
                }
                if (isClick) {
                    return false;
                }
                // A drag ends by clearing the pressed state before the base class decides
                // interception.
                setPressed(false);
                break;
            case MotionEvent.ACTION_CANCEL:
                setPressed(false);
                break;
        }
        return super.onInterceptTouchEvent(ev);
    }

    @Override
    public void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        // A child click can start a layout pass that places the view where its parent puts it.
        // Reapplying the saved bounds once keeps it where it was dragged.
        if (l != 0 || t != 0 || r != 0 || b != 0) {
            if (isClickSonView) {
                isClickSonView = false;
                layout(l, t, r, b);
            }
        }
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // The measured size and the screen size are refreshed on every measure pass, so the drag
        // limits follow size changes.
        width = getMeasuredWidth();
        height = getMeasuredHeight();
        maxWidth = ScreenUtils.getScreenWidth(context);
        maxHeight = ScreenUtils.getScreenHeight(context);
    }

    public void renderView(Context context) {
        this.context = context;
        // Adds right padding of 30 and bottom padding of the navigation bar height plus 50.
        setPadding(0, 0, 30, ScreenUtils.getNavigationBarHeight(context) + 50);
        // Inflating with this as root attaches the layout's children to this view, so rootView is
        // this view itself.
        rootView = LayoutInflater.from(context).inflate(R.layout.ai_float_view, this);
        drawEraser = findLayoutId(R.id.drawEraser, true);
        macphoneSwitch = findLayoutId(R.id.macphoneSwitch, true);
        findLayoutId(R.id.stopScreen, true);
        settingCtrl = findLayoutId(R.id.settingCtrl, true);
        allCtrlMenu = findLayoutId(R.id.allCtrlMenu);
        drawPenForH5 = findLayoutId(R.id.drawPen, true);
        movePosition = findLayoutId(R.id.movePosition, true);
        // movePosition starts selected; onClick only ever selects it again.
        movePosition.setSelected(true);
    }

    public void setFloatViewListener(FloatViewListener floatViewListener) {
        this.floatViewListener = floatViewListener;
    }

    public void setMicrophoneStatus(boolean isOpen) {
        if (macphoneSwitch != null) {
            macphoneSwitch.setSelected(isOpen);
        }
    }

    public interface FloatViewListener {
        /**
         * clickCancel receives the pen's selected state from before the click.
         */
        void drawPen(boolean clickCancel);

        void stopScreen();

        /**
         * clickCancel receives the eraser's selected state from before the click.
         */
        void drawEraser(boolean clickCancel);

        void microphoneSwitch(View view);
    }
}
