/* Stand-in for the Polyv live demo's cloud-class scene module (com.easefun.polyv.livecloudclass), a source module no registry serves: only the members this app calls. */
package com.easefun.polyv.livecloudclass.modules.chatroom.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

public class PLVLCBulletinTextView extends TextView {
    public PLVLCBulletinTextView(Context context) {
        this(context, null);
    }

    public PLVLCBulletinTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
