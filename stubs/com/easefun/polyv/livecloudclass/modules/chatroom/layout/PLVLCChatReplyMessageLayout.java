/* Stand-in for the Polyv live demo's cloud-class scene module (com.easefun.polyv.livecloudclass), a source module no registry serves: only the members this app calls. */
package com.easefun.polyv.livecloudclass.modules.chatroom.layout;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class PLVLCChatReplyMessageLayout extends FrameLayout {
    public PLVLCChatReplyMessageLayout(Context context) {
        this(context, null);
    }

    public PLVLCChatReplyMessageLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
