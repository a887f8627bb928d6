/*
 * One scrolling wheel of the date picker layouts (year, month, day, hour, minute, second): a
 * number wheel whose range and value TimePickerView sets.
 */
package com.ValdeNix.InsuranceForAndroid.view.pickerview.wheelview.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.NumberPicker;

public class WheelView extends NumberPicker {
    public WheelView(Context context) {
        super(context);
    }

    public WheelView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
