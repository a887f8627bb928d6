/* Stand-in for the Polyv live demo's common module (com.easefun.polyv.livecommon), a source module no registry serves: only the members this app calls. */
package com.easefun.polyv.livecommon.ui.widget.pressedview;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

public class PLVPressedBgTextView extends TextView {
    public PLVPressedBgTextView(Context context) {
        this(context, null);
    }

    public PLVPressedBgTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
