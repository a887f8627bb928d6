/* Stand-in for the Polyv live demo's common module (com.easefun.polyv.livecommon), a source module no registry serves: only the members this app calls. */
package com.easefun.polyv.livecommon.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

public class PLVSimpleSwipeRefreshLayout extends SwipeRefreshLayout {
    public PLVSimpleSwipeRefreshLayout(Context context) {
        this(context, null);
    }

    public PLVSimpleSwipeRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
