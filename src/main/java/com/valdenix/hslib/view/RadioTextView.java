/*
 * A radio-style option: a label with a colored dot. When selected, the dot shows and the text is
 * white; when not, the dot is hidden and the text uses transparent_white. initView inflates the
 * layout and finds both child views. readAttributes then applies the XML text, dot color and
 * initial state, and it must run second because it uses dotView. Afterwards only setState changes
 * the selection.
 */
package com.valdenix.hslib.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.valdenix.hslib.R;

public class RadioTextView extends FrameLayout {

    public TextView textView;
    public View dotView;

    /**
     * Kept separately from View's own selected state; isSelected reports this field.
     */
    public boolean selected = false;

    /**
     * Skips readAttributes, so the text stays empty and the dot color and visibility stay as the
     * layout defines them.
     */
    public RadioTextView(Context context) {
        super(context);
        initView(context);
    }

    public RadioTextView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView(context);
        readAttributes(context, attrs);
    }

    public RadioTextView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
        readAttributes(context, attrs);
    }

    public RadioTextView(Context context, @Nullable AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initView(context);
        readAttributes(context, attrs);
    }

    public final void initView(Context context) {

        View root = LayoutInflater.from(context).inflate(R.layout.layout_radio_text, this, true);

        dotView = root.findViewById(R.id.img_dot);

        textView = (TextView) root.findViewById(R.id.tv_item);
    }

    public final void readAttributes(Context context, AttributeSet attrs) {
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.RadioTextView);
        selected = typedArray.getBoolean(R.styleable.RadioTextView_selected, false);
        String text = typedArray.getString(R.styleable.RadioTextView_text);
        int color = typedArray.getColor(R.styleable.RadioTextView_color, 0x00ffffff);

        // The cast requires img_dot's background in layout_radio_text to be a GradientDrawable;
        // setColor then fills that shape.
        GradientDrawable drawable = (GradientDrawable)dotView.getBackground();
        drawable.setColor(color);

        textView.setText(text);
        // Passes the XML value through setState so the dot visibility and text color match it from
        // the start.
        setState(selected);

        typedArray.recycle();
    }

    /**
     * Overrides View.isSelected to report this class's field instead of the base state.
     */
    public boolean isSelected() {
        return selected;
    }

    public void setState(boolean selected) {
        this.selected = selected;
        if (selected) {
            dotView.setVisibility(View.VISIBLE);
            textView.setTextColor(getResources().getColor(R.color.colorWhite));
        } else {
            // INVISIBLE rather than GONE keeps the dot's space in the layout while it is hidden.
            dotView.setVisibility(View.INVISIBLE);
            textView.setTextColor(getResources().getColor(R.color.transparent_white));
        }
    }

}
