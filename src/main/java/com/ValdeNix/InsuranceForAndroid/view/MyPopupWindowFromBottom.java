/*
 * A PopupWindow with helpers that show its content at the bottom of a parent's window. Two helpers
 * turn off focus and outside touches, set the slide animation style and anchor with
 * Gravity.BOTTOM. The Context variant instead positions from the top-left, using the screen
 * height, the content height and the status bar height.
 */
package com.ValdeNix.InsuranceForAndroid.view;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.PopupWindow;

import com.ValdeNix.InsuranceForAndroid.R;

import java.lang.reflect.Field;

/**
 * 居底部显示，有类似Dialog的效果的PopupWindow
 */
public class MyPopupWindowFromBottom extends PopupWindow {
    /**
     * Set only by the three-argument constructor, and the Context variant reads its height.
     */
    public View anchorView;

    public MyPopupWindowFromBottom() {
        super();
    }

    public MyPopupWindowFromBottom(View contentView, int width, int height) {
        super(contentView, width, height);
        this.anchorView = contentView;
    }

    public void showMyPopupWindow(View parent) {
        super.setFocusable(false);
        super.setOutsideTouchable(false);
        setBackgroundDrawable(new ColorDrawable(0x20000000));
        setAnimationStyle(R.style.take_photo_anim);
        try {
            // Both entries stay 0, so the y offset is just minus the popup height.
            int[] location = new int[2];
            super.showAtLocation(parent, Gravity.BOTTOM, location[0],
                    location[1] - super.getHeight());
        } catch (Exception e) {
        }

    }

    public void showMyPopupWindow(View parent,Context context) {

        // 获取状态栏的高度
        int statusBarHeight1 = 64 ;
        // 64 px is kept if any reflective step fails. Otherwise the internal status_bar_height id
        // is resolved to pixels.
        try {
            Class<?> c = Class .forName ( "com.android.internal.R$dimen" );
            Object obj = c .newInstance();
            Field field = c .getField( "status_bar_height" );
            int x = Integer .parseInt(field .get(obj).toString());
            statusBarHeight1 = parent.getContext().getResources().getDimensionPixelSize(x);
        } catch (Exception e1){
        }

        // 获取屏幕的高度
        WindowManager windowManager = (WindowManager)context. getSystemService(Context .WINDOW_SERVICE);
        DisplayMetrics outMetrics = new DisplayMetrics();
        windowManager .getDefaultDisplay().getMetrics(outMetrics );
        int height = outMetrics .heightPixels;
        // y = screen height - content height + status bar height. The content height is 0 until
        // laid out.
        super.showAtLocation(parent, Gravity .TOP | Gravity .START, 0, height - anchorView.getHeight()+statusBarHeight1 );
    }

    public void showDownPopupWindow(View parent) {
        super.setFocusable(false);
        super.setOutsideTouchable(false);
        super.setAnimationStyle(R.style.take_photo_anim);
        try {
            int[] location = new int[2];
            super.showAtLocation(parent, Gravity.BOTTOM, location[0],
                    location[1] - super.getHeight());
        } catch (Exception e) {
        }
    }
}
