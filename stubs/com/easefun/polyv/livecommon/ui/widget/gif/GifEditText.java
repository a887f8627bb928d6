/* Stand-in for the Polyv live demo's common module (com.easefun.polyv.livecommon), a source module no registry serves: only the members this app calls. */
package com.easefun.polyv.livecommon.ui.widget.gif;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.EditText;

public class GifEditText extends EditText {
    public GifEditText(Context context) {
        this(context, null);
    }

    public GifEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
