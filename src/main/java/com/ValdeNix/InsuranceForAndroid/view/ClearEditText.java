/*
 * EditText with a clear button: while it has focus and text, the end drawable (the theme's
 * cancel icon) shows, and tapping it empties the field. setTextListener is told when that tap
 * empties it (its one caller then resets its search screen, which empties the field again).
 */
package com.ValdeNix.InsuranceForAndroid.view;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.appcompat.widget.AppCompatEditText;

public class ClearEditText extends AppCompatEditText {
    private Drawable clearDrawable;
    private TextListener textListener;

    public ClearEditText(Context context) {
        super(context);
        init();
    }

    public ClearEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public ClearEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        // Index 2 is the end drawable. One set in XML becomes the clear icon; otherwise the system
        // cancel icon is used.
        clearDrawable = getCompoundDrawablesRelative()[2];
        if (clearDrawable == null) {
            clearDrawable = getContext().getDrawable(android.R.drawable.ic_menu_close_clear_cancel);
        }
        if (clearDrawable != null) {
            // Bounds must be set because setCompoundDrawablesRelative, unlike the
            // WithIntrinsicBounds variant, draws a drawable with its own bounds, and unset bounds
            // would leave the icon invisible.
            clearDrawable.setBounds(0, 0, clearDrawable.getIntrinsicWidth(), clearDrawable.getIntrinsicHeight());
        }
        // Hides the icon at start by removing it from the end slot. The drawable itself stays in
        // clearDrawable to be shown later.
        setClearIconVisible(false);
        // This is the view's only focus listener. A listener set later by a caller replaces it,
        // and the icon would then no longer react to focus changes.
        setOnFocusChangeListener((v, hasFocus) -> setClearIconVisible(hasFocus && length() > 0));
        addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // The hasFocus check keeps the icon hidden when text is set in code while the
                // field is unfocused.
                setClearIconVisible(hasFocus() && s.length() > 0);
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
    }

    private void setClearIconVisible(boolean visible) {
        Drawable[] drawables = getCompoundDrawablesRelative();
        // Only the end slot changes; the start, top and bottom drawables are passed back as they
        // were.
        setCompoundDrawablesRelative(drawables[0], drawables[1], visible ? clearDrawable : null, drawables[3]);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_UP && getCompoundDrawablesRelative()[2] != null) {
            // The hit area lies between the start of the end drawable area (width minus the total
            // right padding, which includes the icon and drawable padding) and the inner edge of
            // the plain right padding.
            boolean touchedIcon = event.getX() > getWidth() - getTotalPaddingRight() && event.getX() < getWidth() - getPaddingRight();
            if (touchedIcon) {
                // Emptying the text runs onTextChanged above, which hides the icon before the
                // listener is told.
                setText("");
                if (textListener != null) {
                    textListener.onTextChanged();
                }
                // Consuming the up event keeps the base class from handling it, for example from
                // placing the cursor or running a click.
                return true;
            }
        }
        return super.onTouchEvent(event);
    }

    public void setTextListener(TextListener textListener) {
        this.textListener = textListener;
    }

    public interface TextListener {
        void onTextChanged();
    }
}
