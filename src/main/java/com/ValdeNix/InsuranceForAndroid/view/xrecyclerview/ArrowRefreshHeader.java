/*
 * The pull-to-refresh header at the top of an XRecyclerView: an arrow and a hint whose height
 * follows the finger and stays visible while refreshing.
 */
package com.ValdeNix.InsuranceForAndroid.view.xrecyclerview;

import android.content.Context;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

public class ArrowRefreshHeader extends LinearLayout {
    final ImageView arrowView;
    final TextView hintView;
    private int visibleHeight;

    public ArrowRefreshHeader(Context context) {
        super(context);
        setGravity(Gravity.CENTER);
        setOrientation(HORIZONTAL);
        arrowView = new ImageView(context);
        hintView = new TextView(context);
        hintView.setText("下拉刷新");
        addView(arrowView);
        addView(hintView);
        setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0));
    }

    void setVisibleHeight(int height) {
        visibleHeight = Math.max(0, height);
        ViewGroup.LayoutParams params = getLayoutParams();
        params.height = visibleHeight;
        setLayoutParams(params);
    }

    int getVisibleHeight() {
        return visibleHeight;
    }
}
