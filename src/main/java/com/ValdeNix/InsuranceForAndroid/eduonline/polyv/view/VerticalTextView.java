/*
 * Text that is drawn one character under the other, as the live chat's "+N lottery tickets" hint
 * beside the draw button (fragment_edu_live_chatroom, addLotteryNumHint).
 */
package com.ValdeNix.InsuranceForAndroid.eduonline.polyv.view;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

public class VerticalTextView extends AppCompatTextView {

    public VerticalTextView(Context context) {
        this(context, null);
    }

    public VerticalTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Puts a line break after every character, so the text stacks vertically. */
    @Override
    public void setText(CharSequence text, BufferType type) {
        if (TextUtils.isEmpty(text)) {
            super.setText(text, type);
            return;
        }
        StringBuilder vertical = new StringBuilder();
        for (int i = 0; i < text.length(); i++) {
            if (i > 0) {
                vertical.append('\n');
            }
            vertical.append(text.charAt(i));
        }
        super.setText(vertical, type);
    }
}
