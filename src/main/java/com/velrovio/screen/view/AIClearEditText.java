/*
 * Search field with a clear button: while it has focus and holds text, an "x" icon shows at its end and
 * a tap on that icon empties the field.
 */
package com.velrovio.screen.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.core.content.ContextCompat;

import com.velrovio.screen.R;

/**
 * The clear icon lives in the relative end slot of the compound drawables, so it shares that slot
 * with any end drawable set elsewhere. The start, top and bottom drawables are passed through
 * untouched each time the icon is shown or hidden.
 */
public class AIClearEditText extends AppCompatEditText {
    /**
     * Loaded once in init and reused. If the resource lookup returns null, the end slot is only
     * ever cleared and no icon appears.
     */
    private Drawable clearDrawable;

    public AIClearEditText(Context context) {
        super(context);
        init();
    }

    public AIClearEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public AIClearEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        clearDrawable = ContextCompat.getDrawable(getContext(), R.mipmap.ai_gray_close_icon);
        if (clearDrawable != null) {
            // setCompoundDrawablesRelative draws with the drawable's existing bounds, so a square
            // bound is set here. For example, a 40 px text size gives a 48 px icon.
            int size = (int) (getTextSize() * 1.2f);
            clearDrawable.setBounds(0, 0, size, size);
        }
        // A later setOnFocusChangeListener call on this view replaces this listener, and the icon
        // then stops following focus.
        setOnFocusChangeListener((v, hasFocus) -> updateClearIcon());
        addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // This runs on every edit, including the setText("") from a tap on the icon, which
                // hides the icon again.
                updateClearIcon();
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
        // This sets the starting state. Without focus the end slot is set to null, which also
        // drops any end drawable given in XML.
        updateClearIcon();
    }

    private void updateClearIcon() {
        boolean show = hasFocus() && getText() != null && getText().length() > 0;
        Drawable[] d = getCompoundDrawablesRelative();
        setCompoundDrawablesRelative(d[0], d[1], show ? clearDrawable : null, d[3]);
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Index 2 of the relative drawables is the end slot. It is non-null only while the icon is
        // showing.
        Drawable end = getCompoundDrawablesRelative()[2];
        // Only the finger lift is tested. Down and move events still reach super, so cursor
        // placement keeps working.
        if (end != null && event.getAction() == MotionEvent.ACTION_UP) {
            boolean rtl = getLayoutDirection() == LAYOUT_DIRECTION_RTL;
            float x = event.getX();
            // In LTR the hit zone is everything right of width minus end padding minus icon width:
            // width 600, padding 20 and icon 48 give x > 532. In RTL it is x < start padding +
            // icon width.
            boolean onIcon = rtl ? x < getPaddingStart() + end.getBounds().width()
                    : x > getWidth() - getPaddingEnd() - end.getBounds().width();
            if (onIcon) {
                setText("");
                // Consuming the event keeps super from also treating the lift as a tap on the
                // text.
                return true;
            }
        }
        return super.onTouchEvent(event);
    }
}
