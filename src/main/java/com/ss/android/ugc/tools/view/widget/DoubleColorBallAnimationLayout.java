/*
 * Container that inflates a loading layout into itself when built and keeps a handle to the inner
 * loading view. Any visibility change on the container is copied onto that view. All constructors
 * chain to the three-argument one, so inflation runs once per instance.
 */
package com.ss.android.ugc.tools.view.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.volcano.publish.album.R;

public class DoubleColorBallAnimationLayout extends FrameLayout {

    public View loadingView;

    public DoubleColorBallAnimationLayout(@NonNull Context context) {
        this(context, null);
    }

    public DoubleColorBallAnimationLayout(@NonNull Context context,
                                          @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public DoubleColorBallAnimationLayout(@NonNull Context context,
                                          @Nullable AttributeSet attrs,
                                          int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    public final void initView(Context context) {
        LayoutInflater inflater = LayoutInflater.from(context);
        // With attachToRoot true, the inflated views become children of this container and the
        // container itself is returned, so findViewById searches the new children.
        View view = inflater.inflate(R.layout.tools_layout_loading, this, true);
        loadingView = view.findViewById(R.id.double_loading_view);
    }

    @Override
    public void setVisibility(int visibility) {
        super.setVisibility(visibility);
        // Guards calls that arrive before initView has assigned loadingView, or when the inflated
        // layout has no view with that id.
        if (loadingView == null) {
            return;
        }
        loadingView.setVisibility(visibility);
    }
}
