/*
 * Fills itself with the ai_child_ctrl_view layout, inflated as a RelativeLayout and added as one
 * full-size child. Every constructor calls initView, so each instance holds exactly one inflated
 * copy.
 */
package com.velrovio.screen.view;

import android.content.Context;
import android.os.Build;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;

import com.velrovio.screen.R;

public class AIMeetingCtrlView extends LinearLayout {
    private RelativeLayout mContainer;

    public AIMeetingCtrlView(Context context) {
        super(context);
        initView(context);
    }

    public AIMeetingCtrlView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);

        initView(context);
    }

    public AIMeetingCtrlView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        initView(context);
    }

    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    public AIMeetingCtrlView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);

        initView(context);
    }

    private void initView(Context context) {
        // Inflated with no parent, so the root's XML layout params are not applied and the
        // match-parent params passed to addView below are used instead. The cast fails if the
        // layout root is not a RelativeLayout.
        mContainer = (RelativeLayout) LayoutInflater.from(getContext()).inflate(R.layout.ai_child_ctrl_view, null);
        setLayoutParams(new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        addView(mContainer, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        findViewById(R.id.addH5File);
        findViewById(R.id.micphoneView);
    }

}
